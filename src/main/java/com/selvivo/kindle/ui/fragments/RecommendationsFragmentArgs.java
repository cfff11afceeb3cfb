/*
 * Holds the three navigation arguments of the recommendations screen in one map keyed by their
 * bundle names: two flags for whether the screen was reached from genres or from ratings, and an
 * optional preferred-genres list. It converts that map to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle fill every key, putting false or null where the source lacks
 * one, and toBundle and toSavedStateHandle write every key back the same way, so a round trip
 * keeps all three. The Builder copies a map in and copies it again in build, so a built instance
 * does not change afterwards.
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

public class RecommendationsFragmentArgs implements NavArgs {
  /**
   * Values are Boolean for the two flags and ParcelableStringList or null for the genres. The
   * boolean getters unbox, so a flag key must be present before either getter is called.
   */
  private final HashMap arguments = new HashMap();

  private RecommendationsFragmentArgs() {
  }

  /**
   * Copies the given map, so later Builder edits don't reach this instance.
   */
  private RecommendationsFragmentArgs(HashMap hashMap) {
    this.arguments.putAll(hashMap);
  }

  @NonNull
  public static RecommendationsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecommendationsFragmentArgs args = new RecommendationsFragmentArgs();
    // Sets this class's loader on the bundle before any read, so a parcelled genres list can be
    // rebuilt as an app class.
    bundle.setClassLoader(RecommendationsFragmentArgs.class.getClassLoader());
    // Each flag defaults to false when the bundle lacks its key; a present key is read with
    // getBoolean.
    if (bundle.containsKey("came_from_genres")) {
      args.arguments.put("came_from_genres", Boolean.valueOf(bundle.getBoolean("came_from_genres")));
    } else {
      args.arguments.put("came_from_genres", Boolean.valueOf(false));
    }
    if (bundle.containsKey("came_from_ratings")) {
      args.arguments.put("came_from_ratings", Boolean.valueOf(bundle.getBoolean("came_from_ratings")));
    } else {
      args.arguments.put("came_from_ratings", Boolean.valueOf(false));
    }
    if (bundle.containsKey("preferred_genres")) {
      // The check depends only on the class, not on the stored value, so whenever the key is
      // present it either always passes or always throws UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(ParcelableStringList.class) && !Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ParcelableStringList parcelableStringList = (ParcelableStringList) bundle.get("preferred_genres");
      args.arguments.put("preferred_genres", parcelableStringList);
    } else {
      // The key is still stored, with a null value, so all three keys are present after this
      // method.
      args.arguments.put("preferred_genres", null);
    }
    return args;
  }

  @NonNull
  public static RecommendationsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RecommendationsFragmentArgs args = new RecommendationsFragmentArgs();
    if (savedStateHandle.contains("came_from_genres")) {
      Boolean cameFromGenres = (Boolean) savedStateHandle.get("came_from_genres");
      // The discarded unboxing makes a stored null flag fail here with NullPointerException
      // instead of later in a getter.
      cameFromGenres.booleanValue();
      args.arguments.put("came_from_genres", cameFromGenres);
    } else {
      args.arguments.put("came_from_genres", Boolean.valueOf(false));
    }
    if (savedStateHandle.contains("came_from_ratings")) {
      Boolean cameFromRatings = (Boolean) savedStateHandle.get("came_from_ratings");
      cameFromRatings.booleanValue();
      args.arguments.put("came_from_ratings", cameFromRatings);
    } else {
      args.arguments.put("came_from_ratings", Boolean.valueOf(false));
    }
    if (savedStateHandle.contains("preferred_genres")) {
      // Unlike fromBundle, no Parcelable or Serializable check runs here; the stored value is only
      // cast.
      ParcelableStringList parcelableStringList = (ParcelableStringList) savedStateHandle.get("preferred_genres");
      args.arguments.put("preferred_genres", parcelableStringList);
    } else {
      args.arguments.put("preferred_genres", null);
    }
    return args;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    RecommendationsFragmentArgs that = (RecommendationsFragmentArgs) obj;
    // For each argument, key presence is compared before the value, so the method returns false
    // before unboxing a key that only one side has.
    if (this.arguments.containsKey("came_from_genres") != that.arguments.containsKey("came_from_genres") || getCameFromGenres() != that.getCameFromGenres() || this.arguments.containsKey("came_from_ratings") != that.arguments.containsKey("came_from_ratings") || getCameFromRatings() != that.getCameFromRatings() || this.arguments.containsKey("preferred_genres") != that.arguments.containsKey("preferred_genres")) {
      return false;
    }
    // Preferred genres compare by equals, and null equals only null.
    if (getPreferredGenres() != null) {
      if (!getPreferredGenres().equals(that.getPreferredGenres())) {
        return false;
      }
    } else if (that.getPreferredGenres() != null) {
      return false;
    }
    return true;
  }

  public boolean getCameFromGenres() {
    return ((Boolean) this.arguments.get("came_from_genres")).booleanValue();
  }

  public boolean getCameFromRatings() {
    return ((Boolean) this.arguments.get("came_from_ratings")).booleanValue();
  }

  @Nullable
  public ParcelableStringList getPreferredGenres() {
    return (ParcelableStringList) this.arguments.get("preferred_genres");
  }

  @Override
  public int hashCode() {
    // Example: cameFromGenres true, cameFromRatings false and no genres give ((1 + 31) * 31 + 0) *
    // 31 + 0 = 30752.
    return ((((getCameFromGenres() ? 1 : 0) + 31) * 31) + (getCameFromRatings() ? 1 : 0)) * 31 + (getPreferredGenres() != null ? getPreferredGenres().hashCode() : 0);
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.arguments.containsKey("came_from_genres")) {
      bundle.putBoolean("came_from_genres", ((Boolean) this.arguments.get("came_from_genres")).booleanValue());
    } else {
      bundle.putBoolean("came_from_genres", false);
    }
    if (this.arguments.containsKey("came_from_ratings")) {
      bundle.putBoolean("came_from_ratings", ((Boolean) this.arguments.get("came_from_ratings")).booleanValue());
    } else {
      bundle.putBoolean("came_from_ratings", false);
    }
    if (this.arguments.containsKey("preferred_genres")) {
      ParcelableStringList parcelableStringList = (ParcelableStringList) this.arguments.get("preferred_genres");
      // The Parcelable branch is also taken for a null value, writing a null parcelable under the
      // key; Serializable is tried only for a non-null value whose class is not Parcelable.
      if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || parcelableStringList == null) {
        bundle.putParcelable("preferred_genres", Parcelable.class.cast(parcelableStringList));
      } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        bundle.putSerializable("preferred_genres", Serializable.class.cast(parcelableStringList));
      } else {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, as a null serializable, so the bundle always carries all
      // three keys.
      bundle.putSerializable("preferred_genres", null);
    }
    return bundle;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (this.arguments.containsKey("came_from_genres")) {
      Boolean cameFromGenres = (Boolean) this.arguments.get("came_from_genres");
      // As in fromSavedStateHandle, the discarded unboxing throws NullPointerException for a null
      // stored flag.
      cameFromGenres.booleanValue();
      savedStateHandle.set("came_from_genres", cameFromGenres);
    } else {
      savedStateHandle.set("came_from_genres", Boolean.valueOf(false));
    }
    if (this.arguments.containsKey("came_from_ratings")) {
      Boolean cameFromRatings = (Boolean) this.arguments.get("came_from_ratings");
      cameFromRatings.booleanValue();
      savedStateHandle.set("came_from_ratings", cameFromRatings);
    } else {
      savedStateHandle.set("came_from_ratings", Boolean.valueOf(false));
    }
    if (this.arguments.containsKey("preferred_genres")) {
      ParcelableStringList parcelableStringList = (ParcelableStringList) this.arguments.get("preferred_genres");
      // Same dispatch as toBundle; set receives the value cast to the interface that was chosen.
      if (Parcelable.class.isAssignableFrom(ParcelableStringList.class) || parcelableStringList == null) {
        savedStateHandle.set("preferred_genres", Parcelable.class.cast(parcelableStringList));
      } else if (Serializable.class.isAssignableFrom(ParcelableStringList.class)) {
        savedStateHandle.set("preferred_genres", Serializable.class.cast(parcelableStringList));
      } else {
        throw new UnsupportedOperationException(ParcelableStringList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      savedStateHandle.set("preferred_genres", null);
    }
    return savedStateHandle;
  }

  @Override
  public String toString() {
    return "RecommendationsFragmentArgs{cameFromGenres=" + getCameFromGenres() + ", cameFromRatings=" + getCameFromRatings() + ", preferredGenres=" + getPreferredGenres() + "}";
  }

  /**
   * Collects argument values by key and hands them to the private map constructor in build.
   */
  public static final class Builder {
    private final HashMap arguments;

    public Builder(@NonNull RecommendationsFragmentArgs original) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      // Copies the original's map, so setters here don't change the original.
      hashMap.putAll(original.arguments);
    }

    public Builder() {
      // Starts empty, so until a flag's setter is called, its getter here and on the built args
      // throws NullPointerException when unboxing; toBundle and toSavedStateHandle still write
      // false for such flags.
      this.arguments = new HashMap();
    }

    @NonNull
    public RecommendationsFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      return new RecommendationsFragmentArgs(this.arguments);
    }

    public boolean getCameFromGenres() {
      return ((Boolean) this.arguments.get("came_from_genres")).booleanValue();
    }

    public boolean getCameFromRatings() {
      return ((Boolean) this.arguments.get("came_from_ratings")).booleanValue();
    }

    @Nullable
    public ParcelableStringList getPreferredGenres() {
      return (ParcelableStringList) this.arguments.get("preferred_genres");
    }

    @NonNull
    public Builder setCameFromGenres(boolean cameFromGenres) {
      this.arguments.put("came_from_genres", Boolean.valueOf(cameFromGenres));
      return this;
    }

    @NonNull
    public Builder setCameFromRatings(boolean cameFromRatings) {
      this.arguments.put("came_from_ratings", Boolean.valueOf(cameFromRatings));
      return this;
    }

    @NonNull
    public Builder setPreferredGenres(@Nullable ParcelableStringList parcelableStringList) {
      // Null is stored as a value, so the key counts as present for equals and for the converters.
      this.arguments.put("preferred_genres", parcelableStringList);
      return this;
    }
  }
}
