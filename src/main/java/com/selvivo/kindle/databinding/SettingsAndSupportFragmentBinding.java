/*
 * Binds the settings and support screen, whose ScrollView root contains 22 required views: text
 * views, images, plain views, a button and a FlexboxLayout. Both inflate overloads inflate the
 * layout without attaching it and pass the root to bind. bind looks up each view by id in the same
 * order as the fields and stops at the first one that is absent, throwing with its resource name;
 * only when every view is found does it call the private constructor. Every field is final and set
 * once, so a binding never holds a partial set of views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SettingsAndSupportFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView adsPolicy;

  @NonNull
  public final TextView appInterface;

  @NonNull
  public final ImageView appInterfaceArrow;

  /**
   * Typed as plain View, so the lookup accepts any view class at this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View appInterfaceBar;

  @NonNull
  public final View appInterfaceContainer;

  @NonNull
  public final TextView darkMode;

  @NonNull
  public final ImageView darkModeArrow;

  @NonNull
  public final View darkModeBar;

  @NonNull
  public final View darkModeContainer;

  @NonNull
  public final TextView darkModeSelection;

  @NonNull
  public final ImageView goodreadsImageView;

  @NonNull
  public final TextView landingTextView;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView openSourceSoftware;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView settings;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final View settingsBar;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView termsOfUse;

  /**
   * FlexboxLayout comes from the flexbox library, so the layout must declare that class at this id
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final FlexboxLayout termsPrivacyAndOssContainer;

  /**
   * Takes the root plus 22 views in field order. Only bind calls it, after every lookup has
   * returned non-null.
   */
  private SettingsAndSupportFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutVersion, @NonNull TextView adsPolicy, @NonNull TextView appInterface,
      @NonNull ImageView appInterfaceArrow, @NonNull View appInterfaceBar,
      @NonNull View appInterfaceContainer, @NonNull TextView darkMode,
      @NonNull ImageView darkModeArrow, @NonNull View darkModeBar,
      @NonNull View darkModeContainer, @NonNull TextView darkModeSelection,
      @NonNull ImageView goodreadsImageView, @NonNull TextView landingTextView,
      @NonNull TextView language, @NonNull TextView openSourceSoftware,
      @NonNull TextView privacyPolicy, @NonNull TextView settings,
      @NonNull ImageView settingsArrow, @NonNull View settingsBar, @NonNull Button signOutButton,
      @NonNull TextView termsOfUse, @NonNull FlexboxLayout termsPrivacyAndOssContainer) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.adsPolicy = adsPolicy;
    this.appInterface = appInterface;
    this.appInterfaceArrow = appInterfaceArrow;
    this.appInterfaceBar = appInterfaceBar;
    this.appInterfaceContainer = appInterfaceContainer;
    this.darkMode = darkMode;
    this.darkModeArrow = darkModeArrow;
    this.darkModeBar = darkModeBar;
    this.darkModeContainer = darkModeContainer;
    this.darkModeSelection = darkModeSelection;
    this.goodreadsImageView = goodreadsImageView;
    this.landingTextView = landingTextView;
    this.language = language;
    this.openSourceSoftware = openSourceSoftware;
    this.privacyPolicy = privacyPolicy;
    this.settings = settings;
    this.settingsArrow = settingsArrow;
    this.settingsBar = settingsBar;
    this.signOutButton = signOutButton;
    this.termsOfUse = termsOfUse;
    this.termsPrivacyAndOssContainer = termsPrivacyAndOssContainer;
  }

  /**
   * Returns the ScrollView type rather than View through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAndSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with a null parent and no attach: the root gets no parent layout
    // params and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAndSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated ScrollView, which bind casts, because
    // attaching here would make inflate return the parent.
    View root = inflater.inflate(R.layout.settings_and_support_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAndSupportFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one in this
      // sequence. If dark_mode_bar and sign_out_button are both absent, the message names
      // dark_mode_bar.
      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.ads_policy;
      TextView adsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (adsPolicy == null) {
        break missingId;
      }

      id = R.id.app_interface;
      TextView appInterface = ViewBindings.findChildViewById(rootView, id);
      if (appInterface == null) {
        break missingId;
      }

      id = R.id.app_interface_arrow;
      ImageView appInterfaceArrow = ViewBindings.findChildViewById(rootView, id);
      if (appInterfaceArrow == null) {
        break missingId;
      }

      id = R.id.app_interface_bar;
      View appInterfaceBar = ViewBindings.findChildViewById(rootView, id);
      if (appInterfaceBar == null) {
        break missingId;
      }

      id = R.id.app_interface_container;
      View appInterfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (appInterfaceContainer == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      TextView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.dark_mode_arrow;
      ImageView darkModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (darkModeArrow == null) {
        break missingId;
      }

      id = R.id.dark_mode_bar;
      View darkModeBar = ViewBindings.findChildViewById(rootView, id);
      if (darkModeBar == null) {
        break missingId;
      }

      id = R.id.dark_mode_container;
      View darkModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkModeContainer == null) {
        break missingId;
      }

      id = R.id.dark_mode_selection;
      TextView darkModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSelection == null) {
        break missingId;
      }

      id = R.id.goodreads_imageView;
      // Each assignment casts the generic lookup result to the variable's type, so a view of
      // another class at this id throws ClassCastException here instead of the missing-view error.
      ImageView goodreadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodreadsImageView == null) {
        break missingId;
      }

      id = R.id.landing_textView;
      TextView landingTextView = ViewBindings.findChildViewById(rootView, id);
      if (landingTextView == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.open_source_software;
      TextView openSourceSoftware = ViewBindings.findChildViewById(rootView, id);
      if (openSourceSoftware == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      ImageView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settings_bar;
      View settingsBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsBar == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.terms_privacy_and_oss_container;
      // This is the last lookup, and once it passes all 22 views are known to exist.
      FlexboxLayout termsPrivacyAndOssContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyAndOssContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens only now, after all lookups, so a root of another type that
      // still contains every id fails here with ClassCastException.
      return new SettingsAndSupportFragmentBinding((ScrollView) rootView, aboutVersion, adsPolicy,
          appInterface, appInterfaceArrow, appInterfaceBar, appInterfaceContainer, darkMode,
          darkModeArrow, darkModeBar, darkModeContainer, darkModeSelection, goodreadsImageView,
          landingTextView, language, openSourceSoftware, privacyPolicy, settings, settingsArrow,
          settingsBar, signOutButton, termsOfUse, termsPrivacyAndOssContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on failure, so the success path does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
