// Stand-in for the ad service's banner view, which is not rebuilt here: an empty view that shows
// no ad, with just the members that CalculationActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * This AdView extends a plain View, where the library's is a ViewGroup holding the ad; loadAd
 * ignores its request instead of fetching one.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
