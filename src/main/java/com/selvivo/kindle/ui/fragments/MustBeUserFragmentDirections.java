package com.selvivo.kindle.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import d1.GlobalActionDirections;

public class MustBeUserFragmentDirections {
  /**
   * Holds static navigation actions only and is never instantiated.
   */
  private MustBeUserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalMustBeUser() {
    return GlobalActionDirections.build();
  }
}
