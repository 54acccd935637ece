/*
 * Builds the trial test activity and fetches the sit-up counter page by the pager's fragment tag.
 * The first test types a result and checks the score on the counter and the result page, then
 * saves and finds the result listed at home. The second test taps the timer before speech is
 * ready, destroys the activity mid-count, and requires that no thread throws afterwards.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrialTestActivityTest {

	@Test
	public void sitUpCountScoresAndSavedResultShowsAtHome() {
		TrialTestActivity trial = Robolectric.buildActivity(TrialTestActivity.class).setup().get();
		int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
		new DatabaseHandler(trial).addPerson(new Personal("Tan", "1-1-" + year, 0, 0, 0));
		StartCounterFragment situp = (StartCounterFragment) trial.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// Only setting the text rescored both pages, so scoring runs on text change.
		situp.result.setText("40");
		assertEquals("18", situp.score.getText().toString());
		assertEquals("18", text(trial, R.id.txtSSitup));
		// The total is 18 because the other stations add nothing.
		assertEquals("18", text(trial, R.id.txtSTotal));
		// 18 is below 51, so Fail whatever type and nsmen are.
		assertEquals("Fail", text(trial, R.id.txtSRemarks));

		trial.findViewById(R.id.btnSave).performClick();
		// Saving finishes the trial test, returning to home.
		assertTrue(trial.isFinishing());
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.lstResult);
		assertEquals(1, list.getAdapter().getCount());
		TextView score = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtscore);
		// The list shows the total over 100.
		assertEquals("18/100", score.getText().toString());
	}

	@Test
	public void countRunsBeforeSpeechIsReadyAndStopsWhenLeft() throws InterruptedException {
		Throwable[] thrown = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions on other threads, such as a timer ticking after the activity is gone, land in
		// thrown instead of being lost.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		ActivityController<TrialTestActivity> controller = Robolectric.buildActivity(TrialTestActivity.class).setup();
		StartCounterFragment situp = (StartCounterFragment) controller.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		situp.timerValue.performClick();
		// Real time for the first tick, then idling to deliver what it posted to the main thread.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", situp.timerValue.getText().toString());

		controller.pause().stop().destroy();
		// Waits past the next second's tick, so a tick touching destroyed views would have thrown
		// by the assertion.
		Thread.sleep(1500);
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertNull(thrown[0]);
	}

	private String text(TrialTestActivity trial, int id) {
		return ((TextView) trial.findViewById(id)).getText().toString();
	}
}
