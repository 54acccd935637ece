/*
 * Lets the user enter and edit a single stored person: name, date of birth, the age group derived
 * from it, and three on/off flags. onCreateView finds the views and wires the date text and the
 * two buttons, then onActivityCreated opens the DatabaseHandler and fills the form from person id
 * 1 through loadData. Tapping the date opens a DatePickerFragment, and its ondate callback writes
 * the date back as day-month-year text and refreshes the age group. The date text is shared state:
 * showDatePicker and checkAge both split it on "-", so its layout must stay the same in all three
 * places.
 */
package mirodex.work.newippt;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class PersonalFragment extends Fragment {

	TextView timerValue;
	
	EditText result;
	EditText sname;
	TextView sdate;
	TextView sagegroup;
	TextView type;
	CheckBox chktype;
	Button discard;
	Button save;
	Switch swtnstype;
	Switch swtsex;
	
	/**
	 * Each holds 0 or 1 and is the value stored for its widget; the check methods copy widget
	 * state in before saving, and loadData copies stored values out.
	 */
	int bsex;
	int btype;
	int bnstype;
	
	CustomViewPager vp;
	DatabaseHandler db;
	Personal person;
	Formula fformula = new Formula();
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.personal_view, container, false);
        
        vp = (CustomViewPager) getActivity().findViewById(R.id.pager);
        
        sname = ((EditText) rootView.findViewById(R.id.txtSName));
    	sagegroup = ((TextView) rootView.findViewById((R.id.txtSAgeGroup)));
    	sdate = ((TextView) rootView.findViewById(R.id.txtSDOB));
    	sdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDatePicker();
			}
    		
    	});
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
    	
        swtsex = ((Switch) rootView.findViewById(R.id.lblSSex));
        swtnstype = ((Switch) rootView.findViewById(R.id.lblSType));
        chktype = ((CheckBox) rootView.findViewById(R.id.chkType));
        
        return rootView;
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is created here, not in onCreateView, and must exist before loadData reads
        // from it.
        db = new DatabaseHandler(getActivity());
        loadData();
    }
    DatePickerDialog.OnDateSetListener ondate= new DatePickerDialog.OnDateSetListener() 
    {
       @Override
       public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    	
    	   	// DatePicker months are zero-based, so 1 is added for both the age and the text;
    	   	// picking 5 March 1990 gives monthOfYear 2, getAge(1990, 3, 5) and the text
    	   	// "5-3-1990".
    	   	int age = fformula.getAge(year,monthOfYear + 1,dayOfMonth);
    	   	
    	   	sdate.setText(String.valueOf(dayOfMonth) + "-" + String.valueOf(monthOfYear + 1) + 
          		  "-" + String.valueOf(year));
          	
          	// Unlike checkAge, this shows the group number even when it is 0 or less.
          	sagegroup.setText(fformula.convertAgetoGroup(String.valueOf(age)) + "");
       }
    };
    
    private void showDatePicker() {
    	DatePickerFragment date = new DatePickerFragment();
    	/**
    	 * Set Up Current Date Into dialog
    	 */

    	int year, month, day;
    	
    	Calendar calender = Calendar.getInstance();
    	Bundle args = new Bundle();
    	// The placeholder text means no date has been picked, so the picker opens on today;
    	// otherwise the "5-3-1990" text is split back and 1 is taken from the month to return to
    	// the zero-based month the picker expects.
    	if(sdate.getText().equals(this.getResources().getString(R.string.pickdate))){
    	 	year = calender.get(Calendar.YEAR);
        	month = calender.get(Calendar.MONTH);
        	day = calender.get(Calendar.DAY_OF_MONTH);
    	}else{
    		String[] sconvertdate = sdate.getText().toString().split("-");
        	year = Integer.parseInt(sconvertdate[2]);
        	month = Integer.parseInt(sconvertdate[1]) - 1;
        	day = Integer.parseInt(sconvertdate[0]);
    	}
    	
    	args.putInt("year", year);
    	args.putInt("month", month);
    	args.putInt("day", day);
    	date.setArguments(args);
    	/**
    	 * Set Call back to capture selected date
    	 */
    	date.setCallBack(ondate);
    	date.show(getFragmentManager(), "Date Picker");
    }
    
    /**
     * Only the form and the three int fields are reset; the stored person is unchanged until the
     * next save, and the placeholder date blocks that save until a new date is picked.
     */
    private void clearAll(){
    	sname.setText("");
    	sdate.setText(this.getResources().getString(R.string.pickdate));
    	sagegroup.setText("");
    	bsex = 0;
    	bnstype = 0;
    	btype = 0;
    	swtsex.setChecked(false);
    	swtnstype.setChecked(false);
    	chktype.setChecked(false);
    }

	private void saveAll() {
		// The placeholder is not a date, so nothing is saved until a date of birth is picked.
		if (sdate.getText().equals(this.getResources().getString(R.string.pickdate))) {
			Toast.makeText(this.getActivity(), R.string.pickdate, Toast.LENGTH_SHORT).show();
			return;
		}
		// These must run before either branch, because both the new Personal and the update read
		// bsex, bnstype and btype.
		checkChkBox();
		checkSwitch();
		checkSwitchSex();
		
		// With no stored row a new person is added with id 0; otherwise the person loaded in
		// loadData, or read back after the first add, is changed and updated.
		if (db.getPersonRow() == 0) {
			db.addPerson(new Personal(0, sname.getText().toString(), sdate
					.getText().toString(), bsex, bnstype, btype));
			person = db.getPerson(1);
		}else {
			person.setName(sname.getText().toString());
			person.setDOB(sdate.getText().toString());
			person.setSex(bsex);
			person.setType1(bnstype);
			person.setType2(btype);
			db.updatePerson(person);
		}
		
		Toast toast = Toast.makeText(this.getActivity(), "Save Successfully!", Toast.LENGTH_SHORT);
		toast.show();
	}

	private void loadData() {
		
		// getPersonRow is treated as the stored count; with none, the form keeps its layout
		// defaults.
		int count = db.getPersonRow();
		/**
		 * Check Person is already enter
		 */
		if(count > 0){
			person = db.getPerson(1);
			// A person whose id is 0 or less is not shown.
			if(person.getID() > 0){
				sname.setText(person.getName().toString());
				sdate.setText(person.getDOB().toString());
				checkAge(sdate.getText().toString());
				bsex = person.getSex();
				// Any stored value other than 0 checks the widget.
				if(bsex == 0){
					swtsex.setChecked(false);
				}else {
					swtsex.setChecked(true);
				}
				bnstype = person.getType1();
				if(bnstype == 0){
					swtnstype.setChecked(false);
				}else {
					swtnstype.setChecked(true);
				}
				btype = person.getType2();
				if(btype == 0){
					chktype.setChecked(false);
				}else {
					chktype.setChecked(true);
				}
				
				// Puts the cursor after the loaded name.
				sname.setSelection(sname.getText().length());
			}
		}
	}

	/**
	 * Check the button is checked or not
	 */
	private void checkSwitch() {
		if(swtnstype.isChecked()){
			bnstype = 1;
		}else {
			bnstype = 0;
		}
	}
	
	private void checkChkBox() {
		if(chktype.isChecked()){
			btype = 1;
		}else {
			btype = 0;
		}
	}
	
	private void checkSwitchSex() {
		if(swtsex.isChecked()){
			bsex = 1;
		}else {
			bsex = 0;
		}
	}
	
	/**
	 * Expects the "d-M-yyyy" text built by ondate, with the month already one-based; "5-3-1990"
	 * becomes getAge(1990, 3, 5).
	 */
	private void checkAge(String DOB){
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
		
		// A group of 0 or less leaves the label blank.
		if(agegroup > 0){
			sagegroup.setText(agegroup + "");
		}else{
			sagegroup.setText("");
		}
	}
}
