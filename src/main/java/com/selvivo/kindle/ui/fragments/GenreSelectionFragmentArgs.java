/*
 * Holds the genre screen's navigation arguments, a single boolean under came_from_ratings, in a
 * map and converts it to and from a Bundle or a SavedStateHandle. fromBundle,
 * fromSavedStateHandle, toBundle and toSavedStateHandle all use false when the key is absent.
 * Builder keeps its own map, and build copies that map into a new instance.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GenreSelectionFragmentArgs implements NavArgs {
  /**
   * Maps "came_from_ratings" to a Boolean; equals, hashCode and toString all read it through
   * getCameFromRatings.
   */
  private final HashMap arguments = new HashMap();

  private GenreSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GenreSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GenreSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GenreSelectionFragmentArgs __result = new GenreSelectionFragmentArgs();
    // The class loader is set before reading so that any parcelled values in the bundle are
    // unmarshalled with this class's loader.
    bundle.setClassLoader(GenreSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("came_from_ratings")) {
      boolean cameFromRatings;
      cameFromRatings = bundle.getBoolean("came_from_ratings");
      __result.arguments.put("came_from_ratings", cameFromRatings);
    } else {
      // Defaults to false, so an instance from fromBundle always holds the key.
      __result.arguments.put("came_from_ratings", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GenreSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GenreSelectionFragmentArgs __result = new GenreSelectionFragmentArgs();
    if (savedStateHandle.contains("came_from_ratings")) {
      boolean cameFromRatings;
      // SavedStateHandle.get returns an object, which is unboxed into the primitive here.
      cameFromRatings = savedStateHandle.get("came_from_ratings");
      __result.arguments.put("came_from_ratings", cameFromRatings);
    } else {
      __result.arguments.put("came_from_ratings", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCameFromRatings() {
    // Unboxes the stored Boolean.
    return (boolean) arguments.get("came_from_ratings");
  }

  @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GenreSelectionFragmentArgs that = (GenreSelectionFragmentArgs) object;
    // Compares key presence first, then the values.
    if (arguments.containsKey("came_from_ratings") != that.arguments.containsKey("came_from_ratings")) {
      return false;
    }
    if (getCameFromRatings() != that.getCameFromRatings()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 when the flag is true and 31 when it is false.
    result = 31 * result + (getCameFromRatings() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenreSelectionFragmentArgs{"
        + "cameFromRatings=" + getCameFromRatings()
        + "}";
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes false when the key is absent, so the bundle always carries it.
    if (arguments.containsKey("came_from_ratings")) {
      boolean cameFromRatings = (boolean) arguments.get("came_from_ratings");
      __result.putBoolean("came_from_ratings", cameFromRatings);
    } else {
      __result.putBoolean("came_from_ratings", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("came_from_ratings")) {
      boolean cameFromRatings = (boolean) arguments.get("came_from_ratings");
      __result.set("came_from_ratings", cameFromRatings);
    } else {
      __result.set("came_from_ratings", false);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull GenreSelectionFragmentArgs original) {
      // Copies the map, so later changes to the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public GenreSelectionFragmentArgs build() {
      // The constructor copies this map with putAll, so later builder calls do not affect an
      // instance already built.
      return new GenreSelectionFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCameFromRatings(boolean cameFromRatings) {
      // Returns this so calls can be chained before build.
      this.arguments.put("came_from_ratings", cameFromRatings);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getCameFromRatings() {
      return (boolean) arguments.get("came_from_ratings");
    }
  }
}
