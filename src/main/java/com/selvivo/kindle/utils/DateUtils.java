package com.selvivo.kindle.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class for parsing and formatting dates within the application.
 */
public class DateUtils {
    private static Log LOG = new Log("GR."+DateUtils.class.getSimpleName());
    private static final String FULL_MONTH_FORMAT = "MMMM";

    /**
     * Use formatDateTime to format the data. The time and weekday are not shown.
     *
     * @return the date with its year, formatted for the current locale
     */
    public static String formatDate(Date date, Context context) {
        return android.text.format.DateUtils.formatDateTime(
                context,
                date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * @return the date in the locale's short numeric form, e.g. "12/15/15"
     */
    public static String formatShortDate(Date date) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(date);
    }

    /**
     * @return the month in a full format
     */
    public static String getMonth(Date date) {
        return android.text.format.DateFormat.format(FULL_MONTH_FORMAT, date).toString();
    }

    /**
     * Set the date as a time stamp.
     *
     * @param view - The view we want to set the date.
     * @param date - The date for the timestamp.
     */
    public static void setTimestamp(TextView view, Date date) {
        GoodDateFormat.FormattedDate value = getTimestamp(view.getContext(), date);

        if (value!=null){
            view.setText(value.getDate());
            view.setContentDescription(value.getDateForAccessibility());
        } else{
            // Clearing both text and description stops a recycled view from showing a stale date.
            view.setText(null);
            view.setContentDescription(null);
        }
    }


    /**
     * Returns the timstamp for a date
     * @param context - The context.
     * @param date - The date for the timestamp.
     *
     */
    public static GoodDateFormat.FormattedDate getTimestamp(Context context, Date date){
        GoodDateFormat.FormattedDate value = null;
        // A null date gives a null result rather than an exception.
        if (date!=null){
            value = GoodDateFormat.format(context,date, true);
        }
        return value;
    }

    @VisibleForTesting
    public static final DateFormat ISO_8601_COMBINED_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private static final DateFormat RFC1123_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    /**
     * Order matters: parseDate tries these in sequence and returns the first success.
     */
    private static final DateFormat[] DEFAULT_FORMATS = new DateFormat[] {
        // Combined ISO 8601 date and time with timezone offset.
        ISO_8601_COMBINED_DATE_FORMAT,
        // This is the HTTP standard date format.
        // Documented in RFC 1123/RFC 2822.
        // Example: Sun, 06 Nov 1994 08:49:37 GMT
        RFC1123_FORMAT
    };

    /**
     * Parse incoming date strings into Date objects.
     * The formats for the dates come from the IETF specs for HTTP Date: headers and RFC 822
     *
     * @param dateString The timestamp from the server in a standard HTTP format
     * @return the date or null if it cannot be parsed.
     */

    public static Date parseDate(String dateString) {

        // Null and empty input both return null without logging.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        for (DateFormat dateFormat: DEFAULT_FORMATS) {
            try {
                // DateFormat.parse can accept a leading match and ignore trailing text, so the
                // first format that matches a prefix wins.
                synchronized (dateFormat) {
                    return dateFormat.parse(dateString);
                }
            } catch (ParseException e) {
                // Just pass and try the next one.
            }
        }
        LOG.e(DataClassification.NONE, false, "Failed to parse timestamp " + dateString);
        return null;
    }

    /**
     * Get a time stamp for the current date in the server side format.
     * @return The current date as a timestamp.
     */

    public static String getCurrentTimestamp(){
        Date now = new Date();
        // SimpleDateFormat is not thread-safe and this instance is shared, so calls lock on it.
        synchronized (ISO_8601_COMBINED_DATE_FORMAT) {
            return ISO_8601_COMBINED_DATE_FORMAT.format(now);
        }
    }

    /**
     * A builder to generate Calendar instances using Year, Month and Day parameters.
     * Cleared before use, so unset month and day default to January 1.
     */
    public static final class CalendarBuilder{
        private int year;
        private int month;
        private int day;

        public CalendarBuilder() {
            year = 0;
            // -1 marks month and day as unset; months are zero-based, so 0 means January.
            month = -1;
            day = -1;
        }

        public CalendarBuilder setYear(int year){
            this.year = year;
            return this;
        }

        public CalendarBuilder setMonth(int month){
            this.month = month;
            return this;
        }

        public CalendarBuilder setDay(int day){
            this.day = day;
            return this;
        }

        public Calendar build(){
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time, so unset fields fall to their defaults (January 1,
            // midnight) instead of today.
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            // Only values above -1 are applied, so an unset month or day leaves the cleared
            // default.
            if (month > -1){
                calendar.set(Calendar.MONTH, month);
            }
            if (day > -1){
                calendar.set(Calendar.DAY_OF_MONTH, day);
            }
            return calendar;
        }
    }
}
