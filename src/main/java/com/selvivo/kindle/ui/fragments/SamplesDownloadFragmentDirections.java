/*
 * Builds NavDirections for leaving the samples download screen: one argument-free action by
 * resource id, and a global action taken from FtueNavGraphDirections.
 */
package com.selvivo.kindle.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvivo.kindle.FtueNavGraphDirections;
import com.selvivo.kindle.R;

public class SamplesDownloadFragmentDirections {
  /**
   * Private so that the class is only used through its static factory methods.
   */
  private SamplesDownloadFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGetReadersToFollow() {
    return new ActionOnlyNavDirections(R.id.action_get_readers_to_follow);
  }

  @NonNull
  public static NavDirections actionGlobalMustBeUser() {
    return FtueNavGraphDirections.actionGlobalMustBeUser();
  }
}
