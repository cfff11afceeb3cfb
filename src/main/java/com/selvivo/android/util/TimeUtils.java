package com.selvivo.android.util;

import android.content.Context;

import com.selvivo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utilities for messing with time.
 */
public class TimeUtils {

  /**
   * The pattern's Z accepts offsets like +0000 but not a colon form such as +00:00, and a
   * SimpleDateFormat shared this way is not safe for concurrent parsing.
   */
  public static final SimpleDateFormat RFC_3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

  /**
   * Throws ParseException when no prefix of the string matches the pattern; trailing text after a
   * match is ignored.
   */
  public static Date parse(String time) throws ParseException {
    return RFC_3339.parse(time);
  }

  /**
   * Get a string for short elapsed time.  Time format will be the largest non-zero unit.
   *
   * @param context a context for formatting strings
   * @param time the time to format
   * @return short string representing the time, or null if there is none
   */
  public static String shortElapsedTimeString(Context context, ElapsedTime time) {
    // Stays null for a null time or when every unit is zero.
    String result = null;
    if (time != null) {
      // Units are checked from largest to smallest, so 1 year 5 days shows only the years.
      if (time.years != 0) {
        result = String.format(context.getString(R.string.time_utils_short_years_pattern), time.years);
      } else if (time.months != 0) {
        result = String.format(context.getString(R.string.time_utils_short_months_pattern), time.months);
      } else if (time.days != 0) {
        result = String.format(context.getString(R.string.time_utils_short_days_pattern), time.days);
      } else if (time.hours != 0) {
        result = String.format(context.getString(R.string.time_utils_short_hours_pattern), time.hours);
      } else if (time.minutes != 0) {
        result = String.format(
            context.getString(R.string.time_utils_short_minutes_pattern), time.minutes);
      } else if (time.seconds != 0) {
        result = String.format(
            context.getString(R.string.time_utils_short_seconds_pattern), time.seconds);
      }
    }

    return result;
  }
}
