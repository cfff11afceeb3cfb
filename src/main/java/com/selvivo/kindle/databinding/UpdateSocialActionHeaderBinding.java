/*
 * Binds the update_social_action_header layout, a RelativeLayout root whose six required children
 * mix project widget classes with plain TextViews. Callers either inflate the layout through one
 * of the inflate overloads, which end in bind, or call bind on a view they already hold. bind
 * looks the children up one at a time and either returns a binding whose fields are all non-null
 * or throws on the first child it cannot find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SymbolTextView;
import com.selvivo.kindle.ui.widgets.TouchFeedbackTextView;

public final class UpdateSocialActionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView socialActionText;

  @NonNull
  public final TextView socialActionTimestamp;

  @NonNull
  public final TouchFeedbackTextView socialActionTitle;

  @NonNull
  public final CircularProfileProgressView socialActorThumbnail;

  @NonNull
  public final SymbolTextView socialDeleteLink;

  @NonNull
  public final TextView socialReadMore;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private UpdateSocialActionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView socialActionText,
      @NonNull TextView socialActionTimestamp,
      @NonNull TouchFeedbackTextView socialActionTitle,
      @NonNull CircularProfileProgressView socialActorThumbnail,
      @NonNull SymbolTextView socialDeleteLink, @NonNull TextView socialReadMore) {
    this.rootView = rootView;
    this.socialActionText = socialActionText;
    this.socialActionTimestamp = socialActionTimestamp;
    this.socialActionTitle = socialActionTitle;
    this.socialActorThumbnail = socialActorThumbnail;
    this.socialDeleteLink = socialDeleteLink;
    this.socialReadMore = socialReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateSocialActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateSocialActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done afterwards by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_social_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateSocialActionHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both
      // social_action_timestamp and social_read_more were absent, only social_action_timestamp
      // would be reported.
      id = R.id.social_action_text;
      EllipsizingTextView socialActionText = ViewBindings.findChildViewById(rootView, id);
      if (socialActionText == null) {
        break missingId;
      }

      id = R.id.social_action_timestamp;
      TextView socialActionTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (socialActionTimestamp == null) {
        break missingId;
      }

      id = R.id.social_action_title;
      TouchFeedbackTextView socialActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialActionTitle == null) {
        break missingId;
      }

      id = R.id.social_actor_thumbnail;
      // Each result is typed by its variable, so a child with this id that is not a
      // CircularProfileProgressView throws ClassCastException here instead of taking the
      // missing-view path.
      CircularProfileProgressView socialActorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (socialActorThumbnail == null) {
        break missingId;
      }

      id = R.id.social_delete_link;
      SymbolTextView socialDeleteLink = ViewBindings.findChildViewById(rootView, id);
      if (socialDeleteLink == null) {
        break missingId;
      }

      id = R.id.social_read_more;
      TextView socialReadMore = ViewBindings.findChildViewById(rootView, id);
      if (socialReadMore == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is detected only after
      // all six children are found.
      return new UpdateSocialActionHeaderBinding((RelativeLayout) rootView, socialActionText,
          socialActionTimestamp, socialActionTitle, socialActorThumbnail, socialDeleteLink,
          socialReadMore);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into
    // "<package>:id/<entry>" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
