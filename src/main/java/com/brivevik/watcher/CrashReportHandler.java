/*
 * Turns any uncaught exception into a crash screen started in a fresh task, and then ends the
 * process, once WatcherApplication installs this handler as the default.
 */
package com.brivevik.watcher;

import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Opens CrashReportActivity with the exception's simple class name on the first line, the key into
 * ErrorMessageMap, then the stack trace; then ends the crashed process.
 */
class CrashReportHandler implements Thread.UncaughtExceptionHandler {
	CrashReportHandler(WatcherApplication application) {
		this.application = application;
	}
	final WatcherApplication application;
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Intent intent = new Intent(this.application, CrashReportActivity.class);
		// NEW_TASK is needed to start an activity from an application context, and CLEAR_TASK
		// drops the crashed task's screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("error", throwable.getClass().getSimpleName() + "\n" + Log.getStackTraceString(throwable));
		this.application.startActivity(intent);
		Process.killProcess(Process.myPid());
	}
}
