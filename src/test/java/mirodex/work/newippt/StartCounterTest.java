/*
 * Drives StartCounter through a spoken count with a real background timer. The first test answers
 * the voice-data check and taps the timer. It then mixes wall-clock sleeps with main-looper idling
 * until STOP shows, and checks the spoken words and that the new timer thread ended. The second
 * test taps before any speech check result and expects the countdown to run anyway.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;
import java.time.Duration;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class StartCounterTest {

	@Test
	public void tapRunsSpokenCountToStop() throws InterruptedException {
		StartCounter counter = Robolectric.buildActivity(StartCounter.class).setup().get();
		// The activity asks for the voice-data check at creation; answering with PASS is what
		// leads it to create the TextToSpeech read at the end.
		Intent check = shadowOf(counter).getNextStartedActivityForResult().intent;
		shadowOf(counter).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		TextView timer = (TextView) counter.findViewById(R.id.timCounter);
		// Threads alive before the tap are excluded from the final check.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		timer.performClick();
		// Four seconds of looper time covers the spoken 3, 2, 1, Go lead-in.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// The ten-second count runs on a timer thread in real time, so the loop sleeps and idles
		// to deliver its posts, giving up after 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (!"STOP".equals(timer.getText().toString()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("STOP", timer.getText().toString());
		assertTrue(counter.findViewById(R.id.txtRSitUp).isEnabled());
		String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().toString();
		// endsWith, since the engine may have spoken something before the countdown.
		assertTrue(spoken, spoken.endsWith("3, 2, 1, Go, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, Stop]"));
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads starting with "Timer".
			if (!before.contains(thread) && thread.getName().startsWith("Timer")) {
				thread.join(2000);
				assertFalse("the count's timer stops at Stop", thread.isAlive());
			}
		}
	}

	@Test
	public void tapBeforeSpeechIsReadyStillCounts() {
		StartCounter counter = Robolectric.buildActivity(StartCounter.class).setup().get();
		TextView timer = (TextView) counter.findViewById(R.id.timCounter);
		timer.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two seconds into the lead-in, any digit from 1 to 4 proves the count started without
		// speech.
		assertTrue(timer.getText().toString(), timer.getText().toString().matches("[1-4]"));
	}
}
