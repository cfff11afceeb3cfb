/*
 * Steers the welcome flow. startWelcomePath opens the find-friends step, and continueWelcomePath
 * looks up the current activity's class in a from-to map to pick the next step.
 */
package com.selvivo.android.activity.shared;

import android.content.Intent;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MainActivity;
import com.selvivo.android.activity.WelcomeFacebookAddFriendsActivity;
import com.selvivo.android.activity.WelcomeFacebookAutoAddFriendsActivity;
import com.selvivo.android.activity.WelcomeFindFriendsActivity;
import com.selvivo.android.activity.WelcomeFriendAddContactsActivity;
import com.selvivo.android.activity.WelcomeUserFavoriteGenresActivity;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides code that helps choose the next activity for the welcome path.
 */
public final class WelcomeUtils {

  // Note: Map entries are (from, to)
  private static final Map<Class, Class> FROM_ACTIVITY_TO_ACTIVITY = new HashMap<Class, Class>();
  static {
    // All four friend-finding steps lead to the favorite-genres step.
    FROM_ACTIVITY_TO_ACTIVITY.put(WelcomeFindFriendsActivity.class, WelcomeUserFavoriteGenresActivity.class);
    FROM_ACTIVITY_TO_ACTIVITY.put(WelcomeFacebookAutoAddFriendsActivity.class, WelcomeUserFavoriteGenresActivity.class);
    FROM_ACTIVITY_TO_ACTIVITY.put(WelcomeFacebookAddFriendsActivity.class, WelcomeUserFavoriteGenresActivity.class);
    FROM_ACTIVITY_TO_ACTIVITY.put(WelcomeFriendAddContactsActivity.class, WelcomeUserFavoriteGenresActivity.class);
  }

  public static void startWelcomePath(GoodActivity activity) {
    // The current activity is not finished here.
    GR.startActivity(activity, new Intent(activity, WelcomeFindFriendsActivity.class));
  }

  public static void continueWelcomePath(GoodActivity activity) {
    // The lookup uses the exact runtime class, so a subclass of a mapped activity finds no entry.
    Class nextClass = FROM_ACTIVITY_TO_ACTIVITY.get(activity.getClass());
    if (nextClass == null) {
      // An unmapped caller is reported and sent to the main screen, but unlike the mapped case it
      // is not finished.
      ErrorReporter.reportException(new Exception("Invalid input for continueWelcomePath"), activity, null, false, "welcome", "continue", activity.getClass().getName());

      MainActivity.startActivity(activity);
    } else {
      GR.startActivity(activity, new Intent(activity, nextClass));
      // Finishing removes the completed step so Back does not return to it.
      activity.finish();
    }
  }

  private WelcomeUtils() { }
}
