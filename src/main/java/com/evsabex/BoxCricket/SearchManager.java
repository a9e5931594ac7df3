/*
 * Keeps user settings in one private SharedPreferences file and fetches records from a web service
 * in the background. getData swaps GameManager.m_data for an empty list and starts
 * SearchBackground with the id. doInBackground makes a GET request, parses the "GetDataResult"
 * JSON array into DataResults entries added to m_data, and returns "Success", "NoRecord" or
 * "NoConnection". onPostExecute only dismisses the progress dialog. Most preference getters return
 * a fixed default when their key was never written.
 */
package com.evsabex.BoxCricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchManager {

	

	SharedPreferences mPreferences=null;
	public int LotCount=-1;
	public int TotalCountResults=-1;
	public int minPrice=0;
	public int maxPrice=99999;
	
	 AlertDialog dialog = null;

	Activity currentActivity;

	public int callingFrom = 1;
	double conversionRate;

	public String requestfor = "";
	public String certificateLabs;
	private static AsyncQueryHandler mQueryHandler;
	protected Dialog progressDialog = null;
	private Handler mHandler = new Handler();
	public SearchManager(Activity paramActivity) {
		currentActivity = paramActivity;
		// Every getter and setter below reads or writes this one preferences file.
		mPreferences = currentActivity.getSharedPreferences("com.evsabex.BoxCricketV2", Context.MODE_PRIVATE);
	}
	/**
	 * m_data is replaced before the task starts, so it is empty until parsing appends entries.
	 * doInBackground reads only the first parameter; the "4" is never read.
	 */
	public void getData(int Id)
	{
		String[] params = {""+Id,"4"};
		GameManager.m_data = new ArrayList<DataResults>();
		SearchBackground searchTask = new SearchBackground();
		searchTask.execute(params);
		
	}
	

	/**
	 * Nothing is shown here, so dismissProcessDialog only acts if progressDialog was set some
	 * other way.
	 */
	public void showProgressDialog(String msg, boolean canCancel) {
	}

	/**
	 * Clearing the field after dismissing makes a second call do nothing.
	 */
	public void dismissProcessDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Returns true only the first time it runs on fresh preferences, because it writes false at
	 * that same moment. Every later call returns false.
	 */
	public boolean CkeckForFirstLogin() {
		boolean val = mPreferences.getBoolean("FirstTime", true);
		if (val) {

			SharedPreferences.Editor mEditor = mPreferences.edit();
			mEditor.putBoolean("FirstTime", false);
			mEditor.commit();
		}
		return val;
	}

	public void setSearchCount(int valsearchcount) {
	}

	public int getSearchCount() {
		return 0;
	}

	

	
	

	public boolean IsRegistered() {
		boolean val = mPreferences.getBoolean("IsRegistered", false);
		return val;

	}

	public void setIsRegistered(boolean valIsRegister) {
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putBoolean("IsRegistered", valIsRegister);
		mEditor.commit();

	}

	public String getRegisteredVia() {
		String val = mPreferences.getString("RegisteredVia", "");
		return val;

	}

	public void setRegisteredVia(String valRegister) {
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putString("RegisteredVia", valRegister);
		mEditor.commit();

	}

	

	public boolean isLoginProfileRemember() {
		boolean val = mPreferences.getBoolean("LoginProfileRemember", false);
		return val;
	}

	public void SetLoginProfileRemember(boolean val) {
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putBoolean("LoginProfileRemember", val);
		mEditor.commit();
	}

	public void setLoginEmailId(String val) {
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putString("LoginEmailId", val);
		mEditor.commit();

	}

	public void setLoginPassword(String val) {

		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putString("LoginPassword", val);
		mEditor.commit();
	}

	public String getLoginEmailId() {
		String val = mPreferences.getString("LoginEmailId", "");
		return val;
	}

	public String getLoginPassword() {
		String val = mPreferences.getString("LoginPassword", "");
		return val;
	}

	public void setCurrency(String val) {

		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putString("Currency", val);
		mEditor.commit();
	}

	public String getCurrency() {
		String val = mPreferences.getString("Currency", "USD");
		return val;

	}

	

	public void callSearch() {

	}

	

	public boolean isSearchAvailable() {

		return true;
	}

	/**
	 * All five values are stored in one commit; the getters below fall back to their own defaults
	 * until this has run.
	 */
	public void setSearchdata(int shapeIndex, int sizeIdx, String size,
			int clarityIndex, int colorIndex) {
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putInt("shapeIndex", shapeIndex);
		mEditor.putInt("sizeIdx", sizeIdx);
		mEditor.putString("size", size);
		mEditor.putInt("clarityIndex", clarityIndex);
		mEditor.putInt("colorIndex", colorIndex);
		mEditor.commit();
	}

	public int getShapeIndex() {

		return mPreferences.getInt("shapeIndex", 3);
	}

	public String getSize() {
		return mPreferences.getString("size", "00.50-00.69");
	}

	public int getSizeIndex() {
		return mPreferences.getInt("sizeIdx", 8);
	}

	public int getClarityIndex() {
		return mPreferences.getInt("clarityIndex", 1);
	}

	public int getColorIndex() {
		return mPreferences.getInt("colorIndex", 4);
	}

	
	
	
	/**
	 * Holds one parsed record, taken from the "Id", "desc" and "fpath" keys of a JSON object.
	 */
	class DataResults
	{
		int id;
		String desc;
		String fpath;
		
	}
	public class SearchBackground extends
	AsyncTask<String, Integer, String>  {
		private HttpURLConnection connection;

		URL mUrl = null;

		String m_CallBy;
		String m_Count;
		String inputLine = null;
		StringBuffer strData = new StringBuffer();
		BufferedReader in;
		int noOfRecords;
		int userid;

		JSONArray arrayJson = new JSONArray();

		@Override
		protected void onPreExecute() {
			
			showProgressDialog("Processing", false);
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			
			String _Url;
			 String resultData = "NoRecord";

			
			// The id becomes the last path segment of the request, so getData(5) asks for
			// .../getData/5.
			m_Count = params[0];// count to get data

			_Url = "http://studio.example/boxcricketmobileservice/boxcricketservice.svc/getData/" + m_Count;
			
			try {
				try {
					mUrl = new URL(_Url);

				} catch (MalformedURLException eMalformedURLException) {

				}
				try {
					connection = (HttpURLConnection) mUrl.openConnection();
				} catch (IOException eIOException) {

					
					// Failing to open the connection returns before any request settings or reads.
					return "NoConnection";
				}
				connection.setDoInput(true);
				connection.setDoOutput(false);
				try {
					connection.setRequestMethod("GET");
				} catch (ProtocolException eProtocolException) {

				}
				try {
					InputStream server = connection
							.getInputStream();
					InputStreamReader iReader = new InputStreamReader(
							server);
					in = new BufferedReader(iReader);
					// Lines are joined without newlines; JSON treats line breaks between tokens as
					// whitespace, so the parse is unaffected.
					while ((inputLine = in.readLine()) != null) {
						strData.append(inputLine);
					}
					in.close();
					server.close();
					connection.disconnect();
					// Each array element must have "Id", "desc" and "fpath". A missing key throws
					// JSONException, which is caught outside with resultData still "NoRecord",
					// while entries added before it stay in m_data.
					JSONObject c = new JSONObject(
							strData.toString());
					arrayJson = c.getJSONArray("GetDataResult");
					
					for (int i = 0; i < arrayJson.length(); i++) {
						  DataResults d = new DataResults();
						 JSONObject j = (JSONObject) arrayJson.get(i);
						 d.id = j.getInt("Id");
						 d.desc = j.getString("desc");
						 d.fpath = j.getString("fpath");
						 GameManager.m_data.add(d);
						 
				 		}
					// The outcome depends only on whether at least one record was parsed, so an
					// empty array gives "NoRecord".
					if(GameManager.m_data.size() > 0)
						resultData = "Success";
					else
						resultData = "NoRecord";
				
					
				} catch (IOException eIOException) {
					// A read failure disconnects and reports "NoConnection", not "NoRecord".
					eIOException.printStackTrace();
					connection.disconnect();
					return "NoConnection";
					
					
				}
			} catch (JSONException e) {
				// A JSON error falls through to the return below, and resultData is still
				// "NoRecord" because it is only set after the loop finishes.
				e.printStackTrace();
			}

			return resultData;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			

			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {

			
			super.onPostExecute(result);
			
			

			// The result string is not checked here; the dialog is dismissed on every outcome.
			dismissProcessDialog();

		}
	}
}
