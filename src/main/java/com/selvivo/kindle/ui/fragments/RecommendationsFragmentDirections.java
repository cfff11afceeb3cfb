/*
 * Provides the follow-readers navigation action from the recommendations screen as a NavDirections
 * with a fixed action id and no arguments.
 */
package com.selvivo.kindle.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class RecommendationsFragmentDirections {
  private RecommendationsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFollowReaders() {
    return new ActionOnlyNavDirections(2131427398);
  }
}
