/*
 * Stand-alone activity that runs a spoken countdown: it checks for text-to-speech data on start,
 * and a tap on the timer text runs a short lead-in, says "Go", then counts 10 seconds and opens
 * the result field for typing. Speech is set up in steps: onCreate asks for the data check,
 * onActivityResult builds the TextToSpeech when the check passes or starts the installer, and
 * onInit sets English. Every speech call tests myTTS for null, so counting still runs when speech
 * never started.
 */
package mirodex.work.newippt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class StartCounter extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener {

	private TextView timerValue;
    
    private TextToSpeech myTTS;

	private EditText result;
		 
    int total = 0;
    int score = 0;
    /**
     * Seconds left in the main count; at 0 it is moved to -1 so the stop branch in countDown runs
     * once.
     */
    int time = 10;
    int stage;
    int type;
    
    /**
     * Request code sent with the data check and matched in onActivityResult.
     */
    private int MY_DATA_CHECK_CODE = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.counter_view);
        //check for TTS data
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
		
    	result = ((EditText) findViewById(R.id.txtRSitUp));
                
        //get the text view
    	timerValue = (TextView) findViewById(R.id.timCounter);
    	
    	// The timer text serves as the start control, handled by onClick below.
    	timerValue.setOnClickListener(this);
    	
    }
    
  	//act on result of TTS data check
    	@Override
    	public void onActivityResult(int requestCode, int resultCode, Intent data)
    	{
    	// Only the answer to the data-check request is handled here.
    	if (requestCode == MY_DATA_CHECK_CODE) 
    	{
    	if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) 
    	{
    	//the user has the necessary data - create the TTS
    		myTTS = new TextToSpeech(this, this);
    	
    	}
    	else
    	{
    	//no data - install it now
    	Intent installTTSIntent = new Intent();
    	installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
    	startActivity(installTTSIntent);
    	}
    	}
    	}
    	
    	@Override
    	protected void onDestroy() {
    		super.onDestroy();
    		// myTTS stays null if the check failed or has not yet returned, so shutdown is
    		// guarded.
    		if (myTTS != null)
    			myTTS.shutdown();
    	}

    	//setup TTS
        public void onInit(int initStatus) {
        	//check for successful instantiation
        	if (initStatus == TextToSpeech.SUCCESS) {
        	// English is set only when reported as exactly LANG_AVAILABLE; otherwise the engine
        	// keeps its default language.
        	if(myTTS.isLanguageAvailable(Locale.ENGLISH)==TextToSpeech.LANG_AVAILABLE)
        	 myTTS.setLanguage(Locale.ENGLISH);
        	
          }
        	else if (initStatus == TextToSpeech.ERROR) {
          Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
        	 }
        }
        
    @Override
    public void onClick(View v) {

    	/**
    	 * Count Down for 3 Second
    	 */	
    	new CountDownTimer(4000, 1000) {

    	     public void onTick(long millisUntilFinished) {
    	    	 long timer = millisUntilFinished/1000;
         		timerValue.setText(String.valueOf(timer));
         		if(myTTS != null)
         			myTTS.speak(String.valueOf(timer),TextToSpeech.QUEUE_FLUSH, null);
    	     }

    	     public void onFinish() {
    	    	 if(myTTS != null && myTTS.isLanguageAvailable(Locale.ENGLISH)==TextToSpeech.LANG_AVAILABLE)
             	 myTTS.setLanguage(Locale.ENGLISH);
    	    	 if(myTTS != null)
    	    		 myTTS.speak("Go",TextToSpeech.QUEUE_FLUSH, null);
    	    	 // The one-second sleep runs on the thread calling onFinish, holding it after "Go"
    	    	 // before the main count starts.
    	    	 try {
					Thread.sleep(1000);
					countDown();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    	     }   	   
    	  }.start();
    	}
    
    
    public void countDown() {
    	
    	// A new Timer on each call; final so the task can cancel it from inside.
    	final Timer countdown = new Timer();
    	
    	TimerTask counttask = new TimerTask() {
 	         public void run() {
 	            // TimerTask runs on the Timer's background thread, so view changes are passed to
 	            // the UI thread.
 	            runOnUiThread(new Runnable() {
 	               @Override
 	               public void run() {
 	            	 // The timer text is disabled so a tap during the count does not start another
 	            	 // run.
 	            	 timerValue.setEnabled(false);
 	            	 timerValue.setText("" + time);
 	            	 // Speaks 10 down to 1. At 0 it says "Stop" once, cancels the timer and opens the
 	            	 // result field.
 	            	 if(time > 0)
 	            	 {
 	            		 if(myTTS != null && myTTS.isLanguageAvailable(Locale.ENGLISH)==TextToSpeech.LANG_AVAILABLE)
 	            			 myTTS.setLanguage(Locale.ENGLISH);
 	            		 if(time <=10 && myTTS != null)
 	            			 myTTS.speak(String.valueOf(time),TextToSpeech.QUEUE_FLUSH, null);
 	            		 time--;
 	            	 }
 	            	 else
 	            	 {
 	            		 timerValue.setText("STOP");
 	            		 if(time==0)
 	            		 {
 	            			 if(myTTS != null)
 	            				 myTTS.speak("Stop",TextToSpeech.QUEUE_FLUSH, null);
 	            			 countdown.cancel();
 	            			 time--;
 	            			 result.setEnabled(true);
 	            			 result.requestFocus();
 	            			 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
 	            			 imm.showSoftInput(result,InputMethodManager.SHOW_IMPLICIT);
 	            		 }
 	            	 }
 	               }
 	            });
 	         }
 	        };
 	        // Zero delay shows 10 at once, then one tick each second.
 	        countdown.scheduleAtFixedRate(counttask, 0, 1000);
	}
}
