/*
 * Navigation directions from the reading-challenge fragment to genre selection, carrying one
 * optional boolean argument. actionSelectGenres creates the action, setCameFromRatings stores the
 * flag in a map, and getArguments copies it into a Bundle, writing false when it was never set.
 * equals compares both the presence and the value of the flag, while hashCode uses only the value.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvivo.kindle.R;

import java.util.HashMap;

public class MyChallengeSectionedFragmentDirections {
  private MyChallengeSectionedFragmentDirections() {
  }

  @NonNull
  public static ActionSelectGenres actionSelectGenres() {
    return new ActionSelectGenres();
  }

  public static class ActionSelectGenres implements NavDirections {
    /**
     * Holds only came_from_ratings; an unset key differs from false in equals but not in
     * getArguments or hashCode.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelectGenres() {
    }

    @NonNull
    public ActionSelectGenres setCameFromRatings(boolean value) {
      arguments.put("came_from_ratings", value);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("came_from_ratings")) {
        boolean cameFromRatings = (boolean) arguments.get("came_from_ratings");
        __outArguments.putBoolean("came_from_ratings", cameFromRatings);
      }
      else{
        __outArguments.putBoolean("came_from_ratings", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_select_genres;
    }

    @SuppressWarnings("unchecked")
    public boolean getCameFromRatings() {
      // Reads false when the flag was never set.
      return arguments.containsKey("came_from_ratings") && (boolean) arguments.get("came_from_ratings");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSelectGenres that = (ActionSelectGenres) object;
      // An unset flag and an explicit false are unequal here, even though both read as false.
      if (arguments.containsKey("came_from_ratings") != that.arguments.containsKey("came_from_ratings")) {
        return false;
      }
      if (getCameFromRatings() != that.getCameFromRatings()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unset and false both contribute 0, so two unequal actions can share a hash, while equal
      // actions always do.
      result = 31 * result + (getCameFromRatings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectGenres(actionId=" + getActionId() + "){"
          + "cameFromRatings=" + getCameFromRatings()
          +
          "}";
    }
  }
}
