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

/**
 * The formats are static and shared, so the constructor and onReceive change state for every
 * caller.
 */
public final class DateFormatter extends BroadcastReceiver {
    private static final Logger LOG = new Logger("GR.GoodDateFormat");
    private static SimpleDateFormat dayNameFormat = null;
    private static SimpleDateFormat weekFormat = null;
    private static DateFormat timeOnlyFormat = DateFormat.getTimeInstance(3);
    private static DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(2, 3);
    private static DateFormat shortDateFormat = DateFormat.getDateTimeInstance(1, 3);
    private static DateFormat fallbackFormat = dateTimeFormat;
    private static AnalyticsReporter analyticsRecorder = null;

    private interface TimeFrameFormatter {
        FormattedDate formatIfMatch(Context context, long j, Date date, long j2);
    }

    public DateFormatter(AnalyticsReporter analyticsReporter) {
        // Every new instance replaces the shared analytics reporter.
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
        long now = Clock.now();
        // Negative for past dates; each time frame compares its absolute value, so future dates
        // within the same range match too.
        long time = date.getTime() - now;
        for (TimeFrame timeFrame : TimeFrame.values()) {
            FormattedDate formattedDate = timeFrame.formatIfMatch(context, now, date, time);
            if (formattedDate != null) {
                return formattedDate;
            }
        }
        LOG.warn(DataClassification.NONE, false, "No format for elapsedMs=%d", Long.valueOf(time));
        // Reached only when every time frame returns null, including OTHER after a formatting
        // error.
        return new FormattedDate(fallbackFormat.format(date), shortDateFormat.format(date));
    }

    public static FormattedDate formatDate(Context context, Date date, boolean z) {
        if (date == null) {
            return null;
        }
        if (z) {
            return formatRelativeTime(context, date);
        }
        return new FormattedDate(DateFormat.getDateInstance(2).format(date), DateFormat.getDateInstance(1).format(date));
    }

    private static SimpleDateFormat getThisYearSimpleFormat(Context context) {
        if (weekFormat == null) {
            // Cached from the first context and locale and rebuilt only by onReceive.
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
        // Rebuilt so that cached formats pick up the current default locale and settings.
        timeOnlyFormat = DateFormat.getTimeInstance(3);
        dateTimeFormat = DateFormat.getDateTimeInstance(2, 3);
        shortDateFormat = DateFormat.getDateTimeInstance(1, 3);
        // The fallback must be reassigned as well, or it would keep the old dateTimeFormat.
        fallbackFormat = dateTimeFormat;
        dayNameFormat = null;
        getWeekdaySimpleFormat(context);
        weekFormat = null;
        getThisYearSimpleFormat(context);
    }

    public static class FormattedDate {
        private String primary;
        private String secondary;

        public FormattedDate(String str, String str2) {
            this.primary = str;
            this.secondary = str2;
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
        JUST_NOW((context, j, date, j2) -> formatJustNow(context, j, date, j2)),
        WITHIN_THREE_HOURS((context, j, date, j2) -> formatWithinThreeHours(context, j, date, j2)),
        TODAY((context, j, date, j2) -> formatToday(context, j, date, j2)),
        WITHIN_SIX_DAYS((context, j, date, j2) -> formatWithinSixDays(context, j, date, j2)),
        THIS_YEAR((context, j, date, j2) -> formatThisYear(context, j, date, j2)),
        OTHER((context, j, date, j2) -> formatOther(context, j, date, j2));

        private final TimeFrameFormatter timeFrameFormatter;

        private static FormattedDate formatJustNow(Context context, long j, Date date, long j2) {
            // Under one minute either way, for example 59,999 ms.
            if (Math.abs(j2) >= 60000) {
                return null;
            }
            String string = context.getString(2132083409);
            return new FormattedDate(string, string);
        }

        private static FormattedDate formatWithinThreeHours(Context context, long j, Date date, long j2) {
            // 10,800,000 ms is 3 hours; exactly 3 hours still matches here.
            if (Math.abs(j2) > 10800000) {
                return null;
            }
            try {
                String relative = new RelativeDateFormatter(new Date(Clock.now()), Locale.getDefault()).format(date);
                return new FormattedDate(relative, relative);
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "WithinThreeHours");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatToday(Context context, long j, Date date, long j2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(j);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date);
            // Fields 5, 2 and 1 are day of month, month and year, so this matches the same
            // calendar day in the default time zone.
            if (calendar.get(5) == calendar2.get(5) && calendar.get(2) == calendar2.get(2) && calendar.get(1) == calendar2.get(1)) {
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

        private static FormattedDate formatWithinSixDays(Context context, long j, Date date, long j2) {
            // 518,400,000 ms is 6 days, and the bound itself is excluded.
            if (Math.abs(j2) >= 518400000) {
                return null;
            }
            try {
                String time = DateFormatter.getTimeFormat().format(date);
                // The pattern output acts as a format string with the time as its argument.
                return new FormattedDate(String.format(new SimpleDateFormat(context.getString(2132084159), Locale.getDefault()).format(date), time), String.format(DateFormatter.getWeekdayFormat(context).format(date), time));
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "WithinSixDays");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatThisYear(Context context, long j, Date date, long j2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(j);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date);
            // Field 1 is the year, so this matches any date in the current calendar year.
            if (calendar.get(1) != calendar2.get(1)) {
                return null;
            }
            try {
                String time = DateFormatter.getTimeFormat().format(date);
                return new FormattedDate(String.format(new SimpleDateFormat(context.getString(2132084157), Locale.getDefault()).format(date), time), String.format(DateFormatter.getThisYearFormat(context).format(date), time));
            } catch (IllegalArgumentException e) {
                if (DateFormatter.getAnalyticsRecorder() != null) {
                    DateFormatter.getAnalyticsRecorder().logError(e, "DateFormattingException", "ThisYear");
                    return null;
                }
                return null;
            }
        }

        private static FormattedDate formatOther(Context context, long j, Date date, long j2) {
            try {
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
        public FormattedDate formatIfMatch(Context context, long j, Date date, long j2) {
            return this.timeFrameFormatter.formatIfMatch(context, j, date, j2);
        }
    }
}
