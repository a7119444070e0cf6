package com.brivevik.watcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ForecastItemBinding;
import weatherapi.WeatherApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs, through MainActivity's own clicks with the weather API stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private WeatherApiStub api;
	/** Icon requests that Glide was asked for; none leaves this machine. */
	private final List<String> iconUrls = new ArrayList<>();
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		api = new WeatherApiStub(0);
		System.setProperty("watcher.api", "http://127.0.0.1:" + api.port());
		Context context = RuntimeEnvironment.getApplication();
		// Registered before the activity is built so its first image loads already go through this
		// recorder; the loader gives no fetcher and only logs the URL.
		Glide.get(context).register(GlideUrl.class, InputStream.class, new com.bumptech.glide.load.model.ModelLoaderFactory<GlideUrl, InputStream>() {
			@Override
			public com.bumptech.glide.load.model.ModelLoader<GlideUrl, InputStream> build(Context c, com.bumptech.glide.load.model.GenericLoaderFactory factories) {
				return (url, width, height) -> {
					iconUrls.add(url.toStringUrl());
					return null;
				};
			}

			@Override
			public void teardown() {
			}
		});
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() {
		api.stop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the answer on OkHttp's thread, then for its hand-over to the UI thread. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			// Fails once the 10-second deadline passes rather than spinning forever when no answer
			// arrives.
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			Thread.sleep(20);
			// Each pass sleeps so the network thread can finish, then runs whatever it posted to
			// the main looper; done is checked again afterwards.
			idle();
		}
	}

	/** Taps the city selector, the row (none when negative) and OK; gives the dialog shown last. */
	private Dialog pickCity(int row) {
		activity.binding.citySelector.performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// A negative row taps no item, so OK is pressed with nothing chosen.
		if (row >= 0) {
			shadowOf(picker).clickOnItem(row);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// After a real selection this is the loading ProgressDialog; otherwise it stays the
		// picker, and the tests tell the two apart.
		return ShadowDialog.getLatestDialog();
	}

	private static String day(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	@Test
	public void openingTheAppShowsTheMainScreenAndTheNote() {
		assertNotNull(activity.binding.forecastList);
		assertNotNull(activity.binding.weatherCard);
		// A typeface other than the default shows that the title's font was applied.
		assertNotEquals(Typeface.DEFAULT, activity.binding.titleText.getTypeface());
		assertEquals(0, ShadowToast.shownToastCount());
		// The startup note is the latest alert because no other dialog has been opened yet.
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(note.isShowing());
		assertEquals("Nota Importante", shadowOf(note).getTitle().toString());
		note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(note.isShowing());
	}

	@Test
	public void choosingACityShowsItsWeather() throws Exception {
		Dialog loading = pickCity(0);
		assertEquals("Selecionado: Maputo", ShadowToast.getTextOfLatestToast());
		assertTrue(loading instanceof ProgressDialog);
		await(() -> !loading.isShowing());
		assertEquals(day(0), activity.binding.dateText.getText().toString());
		assertEquals("Maputo", activity.binding.cityText.getText().toString());
		assertEquals("31max  22min", activity.binding.temperatureRangeText.getText().toString());
		// Exactly one icon load, named "sunny" from the same entry and placed after 64x64/.
		assertEquals(List.of("https://ligate.vm.co.mz/_next/image?url=/assets/weather-icons/64x64/sunny&w=128&q=75"), iconUrls);
	}

	@Test
	public void okWithoutACitySendsNothing() {
		Dialog last = pickCity(-1);
		assertEquals("Nenhuma opção foi selecionada", ShadowToast.getTextOfLatestToast());
		// Only the picker was shown, so no request was sent.
		assertFalse(last instanceof ProgressDialog);
	}

	@Test
	public void aCityWithoutForecastsIsReported() throws Exception {
		Dialog loading = pickCity(3);
		await(() -> !loading.isShowing());
		assertEquals("Nenhuma previsão encontrada.", ShadowToast.getTextOfLatestToast());
		// Nothing was filled in, so the city text keeps its empty start.
		assertEquals("", activity.binding.cityText.getText().toString());
	}

	@Test
	public void anUnreachableApiIsReported() throws Exception {
		int closedPort;
		// Binding port 0 and closing the socket at once gives a port nothing listens on, so the
		// request fails to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("watcher.api", "http://127.0.0.1:" + closedPort);
		Dialog loading = pickCity(0);
		await(() -> !loading.isShowing());
		// The toast must carry the failure's text, recognised by the port number it names.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(String.valueOf(closedPort)));
	}

	/** Taps a tab and gives the listed rows as "location icon max min" after checking their dates. */
	private List<String> listAfterTapping(TextView tab, String date) throws Exception {
		tab.performClick();
		// The tab's tap opens the loading dialog last, so it is the one awaited.
		Dialog loading = ShadowDialog.getLatestDialog();
		await(() -> !loading.isShowing());
		ListView list = activity.binding.forecastList;
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			assertEquals(date, ((HashMap) adapter.getItem(i)).get("date"));
			ForecastItemBinding row = ForecastItemBinding.bind(adapter.getView(i, null, list));
			// Each getView loads its icon, so the latest recorded URL is this row's; the pattern
			// keeps the word after 64x64/, so ".../64x64/rain&w=128" gives "rain".
			String icon = iconUrls.get(iconUrls.size() - 1).replaceAll(".*64x64/(\\w+)&.*", "$1");
			rows.add(row.locationText.getText() + " " + icon + " " + row.maxText.getText() + " " + row.minText.getText());
		}
		return rows;
	}

	@Test
	public void todayTabListsTodaysForecasts() throws Exception {
		assertEquals(List.of("Maputo sunny 31 22", "Beira rain 29 23", "Nampula cloudy 33 21"), listAfterTapping(activity.binding.todayTab, day(0)));
	}

	@Test
	public void tomorrowTabListsTomorrowsForecasts() throws Exception {
		// The second forecast of each location, dated one day ahead, such as Beira's storm at 27
		// and 22.
		assertEquals(List.of("Maputo cloudy 28 21", "Beira storm 27 22", "Nampula sunny 34 22"), listAfterTapping(activity.binding.tomorrowTab, day(1)));
	}
}
