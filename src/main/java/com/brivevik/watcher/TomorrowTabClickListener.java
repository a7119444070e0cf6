/*
 * Handles a tap on the tomorrow tab. It marks the tab, outlines the today tab, requests the
 * forecast list tagged "wtr", shows loading and sets selectedDay to "Amanha". ForecastListCallback
 * treats any value other than "hoje" as tomorrow.
 */
package com.brivevik.watcher;

import android.graphics.Color;
import android.view.View;

class TomorrowTabClickListener implements View.OnClickListener {
	TomorrowTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View _view) {
		// The colour resource used as the unselected tab background
		this.activity.binding.tomorrowTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.tab_background));
		this.activity.binding.todayTab.setBackground(new TomorrowTabDrawable(this).withStyle(14, 1, 0xFF0A1014, Color.TRANSPARENT));
		this.activity.weatherRequester.send("GET", this.activity.apiHost().concat("/weather"), "wtr", this.activity.weatherCallback);
		this.activity.setLoading(true);
		this.activity.selectedDay = "Amanha";
	}
}
