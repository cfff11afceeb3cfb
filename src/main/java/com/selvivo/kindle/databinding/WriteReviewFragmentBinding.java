/*
 * Binds the write_review_fragment layout to typed fields. The layout is a RelativeLayout whose
 * descendants include a book card, a toolbar, a rating widget, a spoiler checkbox, a review text
 * box and a scroll view. inflate builds the tree, then bind looks up thirteen descendants in a
 * fixed order. Two of them, errorPage and validationText, are found as plain Views and wrapped by
 * their own binding classes, so callers reach their inner views through nested binding objects.
 * The first absent view stops the lookups and raises an exception naming its id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class WriteReviewFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and bind casts the inflated root to that class before constructing
   * the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookCardView bookCardView;

  @NonNull
  public final Toolbar cmToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dropShadowUp;

  /**
   * Holds the nested binding, not the View found under R.id.errorPage; that view is handed to
   * FragmentErrorPageBinding.bind.
   */
  @NonNull
  public final FragmentErrorPageBinding errorPage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  @NonNull
  public final CheckBox reviewSpoilerCheckbox;

  @NonNull
  public final EditText reviewTextBox;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Like errorPage, this is a nested binding built from the View found under R.id.validation_text.
   */
  @NonNull
  public final ValidationTextViewsBinding validationText;

  private WriteReviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BookCardView bookCardView, @NonNull Toolbar cmToolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull View dropShadowUp, @NonNull FragmentErrorPageBinding errorPage,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull WtrAndRatingWidget readStatusWrapper, @NonNull CheckBox reviewSpoilerCheckbox,
      @NonNull EditText reviewTextBox, @NonNull ScrollView scrollView,
      @NonNull ValidationTextViewsBinding validationText) {
    this.rootView = rootView;
    this.bookCardView = bookCardView;
    this.cmToolbar = cmToolbar;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.dropShadowUp = dropShadowUp;
    this.errorPage = errorPage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.readStatusWrapper = readStatusWrapper;
    this.reviewSpoilerCheckbox = reviewSpoilerCheckbox;
    this.reviewTextBox = reviewTextBox;
    this.scrollView = scrollView;
    this.validationText = validationText;
  }

  /**
   * The narrower RelativeLayout return type lets callers use layout-specific methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching happens separately
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.write_review_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.book_card_view;
      BookCardView bookCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.cm_toolbar;
      Toolbar cmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cmToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drop_shadow_up;
      View dropShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowUp == null) {
        break missingId;
      }

      id = R.id.errorPage;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // The nested bind runs before guideline_end is searched. Anything it throws propagates
      // straight out of this method and does not go through the missing-id message below.
      FragmentErrorPageBinding binding_errorPage = FragmentErrorPageBinding.bind(errorPage);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      id = R.id.review_spoiler_checkbox;
      CheckBox reviewSpoilerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reviewSpoilerCheckbox == null) {
        break missingId;
      }

      id = R.id.review_text_box;
      EditText reviewTextBox = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.validation_text;
      View validationText = ViewBindings.findChildViewById(rootView, id);
      if (validationText == null) {
        break missingId;
      }
      // This is the last lookup, so a failure inside the nested bind surfaces only after all
      // twelve earlier views were found.
      ValidationTextViewsBinding binding_validationText = ValidationTextViewsBinding.bind(validationText);

      // The cast requires the layout root to be a RelativeLayout; any other root class raises
      // ClassCastException here, after every lookup has succeeded.
      return new WriteReviewFragmentBinding((RelativeLayout) rootView, bookCardView, cmToolbar,
          constraintLayout, divider, dropShadowUp, binding_errorPage, guidelineEnd, guidelineStart,
          readStatusWrapper, reviewSpoilerCheckbox, reviewTextBox, scrollView,
          binding_validationText);
    }
    // If book_card_view is present and cm_toolbar is absent, id still holds R.id.cm_toolbar, so
    // the message names that entry and none of the eleven later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
