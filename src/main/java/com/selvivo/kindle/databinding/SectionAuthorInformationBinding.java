/*
 * Binds the author information section, a LinearLayout root with nine required children and one
 * optional child, to public typed fields. inflate inflates the section layout and hands its root
 * to bind, and bind can also be called directly on a view that is already in the hierarchy. bind
 * resolves the required views in a fixed order and stops at the first missing one, throwing with
 * that view's resource name. profile_blocked_indicator is looked up without a check and may be
 * stored as null. The root is exposed both through getRoot and through the
 * sectionAuthorInformation field.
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
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

public final class SectionAuthorInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorBadge;

  @NonNull
  public final EllipsizingTextView authorDescription;

  @NonNull
  public final TextView authorDescriptionReadMore;

  @NonNull
  public final CircularProfileProgressView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorNumBooks;

  @NonNull
  public final SocialButtonsWidget authorSocialWidget;

  @NonNull
  public final View authorSocialWidgetBottomSeparator;

  @NonNull
  public final View authorSocialWidgetTopSeparator;

  /**
   * This field is null whenever the bound layout lacks profile_blocked_indicator, so callers must
   * check it before use. bind guarantees that every other view field is non-null.
   */
  @Nullable
  public final TextView profileBlockedIndicator;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout sectionAuthorInformation;

  private SectionAuthorInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorBadge, @NonNull EllipsizingTextView authorDescription,
      @NonNull TextView authorDescriptionReadMore,
      @NonNull CircularProfileProgressView authorImage, @NonNull TextView authorName,
      @NonNull TextView authorNumBooks, @NonNull SocialButtonsWidget authorSocialWidget,
      @NonNull View authorSocialWidgetBottomSeparator, @NonNull View authorSocialWidgetTopSeparator,
      @Nullable TextView profileBlockedIndicator, @NonNull LinearLayout sectionAuthorInformation) {
    this.rootView = rootView;
    this.authorBadge = authorBadge;
    this.authorDescription = authorDescription;
    this.authorDescriptionReadMore = authorDescriptionReadMore;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorNumBooks = authorNumBooks;
    this.authorSocialWidget = authorSocialWidget;
    this.authorSocialWidgetBottomSeparator = authorSocialWidgetBottomSeparator;
    this.authorSocialWidgetTopSeparator = authorSocialWidgetTopSeparator;
    this.profileBlockedIndicator = profileBlockedIndicator;
    this.sectionAuthorInformation = sectionAuthorInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAuthorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAuthorInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent can still provide layout params. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.section_author_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAuthorInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and id is reassigned before each one so that after a break
      // it names the missing view. For example, with badge and description present but read-more
      // absent, the error names author_description_read_more.
      id = R.id.author_badge;
      TextView authorBadge = ViewBindings.findChildViewById(rootView, id);
      if (authorBadge == null) {
        break missingId;
      }

      id = R.id.author_description;
      EllipsizingTextView authorDescription = ViewBindings.findChildViewById(rootView, id);
      if (authorDescription == null) {
        break missingId;
      }

      id = R.id.author_description_read_more;
      TextView authorDescriptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (authorDescriptionReadMore == null) {
        break missingId;
      }

      id = R.id.author_image;
      CircularProfileProgressView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_num_books;
      TextView authorNumBooks = ViewBindings.findChildViewById(rootView, id);
      if (authorNumBooks == null) {
        break missingId;
      }

      id = R.id.author_social_widget;
      SocialButtonsWidget authorSocialWidget = ViewBindings.findChildViewById(rootView, id);
      if (authorSocialWidget == null) {
        break missingId;
      }

      id = R.id.author_social_widget_bottom_separator;
      View authorSocialWidgetBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorSocialWidgetBottomSeparator == null) {
        break missingId;
      }

      id = R.id.author_social_widget_top_separator;
      View authorSocialWidgetTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorSocialWidgetTopSeparator == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.profile_blocked_indicator;
      // Unlike the lookups above, a null result here does not break out of the block, so the
      // binding still succeeds.
      TextView profileBlockedIndicator = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // required child was found.
      LinearLayout sectionAuthorInformation = (LinearLayout) rootView;

      return new SectionAuthorInformationBinding((LinearLayout) rootView, authorBadge,
          authorDescription, authorDescriptionReadMore, authorImage, authorName, authorNumBooks,
          authorSocialWidget, authorSocialWidgetBottomSeparator, authorSocialWidgetTopSeparator,
          profileBlockedIndicator, sectionAuthorInformation);
    }
    // getResourceName turns the int ID into its package:type/entry string. This line is reached
    // only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
