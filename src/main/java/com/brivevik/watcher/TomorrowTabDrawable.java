/*
 * Outlined GradientDrawable created by TomorrowTabClickListener; withStyle sets the corner radius,
 * stroke width and colour, and fill colour, then returns itself for setBackground.
 */
package com.brivevik.watcher;

import android.graphics.drawable.GradientDrawable;

class TomorrowTabDrawable extends GradientDrawable {
	TomorrowTabDrawable(TomorrowTabClickListener tabListener) {
		super();
		this.tabListener = tabListener;
	}
	final TomorrowTabClickListener tabListener;
	public GradientDrawable withStyle(int radius, int strokeWidth, int strokeColor, int fillColor) {
		setCornerRadius(radius);
		setStroke(strokeWidth, strokeColor);
		setColor(fillColor);
		return this;
	}
}
