/*
 * Shows the text passed in the "error" extra as a selectable crash report. The first line is used
 * as a key into ErrorMessageMap: a mapped reason is shown in its place, and an unmapped key is
 * dropped. Each remaining line follows, with a newline. The text sits in a vertical scroll inside
 * a horizontal one, so both wide lines and long traces can scroll.
 */
package com.brivevik.watcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

public class CrashReportActivity extends Activity {

    private static final Map<String, String> errorMessages = new ErrorMessageMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        Intent intent = getIntent();
        String error = intent != null ? intent.getStringExtra("error") : "";

        // For "K\nat a\nat b" with K unmapped, the shown text is "at a\nat b\n".
        if (!error.isEmpty()) {
            String[] split = error.split("\n");

            String errorCode = split[0];
            String errorReason = errorMessages.containsKey(errorCode) 
                ? errorMessages.get(errorCode) 
                : "";

            if (!errorReason.isEmpty()) {
                stringBuilder.append(errorReason);
            }

            for (int i = 1; i < split.length; i++) {
                stringBuilder.append(split[i]);
                stringBuilder.append("\n");
            }

        } else {
            stringBuilder.append("No error message available.");
        }

        // Adds " Crashed" to the end of the current title.
        setTitle(getTitle() + " Crashed");

        TextView textView = new TextView(this);
        textView.setText(stringBuilder);
        textView.setTextIsSelectable(true);

        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        ScrollView scrollView = new ScrollView(this);

        horizontalScrollView.addView(scrollView);
        scrollView.addView(textView);

        setContentView(horizontalScrollView);
    }
}
