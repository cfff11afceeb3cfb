/*
 * Turns a reading session's partial date into text, using as many of year, month and day as are
 * present. Month names come from the default locale, are cut to three letters and are placed into
 * string resources.
 */
package com.selvivo.util;

import com.amazon.kindle.grok.ReadingSession;
import com.selvivo.R;

import java.text.DateFormatSymbols;

public class ReadDateUtils {

    public static String readDateToString(ReadingSession.ReadDate readDate) {
        // With no year the result is empty, even if a month or day is set.
        if (readDate.getYear() == null) {
            return "";
        } else if (readDate.getMonth() == null) {
            return readDate.getYear().toString();
        } else if (readDate.getDay() == null) {
            String month = monthToString(readDate.getMonth());
            return ResUtils.getStringByResId(R.string.read_date_month_year, month, readDate.getYear().toString());
        } else {
            String month = monthToString(readDate.getMonth());
            return ResUtils.getStringByResId(R.string.read_date_full, month, readDate.getDay().toString(), readDate.getYear().toString());
        }
    }

    public static String monthToString(int month) {
        String[] months = DateFormatSymbols.getInstance().getMonths();
        // Months are 1-based here, so 1 reads index 0, which is "January" in an English locale,
        // and an out-of-range month throws.
        String monthString = months[month - 1];
        // The min guards month names shorter than three characters.
        int eosIndex = Math.min(3, monthString.length());
        return monthString.substring(0, eosIndex);
    }
}
