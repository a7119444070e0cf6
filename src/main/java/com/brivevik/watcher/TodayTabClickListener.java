/*
 * Handles a tap on the today tab. It marks the tab with the tab_background colour, outlines the
 * other tab, requests the forecast list tagged "wtr" and shows loading. It then sets selectedDay
 * to "hoje", which ForecastListCallback uses to show today's entries.
 */
package com.brivevik.watcher;

import android.graphics.Color;
import android.view.View;

class TodayTabClickListener implements View.OnClickListener {
	TodayTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View _view) {
		// The colour resource used as the unselected tab background
		this.activity.binding.todayTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.tab_background));
		this.activity.binding.tomorrowTab.setBackground(new TodayTabDrawable(this).withStyle(14, 1, 0xFF0A1014, Color.TRANSPARENT));
		this.activity.weatherRequester.send("GET", this.activity.apiHost().concat("/weather"), "wtr", this.activity.weatherCallback);
		this.activity.setLoading(true);
		this.activity.selectedDay = "hoje";
	}
}
