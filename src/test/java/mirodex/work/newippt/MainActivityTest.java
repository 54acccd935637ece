/*
 * Clicks each home button in turn and checks the started intent's target class. It then builds
 * that screen on its own, to catch a crash or an immediate finish during setup.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.btnCalculator, R.id.btnTrialTest, R.id.btnCounter, R.id.btnAbout };
		// Same order as buttons; each index pairs a button with the class MainActivity's switch
		// must start.
		Class<?>[] screens = { CalculationActivity.class, TrialTestActivity.class, StartCounter.class,
				AboutDialog.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// Robolectric's getNextStartedActivity removes the intent it returns, so each pass
			// sees only its own click.
			String opened = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
			assertEquals(screens[i].getName(), opened);
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
			assertEquals(false, screen.isFinishing());
		}
	}
}
