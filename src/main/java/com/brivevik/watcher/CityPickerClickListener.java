/*
 * Click handler for the city selector view; each tap opens the city dialog through showCityPicker.
 */
package com.brivevik.watcher;

import android.view.View;

class CityPickerClickListener implements View.OnClickListener {
	CityPickerClickListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View _view) {
		this.activity.showCityPicker();
	}
}
