/*
 * Holds one static factory for the action_success navigation action, which carries no arguments.
 * The private constructor stops instances being made.
 */
package com.selvivo.kindle.ui.fragments.contentreporting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvivo.R;

public class EnterReportingDetailsFragmentDirections {
  private EnterReportingDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSuccess() {
    return new ActionOnlyNavDirections(R.id.action_success);
  }
}
