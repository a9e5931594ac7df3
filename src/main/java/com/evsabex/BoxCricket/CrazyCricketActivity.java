/*
 * Hosts the cocos2d game on Android. onCreate builds a full-screen layout that holds the OpenGL
 * surface and two banner views, initialises GameManager, sets up the shared CCDirector for a
 * 480x320 screen at 60 frames per second and switches to state 0. The InMobi listener decides
 * which banner is visible, and the AdMob banner appears only after an InMobi request fails. The
 * lifecycle callbacks pause and resume the director and the sound; onPause raises the in-game
 * pause popup, and onResume shows it again through the showpopup flag. showMessage runs dialog
 * requests on the UI thread, and onKeyDown maps the back key to an action chosen by
 * GameManager.current_state.
 */
package com.evsabex.BoxCricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class CrazyCricketActivity extends Activity {
	private CCGLSurfaceView mGLSurfaceView;	
    private AudioManager audio;
    private RelativeLayout layout;   
    private IMAdView mIMAdView;
    private IMAdRequest mAdRequest;
    private IMAdInterstitial mIMAdInterstitial;    
    
    /**
     * Fallback banner; it stays GONE until onAdRequestFailed shows it, and onDestroy destroys it.
     */
    AdView adView =null;
    private boolean inMobiRequestFailed = false;
    
	static{
		// Runs once when the class is first loaded, so the native gdx library is present before
		// any onCreate.
		System.loadLibrary("gdx");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, which comes a
		// few lines below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake during play, since the game may go without touch input for long
		// stretches.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        
        
        WindowManager mWinMgr = (WindowManager) getWindow().getContext().getSystemService(WINDOW_SERVICE);
        mWinMgr.getDefaultDisplay().getWidth();
        
        setContentView(R.layout.main);
		
	    // The director attaches to this surface further down, so it must be created and added to
	    // the layout first.
	    mGLSurfaceView = new CCGLSurfaceView(this);
	    layout=(RelativeLayout)findViewById(R.id.linearLayout);
		layout.addView(mGLSurfaceView);
		
		// Initialised once the layout exists, and before the director is set up and switchState(0)
		// runs at the end of onCreate.
		GameManager.Init(this);
		
	    mIMAdView = new IMAdView(this, 15, "YOUR_INMOBI_APP_ID");
		
        // Density converts the dp sizes below into pixels.
        float scale = getResources().getDisplayMetrics().density;
		
        // Adding 0.5f before the int cast rounds to the nearest pixel: for example 50 dp at
        // density 1.33 gives 66.5 + 0.5 = 67.
        int width= (int)(Constants.INMOBI_BANNER_WIDTH * scale +0.5f);
        int height= (int)(Constants.INMOBI_BANNER_HEIGHT * scale +0.5f);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The margins are truncated, not rounded: 15 dp at density 1.5 gives 22.5, which becomes
        // 22.
        rl.topMargin = (int)(15 * scale);
        rl.leftMargin = (int)(40 * scale);
        rl.rightMargin = (int)(40 * scale);
        // These explicit pixel sizes replace the WRAP_CONTENT values given to the constructor.
        rl.width = width;
        rl.height = height;
     
        //Banner top       
        layout.addView(mIMAdView,rl);
        
        mIMAdView.setRefreshInterval(25);
        mAdRequest = new IMAdRequest();
        mAdRequest.setTestMode(false);
        mIMAdView.setIMAdRequest(mAdRequest);
        // After each request the listener below switches between the two banners.
        mIMAdView.setIMAdListener(mIMAdListener);
        
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        AdRequest request2 = new AdRequest();
        adView.loadAd(request2);
        // Reuses the same params rl, so the AdMob banner fills the same slot and margins as the
        // InMobi one, inserted at child index 1.
        layout.addView(adView, 1,rl);
        
        // Hidden until the InMobi listener reports, which then shows exactly one banner.
        adView.setVisibility(View.GONE);
        
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		
		CCDirector.sharedDirector().setScreenSize(480, 320);

		CCDirector.sharedDirector().setDisplayFPS(false);

		// One frame every 1/60 s, i.e. 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1f / 60f);
	    
		GameManager.switchState(0);
		
		// Hardware volume keys then control music; audio is used by dispatchKeyEvent to step the
		// volume.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}
	
	/** Sent after the user clicks on Refresh button */
    public void onRefreshAd(View view) {

		// The result of this request reaches mIMAdListener, which picks the visible banner.
		mIMAdView.loadNewAd();
	}    
    
    
    
    /**
     * bringChildToFront moves the banner that is now shown to the top of the layout's drawing
     * order, so it draws above the GL surface and the other banner.
     */
    private IMAdListener mIMAdListener=new IMAdListener() {

		@Override
		public void onLeaveApplication(IMAdView iadView) {
		}

		/** Pauses the game while the ad is shown full screen. */
		@Override
		public void onShowAdScreen(IMAdView iadView) {
	        // Freezes the director while the full-screen ad covers the game; onDismissAdScreen
	        // resumes it.
	        CCDirector.sharedDirector().pause();
		}

		/** Resumes the game once the full screen ad is dismissed. */
		@Override
		public void onDismissAdScreen(IMAdView iadView) {
			CCDirector.sharedDirector().resume();
		}

		/** Falls back to the AdMob banner when the InMobi ad fails to load. */
		@Override
		public void onAdRequestFailed(IMAdView iadView,
				IMAdRequest.ErrorCode errorCode) {
			if(mIMAdView!=null)
				mIMAdView.setVisibility(View.GONE);
			
			if(CrazyCricketActivity.this.adView!=null)
			{
				CrazyCricketActivity.this.adView.setVisibility(View.VISIBLE);
				layout.bringChildToFront(CrazyCricketActivity.this.adView);
			}
		}

		/** Shows the InMobi banner in place of the AdMob one. */
		@Override
		public void onAdRequestCompleted(IMAdView iadView) {
			if(CrazyCricketActivity.this.adView!=null)
				CrazyCricketActivity.this.adView.setVisibility(View.GONE);
			
			if(mIMAdView!=null)
			{
				mIMAdView.setVisibility(View.VISIBLE);
				layout.bringChildToFront(mIMAdView);
			}
		}
	};

    private IMAdInterstitialListener mIMAdInListener=new IMAdInterstitialListener() {

		@Override
		public void onShowAdScreen(IMAdInterstitial adInterstitial) {
	        CCDirector.sharedDirector().pause();
		}

		@Override
		public void onDismissAdScreen(IMAdInterstitial adInterstitial) {
			CCDirector.sharedDirector().resume();
		}

		@Override
		public void onAdRequestFailed(IMAdInterstitial adInterstitial,
				IMAdRequest.ErrorCode errorCode) {
		}

		@Override
		public void onAdRequestLoaded(IMAdInterstitial adInterstitial) {
		}

		@Override
		public void onLeaveApplication(IMAdInterstitial adInterstitial) {
		}
	};
	
	// Leaderboard hook; currently does nothing.
	public void submitScore(int score, String leaderboard) {
		
	}
	
	// Show Message
	public void showMessage(final int msg)
	{
		// Dialogs must be built on the UI thread; posting through runOnUiThread lets showMessage
		// be called from other threads, such as the GL thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			    	try{
			    		// A msg value with no matching case shows nothing.
			    		switch(msg)
			    		{
			    		case 0: // not enough coins to buy item
			    			// Every dialog is built on the context returned by
			    			// GameManager.getCntx().
			    			new AlertDialog.Builder(GameManager.getCntx())
			    				.setTitle("Sorry")
			    				.setMessage("You dont have enough coins to unlock this item.")
			    				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			    		            @Override  
			    		            public void onClick(DialogInterface dialog, int which) {   
			    		            }  
			    		        }) 
			    		        .show();
			    			break;
			    		case 1: // buy stadium message
			    			new AlertDialog.Builder(GameManager.getCntx())
			    			.setTitle("Confirmation")
		    				.setMessage("Do you want to unlock this stadium?")
		    				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		            }  
		    		        }) 
		    		        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		            }  
		    		        }) 
		    		        .show();
			    			break;
			    		case 2: // buy player message
			    			new AlertDialog.Builder(GameManager.getCntx())
			    			.setTitle("Confirmation")
		    				.setMessage("Do you want to unlock this player?")
		    				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		            }  
		    		        }) 
		    		        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		            }  
		    		        }) 
		    		        .show();
			    			break;
			    		case 3: // Quit message
			    			// Saves game data before the director ends and the process exits,
			    			// because nothing after System.exit runs.
			    			GameManager.saveGameData();
		    				ccMacros.CC_DIRECTOR_END();
		    				System.exit(0);
			    			break;
			    		case 4:
			    			// The director is paused before the dialog opens so the game freezes
			    			// behind it; both buttons resume it, and Ok also switches to the main
			    			// menu.
			    			CCDirector.sharedDirector().pause();
			    			new AlertDialog.Builder(GameManager.getCntx())
			    			.setTitle("Confirmation")
		    				.setMessage("Do you want to exit to menu?")
		    				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		      				CCDirector.sharedDirector().resume();
		    		      				GameManager.switchState(Constants.STATE_MAIN_MENU);
		    		            }  
		    		        }) 
		    		        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    		            @Override  
		    		            public void onClick(DialogInterface dialog, int which) {   
		    		      				CCDirector.sharedDirector().resume();
		    		            }  
		    		        }) 
		    		        .show();
			    			break;
			    		}
			    	}catch(Exception ex)
			    	{
			    		// Any exception from building or showing a dialog is logged and swallowed;
			    		// String.valueOf turns a null message into the text "null".
			    		Log.d("@##$$%", String.valueOf(ex.getMessage()));
			    	}
			}
		});
	}
	

	public void onStart() 
	{
		super.onStart();
    }

    public void onStop() 
    {
    	super.onStop();
    }	
    
    /**
     * Set only when onPause raised the pause popup itself, so onResume shows that popup once and
     * then clears the flag.
     */
    private boolean showpopup = false;
    public void onPause() {
        super.onPause();        
        if(GameManager.gl!=null)
        {
        	// Only when no popup is open (id 0) and help is not showing does pausing open popup 1
        	// and mark the game paused; an open popup keeps its id.
        	if(GameManager.gl.popup_screen_id==0 && !GameManager.gl.bShowHelp)
        	{
        		showpopup = true;
        		GameManager.gl.popup_screen_id = 1;
        		GameManager.gl.bGamePaused = true;
        	}
        }
        
        // Sound is paused only when enabled, matching the same check in onResume.
        if(GameManager.bSound)
        	GameManager.se.pauseSound();
        
        CCDirector.sharedDirector().pause();
    }
    public void onResume() {
        super.onResume();        
        
        if(GameManager.gl!=null)
        {
        	if(showpopup)
        	{
        		// The popup chosen in onPause is shown only now, when the activity is back in the
        		// foreground.
        		GameManager.gl.showPopup(GameManager.gl.popup_screen_id);
        		showpopup = false;
        	}
        }
        
        if(GameManager.bSound)
        	GameManager.se.resumeSound();
        
        CCDirector.sharedDirector().resume();
    }	
	
    public void onDestroy() {
    	super.onDestroy();
    	// Game data is saved here only in Contest mode.
    	if(GameManager.gameMode == GameManager.GameMode.Contest)
    		GameManager.saveGameData();
    	ccMacros.CC_DIRECTOR_END();    	
    	if(adView!=null)
    		adView.destroy();
    }	    
	
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Only the back key is handled; which action runs depends on the current game state.
    		switch(GameManager.current_state)
    		{
    		// State 0, the state onCreate starts in, ends the director and exits the process.
    		case 0:
    			CCDirector.sharedDirector().end();
    			System.exit(0);
    			finish();
    			break;
    		case Constants.STATE_MAIN_MENU:
    			finish();
    			System.exit(0);
    			break;
    		case Constants.STATE_INGAME:
    			// In game, back asks for confirmation through showMessage instead of leaving at
    			// once.
    			showMessage(Constants.MSG_ASK_FOR_EXIT_CURRENT_GAME);
    			break;
    		case Constants.STATE_LEVEL:
    			// From level selection, back returns to the main menu.
    			GameManager.switchState(Constants.STATE_MAIN_MENU);
    			break;
			default:
    			break;
    			
    		}
    	}
    	// Returns true for every key, so no key reaches the default Activity handling, and back
    	// never finishes the activity except in the cases above.
    	return true;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
      // Handle volume buttons to adjust volume to audio stream
      int action = event.getAction();
      int keyCode = event.getKeyCode();
      boolean returnValue = true;
            // Volume keys are consumed here and act only on ACTION_UP, so one press changes the
            // volume by one step; their ACTION_DOWN is swallowed as well.
            switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
              if (action == KeyEvent.ACTION_UP) {
                  audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
              }
              break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
              if (action == KeyEvent.ACTION_UP) {
                  audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
              }
              break;
            default:
              // All other keys go through normal dispatch, which is how the back key reaches
              // onKeyDown.
              returnValue = super.dispatchKeyEvent(event);
      }
      return returnValue;
    }    




}
