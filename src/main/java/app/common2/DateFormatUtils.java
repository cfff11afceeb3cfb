/*
 * Formats dates for display and parses server timestamps. parseTimestamp tries the shared ISO-8601
 * and RFC-style SimpleDateFormat instances in order and keeps the first that succeeds, while the
 * relative-date helpers delegate to DateFormatter and put its primary and secondary strings on a
 * TextView. CalendarDate is a chained builder whose unset month and day keep the values
 * Calendar.clear() leaves.
 */
package app.common2;

import logging.Logger;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.amazon.security.DataClassification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatUtils {
    private static Logger log = new Logger("GR." + DateFormatUtils.class.getSimpleName());
    public static final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private static final DateFormat rfcFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    /**
     * Order matters: parseTimestamp tries isoFormat before rfcFormat.
     */
    private static final DateFormat[] formats = new DateFormat[] { isoFormat, rfcFormat };

    public static String formatDate(Date when, Context context) {
        return DateUtils.formatDateTime(context, when.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String nowIso8601() {
        return isoFormat.format(new Date());
    }

    public static String formatMonthName(Date when) {
        return android.text.format.DateFormat.format("MMMM", when).toString();
    }

    public static DateFormatter.FormattedDate getRelativeDate(Context context, Date date) {
        if (date != null) {
            return DateFormatter.formatDate(context, date, true);
        }
        return null;
    }

    /**
     * Returns null without logging for null or empty input, and null plus an error log when
     * neither pattern parses.
     */
    public static Date parseTimestamp(String timestamp) {
        Date date = null;
        if (TextUtils.isEmpty(timestamp)) {
            return null;
        }
        for (DateFormat dateFormat : formats) {
            try {
                date = dateFormat.parse(timestamp);
                // Stop at the first pattern that parses so a later one cannot replace the result.
                break;
            } catch (ParseException e) {
                // try the next format
            }
        }
        if (date == null) {
            log.error(DataClassification.NONE, false, "Failed to parse timestamp " + timestamp);
        }
        return date;
    }

    /**
     * The primary string becomes the visible text and the secondary the accessibility description;
     * a null date clears both.
     */
    public static void setRelativeDateText(TextView dateTextView, Date date) {
        DateFormatter.FormattedDate relativeDate = getRelativeDate(dateTextView.getContext(), date);
        if (relativeDate != null) {
            dateTextView.setText(relativeDate.getPrimary());
            dateTextView.setContentDescription(relativeDate.getSecondary());
            return;
        }
        dateTextView.setText(null);
        dateTextView.setContentDescription(null);
    }

    public static final class CalendarDate {
        /**
         * -1 marks month and day as unset, so toCalendar skips them instead of writing an
         * out-of-range value.
         */
        private int day = -1;
        private int month = -1;
        private int year = 0;

        public Calendar toCalendar() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, this.year);
            // Example: setMonth(5) with no setDay gives the sixth month, since Calendar.MONTH is
            // zero-based, and day 1 from clear().
            if (this.month > -1) {
                calendar.set(Calendar.MONTH, this.month);
            }
            if (this.day > -1) {
                calendar.set(Calendar.DAY_OF_MONTH, this.day);
            }
            return calendar;
        }

        public CalendarDate setDay(int day) {
            this.day = day;
            return this;
        }

        public CalendarDate setMonth(int month) {
            this.month = month;
            return this;
        }

        public CalendarDate setYear(int year) {
            this.year = year;
            return this;
        }
    }
}
