/*
 * Wraps the more_reviews_button layout, a LinearLayout root that holds one required TextView, so
 * callers reach that view without their own lookup. Both inflate methods end in bind, and bind can
 * also wrap a view inflated elsewhere.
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

/** Backing binding type for the {@code more_reviews_button} layout resource. */
@SuppressWarnings("all")
public final class MoreReviewsButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView moreReviewsTextButton;

  private MoreReviewsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreReviewsTextButton) {
    this.rootView = rootView;
    this.moreReviewsTextButton = moreReviewsTextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreReviewsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreReviewsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches the root. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.more_reviews_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreReviewsButtonBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    missingId: {
      // With only one required view, a failed lookup here is the only way out of the block, and id
      // then names more_reviews_text_button in the exception.
      id = R.id.more_reviews_text_button;
      TextView moreReviewsTextButton = ViewBindings.findChildViewById(rootView, id);
      if (moreReviewsTextButton == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of another type throws
      // ClassCastException.
      return new MoreReviewsButtonBinding((LinearLayout) rootView, moreReviewsTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
