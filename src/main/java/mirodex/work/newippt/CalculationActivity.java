/*
 * Live points calculator. The user types an age, sit-up and push-up counts and a run time in
 * minutes and seconds, and sets one checkbox and two switches; each edit or click recomputes the
 * affected station points through Formula and then refreshes the total, a message and its
 * background colour. checkAge stores the age group in a shared field that the sit-up, push-up and
 * run checks read, so it runs first whenever the age or a toggle changes. checkTotal parses the
 * point labels the other checks wrote, so it always runs last. A banner ad is added to the layout
 * in code and is paused, resumed and destroyed along with the activity.
 */
package mirodex.work.newippt;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CalculationActivity extends Activity {

	EditText txtAge, txtSitUp, txtPushUp, txtRunMin, txtRunSec;
	TextView txtAgePt, txtSitUpPt, txtSitUpPtRange, txtPushUpPt, txtPushUpPtRange,
			txtRunPt, txtRunPtRange, txtTotalPt, txtMessage;
	CheckBox chkType;
	Switch swtNsmen, swtSex;
	
	/**
	 * One Formula instance serves every point, message and colour lookup on this screen.
	 */
	Formula fformula = new Formula();
	
	/**
	 * Age group from the latest checkAge; 0 until an age has been converted, and any value of 0 or
	 * less shows as a blank age label.
	 */
	int agegroup = 0;
	private AdView adView;
	/*Ad Unit ID */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_view);
		
		// The banner is built in code and appended to layout2, not declared in the XML.
		adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);

	    //Add the AdView to our xml layout
	    LinearLayout layout = (LinearLayout)findViewById(R.id.layout2);
	    layout.addView(adView);

	    //Initiate a generic request to load an Ads banner to the AdView
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // loadAd only sends the request; the banner fills in when the response arrives.
	    adView.loadAd(adRequest);
		
		txtSitUpPtRange = (TextView) findViewById(R.id.lblSitUpRange);
		txtPushUpPtRange = (TextView) findViewById(R.id.lblPushUpRange);
		txtRunPtRange = (TextView) findViewById(R.id.lblRunPt);
		
		chkType = (CheckBox) findViewById(R.id.chkType);
		// The checkbox feeds only checkTotal's type flag, but all checks are rerun, age first, so
		// agegroup is current before the stations use it.
		chkType.setOnClickListener(new CheckBox.OnClickListener() {
			public void onClick(View v) {
				checkAge();
				checkPushUp();
				checkSitUp();					
				checkRun();					
				checkTotal();
			}
		});
		
		swtNsmen = (Switch) findViewById(R.id.lblSType);
		swtNsmen.setOnClickListener(new Switch.OnClickListener() {					
			public void onClick(View v) {
				checkAge();					
				checkPushUp();					
				checkSitUp();					
				checkRun();					
				checkTotal();
			}
		});
		
		swtSex = (Switch) findViewById(R.id.lblSSex);
		// The sex switch also changes which range strings are shown, so checkRange runs before the
		// point checks.
		swtSex.setOnClickListener(new Switch.OnClickListener() {					
			public void onClick(View v) {
				checkRange();
				checkAge();					
				checkPushUp();					
				checkSitUp();					
				checkRun();					
				checkTotal();
			}
		});
		
		txtTotalPt = (TextView) findViewById(R.id.txtTotalPt);
		txtMessage = (TextView) findViewById(R.id.lblMessage);
		
		// Status Age //
		txtAgePt = (TextView) findViewById(R.id.txtAgePt);
		txtAge = (EditText) findViewById(R.id.txtAge);
		// A new age can change the age group, which every station reads, so all three stations and
		// the total are recomputed.
		txtAge.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s){
				checkAge();					
				checkPushUp();					
				checkSitUp();					
				checkRun();					
				checkTotal();				}			
			public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void  onTextChanged(CharSequence s, int start, int before, int count) {}			});

		// Status Situps //
		txtSitUpPt = (TextView) findViewById(R.id.txtSitUpPt);
		txtSitUp = (EditText) findViewById(R.id.txtSitUp);
		txtSitUp.addTextChangedListener(new TextWatcher() {			
			// Sit-up counts affect only the sit-up points and the total, so only those two checks
			// run.
			public void afterTextChanged(Editable s){
				checkSitUp();					
				checkTotal();
			}
			public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void  onTextChanged(CharSequence s, int start, int before, int count) {}
			});
		
		// Status Pushups//
		txtPushUpPt = (TextView) findViewById(R.id.txtPushUpPt);
		txtPushUp = (EditText) findViewById(R.id.txtPushUp);
		txtPushUp.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s){
				checkPushUp();					
				checkTotal();				}
			public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void  onTextChanged(CharSequence s, int start, int before, int count) {}	
			});
		
		// Status Running Time //
		txtRunPt = (TextView) findViewById(R.id.txtRunPt);
		txtRunMin = (EditText) findViewById(R.id.txtRunMin);
		txtRunMin.addTextChangedListener(new TextWatcher() {			
			// Either time field changes the run points, so both the minutes watcher here and the
			// seconds watcher below call checkRun and then checkTotal.
			public void afterTextChanged(Editable s){
				checkRun();					
				checkTotal();
			}
			public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void  onTextChanged(CharSequence s, int start, int before, int count) {}
			});
		txtRunSec = (EditText) findViewById(R.id.txtRunSec);
		txtRunSec.addTextChangedListener(new TextWatcher() {			
			public void afterTextChanged(Editable s){
				checkRun();					
				checkTotal();
			}
			public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void  onTextChanged(CharSequence s, int start, int before, int count) {}
		});
	}
	
    @Override
    public void onResume() {
      super.onResume();
      if (adView != null) {
        adView.resume();
      }
    }

    @Override
    public void onPause() {
      // The ad is paused before super.onPause and destroyed before super.onDestroy, while the
      // activity is still active; adView is null-checked in all three lifecycle methods.
      if (adView != null) {
        adView.pause();
      }
      super.onPause();
    }

    @Override
    public void onDestroy() {
      if (adView != null) {
        adView.destroy();
      }
      super.onDestroy();
    }
	
	// Age Status
	public void checkAge() {			
		// The raw text goes to Formula as typed, so an empty or partial age field is passed
		// through as it stands.
		agegroup = fformula.convertAgetoGroup(txtAge.getText().toString());
		
		if (agegroup > 0)
			txtAgePt.setText(String. valueOf(agegroup));
		else
			txtAgePt.setText("");
	}
	
	private void checkRange(){
		// Unchecked selects the plain range strings; checked selects the ones with the w suffix.
		if(!swtSex.isChecked()) {
			txtSitUpPtRange.setText(getResources().getString(R.string.situprange));
			txtPushUpPtRange.setText(getResources().getString(R.string.pushuprange));
			txtRunPtRange.setText(getResources().getString(R.string.runrange));
		}
		else {
			txtSitUpPtRange.setText(getResources().getString(R.string.situpwrange));
			txtPushUpPtRange.setText(getResources().getString(R.string.pushupwrange));
			txtRunPtRange.setText(getResources().getString(R.string.runwrange));
		}
	}
		
	// Sit-up Mark Calculation
	public void checkSitUp() {		
		// The result string goes straight into the points label, and checkTotal later parses that
		// label as an integer.
		if(!swtSex.isChecked())
			txtSitUpPt.setText(fformula.verifySitUp(txtSitUp.getText().toString(), agegroup));	
		else
			txtSitUpPt.setText(fformula.verifywSitUp(txtSitUp.getText().toString(), agegroup));	
	}

	// Push-up Mark Calculation
	public void checkPushUp() {					
		if(!swtSex.isChecked())
			txtPushUpPt.setText(fformula.verifyPushUp(txtPushUp.getText().toString(), agegroup));			
		else
			txtPushUpPt.setText(fformula.verifywPushUp(txtPushUp.getText().toString(), agegroup));			
	}
	
	// Run Mark Calculation
	public void checkRun() {					
		int runmin = 0, runsec = 0;
		
        // With both time fields empty, the run points are set to "0" without calling Formula.
        if (txtRunMin.length() == 0 && txtRunSec.length() ==0){
        	txtRunPt.setText("0");
        } else {
        	if (txtRunMin.length() >0) {
        		runmin = Integer.parseInt(txtRunMin.getText().toString());
        		// Minutes of 60 or more are reset to 0. setText fires this field's TextWatcher
        		// again, so checkRun and checkTotal run once more, nested, with "0", before this
        		// call goes on. Moving the cursor to the end lets the next keystroke append after
        		// the 0.
        		if (runmin >= 60){
        			txtRunMin.setText("0");
        			txtRunMin.setSelection(txtRunMin.getText().length());   
        			runmin = 0;
        		}
        	}
        	if (txtRunSec.length() >0) {
        		runsec = Integer.parseInt(txtRunSec.getText().toString());
        		// Seconds work the same way: typing 75 resets the field to "0" and the run is
        		// scored as runmin minutes and 0 seconds.
        		if (runsec >=60) {
        			txtRunSec.setText("0");
        			txtRunSec.setSelection(txtRunSec.getText().length());
        			runsec = 0;
        		}
        	}
        	
        	// The unchecked sex switch uses verifyRun; checked uses verifywRun. Both receive the
        	// whole minutes and seconds and the current agegroup.
        	if (!swtSex.isChecked())
        		txtRunPt.setText( fformula.verifyRun(runmin, runsec, agegroup) );
        	else
        		txtRunPt.setText( fformula.verifywRun(runmin, runsec, agegroup) );
        }	
	}
	
	public void checkTotal() {					
		boolean type = chkType.isChecked();
		boolean sex  = swtSex.isChecked();
		boolean nsmen = swtNsmen.isChecked();
		
		// The three labels hold the numbers the check methods wrote, so the total is their plain
		// sum; for example 20 + 22 + 40 gives 82.
		int situp = Integer.parseInt(txtSitUpPt.getText().toString());
		int pushup = Integer.parseInt(txtPushUpPt.getText().toString());
		int run = Integer.parseInt(txtRunPt.getText().toString());
		int total = situp + pushup + run;
		txtTotalPt.setText(String. valueOf(total) );
		
		// verifyTotalValue returns a string resource id and verifyTotalColor a colour resource id,
		// both chosen from the total, the checkbox state and the nsmen switch.
		txtMessage.setText( getResources().getString(fformula.verifyTotalValue(total, type, nsmen )) );
		txtMessage.setBackgroundColor(
				getResources().getColor(fformula.verifyTotalColor(total, type, nsmen))
			);
	}
	
}
