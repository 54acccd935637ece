/*
 * A pager page that times one exercise and scores the count the user then types in. A tap on the
 * timer text calls countDown, which locks the CustomViewPager and runs a spoken 3-2-1 with "GO";
 * at zero it starts countDownTimer, a 60-second count that ends with "Stop", opens the result
 * field and unlocks paging. Each edit of the result field calls checkScore, which reads person id
 * 1 for sex and date of birth, scores the count with Formula and passes the score to the
 * ResultFragment whose tag TrialTestActivity keeps. Speech is set up as in the activity version:
 * data check, then TextToSpeech creation, then English in onInit. Both Timers are fields so
 * onDestroy can cancel them.
 */
package mirodex.work.newippt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class StartCounterFragment extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {

	private TextToSpeech myTTS;

	EditText result;
	TextView timerValue;
	TextView score;
	TextView type;
	 
	CustomViewPager vp;
	DatabaseHandler db;
	Formula fformula = new Formula();
	
	/**
	 * countdown drives the lead-in and counttimer the main count; each cancels itself at zero.
	 */
	Timer countdown = new Timer();
	Timer counttimer = new Timer();
	
	/**
	 * countdowntime is set back to 3 by each countDown call; time counts the 60-second main phase.
	 */
	int countdowntime = 3;
	int time = 60;
	 
	private int MY_DATA_CHECK_CODE = 0;
	 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.counter_view, container, false);
        
        // The fragment must be created with arguments holding a "type" string; it becomes the
        // label that checkScore compares.
        Bundle args = getArguments();
        
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // Started from the fragment, so the answer comes to this fragment's onActivityResult.
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
		
        vp = (CustomViewPager) getActivity().findViewById(R.id.pager);
        
        type = ((TextView) rootView.findViewById(R.id.lblType));
        type.setText(args.getString("type"));
        
        timerValue = ((TextView) rootView.findViewById(R.id.timCounter));
        timerValue.setOnClickListener(this);
    	
    	result = ((EditText) rootView.findViewById(R.id.txtRSitUp));
    	// afterTextChanged runs on every edit, including clearing the field, so the score and
    	// result page follow each keystroke.
    	result.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			   checkScore();
			}
		});
    	
    	score = (TextView) rootView.findViewById((R.id.txtScore));
        
        return rootView;
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        db = new DatabaseHandler(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would touch views and getActivity after the fragment
        // is gone.
        countdown.cancel();
        counttimer.cancel();
        if (myTTS != null)
            myTTS.shutdown();
    }

    @Override
    public void onClick(View v) {
    	countDown();
    }
    
  //act on result of TTS data check
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	if (requestCode == MY_DATA_CHECK_CODE) 
	{
		if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) 
		{
			//the user has the necessary data - create the TTS
			myTTS = new TextToSpeech(this.getActivity(), this);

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
	
	//setup TTS
    @Override
    public void onInit(int initStatus) {
    	//check for successful instantiation
    	if (initStatus == TextToSpeech.SUCCESS) {
    		if(myTTS.isLanguageAvailable(Locale.ENGLISH)==TextToSpeech.LANG_AVAILABLE)
    			myTTS.setLanguage(Locale.ENGLISH);

    	}
    	else if (initStatus == TextToSpeech.ERROR) {
    		Toast.makeText(this.getActivity(), "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
    	}
    }
    
    public void checkScore() {
    	
    	// Always id 1, the same row PersonalFragment loads and saves.
    	Personal person = db.getPerson(1);
    	
    	// Only the exact label "Sit Up" selects the sit-up formulas; any other label is scored as
    	// push-ups.
    	if("Sit Up".equals(type.getText().toString())){
    		
    		String ssitup;
    		
    		// Sex 0 selects verifySitUp and any other value verifywSitUp; both get the typed text
    		// and the age group.
    		if(person.getSex() == 0){
    			ssitup = fformula.verifySitUp(result.getText().toString(), checkAge(person.getDOB()));
    		}else{
    			ssitup = fformula.verifywSitUp(result.getText().toString(), checkAge(person.getDOB()));
    		}
    		
    		score.setText(ssitup);
 	    	   
    		// The tag comes from the one ResultFragment registered in the activity, so this call
    		// reaches that page.
    		String situpTag = ((TrialTestActivity) getActivity()).getSitupFragment();
        	ResultFragment fresult = (ResultFragment) getActivity().getSupportFragmentManager().findFragmentByTag(situpTag);
        	fresult.situp_updateText(ssitup);
    		
    	}else {
    		
    		String spushup;
    		
    		if(person.getSex() == 0){
    			spushup = fformula.verifyPushUp(result.getText().toString(), checkAge(person.getDOB()));
    		}else{
    			spushup = fformula.verifywPushUp(result.getText().toString(), checkAge(person.getDOB()));
    		}
    		
    		score.setText(spushup);
    		
    		String pushupTag = ((TrialTestActivity) getActivity()).getPushupFragment();
        	ResultFragment fresult = (ResultFragment) getActivity().getSupportFragmentManager().findFragmentByTag(pushupTag);
        	fresult.pushup_updateText(spushup);
    	}
    }
    
	/**
	 * Same parsing as PersonalFragment: "5-3-1990" gives getAge(1990, 3, 5); the group is returned
	 * even if it is 0 or less.
	 */
	private int checkAge(String DOB) {
		int agegroup;
		/**
		 * Get Year, Month, Day Split
		 */
		String[] date = DOB.split("-");
		/**
		 * Get Age 
		 */
		int age = fformula.getAge(Integer.parseInt(date[2]),Integer.parseInt(date[1]),Integer.parseInt(date[0]));
		/**
		 * Convert Age into Age Group
		 */
		agegroup = fformula.convertAgetoGroup(String.valueOf(age));
		
		return agegroup;
	}
    
	public void countDown() {

		countdowntime = 3;
		// Paging stays off through both counts and is turned back on only at "Stop" in
		// countDownTimer.
		vp.setPagingEnabled(false);

		TimerTask countdowntask = new TimerTask() {
			public void run() {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						timerValue.setEnabled(false);
						timerValue.setText("" + countdowntime);
						// Ticks show and speak 3, 2 and 1; at 0 the text becomes "GO".
						if (countdowntime > 0) {
							if (myTTS != null && myTTS.isLanguageAvailable(Locale.ENGLISH) == TextToSpeech.LANG_AVAILABLE)
								myTTS.setLanguage(Locale.ENGLISH);
							if (countdowntime <= 10 && myTTS != null)
								myTTS.speak(String.valueOf(countdowntime),
										TextToSpeech.QUEUE_FLUSH, null);
							countdowntime--;
						} else {
							timerValue.setText("GO");
							if (countdowntime == 0) {
								if (myTTS != null)
									myTTS.speak("GO", TextToSpeech.QUEUE_FLUSH,
											null);
								// After a one-second pause on the UI thread the lead-in timer is
								// cancelled and the main count starts; moving countdowntime to -1
								// keeps any tick still queued from repeating this.
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								countdown.cancel();
								countDownTimer();
								countdowntime--;
							}
						}
					}
				});
			}
		};
        // First tick at once, then one each second.
        countdown.scheduleAtFixedRate(countdowntask, 0, 1000);
    }
	
	public void countDownTimer() {

		TimerTask counttask = new TimerTask() {
	         public void run() {
	            getActivity().runOnUiThread(new Runnable() {
	               @Override
	               public void run() {
	            	 timerValue.setEnabled(false);
	            	 timerValue.setText("" + time);
	            	 if(time > 0)
	            	 {
	            		 if(myTTS != null && myTTS.isLanguageAvailable(Locale.ENGLISH)==TextToSpeech.LANG_AVAILABLE)
	            			 myTTS.setLanguage(Locale.ENGLISH);
	            		 // The main count shows every second from 60 but speaks only from 10 down.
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
	            			 // At zero: say "Stop", cancel this timer, move time to -1 so this
	            			 // runs once, open the result field with the keyboard and let the
	            			 // pager move again.
	            			 counttimer.cancel();
	            			 time--;
	            			 result.setEnabled(true);
	            			 result.requestFocus();
	            			 InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	            			 imm.showSoftInput(result, InputMethodManager.SHOW_IMPLICIT);
	            			 vp.setPagingEnabled(true);
	            		 }
	            	 }
	               }
	            });
	         }
	        };
	        counttimer.scheduleAtFixedRate(counttask, 0, 1000);	      
	}
}
