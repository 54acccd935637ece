/*
 * Builds a DatePickerDialog from the fragment's arguments and the listener stored beforehand, so
 * setCallBack and setArguments must both run before the dialog is shown.
 */
package mirodex.work.newippt;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Date picker dialog opened on the "year", "month" and "day" arguments, reporting to the call back.
 */
public class DatePickerFragment extends DialogFragment {

	DatePickerDialog.OnDateSetListener ondateSet;

	public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// A missing key reads as 0 through getInt, and the month goes to the dialog unchanged, so
		// callers pass it counted from 0.
		return new DatePickerDialog(getActivity(), ondateSet, args.getInt("year"),
				args.getInt("month"), args.getInt("day"));
	}
}
