/*
 * OK handler for the note dialog; it does nothing, since pressing an AlertDialog button already
 * closes the dialog.
 */
package com.brivevik.watcher;

import android.content.DialogInterface;

class CityDialogDismissListener implements DialogInterface.OnClickListener {
	CityDialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
