/*
 * Wraps an ad card laid out in a ConstraintLayout, giving typed access to its header and body
 * texts, its image, its call-to-action button, its icons, and a nested sponsor block bound through
 * NewsfeedSponsorTextBinding. inflate creates the layout and passes its root to bind. bind finds
 * the eight required children in a fixed order and fails fast with the name of the first one it
 * does not find. The nested block is checked by its own bind, so its inner views must exist too.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class NewsfeedFlexAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView bodyTitleText;

  @NonNull
  public final Button callToActionLink;

  @NonNull
  public final ImageView goodreadsIcon;

  @NonNull
  public final TextView headerText;

  /**
   * Binding for the included sponsor section, built from the child view found under
   * newsfeed_sponsor_text rather than from a separate inflation.
   */
  @NonNull
  public final NewsfeedSponsorTextBinding newsfeedSponsorText;

  @NonNull
  public final ImageView socialHeaderDropdown;

  private NewsfeedFlexAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView bodyImage, @NonNull TextView bodyTitleText,
      @NonNull Button callToActionLink, @NonNull ImageView goodreadsIcon,
      @NonNull TextView headerText, @NonNull NewsfeedSponsorTextBinding newsfeedSponsorText,
      @NonNull ImageView socialHeaderDropdown) {
    this.rootView = rootView;
    this.body = body;
    this.bodyImage = bodyImage;
    this.bodyTitleText = bodyTitleText;
    this.callToActionLink = callToActionLink;
    this.goodreadsIcon = goodreadsIcon;
    this.headerText = headerText;
    this.newsfeedSponsorText = newsfeedSponsorText;
    this.socialHeaderDropdown = socialHeaderDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFlexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFlexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card itself for bind rather than parent.
    // Attaching happens afterwards by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_flex_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFlexAdBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    // Lookups run in field order, and each one first stores its id so the shared failure path
    // below can report it.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_image;
      ImageView bodyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.body_title_text;
      TextView bodyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTitleText == null) {
        break missingId;
      }

      id = R.id.call_to_action_link;
      Button callToActionLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (callToActionLink == null) {
        break missingId;
      }

      id = R.id.goodreads_icon;
      ImageView goodreadsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodreadsIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.newsfeed_sponsor_text;
      // Kept as a plain View because it is handed to the nested binding, which checks its own
      // children and casts its own root.
      View newsfeedSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedSponsorText == null) {
        break missingId;
      }
      // Built before social_header_dropdown is searched, so a missing view inside the sponsor
      // section throws from the nested bind with that inner id before this method can report a
      // missing dropdown.
      NewsfeedSponsorTextBinding binding_newsfeedSponsorText = NewsfeedSponsorTextBinding.bind(newsfeedSponsorText);

      id = R.id.social_header_dropdown;
      ImageView socialHeaderDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialHeaderDropdown == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found; a root of
      // another type throws ClassCastException at this point.
      return new NewsfeedFlexAdBinding((ConstraintLayout) rootView, body, bodyImage, bodyTitleText,
          callToActionLink, goodreadsIcon, headerText, binding_newsfeedSponsorText,
          socialHeaderDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
