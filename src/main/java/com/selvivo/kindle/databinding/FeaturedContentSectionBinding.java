/*
 * Wraps the featured_content_section layout, a ConstraintLayout root containing a blog card with
 * an image, title, subtitle, like and comment counts, a link button, a flexbox stats row, a border
 * view and two guidelines. inflate builds the tree and calls bind. bind searches for twelve
 * children one after another and throws a NullPointerException naming the first that is missing.
 * Only when all twelve are found does the private constructor store them. The blogSectionContainer
 * field is filled with the root itself, so it and getRoot() return one object.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FeaturedContentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blogSection;

  @NonNull
  public final ConstraintLayout blogSectionContainer;

  /**
   * The lookup result is cast to FlexboxLayout on assignment, so a layout that uses another
   * container type under blog_stats fails in bind with ClassCastException rather than a missing-id
   * error.
   */
  @NonNull
  public final FlexboxLayout blogStats;

  @NonNull
  public final View border;

  @NonNull
  public final CardView goodreadsBlogCard;

  @NonNull
  public final TextView goodreadsBlogComments;

  @NonNull
  public final ImageView goodreadsBlogImage;

  @NonNull
  public final TextView goodreadsBlogLikes;

  @NonNull
  public final Button goodreadsBlogLink;

  @NonNull
  public final TextView goodreadsBlogSubtitle;

  @NonNull
  public final TextView goodreadsBlogTitle;

  /**
   * Both guidelines are required like any other child, so bind fails if either is absent from the
   * layout.
   */
  @NonNull
  public final Guideline leftBlogCardGuideline;

  @NonNull
  public final Guideline rightBlogCardGuideline;

  private FeaturedContentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blogSection, @NonNull ConstraintLayout blogSectionContainer,
      @NonNull FlexboxLayout blogStats, @NonNull View border, @NonNull CardView goodreadsBlogCard,
      @NonNull TextView goodreadsBlogComments, @NonNull ImageView goodreadsBlogImage,
      @NonNull TextView goodreadsBlogLikes, @NonNull Button goodreadsBlogLink,
      @NonNull TextView goodreadsBlogSubtitle, @NonNull TextView goodreadsBlogTitle,
      @NonNull Guideline leftBlogCardGuideline, @NonNull Guideline rightBlogCardGuideline) {
    this.rootView = rootView;
    this.blogSection = blogSection;
    this.blogSectionContainer = blogSectionContainer;
    this.blogStats = blogStats;
    this.border = border;
    this.goodreadsBlogCard = goodreadsBlogCard;
    this.goodreadsBlogComments = goodreadsBlogComments;
    this.goodreadsBlogImage = goodreadsBlogImage;
    this.goodreadsBlogLikes = goodreadsBlogLikes;
    this.goodreadsBlogLink = goodreadsBlogLink;
    this.goodreadsBlogSubtitle = goodreadsBlogSubtitle;
    this.goodreadsBlogTitle = goodreadsBlogTitle;
    this.leftBlogCardGuideline = leftBlogCardGuideline;
    this.rightBlogCardGuideline = rightBlogCardGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedContentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedContentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView. A true flag with a null parent
    // throws a NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.featured_content_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedContentSectionBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    // The twelve searches run in the declared order, and each reassigns id first. If
    // goodreads_blog_likes is missing, then blog_section through goodreads_blog_image have been
    // found, id equals R.id.goodreads_blog_likes, and the remaining five views are never searched.
    missingId: {
      id = R.id.blog_section;
      ConstraintLayout blogSection = ViewBindings.findChildViewById(rootView, id);
      if (blogSection == null) {
        break missingId;
      }

      // blogSectionContainer is not searched for, because the root is cast and reused. No missing
      // id can therefore ever be reported for it.
      ConstraintLayout blogSectionContainer = (ConstraintLayout) rootView;

      id = R.id.blog_stats;
      FlexboxLayout blogStats = ViewBindings.findChildViewById(rootView, id);
      if (blogStats == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_card;
      CardView goodreadsBlogCard = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogCard == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_comments;
      TextView goodreadsBlogComments = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogComments == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_image;
      ImageView goodreadsBlogImage = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogImage == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_likes;
      TextView goodreadsBlogLikes = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogLikes == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_link;
      Button goodreadsBlogLink = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogLink == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_subtitle;
      TextView goodreadsBlogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogSubtitle == null) {
        break missingId;
      }

      id = R.id.goodreads_blog_title;
      TextView goodreadsBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsBlogTitle == null) {
        break missingId;
      }

      id = R.id.left_blog_card_guideline;
      Guideline leftBlogCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftBlogCardGuideline == null) {
        break missingId;
      }

      id = R.id.right_blog_card_guideline;
      Guideline rightBlogCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightBlogCardGuideline == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as
      // blogSectionContainer.
      return new FeaturedContentSectionBinding((ConstraintLayout) rootView, blogSection,
          blogSectionContainer, blogStats, border, goodreadsBlogCard, goodreadsBlogComments,
          goodreadsBlogImage, goodreadsBlogLikes, goodreadsBlogLink, goodreadsBlogSubtitle,
          goodreadsBlogTitle, leftBlogCardGuideline, rightBlogCardGuideline);
    }
    // Reached only through a break. getResourceName resolves the numeric id to a name such as
    // package:id/entry and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
