/*
 * Builds the reading-challenge status sentence in first or third person from the goal and the
 * number of books read, choosing one of four plural resources: none read, in progress, goal
 * reached exactly, or goal exceeded.
 */
package com.selvivo.android.util;

import android.content.Context;

import com.selvivo.R;
import com.selvivo.android.schema.UserChallenge;

import java.text.NumberFormat;

public class ChallengeUtils {
    public static String getFirstPersonStatusText(Context context, UserChallenge userChallenge) {
        int goal = userChallenge.getGoal();
        int numRead = userChallenge.getNumRead();
        int challengeYear = userChallenge.getChallengeYear();
        // Formatting follows the default locale, so 1500 becomes "1,500" under US English.
        String goalString = NumberFormat.getInstance().format(goal);
        String numReadString = NumberFormat.getInstance().format(numRead);

        // With a goal of 50, a count of 0 gives no_books, 1 to 49 (or any negative count) gives
        // in_progress, 50 gives complete and anything above gives exceeded.
        if (numRead == 0) {
            // The plural form is chosen by the goal, not by the number read, and the format
            // arguments differ from branch to branch in count and order.
            return context.getResources().getQuantityString(R.plurals.challenge_status_first_person_no_books, goal,
                    goalString, challengeYear);
        } else if (numRead < goal) {
            return context.getResources().getQuantityString(R.plurals.challenge_status_first_person_in_progress, goal,
                    numReadString, goalString);
        } else if (numRead == goal) {
            return context.getResources().getQuantityString(R.plurals.challenge_status_first_person_complete, goal,
                    goalString);
        } else {
            return context.getResources().getQuantityString(R.plurals.challenge_status_first_person_exceeded, goal,
                    goalString, numReadString);
        }
    }
    
    public static String getThirdPersonStatusText(Context context, UserChallenge userChallenge) {
        // The name comes from the challenge's user, so that user must be set.
        String name = userChallenge.getUser().get_Name();
        int goal = userChallenge.getGoal();
        int numRead = userChallenge.getNumRead();
        int challengeYear = userChallenge.getChallengeYear();
        String goalString = NumberFormat.getInstance().format(goal);
        String numReadString = NumberFormat.getInstance().format(numRead);

        if (numRead == 0) {
            return context.getResources().getQuantityString(R.plurals.challenge_status_third_person_no_books, goal,
                    name, goalString, challengeYear);
        } else if (numRead < goal) {
            return context.getResources().getQuantityString(R.plurals.challenge_status_third_person_in_progress, goal, 
                    name, numReadString, goalString);
        } else if (numRead == goal) {
            return context.getResources().getQuantityString(R.plurals.challenge_status_third_person_complete, goal, 
                    name, goalString);
        } else {
            return context.getResources().getQuantityString(R.plurals.challenge_status_third_person_exceeded, goal, 
                    name, goalString, numReadString);
        }
    }
}
