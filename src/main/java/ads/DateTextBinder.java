package ads;

import android.content.Context;
import android.widget.TextView;

import com.selvivo.kindle.utils.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates put into text views and strings, over {@link DateUtils}: the relative timestamp of an item,
 * a publication date, its month, and parsing the server's ISO 8601 dates.
 */
public final class DateTextBinder {

    private DateTextBinder() {
    }

    /** Shows the date relative to now, with its long form as the content description. */
    public static void bind(TextView view, Date date) {
        DateUtils.setTimestamp(view, date);
    }

    public static void bindRelativeTime(TextView view, Date date) {
        DateUtils.setTimestamp(view, date);
    }

    /** The date with its year in the context's locale; null for a null date. */
    public static String formatDate(Date date, Context context) {
        return date == null ? null : DateUtils.formatDate(date, context);
    }

    /** The date (medium length) in the given locale; null for a null date. */
    public static String formatDate(Date date, Locale locale) {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
    }

    /** The full month name of the date; null for a null date. */
    public static String formatMonth(Date date) {
        return date == null ? null : DateUtils.getMonth(date);
    }

    public static Date parse(String dateString) {
        return DateUtils.parseDate(dateString);
    }

    /** A calendar date from year, month (zero-based) and day; an unset or null month or day is the first. */
    public static final class Builder {
        private final DateUtils.CalendarBuilder builder = new DateUtils.CalendarBuilder();

        public Builder year(Integer year) {
            if (year != null) {
                builder.setYear(year);
            }
            return this;
        }

        public Builder month(Integer month) {
            if (month != null) {
                builder.setMonth(month);
            }
            return this;
        }

        public Builder day(Integer day) {
            if (day != null) {
                builder.setDay(day);
            }
            return this;
        }

        public Calendar build() {
            return builder.build();
        }
    }
}
