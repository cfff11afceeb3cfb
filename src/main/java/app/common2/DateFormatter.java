/*
 * Turns a Date into a pair of display strings, a primary and a secondary form, either as plain
 * medium and long dates or relative to the current clock. formatRelativeTime computes the offset
 * of the date from now and tries each TimeFrame in declaration order, returning the first non-null
 * result. A time frame returns null when it does not match or when its formatting throws
 * IllegalArgumentException; the exception is reported to the analytics recorder when one is set.
 * The formats live in static fields shared by all callers: the DateFormat ones are built at class
 * load, the two pattern-based ones lazily from string resources, and onReceive rebuilds them all.
 */
package app.common2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import datetime.RelativeDateFormatter;
import logging.Logger;
import time.Clock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter extends BroadcastReceiver {
    private static final Logger LOG = new Logger("GR.GoodDateFormat");
    /**
     * Lazily built from a string resource by getWeekdaySimpleFormat; it is null until first use.
     */
    private static SimpleDateFormat dayNameFormat = null;
    /**
     * Cache filled by getThisYearSimpleFormat and used for the THIS_YEAR secondary text; it is
     * null until first use.
     */
    private static SimpleDateFormat weekFormat = null;
    private static DateFormat timeOnlyFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    private static DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    private static DateFormat shortDateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
    /**
     * Used only when every TimeFrame returns null. It points at the same instance as
     * dateTimeFormat, and onReceive re-points it after rebuilding that one.
     */
    private static DateFormat fallbackFormat = dateTimeFormat;
    /**
     * Static and set by the constructor, so the most recently constructed instance's reporter
     * serves every caller; while it is null, formatting failures are dropped without being
     * reported.
     */
    private static AnalyticsReporter analyticsRecorder = null;

    private interface TimeFrameFormatter {
        FormattedDate formatIfMatch(Context context, long now, Date date, long elapsedMs);
    }

    public DateFormatter(AnalyticsReporter analyticsReporter) {
        analyticsRecorder = analyticsReporter;
    }

    static AnalyticsReporter getAnalyticsRecorder() {
        return analyticsRecorder;
    }

    static DateFormat getShortDateFormat() {
        return shortDateFormat;
    }

    static DateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    static DateFormat getTimeFormat() {
        return timeOnlyFormat;
    }

    static SimpleDateFormat getThisYearFormat(Context context) {
        return getThisYearSimpleFormat(context);
    }

    static SimpleDateFormat getWeekdayFormat(Context context) {
        return getWeekdaySimpleFormat(context);
    }

    public static FormattedDate formatRelativeTime(Context context, Date date) {
        if (date == null) {
            return null;
        }
        // elapsedMs is date minus now, so it is negative for past dates. Each frame compares its
        // absolute value, so future dates fall into the same frames. Example: a date 30 seconds
        // ago gives -30000, whose absolute value is under 60000, so JUST_NOW matches.
        long now = Clock.now();
        long time = date.getTime() - now;
        for (TimeFrame timeFrame : TimeFrame.values()) {
            FormattedDate formattedDate = timeFrame.formatIfMatch(context, now, date, time);
            if (formattedDate != null) {
                return formattedDate;
            }
        }
        // Reached only if OTHER also returns null, which happens when its formatting threw.
        LOG.warn(DataClassification.NONE, false, "No format for elapsedMs=%d", Long.valueOf(time));
        return new FormattedDate(fallbackFormat.format(date), shortDateFormat.format(date));
    }

    public static FormattedDate formatDate(Context context, Date date, boolean relative) {
        if (date == null) {
            return null;
        }
        if (relative) {
            return formatRelativeTime(context, date);
        }
        // Builds new DateFormat instances on each call instead of using the cached ones. The
        // primary is the medium date and the secondary the long date, with no time of day.
        return new FormattedDate(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date), DateFormat.getDateInstance(DateFormat.LONG).format(date));
    }

    private static SimpleDateFormat getThisYearSimpleFormat(Context context) {
        if (weekFormat == null) {
            // The pattern comes from a string resource and is bound to the default locale when it
            // is created, so a locale change needs onReceive to rebuild it.
            weekFormat = new SimpleDateFormat(context.getString(2132084158), Locale.getDefault());
        }
        return weekFormat;
    }

    private static SimpleDateFormat getWeekdaySimpleFormat(Context context) {
        if (dayNameFormat == null) {
            dayNameFormat = new SimpleDateFormat(context.getString(2132084160), Locale.getDefault());
        }
        return dayNameFormat;
    }

    // Rebuilds all cached formats
    @Override
    public void onReceive(Context context, Intent intent) {
        timeOnlyFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        shortDateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
        fallbackFormat = dateTimeFormat;
        // Each pattern-based cache is cleared and then immediately rebuilt with the receiving
        // context, so the next format call finds it ready.
        dayNameFormat = null;
        getWeekdaySimpleFormat(context);
        weekFormat = null;
        getThisYearSimpleFormat(context);
    }

    public static class FormattedDate {
        private String primary;
        private String secondary;

        /**
         * JUST_NOW, WITHIN_THREE_HOURS and TODAY pass the same string for both forms.
         */
        public FormattedDate(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public String getPrimary() {
            return this.primary;
        }

        public String getSecondary() {
            return this.secondary;
        }
    }

    // Tried in declaration order; the first time frame that matches formats the date
    private enum TimeFrame implements TimeFrameFormatter {
        /**
         * Example: at 02:00, a date of 21:00 the previous day is five hours away. It misses
         * JUST_NOW, WITHIN_THREE_HOURS and TODAY and is caught by WITHIN_SIX_DAYS.
         */
        JUST_NOW((context, now, date, elapsedMs) -> formatJustNow(context, now, date, elapsedMs)),
        WITHIN_THREE_HOURS((context, now, date, elapsedMs) -> formatWithinThreeHours(context, now, date, elapsedMs)),
        TODAY((context, now, date, elapsedMs) -> formatToday(context, now, date, elapsedMs)),
        WITHIN_SIX_DAYS((context, now, date, elapsedMs) -> formatWithinSixDays(context, now, date, elapsedMs)),
        THIS_YEAR((context, now, date, elapsedMs) -> formatThisYear(context, now, date, elapsedMs)),
        OTHER((context, now, date, elapsedMs) -> formatOther(context, now, date, elapsedMs));

        private final TimeFrameFormatter timeFrameFormatter;

        private static FormattedDate formatJustNow(Context context, long now, Date date, long elapsedMs) {
            // 60000 ms is one minute, and the bound is exclusive.
            if (Math.abs(elapsedMs) >= 60000) {
                return null;
            }
            String justNowText = context.getString(2132083409);
            return new FormattedDate(justNowText, justNowText);
        }

        private static FormattedDate formatWithinThreeHours(Context context, long now, Date date, long elapsedMs) {
            // 10800000 ms is three hours, and this bound is inclusive, unlike the one-minute and
            // six-day checks.
            if (Math.abs(elapsedMs) > 10800000) {
                return null;
            }
            try {
                // The relative text is measured from a fresh Clock.now() read rather than the now
                // passed in.
                String relative = new RelativeDateFormatter(new Date(Clock.now()), Locale.getDefault()).format(date);
                return new FormattedDate(relative, relative);
            } catch (IllegalArgumentException e) {
                // Any failure makes this frame return null, so formatRelativeTime moves on to the
                // next frame. The other frames handle failures the same way.
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "WithinThreeHours");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatToday(Context context, long now, Date date, long elapsedMs) {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(now);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            // Day of month, month and year all match, so this is the same
            // calendar day in the default time zone.
            if (nowCalendar.get(Calendar.DAY_OF_MONTH) == dateCalendar.get(Calendar.DAY_OF_MONTH) && nowCalendar.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH) && nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
                try {
                    String time = DateFormatter.getTimeFormat().format(date);
                    return new FormattedDate(time, time);
                } catch (IllegalArgumentException e) {
                    if (DateFormatter.getAnalyticsRecorder() != null) {
                        DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "Today");
                        return null;
                    }
                    return null;
                }
            }
            return null;
        }

        private static FormattedDate formatWithinSixDays(Context context, long now, Date date, long elapsedMs) {
            // 518400000 ms is six days. This frame runs only after TODAY failed, so it covers
            // dates on another calendar day that are less than six days away in either direction.
            if (Math.abs(elapsedMs) >= 518400000) {
                return null;
            }
            try {
                String time = DateFormatter.getTimeFormat().format(date);
                // The formatted date text is used as the format string of String.format, with the
                // time text as its argument. The primary uses a fresh formatter from one pattern
                // resource, and the secondary uses the cached weekday format from another.
                return new FormattedDate(String.format(new SimpleDateFormat(context.getString(2132084159), Locale.getDefault()).format(date), time), String.format(DateFormatter.getWeekdayFormat(context).format(date), time));
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "WithinSixDays");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatThisYear(Context context, long now, Date date, long elapsedMs) {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(now);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            // Only the year is compared, so any date in the current calendar year that is six or
            // more days away lands here, including future ones.
            if (nowCalendar.get(Calendar.YEAR) != dateCalendar.get(Calendar.YEAR)) {
                return null;
            }
            try {
                String time = DateFormatter.getTimeFormat().format(date);
                // Same scheme as WITHIN_SIX_DAYS. The primary pattern is read anew on each call,
                // and the secondary uses the cached format from getThisYearFormat.
                return new FormattedDate(String.format(new SimpleDateFormat(context.getString(2132084157), Locale.getDefault()).format(date), time), String.format(DateFormatter.getThisYearFormat(context).format(date), time));
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "ThisYear");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatOther(Context context, long now, Date date, long elapsedMs) {
            try {
                // Matches every date. The primary is the medium date with short time, and the
                // secondary is the long date with short time.
                return new FormattedDate(DateFormatter.getDateTimeFormat().format(date), DateFormatter.getShortDateFormat().format(date));
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "Other");
                    return null;
                }
                return null;
            }
        }

        TimeFrame(TimeFrameFormatter timeFrameFormatter) {
            this.timeFrameFormatter = timeFrameFormatter;
        }

        @Override
        public FormattedDate formatIfMatch(Context context, long now, Date date, long elapsedMs) {
            // Delegates to the lambda given in the constructor, which calls the matching static
            // method above.
            return this.timeFrameFormatter.formatIfMatch(context, now, date, elapsedMs);
        }
    }
}
