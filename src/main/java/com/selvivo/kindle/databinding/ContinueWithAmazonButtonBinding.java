/*
 * Binds a button-like layout whose ConstraintLayout root holds a glyph ImageView, a text label and
 * two Space views at start and end. The inflate overloads create the tree and pass the root to
 * bind, which looks up the four children in order and throws naming the first one absent. The root
 * is exposed twice, through getRoot and through a public button field, and both are the same
 * object.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ContinueWithAmazonButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amazonGlyph;

  /**
   * Not looked up by ID: bind assigns it the root itself, so listeners or state set on it apply to
   * the whole layout's root.
   */
  @NonNull
  public final ConstraintLayout continueWithAmazonButton;

  @NonNull
  public final TextView continueWithAmazonText;

  /**
   * An androidx.legacy Space used as a layout spacer; it is still required, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final Space startSpace;

  private ContinueWithAmazonButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amazonGlyph, @NonNull ConstraintLayout continueWithAmazonButton,
      @NonNull TextView continueWithAmazonText, @NonNull Space endSpace,
      @NonNull Space startSpace) {
    this.rootView = rootView;
    this.amazonGlyph = amazonGlyph;
    this.continueWithAmazonButton = continueWithAmazonButton;
    this.continueWithAmazonText = continueWithAmazonText;
    this.endSpace = endSpace;
    this.startSpace = startSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWithAmazonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWithAmazonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continue_with_amazon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWithAmazonButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.amazon_glyph;
      ImageView amazonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (amazonGlyph == null) {
        break missingId;
      }

      // findChildViewById looks among the root's children, so the root itself is taken by casting;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout continueWithAmazonButton = (ConstraintLayout) rootView;

      id = R.id.continue_with_amazon_text;
      TextView continueWithAmazonText = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAmazonText == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      // start_space is checked last, so it is named only when every earlier view was found.
      id = R.id.start_space;
      Space startSpace = ViewBindings.findChildViewById(rootView, id);
      if (startSpace == null) {
        break missingId;
      }

      return new ContinueWithAmazonButtonBinding((ConstraintLayout) rootView, amazonGlyph,
          continueWithAmazonButton, continueWithAmazonText, endSpace, startSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
