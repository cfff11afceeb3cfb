/*
 * Binds the reading challenge section header layout: the root exposed as headerContainer, a header
 * text, a divider view and an underline view. Unlike the sibling bindings, bind casts the root to
 * ConstraintLayout before any child lookup. A wrong root type therefore fails with
 * ClassCastException even when children are also missing. Lookups then run text, divider,
 * underline, and the first missing one is named in a NullPointerException.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengeSectionHeaderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout headerContainer;

  @NonNull public final TextView headerText;

  /**
   * headerViewDivider and sectionHeaderThickUnderline are typed as plain View, so any view class
   * under their ids is accepted.
   */
  @NonNull public final View headerViewDivider;

  @NonNull public final View sectionHeaderThickUnderline;

  private ReadingChallengeSectionHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer,
      @NonNull TextView headerText,
      @NonNull View headerViewDivider,
      @NonNull View sectionHeaderThickUnderline) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.headerViewDivider = headerViewDivider;
    this.sectionHeaderThickUnderline = sectionHeaderThickUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves attachment to the
    // caller.
    View root = inflater.inflate(R.layout.reading_challenge_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeSectionHeaderBinding bind(@NonNull View rootView) {
    // The cast sits outside the labeled block, so it runs first and its failure never becomes the
    // missing-view message.
    ConstraintLayout headerContainer = (ConstraintLayout) rootView;

    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_view_divider;
      View headerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerViewDivider == null) {
        break missingId;
      }

      id = R.id.section_header_thick_underline;
      View sectionHeaderThickUnderline = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderThickUnderline == null) {
        break missingId;
      }

      return new ReadingChallengeSectionHeaderBinding(
          (ConstraintLayout) rootView,
          headerContainer,
          headerText,
          headerViewDivider,
          sectionHeaderThickUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking only section_header_thick_underline, id is
    // R.id.section_header_thick_underline here and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
