/*
 * Builds the navigation requests for the two destinations reachable from the genre selection
 * screen. Each static factory returns a fresh action object. Its setters store flags and a genre
 * list in a private map and return the object, so calls can chain. The navigation component reads
 * getActionId for the route and getArguments for a Bundle, in which unset flags default to false
 * and an unset list to null. equals, hashCode, toString and getArguments all use the same string
 * keys, so a key name must be changed in every method of its class together.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.selvivo.android.ParcelableStringList;

import com.selvivo.kindle.R;

import java.io.Serializable;
import java.util.HashMap;

public class GenreSelectionFragmentDirections {
  private GenreSelectionFragmentDirections() {
  }

  /**
   * Each call returns a new instance with no keys set, so callers must set every value that they,
   * or anything calling the getters, will read.
   */
  @NonNull
  public static ActionGetRecommendations actionGetRecommendations() {
    return new ActionGetRecommendations();
  }

  @NonNull
  public static ActionRateBooks actionRateBooks() {
    return new ActionRateBooks();
  }

  /**
   * Request for the recommendations destination, carrying two origin flags and the preferred
   * genres.
   */
  public static class ActionGetRecommendations implements NavDirections {
    /**
     * Raw map keyed by argument name. A key appears only after its setter runs, and getArguments
     * uses that presence to choose between the stored value and a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionGetRecommendations() {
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
      // Key presence is compared before values. An object whose flag was explicitly set to false
      // is therefore not equal to one where it was never set, even though both produce the same
      // Bundle.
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
      // Null-safe comparison: two null lists match and a null list never matches a non-null one;
      // otherwise the list's own equals decides.
      if (getPreferredGenres() != null ? !getPreferredGenres().equals(that.getPreferredGenres()) : that.getPreferredGenres() != null) {
        return false;
      }
      // The id is fixed per class, and getClass already matched above, so instances that reach
      // this point share it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the two flags, the list hash and the action id with multiplier 31. With both flags
      // false and a null list, this gives 1, 31, 961, 29791, then 923521 plus the action id,
      // wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getCameFromGenres() ? 1 : 0);
      result = 31 * result + (getCameFromRatings() ? 1 : 0);
      result = 31 * result + (getPreferredGenres() != null ? getPreferredGenres().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // All three keys are always written, so the receiver can read every argument even when no
      // setter was called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("came_from_genres")) {
        // A stored flag can never be null here, because the setters take a primitive boolean that
        // is autoboxed.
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
        // The branch depends on the declared class, not the runtime value, except that a null
        // value always takes the parcelable path. If the class implemented neither interface, this
        // call would throw.
        if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || preferredGenres == null) {
          __result.putParcelable("preferred_genres", Parcelable.class.cast(preferredGenres));
        } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
          __result.putSerializable("preferred_genres", Serializable.class.cast(preferredGenres));
        } else {
          throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset list becomes an explicit null entry rather than being left out of the Bundle.
        __result.putSerializable("preferred_genres", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_get_recommendations;
    }

    @SuppressWarnings("unchecked")
    public boolean getCameFromGenres() {
      // Unboxes the stored Boolean. If setCameFromGenres was never called, the map returns null
      // and the unboxing throws NullPointerException, so set the flag before reading it.
      return (boolean) arguments.get("came_from_genres");
    }

    @SuppressWarnings("unchecked")
    public boolean getCameFromRatings() {
      return (boolean) arguments.get("came_from_ratings");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableStringList getPreferredGenres() {
      // Returns null both when the list was set to null and when it was never set. Only the
      // containsKey checks in equals and getArguments tell these apart.
      return (ParcelableStringList) arguments.get("preferred_genres");
    }

    @NonNull
    public ActionGetRecommendations setCameFromGenres(boolean cameFromGenres) {
      // Calling the setter again overwrites the previous value under the same key.
      this.arguments.put("came_from_genres", cameFromGenres);
      return this;
    }

    @NonNull
    public ActionGetRecommendations setCameFromRatings(boolean cameFromRatings) {
      this.arguments.put("came_from_ratings", cameFromRatings);
      return this;
    }

    @NonNull
    public ActionGetRecommendations setPreferredGenres(@Nullable ParcelableStringList preferredGenres) {
      // Passing null still records the key, so presence-based checks treat the list as set.
      this.arguments.put("preferred_genres", preferredGenres);
      return this;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the set-before-read rule for the flags applies here too.
      return "ActionGetRecommendations(actionId=" + getActionId() + "){"
          + "cameFromGenres=" + getCameFromGenres()
          + ", cameFromRatings=" + getCameFromRatings()
          + ", preferredGenres=" + getPreferredGenres()
          + "}";
    }
  }

  /**
   * Request for the book rating destination, carrying a quality-meter flag, the genre-origin flag
   * and the preferred genres. Its map and methods follow the same rules as
   * ActionGetRecommendations, with show_quality_meter in place of came_from_ratings.
   */
  public static class ActionRateBooks implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRateBooks() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionRateBooks that = (ActionRateBooks) object;
      // As above, an explicitly set false flag is not equal to an absent one.
      if (arguments.containsKey("show_quality_meter") != that.arguments.containsKey("show_quality_meter")) {
        return false;
      }
      if (getShowQualityMeter() != that.getShowQualityMeter()) {
        return false;
      }
      if (arguments.containsKey("came_from_genres") != that.arguments.containsKey("came_from_genres")) {
        return false;
      }
      if (getCameFromGenres() != that.getCameFromGenres()) {
        return false;
      }
      if (arguments.containsKey("preferred_genres") != that.arguments.containsKey("preferred_genres")) {
        return false;
      }
      if (getPreferredGenres() != null ? !getPreferredGenres().equals(that.getPreferredGenres()) : that.getPreferredGenres() != null) {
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
      // Same fold as the recommendations action. With false, false and null it again gives 923521
      // plus this class's action id.
      result = 31 * result + (getShowQualityMeter() ? 1 : 0);
      result = 31 * result + (getCameFromGenres() ? 1 : 0);
      result = 31 * result + (getPreferredGenres() != null ? getPreferredGenres().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // show_quality_meter defaults to false in the Bundle when it was never set.
      if (arguments.containsKey("show_quality_meter")) {
        boolean showQualityMeter = (boolean) arguments.get("show_quality_meter");
        __result.putBoolean("show_quality_meter", showQualityMeter);
      } else {
        __result.putBoolean("show_quality_meter", false);
      }
      if (arguments.containsKey("came_from_genres")) {
        boolean cameFromGenres = (boolean) arguments.get("came_from_genres");
        __result.putBoolean("came_from_genres", cameFromGenres);
      } else {
        __result.putBoolean("came_from_genres", false);
      }
      if (arguments.containsKey("preferred_genres")) {
        ParcelableStringList preferredGenres = (ParcelableStringList) arguments.get("preferred_genres");
        // Same branch rule as the recommendations action: the class decides, and null always goes
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || preferredGenres == null) {
          __result.putParcelable("preferred_genres", Parcelable.class.cast(preferredGenres));
        } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
          __result.putSerializable("preferred_genres", Serializable.class.cast(preferredGenres));
        } else {
          throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("preferred_genres", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_rate_books;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowQualityMeter() {
      // Throws NullPointerException on unboxing if setShowQualityMeter was never called.
      return (boolean) arguments.get("show_quality_meter");
    }

    @SuppressWarnings("unchecked")
    public boolean getCameFromGenres() {
      return (boolean) arguments.get("came_from_genres");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableStringList getPreferredGenres() {
      return (ParcelableStringList) arguments.get("preferred_genres");
    }

    @NonNull
    public ActionRateBooks setShowQualityMeter(boolean showQualityMeter) {
      this.arguments.put("show_quality_meter", showQualityMeter);
      return this;
    }

    @NonNull
    public ActionRateBooks setCameFromGenres(boolean cameFromGenres) {
      this.arguments.put("came_from_genres", cameFromGenres);
      return this;
    }

    @NonNull
    public ActionRateBooks setPreferredGenres(@Nullable ParcelableStringList preferredGenres) {
      // Storing null still marks the key present, which changes both equals and getArguments.
      this.arguments.put("preferred_genres", preferredGenres);
      return this;
    }

    @Override
    public String toString() {
      return "ActionRateBooks(actionId=" + getActionId() + "){"
          + "showQualityMeter=" + getShowQualityMeter()
          + ", cameFromGenres=" + getCameFromGenres()
          + ", preferredGenres=" + getPreferredGenres()
          + "}";
    }
  }
}
