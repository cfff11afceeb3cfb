/*
 * Shows one centered TextView telling how fast a reader must read to meet a yearly book goal.
 * createView passes today's day of year to getProgressText, which finds the books and days
 * remaining. It then picks a per-day, per-week or per-month rate depending on how small the daily
 * rate is. That rate is rounded by roundToHalf and formatted by getDecimalDisplay.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.SingleViewAdapter;

import com.selvivo.kindle.utils.AccessibilityUtils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;

import java.util.Calendar;

public class ProgressMessageAdapter extends SingleViewAdapter {
    private final int booksRead;
    private final int booksGoal;
    private final String displayName;

    public ProgressMessageAdapter(final int booksRead,
                                  final int booksGoal,
                                  final String displayName) {
        this.booksRead = booksRead;
        this.booksGoal = booksGoal;
        this.displayName = displayName;
    }

    @Override protected View createView(final ViewGroup parent) {
        final TextView result = new TextView(parent.getContext());
        result.setGravity(Gravity.CENTER_HORIZONTAL);
        result.setText(
                getProgressText(AccessibilityUtils.getCalendar().get(Calendar.DAY_OF_YEAR))
        );
        int padding = ResourceStrings.getDimensionPixelSize(R.dimen.default_gd_padding);
        result.setPadding(padding, 0, padding, padding);
        return result;
    }

    /**
     * Returns a String representation of a float. This attempts to put
     * 5.0 out as 5 and 5.5 out as 5.5
     */
    public String getDecimalDisplay(final float decimal) {
        final int truncatedValue = (int) decimal;
        if (truncatedValue == decimal) {
            return String.valueOf(truncatedValue);
        } else {
            return String.valueOf(decimal);
        }
    }

    /**
     * Example: a goal of 50 with 20 read on day 300 of a 365-day year leaves 30 books over 65
     * days, about 0.46 a day. The week branch gives 3.23, which rounds to 3.0 and shows as "3"
     * with the plural form. For 10 books over 200 days, 0.05 a day takes the month branch, where
     * 1.52 rounds to 1.5.
     */
    public String getProgressText(final int dayOfYear) {
        final int booksRemaining = booksGoal - booksRead;
        final int daysRemaining = AccessibilityUtils.getCalendar().getActualMaximum(
                Calendar.DAY_OF_YEAR) - dayOfYear;

        // A goal met or passed, including a goal of 0, gives the ahead-of-goal message.
        if (booksRemaining <= 0) {
            return ResourceStrings.getFormattedString(R.string.user_reading_ahead_of_goal,
                    displayName);
        }
        // On the last day of the year no days remain, so the remaining count is shown as a daily
        // figure instead of being divided by zero.
        if (daysRemaining == 0) {
            return ResourceStrings.getFormattedString(
                    R.string.user_reading_behind_goal_day,
                    displayName,
                    booksRemaining,
                    ResourceStrings.getQuantityString(
                            R.plurals.user_reading_book_plural,
                            booksRemaining)
            );
        }

        final float booksPerDay = ((float) booksRemaining)
                / ((float) daysRemaining);
        float recommendedValue = booksPerDay;
        int baseMessage = R.string.user_reading_behind_goal_day;


        if (booksPerDay >= 1.0f) {
            recommendedValue = roundToHalf(booksPerDay);
        } else if (booksPerDay > .1f) { // Maybe weeks?
            recommendedValue = roundToHalf(booksPerDay * 7.0f);
            baseMessage = R.string.user_reading_behind_goal_week;
        } else { // Months
            recommendedValue = roundToHalf(booksPerDay * 30.42f);
            baseMessage = R.string.user_reading_behind_goal_month;
        }

        // Quantity 1 selects the singular form only for exactly 1.0; values such as 0.5 or 1.5 use
        // 2.
        int plural = 1;
        if (recommendedValue != 1.0f)
            plural = 2;

        return ResourceStrings.getFormattedString(baseMessage, displayName,
                getDecimalDisplay(recommendedValue),
                ResourceStrings.getQuantityString(R.plurals.user_reading_book_plural, plural));
    }

    /**
     * Rounds a float to the nearest 0.5. Nearest being nearest and .25 rounds
     * to .5.
     */
    public float roundToHalf(final float input) {
        // Doubling before rounding gives half steps: 1.3 becomes 2.6, rounds to 3, then halves to
        // 1.5.
        float result = Math.round(2.0f * input) / 2.0f;
        // A rate that rounds to 0 is raised to 0.5, so the message never recommends zero books.
        if (result == 0) { result = 0.5f; }
        return result;
    }
}
