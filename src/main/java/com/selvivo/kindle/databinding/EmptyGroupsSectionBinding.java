/*
 * Wraps the empty_groups_section layout, whose LinearLayout root holds two required text views.
 * Both inflate overloads inflate without attaching, optionally add the root to the given parent,
 * and then call bind. bind checks the children and builds the instance through the private
 * constructor. The root is exposed twice, through getRoot and through the emptyGroupsSection
 * field.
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

public final class EmptyGroupsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyGroupMessage;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final LinearLayout emptyGroupsSection;

  @NonNull
  public final TextView profileGroupsHeading;

  private EmptyGroupsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyGroupMessage, @NonNull LinearLayout emptyGroupsSection,
      @NonNull TextView profileGroupsHeading) {
    this.rootView = rootView;
    this.emptyGroupMessage = emptyGroupMessage;
    this.emptyGroupsSection = emptyGroupsSection;
    this.profileGroupsHeading = profileGroupsHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_groups_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupsSectionBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it, carrying the id of
    // the first missing view. emptyGroupMessage is searched before profileGroupsHeading, so if
    // both are absent only empty_group_message is reported.
    missingId: {
      id = R.id.empty_group_message;
      TextView emptyGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupMessage == null) {
        break missingId;
      }

      // No search is done here because findChildViewById examines only the descendants of
      // rootView, so it could never return the root.
      LinearLayout emptyGroupsSection = (LinearLayout) rootView;

      id = R.id.profile_groups_heading;
      TextView profileGroupsHeading = ViewBindings.findChildViewById(rootView, id);
      if (profileGroupsHeading == null) {
        break missingId;
      }

      return new EmptyGroupsSectionBinding((LinearLayout) rootView, emptyGroupMessage,
          emptyGroupsSection, profileGroupsHeading);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
