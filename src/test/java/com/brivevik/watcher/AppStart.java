package com.brivevik.watcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import weatherapi.WeatherApiStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: does the host's part only. It starts the weather API stand-in,
 * points the setting at it, launches MainActivity as the manifest declares it and saves a picture
 * of its window to target/main-screen.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back through port().
		WeatherApiStub api = new WeatherApiStub(0);
		System.setProperty("watcher.api", "http://127.0.0.1:" + api.port());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs pending main-looper work so the window is laid out before its size is read.
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so this depends on that layout having
		// happened.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		api.stop();
	}
}
