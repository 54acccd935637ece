/*
 * Runs AboutDialog through create, start and resume with Robolectric, and checks the exact text
 * its version label shows afterwards.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

	@Test
	public void showsVersion() {
		AboutDialog about = Robolectric.buildActivity(AboutDialog.class).setup().get();
		assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
	}
}
