/*
 * Binds the list_item_comment layout under a ConstraintLayout root. It covers the actor name, the
 * circular thumbnail and its container, the comment text, a read-more button, a remove link, a
 * timestamp row with separator, a flagging menu widget and a horizontal guideline. Inflation
 * passes the new tree to bind, which checks all eleven children in a fixed order and throws on the
 * first one missing, so every public field of a returned binding is non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;

public final class ListItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorName;

  @NonNull
  public final CircularProfileProgressView actorThumbnail;

  /**
   * Found by id under the root like any other child, so it is a separate view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout actorThumbnailContainer;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final TextView commentText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View commentTimestampSeparator;

  @NonNull
  public final ContentFlaggingMoreButtonWidget icContentFlaggingMore;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final TextView removeCommentLink;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final LinearLayout timestampRow;

  private ListItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actorName, @NonNull CircularProfileProgressView actorThumbnail,
      @NonNull ConstraintLayout actorThumbnailContainer, @NonNull Guideline centerHorizontalGuideline,
      @NonNull TextView commentText, @NonNull View commentTimestampSeparator,
      @NonNull ContentFlaggingMoreButtonWidget icContentFlaggingMore,
      @NonNull TextView readMoreButton, @NonNull TextView removeCommentLink,
      @NonNull TextView timestamp, @NonNull LinearLayout timestampRow) {
    this.rootView = rootView;
    this.actorName = actorName;
    this.actorThumbnail = actorThumbnail;
    this.actorThumbnailContainer = actorThumbnailContainer;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.commentText = commentText;
    this.commentTimestampSeparator = commentTimestampSeparator;
    this.icContentFlaggingMore = icContentFlaggingMore;
    this.readMoreButton = readMoreButton;
    this.removeCommentLink = removeCommentLink;
    this.timestamp = timestamp;
    this.timestampRow = timestampRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToParent true the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // The eleven lookups run in field order from actor_name to timestamp_row, and id is
    // overwritten before each one. A break leaves id on the first child that came back null, and
    // later children are never searched.
    missingId: {
      id = R.id.actor_name;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      id = R.id.actor_thumbnail;
      CircularProfileProgressView actorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (actorThumbnail == null) {
        break missingId;
      }

      id = R.id.actor_thumbnail_container;
      ConstraintLayout actorThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (actorThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline;
      // A Guideline is a View subclass from ConstraintLayout, so it is required and looked up the
      // same way as the visible children.
      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_timestamp_separator;
      View commentTimestampSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentTimestampSeparator == null) {
        break missingId;
      }

      id = R.id.ic_content_flagging_more;
      ContentFlaggingMoreButtonWidget icContentFlaggingMore = ViewBindings.findChildViewById(rootView, id);
      if (icContentFlaggingMore == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.remove_comment_link;
      TextView removeCommentLink = ViewBindings.findChildViewById(rootView, id);
      if (removeCommentLink == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_row;
      LinearLayout timestampRow = ViewBindings.findChildViewById(rootView, id);
      if (timestampRow == null) {
        break missingId;
      }

      // This line is reachable only after all eleven lookups succeed. The root itself is then
      // cast, so a root that is not a ConstraintLayout throws ClassCastException here rather than
      // the missing-view error.
      return new ListItemCommentBinding((ConstraintLayout) rootView, actorName, actorThumbnail,
          actorThumbnailContainer, centerHorizontalGuideline, commentText,
          commentTimestampSeparator, icContentFlaggingMore, readMoreButton, removeCommentLink,
          timestamp, timestampRow);
    }
    // If both timestamp and timestamp_row are absent, the checks stopped at timestamp. The message
    // then ends in id/timestamp and the row is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
