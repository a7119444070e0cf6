/*
 * Turns the /weather response into the forecast list. Every entry of every item is copied into a
 * map and sorted into todayForecasts or tomorrowForecasts by matching its date to today's or
 * tomorrow's local date in yyyy-MM-dd form. Entries for other dates are dropped. selectedDay then
 * decides which list is copied into displayedForecasts, the list given to the adapter.
 */
package com.brivevik.watcher;

import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ForecastAdapter;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

class ForecastListCallback implements ResponseCallback {
	ForecastListCallback(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onSuccess(String _tag, String _response, HashMap _headers) {
		// The loading dialog is hidden and both day lists are cleared before parsing, so entries
		// from an earlier response never remain. A JSON error stops parsing partway and leaves
		// displayedForecasts as it was.
		this.activity.setLoading(false);
				this.activity.todayForecasts.clear();
				this.activity.tomorrowForecasts.clear();
				try {
					JSONObject response = new JSONObject(_response);
					JSONArray items = response.getJSONArray("items");
		
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String today = sdf.format(new Date());
		
					// Adding one day through Calendar rolls over month and year ends, so the last
					// day of a month yields the first day of the next.
					Calendar cal = Calendar.getInstance();
					cal.add(Calendar.DAY_OF_MONTH, 1);
					String tomorrow = sdf.format(cal.getTime());
		
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						String location = item.getString("location");
						// Items without weather_items are skipped. An entry missing any of the
						// read keys throws and ends the whole parse.
						if (item.has("weather_items")) {
							JSONArray weatherItems = item.getJSONArray("weather_items");
							for (int j = 0; j < weatherItems.length(); j++) {
								JSONObject weather = weatherItems.getJSONObject(j);
								String date = weather.getString("date");
		
								HashMap<String, Object> forecast = new HashMap<>();
								forecast.put("location", location);
								forecast.put("date", date);
								forecast.put("condition", weather.getString("condition"));
								forecast.put("max", weather.getString("maximum_temperature"));
								forecast.put("min", weather.getString("minimum_temperature"));
								forecast.put("icon", weather.getString("icon"));
		
								if (date.equals(today)) {
									this.activity.todayForecasts.add(forecast);
								} else if (date.equals(tomorrow)) {
									this.activity.tomorrowForecasts.add(forecast);
								}
							}
						}
					}
		
					// Only "hoje" shows today; any other value, including the initial empty
					// string, shows tomorrow.
					if (this.activity.selectedDay.equals("hoje")) {
						this.activity.displayedForecasts.clear();
						this.activity.displayedForecasts.addAll(this.activity.todayForecasts);
						this.activity.binding.forecastList.setAdapter(new ForecastAdapter(this.activity, this.activity.displayedForecasts));
						((BaseAdapter) this.activity.binding.forecastList.getAdapter()).notifyDataSetChanged();
					} else {
						this.activity.displayedForecasts.clear();
						this.activity.displayedForecasts.addAll(this.activity.tomorrowForecasts);
						// This branch attaches an adapter only when none is set, then notifies
						// whichever adapter is attached.
						if (this.activity.binding.forecastList.getAdapter() == null) {
							this.activity.binding.forecastList.setAdapter(new ForecastAdapter(this.activity, this.activity.displayedForecasts));
						}
						((BaseAdapter) this.activity.binding.forecastList.getAdapter()).notifyDataSetChanged();
					}
		
				} catch (JSONException e) {
					ToastUtils.showToast(this.activity.getApplicationContext(), "Erro JSON: " + e.toString());
				}
	}
	
	@Override
	public void onFailure(String _tag, String _message) {
		this.activity.setLoading(false);
		ToastUtils.showToast(this.activity.getApplicationContext(), _message);
	}
}
