package com.selvivo.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the dates the XML API sends and formats dates for the older app's screens.
 */
public final class DateUtils {

    /** Tried in order; the first that parses wins. */
    private static final String[] PARSE_FORMATS = {
            "EEE MMM dd HH:mm:ss Z yyyy",       // Tue Dec 15 16:01:02 -0800 2015
            "yyyy-MM-dd'T'HH:mm:ssXXX",         // 2015-12-15T16:01:02-08:00
            "yyyy-MM-dd'T'HH:mm:ssZ",           // 2015-12-15T16:01:02-0800
            "EEE, dd MMM yyyy HH:mm:ss zzz",    // RFC 1123
            "yyyy-MM-dd HH:mm:ss Z",
            "yyyy-MM-dd",
    };

    private DateUtils() {
    }

    /** The date, or null when the text matches none of the API's formats. */
    public static Date parseDate(String dateString) {
        if (dateString == null || dateString.trim().length() == 0) {
            return null;
        }
        String text = dateString.trim();
        for (String pattern : PARSE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next one
            }
        }
        Log.w("GR.DateUtils", "Failed to parse date " + text);
        return null;
    }

    /** A long date, e.g. "December 15, 2015"; null for a null date. */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
    }

    /** The same for a date as the API wrote it; text that is no date is returned as it is. */
    public static String formatDateDefault(String dateString) {
        Date date = parseDate(dateString);
        return date == null ? dateString : formatDateDefault(date);
    }

    /** A short date in the default style, e.g. "Dec 15, 2015"; null for a null date. */
    public static String formatDateDefault(Date date) {
        if (date == null) {
            return null;
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }
}
