/*
 * Covers both ends of crash reporting: a thread dying through the default handler must start
 * CrashReportActivity with the report in its error extra, and a built report activity must show
 * the known reason followed by the trace, or the trace alone.
 */
package com.brivevik.watcher;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An uncaught exception opens CrashReportActivity with its report.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
	@Test
	public void anUncaughtExceptionOpensTheCrashReport() throws Exception {
		// The thread has no handler of its own, so the process-wide default handler takes the
		// exception.
		Thread crashing = new Thread(() -> {
			throw new IndexOutOfBoundsException("row 7");
		});
		crashing.start();
		// Joining guarantees the handler has run before the started activity is looked up.
		crashing.join();
		Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
		String error = report.getStringExtra("error");
		// First the simple name, then Log.getStackTraceString's own first line with the message
		// "row 7".
		assertTrue(error, error.startsWith("IndexOutOfBoundsException\njava.lang.IndexOutOfBoundsException: row 7\n"));
		assertTrue(error, error.contains("at com.brivevik.watcher.CrashReportTest"));
	}

	private static String shown(Activity activity) {
		ViewGroup horizontal = activity.findViewById(android.R.id.content);
		// Walks the report's layout: content, its first child, that child's first child, then the
		// first TextView there.
		ViewGroup vertical = (ViewGroup) ((ViewGroup) horizontal.getChildAt(0)).getChildAt(0);
		return ((TextView) vertical.getChildAt(0)).getText().toString();
	}

	private static Activity report(String error) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportActivity.class).putExtra("error", error);
		return Robolectric.buildActivity(CrashReportActivity.class, intent).setup().get();
	}

	@Test
	public void theReportShowsTheKnownReasonThenTheTrace() {
		Activity known = report("NullPointerException\njava.lang.NullPointerException\n\tat a.B.c(B.java:1)");
		// The reason replaces the "NullPointerException" line, and the trace follows it with a
		// newline added at the end.
		assertEquals("A value the app needed was missing.\njava.lang.NullPointerException\n\tat a.B.c(B.java:1)\n", shown(known));
		assertTrue(known.getTitle().toString().endsWith(" Crashed"));
		// Error has no reason in the map, so its first line is dropped and only the trace shows,
		// again ending in a newline.
		assertEquals("java.lang.Error: odd\n", shown(report("Error\njava.lang.Error: odd")));
	}
}
