/*
 * Holds the ratings screen's three navigation arguments in a map and converts them to and from a
 * Bundle or a SavedStateHandle. Both from-methods fill each absent key with its default (false,
 * false, null), so instances built that way always hold all three keys. The to-methods write the
 * same defaults for any key that is absent. Builder creates or edits instances, and its map is
 * copied into a new one at build time, so later setter calls leave a built object unchanged.
 * equals and hashCode use the same three values, which keeps the two consistent.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selvivo.android.ParcelableStringList;

import java.io.Serializable;
import java.util.HashMap;

public class RatingsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private RatingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the Builder's map and this one stay separate, though a list value is
    // the same object in both.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RatingsFragmentArgs __result = new RatingsFragmentArgs();
    // Sets the class loader so the Bundle can rebuild the ParcelableStringList when the value is
    // read.
    bundle.setClassLoader(RatingsFragmentArgs.class.getClassLoader());
    // Each absent key gets its default; for example, an empty Bundle yields showQualityMeter
    // false, cameFromGenres false and preferredGenres null.
    if (bundle.containsKey("show_quality_meter")) {
      boolean showQualityMeter = bundle.getBoolean("show_quality_meter");
      __result.arguments.put("show_quality_meter", showQualityMeter);
    } else {
      __result.arguments.put("show_quality_meter", false);
    }
    if (bundle.containsKey("came_from_genres")) {
      boolean cameFromGenres = bundle.getBoolean("came_from_genres");
      __result.arguments.put("came_from_genres", cameFromGenres);
    } else {
      __result.arguments.put("came_from_genres", false);
    }
    if (bundle.containsKey("preferred_genres")) {
      ParcelableStringList preferredGenres;
      // The check is made on the class, not on the value, so it gives the same answer on every
      // call; the exception is thrown only if ParcelableStringList implements neither interface.
      if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        // A value of another type stored under this key makes the cast throw ClassCastException.
        preferredGenres = (ParcelableStringList) bundle.get("preferred_genres");
      } else {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("preferred_genres", preferredGenres);
    } else {
      __result.arguments.put("preferred_genres", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RatingsFragmentArgs __result = new RatingsFragmentArgs();
    if (savedStateHandle.contains("show_quality_meter")) {
      // The stored Object is unboxed to boolean, so a null stored under the key throws
      // NullPointerException.
      boolean showQualityMeter = savedStateHandle.get("show_quality_meter");
      __result.arguments.put("show_quality_meter", showQualityMeter);
    } else {
      __result.arguments.put("show_quality_meter", false);
    }
    if (savedStateHandle.contains("came_from_genres")) {
      boolean cameFromGenres = savedStateHandle.get("came_from_genres");
      __result.arguments.put("came_from_genres", cameFromGenres);
    } else {
      __result.arguments.put("came_from_genres", false);
    }
    if (savedStateHandle.contains("preferred_genres")) {
      ParcelableStringList preferredGenres = savedStateHandle.get("preferred_genres");
      __result.arguments.put("preferred_genres", preferredGenres);
    } else {
      __result.arguments.put("preferred_genres", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RatingsFragmentArgs that = (RatingsFragmentArgs) object;
    // Presence is compared before the value; because the from-methods always add all three keys,
    // presence can differ only for instances built from a partly filled Builder.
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
    // Null-safe comparison: two null lists are equal, and otherwise ParcelableStringList.equals
    // decides.
    if (getPreferredGenres() != null ? !getPreferredGenres().equals(that.getPreferredGenres()) : that.getPreferredGenres() != null) {
      return false;
    }
    return true;
  }

  /**
   * Unboxes the stored Boolean; if the key was never set, which can happen only through Builder,
   * the null throws NullPointerException, and equals, hashCode and toString call this getter too.
   */
  @SuppressWarnings("unchecked")
  public boolean getCameFromGenres() {
    return (boolean) arguments.get("came_from_genres");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ParcelableStringList getPreferredGenres() {
    return (ParcelableStringList) arguments.get("preferred_genres");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowQualityMeter() {
    return (boolean) arguments.get("show_quality_meter");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: showQualityMeter true, cameFromGenres false and no genre list give 31*1+1=32, then
    // 31*32+0=992, then 31*992+0=30752.
    result = 31 * result + (getShowQualityMeter() ? 1 : 0);
    result = 31 * result + (getCameFromGenres() ? 1 : 0);
    result = 31 * result + (getPreferredGenres() != null ? getPreferredGenres().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
      // A null list takes the Parcelable branch, because casting null always succeeds, and is
      // stored as a null parcelable.
      if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || preferredGenres == null) {
        __result.putParcelable("preferred_genres", Parcelable.class.cast(preferredGenres));
      } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        __result.putSerializable("preferred_genres", Serializable.class.cast(preferredGenres));
      } else {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for an instance whose map lacks the key, which means one built from a Builder
      // that never set the genres.
      __result.putSerializable("preferred_genres", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("show_quality_meter")) {
      boolean showQualityMeter = (boolean) arguments.get("show_quality_meter");
      __result.set("show_quality_meter", showQualityMeter);
    } else {
      __result.set("show_quality_meter", false);
    }
    if (arguments.containsKey("came_from_genres")) {
      boolean cameFromGenres = (boolean) arguments.get("came_from_genres");
      __result.set("came_from_genres", cameFromGenres);
    } else {
      __result.set("came_from_genres", false);
    }
    if (arguments.containsKey("preferred_genres")) {
      ParcelableStringList preferredGenres = (ParcelableStringList) arguments.get("preferred_genres");
      if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || preferredGenres == null) {
        // Mirrors toBundle, but SavedStateHandle.set takes any value, so both branches store the
        // same object under the key.
        __result.set("preferred_genres", Parcelable.class.cast(preferredGenres));
      } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        __result.set("preferred_genres", Serializable.class.cast(preferredGenres));
      } else {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("preferred_genres", null);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "RatingsFragmentArgs{"
        + "showQualityMeter=" + getShowQualityMeter()
        + ", cameFromGenres=" + getCameFromGenres()
        + ", preferredGenres=" + getPreferredGenres()
        + "}";
  }

  /**
   * Starts empty or from a copy of existing args; each setter returns the Builder so calls can be
   * chained.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RatingsFragmentArgs original) {
      // Copies the entries, so changes made through the Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public RatingsFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed or reused after build
      // without altering the result.
      return new RatingsFragmentArgs(arguments);
    }

    /**
     * Like the getters on the outer class, these unbox a missing entry and throw
     * NullPointerException if called before the matching setter.
     */
    @SuppressWarnings("unchecked")
    public boolean getCameFromGenres() {
      return (boolean) arguments.get("came_from_genres");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableStringList getPreferredGenres() {
      return (ParcelableStringList) arguments.get("preferred_genres");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowQualityMeter() {
      return (boolean) arguments.get("show_quality_meter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCameFromGenres(boolean cameFromGenres) {
      this.arguments.put("came_from_genres", cameFromGenres);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPreferredGenres(@Nullable ParcelableStringList preferredGenres) {
      this.arguments.put("preferred_genres", preferredGenres);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setShowQualityMeter(boolean showQualityMeter) {
      this.arguments.put("show_quality_meter", showQualityMeter);
      return this;
    }
  }
}
