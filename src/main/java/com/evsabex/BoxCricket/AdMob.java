/*
 * When showAds is true, creates a banner view, loads a request that in testing mode marks the
 * emulator and deviceID as test devices, and adds it to rlLayout at child index 1; otherwise
 * mAdView stays null.
 */
package com.evsabex.BoxCricket;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdMob{
	
	public AdView mAdView=null;
	public AdMob(Activity currentActivity,RelativeLayout rlLayout,RelativeLayout.LayoutParams adParam,String admobId,Boolean inTestingMode,String deviceID,Boolean showAds){
		if(showAds){
			mAdView = new AdView(currentActivity, AdSize.BANNER, admobId);
			AdRequest request=new AdRequest();
			if(inTestingMode){
				request.addTestDevice(AdRequest.TEST_EMULATOR);
				request.addTestDevice(deviceID);
	        }
			
			mAdView.loadAd(request);
			rlLayout.addView(mAdView,1,adParam); 
		}
    }
}
