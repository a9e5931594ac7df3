/*
 * Hosts the cocos2d game in a full-screen activity. onCreate puts a GL surface view into the main
 * layout, initialises GameManager, adds an optional banner, prepares an interstitial with this
 * activity as its listener, and starts the director on the main menu scene. The interstitial works
 * in two steps: a show request either shows an ad already received and pauses the director, or
 * starts a load. The listener callbacks set, clear and reload that state. Lifecycle and focus
 * callbacks pause and resume the director and sound and write GameManager.bSound into game data,
 * while the Back and volume keys and the numbered dialogs of showMessage drive navigation and
 * exit.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BoxCricketActivity  extends Activity   implements com.google.ads.AdListener {
    private CCGLSurfaceView mGLSurfaceView;
    /**
     * Set by onPause when a game screen with no popup or help open is interrupted; onResume then
     * shows popup 1 once and clears it.
     */
    private boolean showpopup=false;
    private RelativeLayout layout;
    private AudioManager audio;
    
    private InterstitialAd interstitial;

    AdView adView=null;
    /**
     * True from onReceiveAd for the interstitial until that ad is dismissed or a load fails;
     * decides whether ShowHideInterstitialAd shows or loads.
     */
    private boolean adRecieved=false;

    static{
        // Runs when the class is initialised, so the native library is loaded before onCreate
        // starts the director.
        System.loadLibrary("gdx");
    }
    /**
     * When not null and visible, the Back key only hides this view instead of acting on the game
     * state.
     */
    RelativeLayout layout_dyk;
    TextView t;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        final WindowManager mWinMgr = (WindowManager) getWindow().getContext().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("unused")
		final int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
        
        // The content view must be set before findViewById can find linearLayout; the GL view
        // becomes its child, so a banner inserted at index 1 draws above it.
        setContentView(R.layout.main);
        mGLSurfaceView = new CCGLSurfaceView(this);
        
        layout= (RelativeLayout)this.findViewById(R.id.linearLayout);
        layout.addView(mGLSurfaceView);
        // GameManager is initialised before the ad views and before the director runs its first
        // scene.
        GameManager.Init(this);   
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        final float scale = getResources().getDisplayMetrics().density;
        // Converts a 320x50 dp banner to pixels, adding 0.5 to round: at density 1.5 that is
        // 480.5, stored as 480 wide, and 75.5, stored as 75 high.
        int width = (int)(320 * scale + 0.5f);
        int height = (int)(50 * scale + 0.5f);

        // Margins are cast without the 0.5, so they truncate: 15 dp at density 1.5 gives 22.5,
        // stored as 22.
        adParams.topMargin=(int) (15*scale);
        adParams.leftMargin=(int) (40*scale);        
        adParams.rightMargin=(int) (40*scale);        
        adParams.width=width;
        adParams.height=height;
        // adView is null when Constants.SHOW_ADMOB is false.
        adView = new AdMob(this, layout, adParams, Constants.ADMOB_ID, Constants.TESTAD, Constants.TESTDEVICE, Constants.SHOW_ADMOB).mAdView;

        interstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
       
        // The listener callbacks below, except onLeaveApplication, compare their ad to
        // interstitial, so only this ad's events change adRecieved or resume the director.
        interstitial.setAdListener(this);

    	setContentView(layout);
    	 // attach the OpenGL view to a window
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);
        
        // set landscape mode
        CCDirector.sharedDirector().setScreenSize(480,320);
        
        // show FPS
        CCDirector.sharedDirector().setDisplayFPS(false);
        
        // frames per second
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);      
        
        // The director is attached to the view and set to a 480x320 screen at 60 frames per second
        // before the first scene runs.
        CCDirector.sharedDirector().runWithScene(MainMenu_w.scene());
        // Volume keys then act on the music stream, the same stream that dispatchKeyEvent adjusts
        // through audio.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	}
     
    /**
     * Shows the banner in a game and hides it in the menus; adView stays null when ads are off.
     */
    public void ShowHideAds(final Boolean visibility) {
    	runOnUiThread(new Runnable() {
    		public void run() {
    			if(adView!=null)
    				adView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    		}
    	});
	}

            
    /**
     * A false argument does nothing. With true and no ad received yet, only a load starts, so the
     * first call shows nothing. After onReceiveAd sets adRecieved, the next call shows the ad and
     * pauses the director until the ad is dismissed or the user leaves the app.
     */
    public void ShowHideInterstitialAd(Boolean visibility) {
    	if(visibility){
    		runOnUiThread(new Runnable() {
				
				public void run() {
					try {
						if(adRecieved) {
			            	interstitial.show();
							CCDirector.sharedDirector().pause();
			            }else {
			                 AdRequest adRequest = new AdRequest();
			                 
			                 interstitial.loadAd(adRequest);
			            }
					} catch(Exception ex) {
						// Exceptions from show or load are logged and dropped, so they do not
						// escape the UI-thread runnable.
						Log.d("@##$$%",String.valueOf(ex.getMessage()));
					}
				}
			});
		}
	}
   
    
    @SuppressWarnings("deprecation")
	@Override   	    
    public void onReceiveAd(Ad ad) {              
        if (ad == interstitial)
        	adRecieved=true;
    } 
    
    /**
     * Closing the interstitial resumes the game, starts loading the next ad and clears adRecieved
     * until that ad arrives.
     */
    public void onDismissScreen(Ad ad) {      
        if (ad == interstitial)
        {
        	CCDirector.sharedDirector().resume();
        	AdRequest adRequest = new AdRequest();         
            interstitial.loadAd(adRequest);
            adRecieved=false;         
        }
    }
    
    @SuppressWarnings("deprecation")
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
        // A failed load clears adRecieved so the next show request loads again; the director is
        // resumed in case it was paused.
        if (ad == interstitial)
        {
        	CCDirector.sharedDirector().resume();
        	adRecieved=false;
        }
    }
    
    /**
     * Resumes the director for any ad, banner or interstitial, that sends the user out of the app.
     */
    public void onLeaveApplication(Ad ad) {
    	CCDirector.sharedDirector().resume();
    }
    
    public void onPresentScreen(Ad ad) {
    }

    /**
     * Gaining focus resumes the director, and the sound if it is enabled; losing focus pauses
     * both. The sound flag is written with setGameDataBool on every change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    	if(hasFocus){
    		super.onResume();
    		if(GameManager.bSound)
    			GameManager.se.resumeSound();
			CCDirector.sharedDirector().resume();
    	}else{
    		super.onPause();
    		if(GameManager.bSound)
    			GameManager.se.pauseSound();
			CCDirector.sharedDirector().pause();
    	}
    	GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
	}
    @SuppressWarnings("unused")
	public void loadDYK(){
 		   // Passes this activity to SearchManager and asks getData for a count of 10.
 		   SearchManager sManager = new SearchManager(this);
 		   sManager.getData(10);
 		       
 		   RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
 		   LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	public void showDYK(){
    	runOnUiThread(new Runnable() {
			
			public void run() {
			}
		});
    	}
    
    public void submitScore(int score,String catagory){
    }
    
    /**
     * Dialogs are built inside a runnable posted to the UI thread, where Android requires them,
     * using GameManager.getCntx() as their context. Codes outside 0 to 5 do nothing, and any
     * exception is logged and dropped.
     */
    public void showMessage(final int msg){
		runOnUiThread(new Runnable() {
			
			public void run() {
				try{
					switch(msg){
					case 0: //show dialog insufficient coins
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
					case 1: //confirmation for stadium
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
					case 2: //confirmation for player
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
					case 3: //exit app
						// The sound flag and game data are saved before the director ends and
						// System.exit kills the process, because onStop and onDestroy will not run
						// after that.
						GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
						GameManager.saveGameData();
						ccMacros.CC_DIRECTOR_END(); 
					    System.exit(0);
						break;
					case 4: //confirmation for exit to menu
						// The director stays paused while the dialog is open; both buttons resume
						// it, and Ok then switches to the main menu.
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
					case 5: //coming soon information
						AlertDialog ad = new AlertDialog.Builder(GameManager.getCntx())
						       .setTitle("Information")
						       .setMessage("Coming soon...")
						       .setPositiveButton("Ok",new DialogInterface.OnClickListener() {    
								@Override    
								public void onClick(DialogInterface dialog, int which) {    
								}    
								})  
						       .show();
						break;
					default:		
						break;
					}
				}catch(Exception ex){
					Log.d("@##$$%",String.valueOf(ex.getMessage()));
				}
			}
		});
	}
    
  

	@SuppressWarnings("deprecation")
	@Override
    public void onStart()
    {
        super.onStart();
        
    }
	
	@Override
    public void onStop()
    {       
        // Stores the sound flag whenever the activity leaves the screen.
        super.onStop();
        GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
    }

	@SuppressWarnings("deprecation")
	@Override 
    public void onPause() { 
		
    	super.onPause(); 
    	
    	// Only when a game layer exists, no popup is open (popup_screen_id 0) and help is hidden
    	// is the game marked paused and a popup queued for onResume; an open popup stays as it is.
    	if(GameManager.gl!=null){
	    	if(GameManager.gl.popup_screen_id==0 && !GameManager.gl.bShowHelp){
		    	showpopup=true;
		    	GameManager.gl.bGamePaused=true;
	    	}
    	}
    		// Sound is paused only when it is enabled; the director is paused in every case.
    		if(GameManager.bSound)
    			GameManager.se.pauseSound();
		CCDirector.sharedDirector().pause();
    	GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
    }

	@Override
    public void onResume() {
    	super.onResume(); 
		
    	if(GameManager.gl!=null){
    		// The queued popup is shown once; the director is resumed whether or not one was
    		// queued.
    		if(showpopup){
    			GameManager.gl.showPopup(1);
    			showpopup=false;
    		}
    	}
		CCDirector.sharedDirector().resume();
    }
	 
    
    @SuppressWarnings("deprecation")
	@Override public void onDestroy()
    {
    	// The sound flag is always written, but the full game data is saved only in Contest mode.
    	super.onDestroy();
    	GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
    	if(GameManager.gameMode==GameManager.GameMode.Contest){
    		GameManager.saveGameData();
    	}
    	
    	ccMacros.CC_DIRECTOR_END(); 
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// Returns true for every key, so the default key handling of Activity.onKeyDown never
    	// runs; the sound flag is written on each press.
    	GameManager.setGameDataBool(Constants.GDS_BSOUND, GameManager.bSound);
    	if(keyCode == KeyEvent.KEYCODE_BACK)   
	    {
	    	// An open overlay takes precedence. Otherwise the current state decides: the main menu
	    	// ends the director and exits the process, in game asks for confirmation, level
	    	// screens go back to the main menu, and other states ignore Back.
	    	if(layout_dyk!=null && layout_dyk.getVisibility()==View.VISIBLE){
	    		layout_dyk.setVisibility(View.GONE);
	    	}else{
	    			switch(GameManager.current_state){
						case Constants.STATE_MAIN_MENU: // menu: quit the game
							CCDirector.sharedDirector().end();
							finish();
							System.exit(0);
							break;
						case Constants.STATE_INGAME:
							showMessage(Constants.MSG_ASK_FOR_EXIT_CURRENT_GAME);
							break;
						case Constants.STATE_LEVEL:
						case Constants.STATE_LEVEL_SO:
							GameManager.switchState(Constants.STATE_MAIN_MENU);
							break;
						default:
							break;
	    			}    		

	    }
	    }
    	return true; 
    }

    /**
     * Volume keys are consumed here on both press and release, so they never reach onKeyDown. They
     * change the music volume once per release and show the system volume panel. Every other key
     * goes to the default dispatch, which calls onKeyDown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        int action = event.getAction();
        int keyCode = event.getKeyCode();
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
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }
}
