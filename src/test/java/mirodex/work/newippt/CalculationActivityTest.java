/*
 * Types into the calculator's fields and reads back points, with no button pressed, so they must
 * be recomputed as each field changes. It then taps the sex label and expects every station
 * rescored on the women's scale, with the sit-up range hint swapped.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationActivityTest {

	@Test
	public void typedValuesScoreAndSexSwitchesScale() {
		CalculationActivity calc = Robolectric.buildActivity(CalculationActivity.class).setup().get();
		calc.txtAge.setText("20");
		calc.txtSitUp.setText("40");
		calc.txtPushUp.setText("57");
		calc.txtRunMin.setText("11");
		calc.txtRunSec.setText("0");
		// Age 20 is group 1: 40 sit-ups against a top of 60 lose ceil(20/3) = 7, giving 18; 57
		// push-ups lose 1; 660 s is 15 points past 510, giving 35.
		assertEquals("18", text(calc, R.id.txtSitUpPt));
		assertEquals("24", text(calc, R.id.txtPushUpPt));
		assertEquals("35", text(calc, R.id.txtRunPt));
		assertEquals("77", text(calc, R.id.txtTotalPt));
		assertEquals("Silver", text(calc, R.id.lblMessage));

		calc.findViewById(R.id.lblSSex).performClick();
		// Women's tops are 50 and 40, so 40 sit-ups lose ceil(10/3) = 4, push-ups cap at 25, and
		// 660 s against 630 loses 3.
		assertEquals("21", text(calc, R.id.txtSitUpPt));
		assertEquals("25", text(calc, R.id.txtPushUpPt));
		assertEquals("47", text(calc, R.id.txtRunPt));
		assertEquals("93", text(calc, R.id.txtTotalPt));
		assertEquals("Gold", text(calc, R.id.lblMessage));
		assertEquals(calc.getString(R.string.situpwrange), text(calc, R.id.lblSitUpRange));
	}

	private String text(CalculationActivity calc, int id) {
		return ((TextView) calc.findViewById(id)).getText().toString();
	}
}
