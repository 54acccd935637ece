/*
 * Resolves the launcher activity from the package manager's launch intent, so it follows the
 * manifest rather than a named class. It builds that activity through resume and prints its title.
 * It then walks the window's view tree depth first, printing each shown TextView's text, or its
 * hint in brackets when the text is empty.
 */
package mirodex.work.newippt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints the texts on its home screen.
 * Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage returns null when no activity is declared as launcher, and
		// this line then throws.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The launch intent is passed on, so the activity sees the same intent a launcher would
		// send.
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + ": " + home.getTitle());
		print(home.getWindow().getDecorView());
	}

	private void print(View view) {
		// isShown checks every ancestor's visibility, so text inside hidden pages or collapsed
		// groups is skipped; buttons and edit fields are TextViews and print too.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
