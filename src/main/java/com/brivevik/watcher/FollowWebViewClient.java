/*
 * Holds its FollowActivity and overrides nothing, so setting it is what makes the WebView load
 * tapped links itself.
 */
package com.brivevik.watcher;

import android.webkit.WebViewClient;

/**
 * Set on the follow screen's WebView so that the page's links open inside it, not in a browser.
 */
class FollowWebViewClient extends WebViewClient {
	FollowWebViewClient(FollowActivity activity) {
		super();
		this.activity = activity;
	}
	final FollowActivity activity;
}
