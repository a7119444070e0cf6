/*
 * Outlined GradientDrawable; withStyle sets the corner radius, stroke width and colour, and fill
 * colour, then returns itself for direct use in setBackground.
 */
package com.brivevik.watcher;

import android.graphics.drawable.GradientDrawable;

class TodayCardDrawable extends GradientDrawable {
	TodayCardDrawable(MainActivity activity) {
		super();
		this.activity = activity;
	}
	final MainActivity activity;
	public GradientDrawable withStyle(int radius, int strokeWidth, int strokeColor, int fillColor) {
		setCornerRadius(radius);
		setStroke(strokeWidth, strokeColor);
		setColor(fillColor);
		return this;
	}
}
