/*
 * Checks Formula's scoring against hand-worked boundary cases. It needs no Robolectric, since only
 * plain int resource ids are compared and getAge reads the current date.
 */
package mirodex.work.newippt;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;

public class FormulaTest {

	Formula formula = new Formula();

	@Test
	public void ageCountsWholeYearsToToday() {
		Calendar day = Calendar.getInstance();
		int month = day.get(Calendar.MONTH) + 1;
		// Born exactly 30 years ago today counts as 30.
		assertEquals(30, formula.getAge(day.get(Calendar.YEAR) - 30, month, day.get(Calendar.DAY_OF_MONTH)));
		// Tomorrow's date as birthday gives 29, even on the last day of a year, because the year
		// then rolls forward too.
		day.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(29, formula.getAge(day.get(Calendar.YEAR) - 30, day.get(Calendar.MONTH) + 1,
				day.get(Calendar.DAY_OF_MONTH)));
	}

	@Test
	public void ageGroupsStepEveryThreeYears() {
		// Empty or non-numeric age text falls into group 0.
		assertEquals(0, formula.convertAgetoGroup(""));
		assertEquals(0, formula.convertAgetoGroup("abc"));
		assertEquals(1, formula.convertAgetoGroup("21"));
		assertEquals(2, formula.convertAgetoGroup("22"));
		assertEquals(2, formula.convertAgetoGroup("24"));
		assertEquals(3, formula.convertAgetoGroup("25"));
		assertEquals(13, formula.convertAgetoGroup("57"));
		assertEquals(14, formula.convertAgetoGroup("58"));
		assertEquals(14, formula.convertAgetoGroup("80"));
	}

	@Test
	public void repsLoseAPointEachThreeShortOfTheTop() {
		assertEquals("25", formula.verifySitUp("60", 1));
		assertEquals("25", formula.verifySitUp("75", 1));
		// Top 60: 3 short loses ceil(1) = 1 point, while 4 short loses ceil(4/3) = 2.
		assertEquals("24", formula.verifySitUp("57", 1));
		assertEquals("23", formula.verifySitUp("56", 1));
		assertEquals("18", formula.verifyPushUp("40", 1));
		// Five reps would earn 6 by formula, but the cap at the count gives 5.
		assertEquals("5", formula.verifyPushUp("5", 1));
		assertEquals("0", formula.verifyPushUp("0", 1));
		assertEquals("0", formula.verifySitUp("", 1));
		// Group 14's top is 61-14 = 47.
		assertEquals("25", formula.verifySitUp("47", 14));
		assertEquals("24", formula.verifySitUp("46", 14));
		assertEquals("25", formula.verifywSitUp("50", 1));
		assertEquals("24", formula.verifywSitUp("49", 1));
		assertEquals("25", formula.verifywPushUp("40", 1));
		assertEquals("24", formula.verifywPushUp("39", 1));
	}

	@Test
	public void runLosesAPointEachTenSecondsBegun() {
		assertEquals("50", formula.verifyRun(8, 30, 1));
		assertEquals("50", formula.verifyRun(7, 0, 1));
		// One second past 8:30 has begun a new ten-second step, so one point goes.
		assertEquals("49", formula.verifyRun(8, 31, 1));
		assertEquals("35", formula.verifyRun(11, 0, 1));
		// 17:00 is 510 s past the best, 51 steps, clamped to 0.
		assertEquals("0", formula.verifyRun(17, 0, 1));
		// Group 2's best is 520 s, 8:40.
		assertEquals("50", formula.verifyRun(8, 40, 2));
		assertEquals("50", formula.verifywRun(10, 30, 1));
		assertEquals("49", formula.verifywRun(10, 31, 1));
	}

	@Test
	public void awardBandsFollowTypeAndNsmen() {
		assertAward(R.string.gold, R.color.gold, 90, true, false);
		assertAward(R.string.gold, R.color.gold, 85, false, false);
		assertAward(R.string.silver, R.color.silver, 89, true, false);
		// Type and nsmen do not change silver at 75.
		assertAward(R.string.silver, R.color.silver, 75, false, true);
		assertAward(R.string.passincentive, R.color.passincentive, 61, false, true);
		assertAward(R.string.pass, R.color.pass, 61, false, false);
		// Nsmen pass from 51, while others fail at 60.
		assertAward(R.string.pass, R.color.pass, 51, false, true);
		assertAward(R.string.fail, R.color.fail, 60, false, false);
		assertAward(R.string.fail, R.color.fail, 50, false, true);
	}

	private void assertAward(int string, int color, int total, boolean type, boolean nsmen) {
		assertEquals(string, formula.verifyTotalValue(total, type, nsmen));
		assertEquals(color, formula.verifyTotalColor(total, type, nsmen));
	}
}
