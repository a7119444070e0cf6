/*
 * Gson type token that showCityPicker uses to parse the city asset as a list of strings.
 */
package com.brivevik.watcher;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CityListTypeToken extends TypeToken<ArrayList<String>> {
	CityListTypeToken(MainActivity activity) {
		super();
		this.activity = activity;
	}
	final MainActivity activity;
}
