/*
 * Runs once per process before any activity, so threads without their own handler send uncaught
 * exceptions to CrashReportHandler.
 */
package com.brivevik.watcher;

import android.app.Application;

/**
 * Installs the handler that shows uncaught exceptions in CrashReportActivity.
 */
public class WatcherApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
	}
}
