/*
 * Turns the response to a single-city weather request into the weather card. It takes the first
 * item whose weather_items array is non-empty and copies that array's first entry into a map. It
 * then writes the temperature range, icon, date and location into the activity's views, or toasts
 * that no forecast was found when there is no such entry. Parse errors and other exceptions are
 * shown as a toast, and the loading dialog is hidden afterwards on every path.
 */
package com.brivevik.watcher;

import android.net.Uri;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseCallback;
import unnamed.ToastUtils;

class CityWeatherCallback implements ResponseCallback {
	CityWeatherCallback(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onSuccess(String _tag, String _response, HashMap _headers) {
		try {
				try {
					JSONObject response = new JSONObject(_response);
					JSONArray items = response.getJSONArray("items");
					
					HashMap<String, Object> forecast = new HashMap<>();
					
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.getJSONObject(i);
						String location = item.getString("location");
						JSONArray weatherItems = item.getJSONArray("weather_items");
						// Items with an empty weather_items array are skipped, and break stops at
						// the first usable one, so later items never overwrite the map.
						if (weatherItems.length() > 0) {
							JSONObject weather = weatherItems.getJSONObject(0);
							forecast.put("location", location);
							forecast.put("date", weather.getString("date"));
							forecast.put("condition", weather.getString("condition"));
							forecast.put("max", weather.getString("maximum_temperature"));
							forecast.put("min", weather.getString("minimum_temperature"));
							forecast.put("icon", weather.getString("icon"));
							break;
						}
					}
					
					
					if (forecast.isEmpty()) {
						ToastUtils.showToast(this.activity.getApplicationContext(), "Nenhuma previsão encontrada.");
					} else {
						// With max "31" and min "22", this shows "31max  22min" (with two spaces).
						this.activity.binding.temperatureRangeText.setText(forecast.get("max").toString() + "max  " + forecast.get("min").toString() + "min");
				// The icon name is placed into a fixed image address, followed by width and
				// quality parameters, and Glide loads the result into weatherIcon.
				String imageUrl = "https://ligate.vm.co.mz/_next/image?url=/assets/weather-icons/64x64/".concat(forecast.get("icon").toString().concat("&w=128&q=75"));
				Glide.with(this.activity.getApplicationContext()).load(Uri.parse(imageUrl)).into(this.activity.binding.weatherIcon);
						// Date and location go to dateText and cityText; max and min
						// go to temperatureRangeText.
						this.activity.binding.dateText.setText(forecast.get("date").toString());
						this.activity.binding.cityText.setText(forecast.get("location").toString());
					}
				} catch (JSONException e) {
					ToastUtils.showToast(this.activity.getApplicationContext(), e.getMessage());
				}
			} catch (Exception e) {
				ToastUtils.showToast(this.activity.getApplicationContext(), e.getMessage());
			}
	
				// Both catches swallow their exception, so this runs after a success and after any
				// exception.
				this.activity.setLoading(false);
				
	}
	
	@Override
	public void onFailure(String _tag, String _message) {
		this.activity.setLoading(false);
		ToastUtils.showToast(this.activity.getApplicationContext(), _message);
	}
}
