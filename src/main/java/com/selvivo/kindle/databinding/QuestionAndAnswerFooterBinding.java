/*
 * Binds the question-and-answer footer layout, whose root is a FlowLayout, to typed fields for its
 * delete, first-to-answer and like links, their separators, and the like count with its icon.
 * inflate builds the view tree from the layout and may add it to a parent; bind then resolves all
 * eight children by id in a fixed order and stops at the first one missing. The fields are final
 * and set once in the private constructor, so a binding keeps the views it was built with.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A view binding for {@link R.layout#question_and_answer_footer}.
 */
public final class QuestionAndAnswerFooterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as FlowLayout, so callers get the concrete
   * layout without casting.
   */
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final TextView deleteLink;

  @NonNull
  public final View deleteLinkSeparator;

  @NonNull
  public final TextView firstToAnswerLink;

  @NonNull
  public final View firstToAnswerSeparator;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeCountIcon;

  @NonNull
  public final TextView likeLink;

  @NonNull
  public final View likeLinkSeparator;

  private QuestionAndAnswerFooterBinding(@NonNull FlowLayout rootView,
      @NonNull TextView deleteLink, @NonNull View deleteLinkSeparator,
      @NonNull TextView firstToAnswerLink, @NonNull View firstToAnswerSeparator,
      @NonNull TextView likeCount, @NonNull ImageView likeCountIcon, @NonNull TextView likeLink,
      @NonNull View likeLinkSeparator) {
    this.rootView = rootView;
    this.deleteLink = deleteLink;
    this.deleteLinkSeparator = deleteLinkSeparator;
    this.firstToAnswerLink = firstToAnswerLink;
    this.firstToAnswerSeparator = firstToAnswerSeparator;
    this.likeCount = likeCount;
    this.likeCountIcon = likeCountIcon;
    this.likeLink = likeLink;
    this.likeLinkSeparator = likeLinkSeparator;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static QuestionAndAnswerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAndAnswerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true, the
    // addView call below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_and_answer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAndAnswerFooterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Each step reassigns id before searching, so if like_count is absent while the views before
    // it exist, id equals R.id.like_count when the break fires, the exception names that view, and
    // the views after it are never searched.
    missingId: {
      id = R.id.delete_link;
      TextView deleteLink = rootView.findViewById(id);
      if (deleteLink == null) {
        break missingId;
      }

      id = R.id.delete_link_separator;
      View deleteLinkSeparator = rootView.findViewById(id);
      if (deleteLinkSeparator == null) {
        break missingId;
      }

      id = R.id.first_to_answer_link;
      TextView firstToAnswerLink = rootView.findViewById(id);
      if (firstToAnswerLink == null) {
        break missingId;
      }

      id = R.id.first_to_answer_separator;
      View firstToAnswerSeparator = rootView.findViewById(id);
      if (firstToAnswerSeparator == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_count_icon;
      ImageView likeCountIcon = rootView.findViewById(id);
      if (likeCountIcon == null) {
        break missingId;
      }

      id = R.id.like_link;
      TextView likeLink = rootView.findViewById(id);
      if (likeLink == null) {
        break missingId;
      }

      id = R.id.like_link_separator;
      View likeLinkSeparator = rootView.findViewById(id);
      if (likeLinkSeparator == null) {
        break missingId;
      }

      // Casting the given root to FlowLayout throws ClassCastException when bind gets a view of
      // another type, even after every child id was found.
      return new QuestionAndAnswerFooterBinding((FlowLayout) rootView, deleteLink,
          deleteLinkSeparator, firstToAnswerLink, firstToAnswerSeparator, likeCount, likeCountIcon,
          likeLink, likeLinkSeparator);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
