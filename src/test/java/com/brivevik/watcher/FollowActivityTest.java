/*
 * Checks the follow screen end to end. The main screen's button yields an intent, which is then
 * used to build FollowActivity so its WebView and name list can be inspected. It also checks that
 * decrypt gives an empty string for a wrong password.
 */
package com.brivevik.watcher;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow screen, opened from the main screen's follow button.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {
	@Test
	public void followButtonOpensThePageAndTheNames() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.binding.followButton.performClick();
		// Robolectric only records the started intent, so the test builds the activity from it
		// itself.
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(FollowActivity.class.getName(), opened.getComponent().getClassName());
		FollowActivity follow = Robolectric.buildActivity(FollowActivity.class, opened).setup().get();

		// Literal view ids tie this test to the current generated resource numbering.
		WebView page = follow.findViewById(2131165298);
		assertTrue(shadowOf(page).getWebViewClient() instanceof FollowWebViewClient);
		assertEquals("file:///android_asset/weather_doc.html", shadowOf(page).getLastLoadedUrl());

		ListView list = follow.findViewById(2131165257);
		ListAdapter names = list.getAdapter();
		assertEquals(3, names.getCount());
		// getView for index 1 builds the second row on its own, without the list laying it out.
		TextView second = names.getView(1, null, list).findViewById(2131165287);
		assertEquals("Carlos Mondlane", second.getText().toString());
		// Tapping a view inside the third row must toast that row's name, read through its
		// position.
		names.getView(2, null, list).findViewById(2131165251).performClick();
		assertEquals("Helena Sitoe", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongPasswordDecryptsToNothing() throws Exception {
		// Built without an intent, which is enough to reach the assets and decrypt.
		FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
		try (InputStream asset = follow.getAssets().open("follow.json")) {
			String encrypted = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
			// A wrong password must yield an empty string rather than throw.
			assertEquals("", follow.decrypt(encrypted, "wrong password"));
		}
	}
}
