/*
 * Describes the single navigation action from the ratings screen to recommendations: its action id
 * plus up to three arguments held in a map. A caller gets an instance from
 * actionGetRecommendations and sets arguments through chained setters. The navigation library then
 * reads getActionId and getArguments. getArguments writes false, false or null for any argument
 * that was not set, while the getters, equals, hashCode and toString read the map directly.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.selvivo.R;
import com.selvivo.android.ParcelableStringList;

import java.io.Serializable;
import java.util.HashMap;

public class RatingsFragmentDirections {
  /**
   * The private constructor leaves this class only as the holder of the static factory.
   */
  private RatingsFragmentDirections() {
  }

  @NonNull
  public static ActionGetRecommendations actionGetRecommendations() {
    // Returns a new action with no arguments set; every call gives a separate object.
    return new ActionGetRecommendations();
  }

  public static class ActionGetRecommendations implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionGetRecommendations() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGetRecommendations setCameFromGenres(boolean cameFromGenres) {
      // Setters store the value boxed and return this, so calls can be chained, e.g.
      // actionGetRecommendations().setCameFromRatings(true).
      this.arguments.put("came_from_genres", cameFromGenres);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGetRecommendations setCameFromRatings(boolean cameFromRatings) {
      this.arguments.put("came_from_ratings", cameFromRatings);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGetRecommendations setPreferredGenres(
        @Nullable ParcelableStringList preferredGenres) {
      this.arguments.put("preferred_genres", preferredGenres);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGetRecommendations that = (ActionGetRecommendations) object;
      if (arguments.containsKey("came_from_genres") != that.arguments.containsKey("came_from_genres")) {
        return false;
      }
      if (getCameFromGenres() != that.getCameFromGenres()) {
        return false;
      }
      if (arguments.containsKey("came_from_ratings") != that.arguments.containsKey("came_from_ratings")) {
        return false;
      }
      if (getCameFromRatings() != that.getCameFromRatings()) {
        return false;
      }
      if (arguments.containsKey("preferred_genres") != that.arguments.containsKey("preferred_genres")) {
        return false;
      }
      if (getPreferredGenres() != null ? !getPreferredGenres().equals(that.getPreferredGenres()) : that.getPreferredGenres() != null) {
        return false;
      }
      // Two actions are equal only when all three arguments match in presence and value and both
      // have the same action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int getActionId() {
      return R.id.actionGetRecommendations;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, so the receiving screen always finds both boolean keys.
      if (arguments.containsKey("came_from_genres")) {
        boolean cameFromGenres = (boolean) arguments.get("came_from_genres");
        __result.putBoolean("came_from_genres", cameFromGenres);
      } else {
        __result.putBoolean("came_from_genres", false);
      }
      if (arguments.containsKey("came_from_ratings")) {
        boolean cameFromRatings = (boolean) arguments.get("came_from_ratings");
        __result.putBoolean("came_from_ratings", cameFromRatings);
      } else {
        __result.putBoolean("came_from_ratings", false);
      }
      if (arguments.containsKey("preferred_genres")) {
        ParcelableStringList preferredGenres = (ParcelableStringList) arguments.get("preferred_genres");
        // A null list goes through putParcelable, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || preferredGenres == null) {
          __result.putParcelable("preferred_genres", Parcelable.class.cast(preferredGenres));
        } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
          __result.putSerializable("preferred_genres", Serializable.class.cast(preferredGenres));
        } else {
          throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset genre list is written as a null value, so the key is still present in the
        // Bundle.
        __result.putSerializable("preferred_genres", null);
      }
      return __result;
    }

    /**
     * Before the matching setter runs the map has no entry, so this getter and getCameFromRatings
     * throw NullPointerException on unboxing.
     */
    @SuppressWarnings("unchecked")
    public boolean getCameFromGenres() {
      return (boolean) arguments.get("came_from_genres");
    }

    @SuppressWarnings("unchecked")
    public boolean getCameFromRatings() {
      return (boolean) arguments.get("came_from_ratings");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableStringList getPreferredGenres() {
      return (ParcelableStringList) arguments.get("preferred_genres");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCameFromGenres() ? 1 : 0);
      result = 31 * result + (getCameFromRatings() ? 1 : 0);
      result = 31 * result + (getPreferredGenres() != null ? getPreferredGenres().hashCode() : 0);
      // The action id is mixed in last. For example, with both flags set to false and no list, the
      // value is 31*(31*(31*1+0)+0)+0 = 29791 before this step, and the result is 923521 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGetRecommendations(actionId=" + getActionId() + "){"
          + "cameFromGenres=" + getCameFromGenres()
          + ", cameFromRatings=" + getCameFromRatings()
          + ", preferredGenres=" + getPreferredGenres()
          + "}";
    }
  }
}
