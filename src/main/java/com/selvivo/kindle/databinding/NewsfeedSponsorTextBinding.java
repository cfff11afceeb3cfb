/*
 * Wraps the sponsor strip, a ConstraintLayout with a link text, an icon and a label. It can be
 * inflated on its own or bound to an existing view, as NewsfeedFlexAdBinding does with its nested
 * section. bind finds the three children and throws naming the first absent id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class NewsfeedSponsorTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sponsorLink;

  @NonNull
  public final ImageView sponsoredByIcon;

  @NonNull
  public final TextView sponsoredText;

  private NewsfeedSponsorTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sponsorLink, @NonNull ImageView sponsoredByIcon,
      @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.sponsorLink = sponsorLink;
    this.sponsoredByIcon = sponsoredByIcon;
    this.sponsoredText = sponsoredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedSponsorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedSponsorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the strip itself; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.newsfeed_sponsor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedSponsorTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    // Order matters for the message: with sponsor_link present and sponsored_by_icon absent, the
    // break leaves id at sponsored_by_icon.
    missingId: {
      id = R.id.sponsor_link;
      TextView sponsorLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorLink == null) {
        break missingId;
      }

      id = R.id.sponsored_by_icon;
      ImageView sponsoredByIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsoredByIcon == null) {
        break missingId;
      }

      id = R.id.sponsored_text;
      TextView sponsoredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after all the children are found.
      return new NewsfeedSponsorTextBinding((ConstraintLayout) rootView, sponsorLink,
          sponsoredByIcon, sponsoredText);
    }
    // The thrown exception is a NullPointerException carrying the resource name, not the result of
    // a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
