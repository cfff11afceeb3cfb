package com.selvivo.kindle.utils;

import android.content.Context;
import android.util.Log;

import com.selvivo.kindle.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ChoiceAwardsUtils {
    private static final int CHOICE_AWARDS_YEAR = 2021;
    private static final int CHOICE_AWARDS_PREVIOUS_YEAR = CHOICE_AWARDS_YEAR - 1;

    // Voting start date
    private static final int VOTING_START_MONTH = 11;
    private static final int VOTING_START_DAY = 16;
    private static final int VOTING_START_HOUR = 8;
    // Counting start date
    private static final int COUNTING_START_MONTH = 12;
    private static final int COUNTING_START_DAY = 6;
    private static final int COUNTING_START_HOUR = 8;
    // Results start date
    private static final int RESULTS_START_MONTH = 12;
    private static final int RESULTS_START_DAY = 10;
    private static final int RESULTS_START_HOUR = 4;

    public static final String URL_PATH_CHOICE_AWARDS = "/choiceawards/best-books";
    public static final String URL_PATH_INDEX_VERIFICATION = "/choiceawards/index";

    // Expected voting start date on 2021/11/16, 8:00 UTC - epoch time: 1637049600000.
    // Expected counting start date on 2021/12/6, 8:00 UTC - epoch time: 1638777600000.
    // Expected results start date on 2021/12/10, 4:00 UTC - epoch time: 1639108800000.
    public static DateTime votingStartDate = new DateTime(CHOICE_AWARDS_YEAR,
            VOTING_START_MONTH, VOTING_START_DAY, VOTING_START_HOUR, 0, 0, DateTimeZone.UTC);
    /**
     * These fields are not final; reassigning them moves the period boundaries for every later
     * getLabel call.
     */
    public static DateTime countingStartDate = new DateTime(CHOICE_AWARDS_YEAR,
            COUNTING_START_MONTH, COUNTING_START_DAY, COUNTING_START_HOUR, 0, 0, DateTimeZone.UTC);
    public static DateTime resultsStartDate = new DateTime(CHOICE_AWARDS_YEAR,
            RESULTS_START_MONTH, RESULTS_START_DAY, RESULTS_START_HOUR, 0, 0, DateTimeZone.UTC);

    /**
     * Returns a label for the item to be shown on the Home screen depending on whether the Choice Awards period is currently running or not
     *
     * @param currentDateInUTC DateTime instance with current date and time in UTC timezone.
     * @param context Context instance used for retrieving strings.
     */
    public static String getLabel(DateTime currentDateInUTC, Context context) {
        String label;
        // Missing arguments give an empty label rather than an exception.
        if (currentDateInUTC == null || context == null) {
            label = "";
            Log.e("ChoiceAwardsUtils", "Cannot create label with invalid arguments!");
        } else if (isBeforeChoiceAwards(currentDateInUTC)) {
            // Before voting opens, the label still refers to the previous year.
            label = context.getString(
                    R.string.tab_best_books, CHOICE_AWARDS_PREVIOUS_YEAR
            );
        } else if (isVotingPeriod(currentDateInUTC)) {
            label = context.getString(
                    R.string.vote_best_books, CHOICE_AWARDS_YEAR
            );
        } else if (isCountingPeriod(currentDateInUTC)) {
            label = context.getString(
                    R.string.tab_choice_awards, CHOICE_AWARDS_YEAR
            );
        } else {
            label = context.getString(
                    R.string.tab_best_books, CHOICE_AWARDS_YEAR
            );
        }
        return label;
    }

    private static boolean isBeforeChoiceAwards(DateTime currentDateInUTC) {
        return currentDateInUTC.isBefore(votingStartDate);
    }

    private static boolean isVotingPeriod(DateTime currentDateInUTC) {
        // Each period includes its own start instant and ends just before the next boundary. At
        // exactly countingStartDate this returns false and isCountingPeriod returns true.
        return (currentDateInUTC.isBefore(countingStartDate) &&
                currentDateInUTC.isAfter(votingStartDate))
                || currentDateInUTC.isEqual(votingStartDate);
    }

    private static boolean isCountingPeriod(DateTime currentDateInUTC) {
        return (currentDateInUTC.isBefore(resultsStartDate) &&
                currentDateInUTC.isAfter(countingStartDate))
                || currentDateInUTC.isEqual(countingStartDate);
    }
}
