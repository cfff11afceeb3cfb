/*
 * Holds typed references to the profile_blocked_desc_section layout: a LinearLayout root with two
 * text lines. Callers either inflate through one of the inflate overloads, which end in bind, or
 * pass an inflated root straight to bind. bind requires both lines to be present.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ProfileBlockedDescSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileBlockedDescriptionLine1;

  @NonNull
  public final TextView profileBlockedDescriptionLine2;

  private ProfileBlockedDescSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileBlockedDescriptionLine1,
      @NonNull TextView profileBlockedDescriptionLine2) {
    this.rootView = rootView;
    this.profileBlockedDescriptionLine1 = profileBlockedDescriptionLine1;
    this.profileBlockedDescriptionLine2 = profileBlockedDescriptionLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBlockedDescSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBlockedDescSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the section's own root for bind.
    // attachToParent true adds it afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_blocked_desc_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBlockedDescSectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The first line is checked before the second. If both are absent, only
      // profile_blocked_description_line_1 is reported.
      id = R.id.profile_blocked_description_line_1;
      TextView profileBlockedDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedDescriptionLine1 == null) {
        break missingId;
      }

      id = R.id.profile_blocked_description_line_2;
      TextView profileBlockedDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedDescriptionLine2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lines are found. Another root type throws
      // ClassCastException at this point.
      return new ProfileBlockedDescSectionBinding((LinearLayout) rootView,
          profileBlockedDescriptionLine1, profileBlockedDescriptionLine2);
    }
    // This is reached only through a break. id names the first missing line, which getResourceName
    // turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
