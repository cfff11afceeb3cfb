/*
 * Binds the social_footer layout, a ConstraintLayout with like and comment counts, their icons,
 * like and comment link texts and a Space between the counts. inflate creates the tree and passes
 * it to bind, which resolves all seven children in a fixed order and builds the wrapper only if
 * every one is found; otherwise it throws naming the first missing id. All fields are final and
 * set only in the constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SocialFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentCountIcon;

  @NonNull
  public final TextView commentLink;

  /**
   * Though only a Space, bind still treats it as required, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space likeAndCommentCountSpacing;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeCountIcon;

  @NonNull
  public final TextView likeLink;

  private SocialFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentCount,
      @NonNull ImageView commentCountIcon, @NonNull TextView commentLink,
      @NonNull Space likeAndCommentCountSpacing, @NonNull TextView likeCount,
      @NonNull ImageView likeCountIcon, @NonNull TextView likeLink) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentCountIcon = commentCountIcon;
    this.commentLink = commentLink;
    this.likeAndCommentCountSpacing = likeAndCommentCountSpacing;
    this.likeCount = likeCount;
    this.likeCountIcon = likeCountIcon;
    this.likeLink = likeLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added to parent only when attachToParent is true, so
    // passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.social_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is comment_count, comment_count_icon, comment_link,
      // like_and_comment_count_spacing, like_count, like_count_icon, like_link; with like_count
      // and like_link both absent, the error names like_count.
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_count_icon;
      ImageView commentCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentCountIcon == null) {
        break missingId;
      }

      id = R.id.comment_link;
      TextView commentLink = ViewBindings.findChildViewById(rootView, id);
      if (commentLink == null) {
        break missingId;
      }

      id = R.id.like_and_comment_count_spacing;
      Space likeAndCommentCountSpacing = ViewBindings.findChildViewById(rootView, id);
      if (likeAndCommentCountSpacing == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_count_icon;
      ImageView likeCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeCountIcon == null) {
        break missingId;
      }

      id = R.id.like_link;
      TextView likeLink = ViewBindings.findChildViewById(rootView, id);
      if (likeLink == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new SocialFooterBinding((ConstraintLayout) rootView, commentCount, commentCountIcon,
          commentLink, likeAndCommentCountSpacing, likeCount, likeCountIcon, likeLink);
    }
    // The id is resolved to a name only on failure; the break leaves id at the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
