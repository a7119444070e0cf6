/*
 * Filled GradientDrawable; withStyle sets the corner radius and fill colour and returns itself, so
 * styleCard can pass it straight to setBackground.
 */
package com.brivevik.watcher;

import android.graphics.drawable.GradientDrawable;

class TintedCardDrawable extends GradientDrawable {
	TintedCardDrawable(MainActivity activity) {
		super();
		this.activity = activity;
	}
	final MainActivity activity;
	public GradientDrawable withStyle(int radius, int backgroundColor) {
		setCornerRadius(radius);
		setColor(backgroundColor);
		return this;
	}
}
