/*
 * Click handler for the follow button: it starts FollowActivity with an explicit intent and no
 * extras, so that screen works only from its own assets.
 */
package com.brivevik.watcher;

import android.content.Intent;
import android.view.View;

class FollowOpenClickListener implements View.OnClickListener {
	FollowOpenClickListener(MainActivity activity) {
		this.activity = activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View _view) {
		Intent intent = new Intent(this.activity, FollowActivity.class);
		this.activity.startActivity(intent);
	}
}
