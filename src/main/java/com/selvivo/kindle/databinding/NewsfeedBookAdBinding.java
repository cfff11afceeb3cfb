/*
 * Wraps the newsfeed_book_ad layout, a ConstraintLayout root holding description and read-more
 * TextViews, a social header made of two ImageViews and a TextView, and an included sponsor text
 * section. inflate produces the hierarchy and passes it to bind. bind looks up the six children in
 * order and throws at the first one missing. It builds a NewsfeedSponsorTextBinding from the
 * sponsor view before creating this binding.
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

/** Backing binding type for the {@code newsfeed_book_ad} layout resource. */
@SuppressWarnings("all")
public final class NewsfeedBookAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bookDescription;

  public final TextView readMore;

  public final ImageView socialHeaderDropdown;

  public final ImageView socialHeaderIcon;

  public final TextView socialHeaderText;

  /**
   * Holds the nested binding for the view found under sponsor_text, not that View itself.
   */
  public final NewsfeedSponsorTextBinding sponsorText;

  private NewsfeedBookAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookDescription, @NonNull TextView readMore,
      @NonNull ImageView socialHeaderDropdown, @NonNull ImageView socialHeaderIcon,
      @NonNull TextView socialHeaderText, @NonNull NewsfeedSponsorTextBinding sponsorText) {
    this.rootView = rootView;
    this.bookDescription = bookDescription;
    this.readMore = readMore;
    this.socialHeaderDropdown = socialHeaderDropdown;
    this.socialHeaderIcon = socialHeaderIcon;
    this.socialHeaderText = socialHeaderText;
    this.sponsorText = sponsorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedBookAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedBookAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_book_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedBookAdBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failed view's id behind. For example, if
      // the two TextViews are found but social_header_dropdown is missing, id is
      // R.id.social_header_dropdown and the last three lookups are skipped.
      id = R.id.book_description;
      TextView bookDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookDescription == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.social_header_dropdown;
      ImageView socialHeaderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (socialHeaderDropdown == null) {
        break missingId;
      }

      id = R.id.social_header_icon;
      ImageView socialHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialHeaderIcon == null) {
        break missingId;
      }

      id = R.id.social_header_text;
      TextView socialHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (socialHeaderText == null) {
        break missingId;
      }

      id = R.id.sponsor_text;
      // Found as a plain View because only the nested binding's bind uses it.
      View sponsorText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorText == null) {
        break missingId;
      }
      // This is the last step before construction, so the nested bind runs only after the five
      // views above are all present.
      NewsfeedSponsorTextBinding binding_sponsorText = NewsfeedSponsorTextBinding.bind(sponsorText);

      // The ConstraintLayout cast runs only once every child is bound, so a root of another type
      // throws ClassCastException at this point.
      return new NewsfeedBookAdBinding((ConstraintLayout) rootView, bookDescription, readMore,
          socialHeaderDropdown, socialHeaderIcon, socialHeaderText, binding_sponsorText);
    }
    // Reached only through a break. The message names the first missing view by its full resource
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
