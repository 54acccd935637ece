/*
 * Builds the home screen. On first creation only, it adds the profile fragment, since the fragment
 * manager restores it after a recreation. Each return to the foreground rebuilds the results list
 * from the database. The four buttons share one click handler, which maps the clicked view's id to
 * the activity to start.
 */
package mirodex.work.newippt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

/**
 * Home screen: the four screens' buttons, the profile and the saved results.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_view);
		// Adding it again after a rotation would stack a second profile fragment in the container.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PersonalFragment()).commit();
		findViewById(R.id.btnCalculator).setOnClickListener(this);
		findViewById(R.id.btnTrialTest).setOnClickListener(this);
		findViewById(R.id.btnCounter).setOnClickListener(this);
		findViewById(R.id.btnAbout).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on each return, so a result saved in the trial test shows.
		((ListView) findViewById(R.id.lstResult)).setAdapter(
				new CustomViewAdapter(this, new DatabaseHandler(this).getAllResults()));
	}

	@Override
	public void onClick(View v) {
		Class<?> screen;
		switch (v.getId()) {
		case R.id.btnCalculator: screen = CalculationActivity.class; break;
		case R.id.btnTrialTest: screen = TrialTestActivity.class; break;
		case R.id.btnCounter: screen = StartCounter.class; break;
		// Only btnAbout reaches this, since only the four buttons above are given this listener.
		default: screen = AboutDialog.class;
		}
		startActivity(new Intent(this, screen));
	}
}
