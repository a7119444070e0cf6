/*
 * Stores the tapped row of the single-choice city list in selectedCityIndex, where
 * CityConfirmListener reads it on OK.
 */
package com.brivevik.watcher;

import android.content.DialogInterface;

class CitySelectListener implements DialogInterface.OnClickListener {
	CitySelectListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.selectedCityIndex = which;
	}
}
