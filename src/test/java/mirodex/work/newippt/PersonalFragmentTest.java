/*
 * Walks the home screen's profile form through saving without a date, picking a date in the
 * dialog, saving twice, reopening and discarding. The database lasts across the activities built
 * within this one test, which the second home screen needs to refill the form.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

	@Test
	public void profileSavesReopensUpdatesAndClears() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) home.findViewById(R.id.txtSName)).setText("Tan");
		// A save with no date picked is refused: no row is written and a toast asks for the date.
		home.findViewById(R.id.btnSave).performClick();
		assertEquals(0, new DatabaseHandler(home).getPersonRow());
		assertEquals(home.getString(R.string.pickdate), ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.txtSDOB).performClick();
		// Idling lets the dialog fragment's transaction run, so the picker exists to fetch.
		ShadowLooper.idleMainLooper();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
		// Month 0 is January, shown as 1 in the date text below.
		picker.updateDate(year, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("1-1-" + year, text(home, R.id.txtSDOB));
		// Age 30 on or after January 1 gives (30-22)/3+2 = 4.
		assertEquals("4", text(home, R.id.txtSAgeGroup));

		// The second save with a new name still leaves one row, so saving updates the stored
		// person instead of adding another.
		home.findViewById(R.id.btnSave).performClick();
		((EditText) home.findViewById(R.id.txtSName)).setText("Lim");
		home.findViewById(R.id.btnSave).performClick();
		DatabaseHandler db = new DatabaseHandler(home);
		assertEquals(1, db.getPersonRow());
		assertEquals("Lim", db.getPerson(1).getName());

		// A fresh home screen reads row 1 back into the form.
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Lim", text(home, R.id.txtSName));
		assertEquals("4", text(home, R.id.txtSAgeGroup));
		home.findViewById(R.id.btnDiscard).performClick();
		assertEquals("", text(home, R.id.txtSName));
		// Discarding empties the name and puts the pick-date prompt back in the date field.
		assertEquals(home.getString(R.string.pickdate), text(home, R.id.txtSDOB));
	}

	private String text(MainActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
