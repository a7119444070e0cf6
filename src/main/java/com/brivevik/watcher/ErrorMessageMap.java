/*
 * Gives CrashReportActivity a one-line reason for each listed exception class, matched by exact
 * simple name.
 */
package com.brivevik.watcher;

import java.util.HashMap;

/**
 * Maps the first line of a crash report, the exception's simple class name, to a short reason on a
 * line of its own.
 */
class ErrorMessageMap extends HashMap<String, String> {
	ErrorMessageMap() {
		super();
		// Each value ends in a newline so it can stand in place of the report's first line ahead
		// of the trace; a subclass that is not listed, such as StringIndexOutOfBoundsException,
		// gets no reason.
		put("NullPointerException", "A value the app needed was missing.\n");
		put("IndexOutOfBoundsException", "A list was read past its end.\n");
		put("ArrayIndexOutOfBoundsException", "An array was read past its end.\n");
		put("NumberFormatException", "A text could not be read as a number.\n");
		put("JSONException", "The weather data could not be read.\n");
		put("JsonSyntaxException", "A data file could not be read.\n");
		put("ClassCastException", "A view or value had an unexpected type.\n");
		put("IllegalStateException", "A screen is missing views it needs.\n");
	}
}
