/*
 * Formats a date as its distance from a fixed now, using ICU's RelativeDateTimeFormatter for the
 * locale's wording. The unit, seconds, minutes or hours, is chosen from the size of the gap. Both
 * now and locale are fixed at construction.
 */
package datetime;

import android.icu.text.RelativeDateTimeFormatter;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;

/**
 * A date relative to a given "now" in the given locale ("5 minutes ago", "in 2 hours"), in whole
 * seconds, minutes or hours (the caller uses it within three hours).
 */
public class RelativeDateFormatter {
    private final Date now;
    private final Locale locale;

    public RelativeDateFormatter(Date now, Locale locale) {
        // Both are checked once here, so format only has to check its own argument.
        if (now == null || locale == null) {
            throw new IllegalArgumentException("now and locale must not be null");
        }
        this.now = now;
        this.locale = locale;
    }

    public String format(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date must not be null");
        }
        long diff = date.getTime() - now.getTime();
        RelativeDateTimeFormatter.Direction direction =
                diff < 0 ? RelativeDateTimeFormatter.Direction.LAST : RelativeDateTimeFormatter.Direction.NEXT;
        long abs = Math.abs(diff);
        RelativeDateTimeFormatter formatter = RelativeDateTimeFormatter.getInstance(ULocale.forLocale(locale));
        // A gap under a minute is counted in seconds, under an hour in minutes, and anything
        // longer in hours. Each division truncates: 119,999 ms gives 1 minute and 7,200,000 ms
        // gives 2 hours. Hours is the largest unit, so a gap of two days prints as 48 hours.
        if (abs < 60000L) {
            return formatter.format(abs / 1000L, direction, RelativeDateTimeFormatter.RelativeUnit.SECONDS);
        }
        if (abs < 3600000L) {
            return formatter.format(abs / 60000L, direction, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
        }
        return formatter.format(abs / 3600000L, direction, RelativeDateTimeFormatter.RelativeUnit.HOURS);
    }
}
