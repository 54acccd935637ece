/*
 * Hosts three pages in a CustomViewPager. Positions 0 and 1 are StartCounterFragment pages, told
 * by a "type" argument whether they count sit-ups or push-ups. Position 2 is the ResultFragment.
 * The tag fields are null until a page calls its setter, so a lookup before that finds nothing.
 */
package mirodex.work.newippt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Trial test: a sit-up counter, a push-up counter and the result page. The counter pages find the
 * result page through the tags kept here.
 */
public class TrialTestActivity extends FragmentActivity {

	String situpFragment, pushupFragment, runFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trial_view);

		CustomViewPager vp = (CustomViewPager) findViewById(R.id.pager);
		// All three pages stay alive, so a counter page can always reach the result page.
		vp.setOffscreenPageLimit(2);
		vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter asks here only when it has no fragment for the position
				// yet, and arguments set on a new fragment are restored with it after recreation.
				if (position == 2)
					return new ResultFragment();
				Bundle args = new Bundle();
				// The type text is the only thing telling the two counter pages apart.
				args.putString("type", position == 0 ? "Sit Up" : "Push Up");
				Fragment counter = new StartCounterFragment();
				counter.setArguments(args);
				return counter;
			}

			@Override
			public int getCount() {
				return 3;
			}
		});
	}

	public void setSitupFragment(String tag) {
		situpFragment = tag;
	}

	public String getSitupFragment() {
		return situpFragment;
	}

	public void setPushupFragment(String tag) {
		pushupFragment = tag;
	}

	public String getPushupFragment() {
		return pushupFragment;
	}

	public void setRunFragment(String tag) {
		runFragment = tag;
	}
}
