/*
 * Shows the sit-up, push-up and run scores of one trial, their total and a remark, and stores them
 * as one Result. onCreateView registers this fragment's tag with TrialTestActivity for all three
 * exercises, so counter pages can find it through the fragment manager and call the matching
 * update method. Each update sets one score and recomputes the total and remark in getTotal. Save
 * adds the row and closes the activity; discard closes it without storing.
 */
package mirodex.work.newippt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ResultFragment extends Fragment {

	TextView timerValue;
	
	EditText result;
	TextView ssitup;
	TextView spushup;
	TextView srun;
	TextView stotal;
	TextView sremarks;
	TextView type;
	Button discard;
	Button save;
	
	CustomViewPager vp;
	DatabaseHandler db;
	Result results;
	Formula fformula = new Formula();
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.result_view, container, false);
        
        vp = (CustomViewPager) getActivity().findViewById(R.id.pager);
        
        ssitup = ((TextView) rootView.findViewById(R.id.txtSSitup));
    	spushup = ((TextView) rootView.findViewById((R.id.txtSPushup)));
    	srun = ((TextView) rootView.findViewById(R.id.txtSRun));
    	stotal = ((TextView) rootView.findViewById(R.id.txtSTotal));
        sremarks = ((TextView) rootView.findViewById(R.id.txtSRemarks));
        
    	discard = ((Button) rootView.findViewById(R.id.btnDiscard));
    	discard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearAll();
				
			}
    	});
        save = ((Button) rootView.findViewById(R.id.btnSave));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveAll();
            	
            }
        });
        // The same tag is given for all three exercises, so every lookup by the counter pages
        // returns this one fragment.
        String myTag = getTag();
        
        ((TrialTestActivity) getActivity()).setSitupFragment(myTag);
        ((TrialTestActivity) getActivity()).setPushupFragment(myTag);
        ((TrialTestActivity) getActivity()).setRunFragment(myTag);
        
        return rootView;
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // db is first set here, so saveAll depends on the activity having been created.
        db = new DatabaseHandler(getActivity());
    }
    
    public void situp_updateText(String t) {
    	ssitup.setText(t);
    	getTotal();
    }
    
    public void pushup_updateText(String t) {
    	spushup.setText(t);
    	getTotal();
    }
    
    public void run_updateText(String t) {
    	srun.setText(t);
    	getTotal();
    }

    private void getTotal() {
    	int sitscore = 0;
    	int pushscore = 0;
    	int runscore = 0;
    	
    	// An empty score counts as 0, so a total shows before all three arrive; situp "20", pushup
    	// "" and run "35" give 55. Any non-empty score must be integer text.
    	if(!ssitup.getText().toString().equals("")){
    		sitscore = Integer.parseInt(ssitup.getText().toString());
    	}
    	if(!spushup.getText().toString().equals("")){
    		pushscore = Integer.parseInt(spushup.getText().toString());
    	}
    	if(!srun.getText().toString().equals("")){
    		runscore = Integer.parseInt(srun.getText().toString());
    	}
    	int total = sitscore + pushscore + runscore;
    	
    	stotal.setText(total + "");
    	// Formula turns the total into a string resource for the remark and a color resource for
    	// its background, with the same two flags for both.
    	sremarks.setText(this.getResources().getString(fformula.verifyTotalValue(total,false,true)));
    	sremarks.setBackgroundColor(this.getResources().getColor(fformula.verifyTotalColor(total,false,true)));
    }
    
	private void clearAll() {
		Toast toast = Toast.makeText(this.getActivity(), "Results Discarded!", Toast.LENGTH_SHORT);
		toast.show();
		// Ending the activity is the whole discard; nothing is written.
		getActivity().finish();
	}
	
	private void saveAll() {

    	// All four values are stored as the displayed text, including the total computed by
    	// getTotal.
    	db.addScore(new Result(ssitup.getText().toString(), spushup.getText().toString(), srun.getText().toString(), stotal.getText().toString()));
		
		Toast toast = Toast.makeText(this.getActivity(), "Save Successfully!", Toast.LENGTH_SHORT);
		toast.show();
		getActivity().finish();
	}
}
