/*
 * Handles the city dialog's OK button: with a city chosen, it toasts the name, shows the loading
 * dialog and sends a GET tagged "city" for that city's weather to cityCallback. With no city
 * chosen, it only toasts that nothing was picked.
 */
package com.brivevik.watcher;

import android.content.DialogInterface;
import android.widget.Toast;

class CityConfirmListener implements DialogInterface.OnClickListener {
	CityConfirmListener(MainActivity activity, String[] cityNames) {
		this.activity = activity;
		this.cityNames = cityNames;
	}
	final MainActivity activity;
	private final String[] cityNames;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 is the initial value set in MainActivity and means no row has been tapped yet.
		if (this.activity.selectedCityIndex != -1) {
					Toast.makeText(this.activity, "Selecionado: " + cityNames[this.activity.selectedCityIndex], Toast.LENGTH_SHORT).show();
					this.activity.setLoading(true);
					this.activity.cityRequester.send("GET", this.activity.apiHost().concat("/weather?locationName=").concat(cityNames[this.activity.selectedCityIndex]), "city", this.activity.cityCallback);
					
				} else {
					Toast.makeText(this.activity, "Nenhuma opção foi selecionada", Toast.LENGTH_SHORT).show();
				}
	}
}
