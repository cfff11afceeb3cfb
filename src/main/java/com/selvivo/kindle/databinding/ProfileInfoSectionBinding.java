/*
 * Wraps the profile_info_section layout in a typed holder so callers reach its child views through
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves each required child under the root and constructs the holder only when every
 * lookup succeeds; otherwise it throws and no partial holder ever exists. The root must be a
 * LinearLayout, because it is cast to that type and also exposed as profileInfoSection.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Immutable after construction: every field is final and set exactly once by the private
 * constructor, which only bind calls.
 */
public final class ProfileInfoSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as profileInfoSection, so the two fields never
   * point to different views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileBlockedIndicator;

  @NonNull
  public final TextView profileBooks;

  @NonNull
  public final TextView profileDesciptionReadMore;

  @NonNull
  public final EllipsizingTextView profileDescription;

  @NonNull
  public final TextView profileFriends;

  @NonNull
  public final CircularProfileProgressView profileImage;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout profileInfoSection;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final SocialButtonsWidget profileSocialWidget;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final View socialWidgetBotDivider;

  /**
   * Takes views that bind has already checked for null, so it stores them without checks of its
   * own.
   */
  private ProfileInfoSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileBlockedIndicator, @NonNull TextView profileBooks,
      @NonNull TextView profileDesciptionReadMore, @NonNull EllipsizingTextView profileDescription,
      @NonNull TextView profileFriends, @NonNull CircularProfileProgressView profileImage,
      @NonNull LinearLayout profileInfoSection, @NonNull TextView profileName,
      @NonNull SocialButtonsWidget profileSocialWidget, @NonNull Button settingsButton,
      @NonNull View socialWidgetBotDivider) {
    this.rootView = rootView;
    this.profileBlockedIndicator = profileBlockedIndicator;
    this.profileBooks = profileBooks;
    this.profileDesciptionReadMore = profileDesciptionReadMore;
    this.profileDescription = profileDescription;
    this.profileFriends = profileFriends;
    this.profileImage = profileImage;
    this.profileInfoSection = profileInfoSection;
    this.profileName = profileName;
    this.profileSocialWidget = profileSocialWidget;
    this.settingsButton = settingsButton;
    this.socialWidgetBotDivider = socialWidgetBotDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: a null parent with attachToParent false means no layout params from
    // a container are applied and nothing is added to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below keeps root pointing at the inflated
    // layout itself; letting the inflater attach would make it return the parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.profile_info_section, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below stores its id in id before searching, so breaking out of this block
    // leaves the id of the first missing view in place for the error message after it.
    missingId: {
      id = R.id.profile_blocked_indicator;
      TextView profileBlockedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedIndicator == null) {
        break missingId;
      }

      id = R.id.profile_books;
      TextView profileBooks = ViewBindings.findChildViewById(rootView, id);
      if (profileBooks == null) {
        break missingId;
      }

      id = R.id.profile_desciption_read_more;
      TextView profileDesciptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (profileDesciptionReadMore == null) {
        break missingId;
      }

      id = R.id.profile_description;
      EllipsizingTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_friends;
      TextView profileFriends = ViewBindings.findChildViewById(rootView, id);
      if (profileFriends == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircularProfileProgressView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayout profileInfoSection = (LinearLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_social_widget;
      SocialButtonsWidget profileSocialWidget = ViewBindings.findChildViewById(rootView, id);
      if (profileSocialWidget == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.social_widget_bot_divider;
      View socialWidgetBotDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialWidgetBotDivider == null) {
        break missingId;
      }

      // Reached only when all ten id lookups returned non-null views.
      return new ProfileInfoSectionBinding((LinearLayout) rootView, profileBlockedIndicator,
          profileBooks, profileDesciptionReadMore, profileDescription, profileFriends,
          profileImage, profileInfoSection, profileName, profileSocialWidget, settingsButton,
          socialWidgetBotDivider);
    }
    // For example, if profile_blocked_indicator is found but profile_books is not, id still holds
    // R.id.profile_books, and the message ends with its full package:id/profile_books resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
