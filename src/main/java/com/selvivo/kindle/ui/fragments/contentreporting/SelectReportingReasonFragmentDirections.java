/*
 * Holds one static factory for the action_enter_details navigation action, which carries no
 * arguments. The private constructor stops instances being made.
 */
package com.selvivo.kindle.ui.fragments.contentreporting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvivo.R;

public class SelectReportingReasonFragmentDirections {
  private SelectReportingReasonFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterDetails() {
    return new ActionOnlyNavDirections(R.id.action_enter_details);
  }
}
