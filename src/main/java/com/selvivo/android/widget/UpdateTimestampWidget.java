/*
 * Shows how long ago an update changed, as a short elapsed-time string next to an icon, and hides
 * both when the update has no usable timestamp.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.schema.Update;
import com.selvivo.android.util.ElapsedTime;
import com.selvivo.android.util.TimeUtils;
import com.selvivo.util.UpdateUtils;

import java.text.ParseException;

public class UpdateTimestampWidget extends LinearLayout {
  public UpdateTimestampWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.update_timestamp_widget, this, true);
  }

  public void update(Update update) {
    String timestamp = null;

    // The timestamp stays null when the update isn't timestamped or its time throws a
    // ParseException.
    try {
      timestamp = !UpdateUtils.isTimestamped(update)
          ? null
          : TimeUtils.shortElapsedTimeString(getContext(),
              ElapsedTime.from(update.get_UpdatedAt()));
    } catch (ParseException e) {
      // Ignore; the timestamp stays hidden.
    }

    TextView text = (TextView) findViewById(R.id.update_timestamp_text);
    // Setting null also clears any text left from an earlier call.
    text.setText(timestamp);

    // Text and icon share one visibility, so the icon never shows without a time.
    int visibility = (timestamp == null) ? View.GONE : View.VISIBLE;

    text.setVisibility(visibility);
    findViewById(R.id.update_timestamp_icon).setVisibility(visibility);
  }
}
