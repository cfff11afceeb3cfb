/*
 * A static helper that forwards to FtueNavGraphDirections for the global must-be-user action; the
 * private constructor prevents instances.
 */
package com.selvivo.kindle.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvivo.kindle.FtueNavGraphDirections;

public class MustBeUserFragmentDirections {
  private MustBeUserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalMustBeUser() {
    return FtueNavGraphDirections.actionGlobalMustBeUser();
  }
}
