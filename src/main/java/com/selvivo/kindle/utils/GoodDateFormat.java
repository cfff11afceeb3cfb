package com.selvivo.kindle.utils;

import android.content.Context;

import app.common2.DateFormatter;

import java.util.Date;

/**
 * Dates as the screens show them (see {@link DateFormatter}): relative to now ("5m", "Tuesday", ...)
 * or as a plain date, each with a longer form for accessibility.
 */
public final class GoodDateFormat {

    private GoodDateFormat() {
    }

    /** The date relative to now; null for a null date. */
    public static FormattedDate format(Context context, Date date) {
        return wrap(DateFormatter.formatRelativeTime(context, date));
    }

    /** The date relative to now, or as a plain date; null for a null date. */
    public static FormattedDate format(Context context, Date date, boolean relative) {
        return wrap(DateFormatter.formatDate(context, date, relative));
    }

    private static FormattedDate wrap(DateFormatter.FormattedDate formatted) {
        return formatted == null ? null : new FormattedDate(formatted.getPrimary(), formatted.getSecondary());
    }

    public static final class FormattedDate {
        private final String date;
        private final String dateForAccessibility;

        public FormattedDate(String date, String dateForAccessibility) {
            this.date = date;
            this.dateForAccessibility = dateForAccessibility;
        }

        /** The short form shown on screen. */
        public String getDate() {
            return date;
        }

        /** The long form read out by accessibility services. */
        public String getDateForAccessibility() {
            return dateForAccessibility;
        }
    }
}
