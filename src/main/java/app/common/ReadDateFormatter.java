/*
 * Formats a reading session date at whatever precision it holds: year only, short month and year,
 * or short month, day and year. String resources give the layout of each form.
 */
package app.common;

import com.amazon.kindle.grok.ReadingSession;
import com.selvivo.kindle.R;

import java.text.DateFormatSymbols;

/**
 * Utility class for formatting book read dates
 */
public abstract class ReadDateFormatter
{
    public static String getShortMonthName(final int monthNumber)
    {
        // Month names come from the default locale. monthNumber counts from 1, so 1 maps to index
        // 0, and a value below 1 or above 13 throws ArrayIndexOutOfBoundsException.
        String[] months = DateFormatSymbols.getInstance().getMonths();
        String month = months[monthNumber-1];
        // Keeps at most three characters, so "September" gives "Sep" and shorter names stay whole.
        int monthNameLength = Math.min(3, month.length());
        return month.substring(0, monthNameLength);
    }

    public static String formatReadDate(final ReadingSession.ReadDate readDate)
    {
        String result = "";
        // A missing year gives an empty string even when a month or day is set. A day without a
        // month is also ignored, because the month is checked first.
        if (readDate.getYear() == null)
        {
            result = "";
        }
        else if (readDate.getMonth() == null)
        {
            result = readDate.getYear().toString();
        }
        else if (readDate.getDay() == null)
        {
            int shortMonth = readDate.getMonth();
            String monthName = getShortMonthName(shortMonth);
            result = AppResources.getString2(R.string.date_year_month, monthName, readDate.getYear().toString());
        }
        else
        {
            int shortMonth = readDate.getMonth();
            String monthName = getShortMonthName(shortMonth);
            result = AppResources.getString2(R.string.date_year_month_day, monthName, readDate.getDay().toString(), readDate.getYear().toString());
        }
        return result;
    }
}
