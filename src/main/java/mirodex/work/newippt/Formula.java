/*
 * Turns a birth date into whole years and the age text into a group from 1 to 14. It turns reps
 * and run times into points, capped at 25 for each reps station and 50 for the run. Every scorer
 * takes the group, which lowers the top reps or raises the best time. Text that does not parse
 * scores 0 rather than throwing. The caller adds up the points, and band maps the total to one
 * index shared by the parallel award and colour arrays.
 */
package mirodex.work.newippt;

import java.util.Calendar;

/**
 * Scoring rules: age groups, the points of each station (men's and women's scales) and the award
 * for the total. Point results are strings because the screens show and parse them as text.
 */
public class Formula {

	/**
	 * Whole years from the birth date (month from 1) to today.
	 */
	public int getAge(int year, int month, int day) {
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - year;
		// Calendar counts months from 0, so 1 is added to compare with the caller's month counted
		// from 1.
		int thismonth = today.get(Calendar.MONTH) + 1;
		// Birthday not yet reached this year, so one year less.
		if (thismonth < month || (thismonth == month && today.get(Calendar.DAY_OF_MONTH) < day))
			age--;
		return age;
	}

	/**
	 * 0 for no valid age, 1 under 22, then one group each 3 years up to 14 at 58 and over.
	 */
	public int convertAgetoGroup(String age) {
		int years;
		try {
			years = Integer.parseInt(age);
		} catch (NumberFormatException e) {
			return 0;
		}
		if (years < 22)
			return 1;
		// Age 25 gives (3)/3+2 = 3; age 57 gives 35/3+2 = 13; from 58 on, 36/3+2 = 14 is the cap.
		return Math.min(14, (years - 22) / 3 + 2);
	}

	public String verifySitUp(String reps, int group) {
		// Group 1 needs 60 reps for full points, and each older group needs one fewer.
		return verifyReps(reps, 61 - group);
	}

	public String verifyPushUp(String reps, int group) {
		return verifyReps(reps, 61 - group);
	}

	public String verifywSitUp(String reps, int group) {
		return verifyReps(reps, 51 - group);
	}

	public String verifywPushUp(String reps, int group) {
		return verifyReps(reps, 41 - group);
	}

	/**
	 * 25 points at top reps, one point less for each 3 reps short, and never more than the reps.
	 */
	private String verifyReps(String reps, int top) {
		int count;
		try {
			count = Integer.parseInt(reps);
		} catch (NumberFormatException e) {
			return "0";
		}
		// Top 60 and 56 reps: ceil(4/3) = 2, so 23 points. Above the top the raw value passes 25
		// and is clamped.
		int points = 25 - (int) Math.ceil((top - count) / 3.0);
		// Capping by the count itself: 5 push-ups at top 60 give 25-19 = 6, so 5 is shown.
		return String.valueOf(Math.max(0, Math.min(25, Math.min(count, points))));
	}

	public String verifyRun(int min, int sec, int group) {
		// Group 1's best is 510 s (8:30), with 10 s more for each older group.
		return verifyTime(min * 60 + sec, 510 + 10 * (group - 1));
	}

	public String verifywRun(int min, int sec, int group) {
		return verifyTime(min * 60 + sec, 630 + 10 * (group - 1));
	}

	/**
	 * 50 points at the best time, one point less for each 10 seconds begun after it.
	 */
	private String verifyTime(int seconds, int best) {
		// 11:00 is 660 s, 150 s past 510, so 15 points are lost and 35 remain; a time under the
		// best still gives 50.
		int points = 50 - (int) Math.ceil((seconds - best) / 10.0);
		return String.valueOf(Math.max(0, Math.min(50, points)));
	}

	/**
	 * Award strings and colours, from fail up to gold, indexed by band.
	 */
	private static final int[] AWARDS = { R.string.fail, R.string.pass, R.string.passincentive,
			R.string.silver, R.string.gold };
	private static final int[] COLORS = { R.color.fail, R.color.pass, R.color.passincentive,
			R.color.silver, R.color.gold };

	/**
	 * The string id of the award for the total; type is the Commando / Diver / Guards box.
	 */
	public int verifyTotalValue(int total, boolean type, boolean nsmen) {
		return AWARDS[band(total, type, nsmen)];
	}

	/**
	 * The colour id of the same band as verifyTotalValue.
	 */
	public int verifyTotalColor(int total, boolean type, boolean nsmen) {
		return COLORS[band(total, type, nsmen)];
	}

	private int band(int total, boolean type, boolean nsmen) {
		// The type box only matters between 85 and 89, where it withholds gold.
		if (total >= 90 || (total >= 85 && !type))
			return 4;
		if (total >= 75)
			return 3;
		// For nsmen, 61 to 74 earns the incentive band and 51 to 60 still passes.
		if (total >= 61)
			return nsmen ? 2 : 1;
		if (total >= 51 && nsmen)
			return 1;
		return 0;
	}
}
