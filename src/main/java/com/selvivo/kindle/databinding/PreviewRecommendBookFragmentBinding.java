/*
 * Holds typed references to the preview_recommend_book_fragment layout. Its LinearLayout root
 * contains a book card, a checkbox, a recipient list with a see-all text, and a toolbar. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the five children
 * in a fixed order and fails on the first one absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class PreviewRecommendBookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookCardView previewBookCard;

  @NonNull
  public final CheckBox publishActivityCheckbox;

  @NonNull
  public final EllipsizingTextView recipientList;

  @NonNull
  public final TextView recipientSeeAll;

  @NonNull
  public final Toolbar recommendBookToolbar;

  private PreviewRecommendBookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BookCardView previewBookCard, @NonNull CheckBox publishActivityCheckbox,
      @NonNull EllipsizingTextView recipientList, @NonNull TextView recipientSeeAll,
      @NonNull Toolbar recommendBookToolbar) {
    this.rootView = rootView;
    this.previewBookCard = previewBookCard;
    this.publishActivityCheckbox = publishActivityCheckbox;
    this.recipientList = recipientList;
    this.recipientSeeAll = recipientSeeAll;
    this.recommendBookToolbar = recommendBookToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewRecommendBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewRecommendBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent. parent
    // still supplies the layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.preview_recommend_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewRecommendBookFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.preview_book_card;
      // The view under this id must be a BookCardView or a subclass. Another class fails with
      // ClassCastException here, not with the missing-view error.
      BookCardView previewBookCard = ViewBindings.findChildViewById(rootView, id);
      if (previewBookCard == null) {
        break missingId;
      }

      id = R.id.publish_activity_checkbox;
      CheckBox publishActivityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publishActivityCheckbox == null) {
        break missingId;
      }

      id = R.id.recipient_list;
      // Likewise, recipient_list must be an EllipsizingTextView, not just any TextView.
      EllipsizingTextView recipientList = ViewBindings.findChildViewById(rootView, id);
      if (recipientList == null) {
        break missingId;
      }

      id = R.id.recipient_see_all;
      TextView recipientSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (recipientSeeAll == null) {
        break missingId;
      }

      id = R.id.recommend_book_toolbar;
      // This is the androidx.appcompat Toolbar. A view of another toolbar class under this id
      // fails the cast here.
      Toolbar recommendBookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookToolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all five children have been found.
      return new PreviewRecommendBookFragmentBinding((LinearLayout) rootView, previewBookCard,
          publishActivityCheckbox, recipientList, recipientSeeAll, recommendBookToolbar);
    }
    // The lookup order is preview_book_card, publish_activity_checkbox, recipient_list,
    // recipient_see_all, recommend_book_toolbar. If only the checkbox and the toolbar are missing,
    // the message names publish_activity_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
