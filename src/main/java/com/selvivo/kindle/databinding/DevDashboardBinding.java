/*
 * Turns the dev_dashboard layout into a typed holder for its views. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. Each public field is final and non-null once an instance
 * exists, because bind returns only after every lookup succeeds; a single missing view aborts with
 * a NullPointerException that names its id. The root must be a NestedScrollView, and getRoot
 * returns it so the caller can show it or add it to a container.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind (directly or through inflate) is the only way to get an
 * instance.
 */
public final class DevDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and assigned once in the constructor. A caller may read any of
   * them right after bind or inflate returns without null checks, because bind never builds an
   * instance with one missing.
   */
  @NonNull
  public final Button accountOobe;

  @NonNull
  public final TextView amazonCid;

  @NonNull
  public final Button buttonLaunchStylesheet;

  @NonNull
  public final Button clearDatabase;

  @NonNull
  public final Button clearImages;

  @NonNull
  public final Button clearSharedPreferences;

  /**
   * Toggle and container are separate required ids. Removing either from the layout makes bind
   * throw, even if code only ever touches the other.
   */
  @NonNull
  public final ToggleButton devCacheIgnoreFreshness;

  @NonNull
  public final RelativeLayout devCacheIgnoreFreshnessContainer;

  @NonNull
  public final Button devDataClear;

  @NonNull
  public final ToggleButton devDetroit500;

  @NonNull
  public final RelativeLayout devDetroit500Container;

  @NonNull
  public final RelativeLayout devDetroitContainer;

  @NonNull
  public final ToggleButton devDetroitDelay;

  @NonNull
  public final RelativeLayout devDetroitDelayContainer;

  @NonNull
  public final ToggleButton devDetroitFail;

  @NonNull
  public final RelativeLayout devDetroitFailContainer;

  /**
   * Holds whatever text the user typed. Nothing here parses or checks it, so any number-format
   * rule belongs to the code that reads this field.
   */
  @NonNull
  public final EditText devDetroitPercentage;

  @NonNull
  public final Button devDetroitSubmit;

  @NonNull
  public final Button devFlagFeedWelcome;

  @NonNull
  public final EditText devTargetApi;

  @NonNull
  public final TextView devTargetApiLabel;

  @NonNull
  public final TextView goodreads;

  /**
   * The radio group and each of its radio buttons below are bound as separate fields, each looked
   * up from the root rather than from the group. Code can query the group's checked id or test
   * single buttons directly.
   */
  @NonNull
  public final RadioGroup kcaEndpointRadioGroup;

  @NonNull
  public final ToggleButton kcaEndpointSchemeToggleButton;

  @NonNull
  public final Button kill;

  @NonNull
  public final Button languageButton;

  @NonNull
  public final Spinner languageSetting;

  @NonNull
  public final Button launchFireFbLinking;

  @NonNull
  public final Button launchFireFbLogin;

  @NonNull
  public final RadioGroup monolithEndpointRadioGroup;

  @NonNull
  public final TextView monolithEndpointTextView;

  @NonNull
  public final TextView preProdServicesTextView;

  /**
   * This type comes from the Flexbox library, not the platform. Both inflating the layout and
   * compiling this field need that dependency.
   */
  @NonNull
  public final FlexboxLayout prefToggles;

  @NonNull
  public final RadioButton radioKcaEndpointCustom;

  @NonNull
  public final RadioButton radioKcaEndpointPreprod;

  @NonNull
  public final RadioButton radioKcaEndpointProd;

  @NonNull
  public final RadioButton radioMonolithEndpointPreview1;

  @NonNull
  public final RadioButton radioMonolithEndpointPreview2;

  @NonNull
  public final RadioButton radioMonolithEndpointProd;

  @NonNull
  public final Button replayNotificationFriendRequest;

  @NonNull
  public final Button replayNotificationMesssage;

  @NonNull
  public final Button replayNotificationNotification;

  @NonNull
  public final Button saveEndpointButton;

  @NonNull
  public final Button socialOobe;

  @NonNull
  public final Spinner spinnerActivityFilter;

  @NonNull
  public final Button startMainActivity;

  @NonNull
  public final Button testSideNavCmsLinked;

  @NonNull
  public final Button testSideNavCmsUnlinked;

  @NonNull
  public final TextView textViewKcaScheme;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToggleButton toggleButtonActivityFilter;

  /**
   * Typed as the platform Switch, so the layout entry must be a Switch or a subclass. Any other
   * widget type there fails when bind assigns the lookup result.
   */
  @NonNull
  public final Switch toggleLeakCanary;

  @NonNull
  public final EditText userDefinedKcaEndpoint;

  @NonNull
  public final TextView version;

  /**
   * No adapter is attached here. Whoever uses the binding must set one before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView weblabRecyclerview;

  private DevDashboardBinding(@NonNull NestedScrollView rootView, @NonNull Button accountOobe,
      @NonNull TextView amazonCid, @NonNull Button buttonLaunchStylesheet,
      @NonNull Button clearDatabase, @NonNull Button clearImages,
      @NonNull Button clearSharedPreferences, @NonNull ToggleButton devCacheIgnoreFreshness,
      @NonNull RelativeLayout devCacheIgnoreFreshnessContainer, @NonNull Button devDataClear,
      @NonNull ToggleButton devDetroit500, @NonNull RelativeLayout devDetroit500Container,
      @NonNull RelativeLayout devDetroitContainer, @NonNull ToggleButton devDetroitDelay,
      @NonNull RelativeLayout devDetroitDelayContainer, @NonNull ToggleButton devDetroitFail,
      @NonNull RelativeLayout devDetroitFailContainer, @NonNull EditText devDetroitPercentage,
      @NonNull Button devDetroitSubmit, @NonNull Button devFlagFeedWelcome,
      @NonNull EditText devTargetApi, @NonNull TextView devTargetApiLabel,
      @NonNull TextView goodreads, @NonNull RadioGroup kcaEndpointRadioGroup,
      @NonNull ToggleButton kcaEndpointSchemeToggleButton, @NonNull Button kill,
      @NonNull Button languageButton, @NonNull Spinner languageSetting,
      @NonNull Button launchFireFbLinking, @NonNull Button launchFireFbLogin,
      @NonNull RadioGroup monolithEndpointRadioGroup, @NonNull TextView monolithEndpointTextView,
      @NonNull TextView preProdServicesTextView, @NonNull FlexboxLayout prefToggles,
      @NonNull RadioButton radioKcaEndpointCustom, @NonNull RadioButton radioKcaEndpointPreprod,
      @NonNull RadioButton radioKcaEndpointProd,
      @NonNull RadioButton radioMonolithEndpointPreview1,
      @NonNull RadioButton radioMonolithEndpointPreview2,
      @NonNull RadioButton radioMonolithEndpointProd,
      @NonNull Button replayNotificationFriendRequest,
      @NonNull Button replayNotificationMesssage,
      @NonNull Button replayNotificationNotification, @NonNull Button saveEndpointButton,
      @NonNull Button socialOobe, @NonNull Spinner spinnerActivityFilter,
      @NonNull Button startMainActivity, @NonNull Button testSideNavCmsLinked,
      @NonNull Button testSideNavCmsUnlinked, @NonNull TextView textViewKcaScheme,
      @NonNull TextView title, @NonNull ToggleButton toggleButtonActivityFilter,
      @NonNull Switch toggleLeakCanary, @NonNull EditText userDefinedKcaEndpoint,
      @NonNull TextView version, @NonNull RecyclerView weblabRecyclerview) {
    // Parameter order must match the argument list at the end of bind exactly. Many parameters
    // share a type (dozens of Buttons, several TextViews and ToggleButtons), so swapping two would
    // still compile and silently bind the wrong view to a field.
    this.rootView = rootView;
    this.accountOobe = accountOobe;
    this.amazonCid = amazonCid;
    this.buttonLaunchStylesheet = buttonLaunchStylesheet;
    this.clearDatabase = clearDatabase;
    this.clearImages = clearImages;
    this.clearSharedPreferences = clearSharedPreferences;
    this.devCacheIgnoreFreshness = devCacheIgnoreFreshness;
    this.devCacheIgnoreFreshnessContainer = devCacheIgnoreFreshnessContainer;
    this.devDataClear = devDataClear;
    this.devDetroit500 = devDetroit500;
    this.devDetroit500Container = devDetroit500Container;
    this.devDetroitContainer = devDetroitContainer;
    this.devDetroitDelay = devDetroitDelay;
    this.devDetroitDelayContainer = devDetroitDelayContainer;
    this.devDetroitFail = devDetroitFail;
    this.devDetroitFailContainer = devDetroitFailContainer;
    this.devDetroitPercentage = devDetroitPercentage;
    this.devDetroitSubmit = devDetroitSubmit;
    this.devFlagFeedWelcome = devFlagFeedWelcome;
    this.devTargetApi = devTargetApi;
    this.devTargetApiLabel = devTargetApiLabel;
    this.goodreads = goodreads;
    this.kcaEndpointRadioGroup = kcaEndpointRadioGroup;
    this.kcaEndpointSchemeToggleButton = kcaEndpointSchemeToggleButton;
    this.kill = kill;
    this.languageButton = languageButton;
    this.languageSetting = languageSetting;
    this.launchFireFbLinking = launchFireFbLinking;
    this.launchFireFbLogin = launchFireFbLogin;
    this.monolithEndpointRadioGroup = monolithEndpointRadioGroup;
    this.monolithEndpointTextView = monolithEndpointTextView;
    this.preProdServicesTextView = preProdServicesTextView;
    this.prefToggles = prefToggles;
    this.radioKcaEndpointCustom = radioKcaEndpointCustom;
    this.radioKcaEndpointPreprod = radioKcaEndpointPreprod;
    this.radioKcaEndpointProd = radioKcaEndpointProd;
    this.radioMonolithEndpointPreview1 = radioMonolithEndpointPreview1;
    this.radioMonolithEndpointPreview2 = radioMonolithEndpointPreview2;
    this.radioMonolithEndpointProd = radioMonolithEndpointProd;
    this.replayNotificationFriendRequest = replayNotificationFriendRequest;
    this.replayNotificationMesssage = replayNotificationMesssage;
    this.replayNotificationNotification = replayNotificationNotification;
    this.saveEndpointButton = saveEndpointButton;
    this.socialOobe = socialOobe;
    this.spinnerActivityFilter = spinnerActivityFilter;
    this.startMainActivity = startMainActivity;
    this.testSideNavCmsLinked = testSideNavCmsLinked;
    this.testSideNavCmsUnlinked = testSideNavCmsUnlinked;
    this.textViewKcaScheme = textViewKcaScheme;
    this.title = title;
    this.toggleButtonActivityFilter = toggleButtonActivityFilter;
    this.toggleLeakCanary = toggleLeakCanary;
    this.userDefinedKcaEndpoint = userDefinedKcaEndpoint;
    this.version = version;
    this.weblabRecyclerview = weblabRecyclerview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root on every call; no new view is created and nothing is re-inflated.
    return rootView;
  }

  @NonNull
  public static DevDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for. Layout attributes
    // on the root element are dropped until the caller adds the view somewhere that supplies its
    // own.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * false, parent may be null and only influences how the root's layout attributes are read.
   */
  @NonNull
  public static DevDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater turn the root's layout attributes
    // into LayoutParams for that parent type, while the attach decision is left to the lines
    // below. With false, the inflater returns the layout's own root, not parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dev_dashboard, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting the inflater attach it, keeps root pointing at
      // the layout's top view whichever way the flag is set.
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the exception is thrown while the
    // half-used view is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding the dev_dashboard ids under a NestedScrollView root, not only
   * one made by inflate. Lookups run in a fixed order and stop at the first null. For example, if
   * R.id.kill is absent, every lookup up to kca_endpoint_scheme_toggleButton succeeds, then id is
   * set to R.id.kill, the lookup returns null, the break leaves the block, and the error message
   * names that id.
   */
  @NonNull
  public static DevDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block serves only as a jump target. Any failed lookup breaks out of it and skips
    // the return, so control reaches the code after the block only on failure, with id still
    // holding the value that failed.
    missingId: {
      id = R.id.account_oobe;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. The generic result is cast at assignment, so a view of the wrong class under a correct
      // id throws ClassCastException instead of taking the null path.
      Button accountOobe = ViewBindings.findChildViewById(rootView, id);
      if (accountOobe == null) {
        break missingId;
      }

      // Each block sets id before its lookup. That keeps the throw below accurate, whichever
      // lookup is the one that fails.
      id = R.id.amazon_cid;
      TextView amazonCid = ViewBindings.findChildViewById(rootView, id);
      if (amazonCid == null) {
        break missingId;
      }

      id = R.id.button_launch_stylesheet;
      Button buttonLaunchStylesheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchStylesheet == null) {
        break missingId;
      }

      id = R.id.clear_database;
      Button clearDatabase = ViewBindings.findChildViewById(rootView, id);
      if (clearDatabase == null) {
        break missingId;
      }

      id = R.id.clear_images;
      Button clearImages = ViewBindings.findChildViewById(rootView, id);
      if (clearImages == null) {
        break missingId;
      }

      id = R.id.clear_shared_preferences;
      Button clearSharedPreferences = ViewBindings.findChildViewById(rootView, id);
      if (clearSharedPreferences == null) {
        break missingId;
      }

      id = R.id.dev_cache_ignore_freshness;
      ToggleButton devCacheIgnoreFreshness = ViewBindings.findChildViewById(rootView, id);
      if (devCacheIgnoreFreshness == null) {
        break missingId;
      }

      // A container and the toggle inside it in the layout are still looked up independently from
      // the root. Finding the container does not stand in for finding the toggle.
      id = R.id.dev_cache_ignore_freshness_container;
      RelativeLayout devCacheIgnoreFreshnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (devCacheIgnoreFreshnessContainer == null) {
        break missingId;
      }

      id = R.id.dev_data_clear;
      Button devDataClear = ViewBindings.findChildViewById(rootView, id);
      if (devDataClear == null) {
        break missingId;
      }

      id = R.id.dev_detroit_500;
      ToggleButton devDetroit500 = ViewBindings.findChildViewById(rootView, id);
      if (devDetroit500 == null) {
        break missingId;
      }

      id = R.id.dev_detroit_500_container;
      RelativeLayout devDetroit500Container = ViewBindings.findChildViewById(rootView, id);
      if (devDetroit500Container == null) {
        break missingId;
      }

      id = R.id.dev_detroit_container;
      RelativeLayout devDetroitContainer = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitContainer == null) {
        break missingId;
      }

      id = R.id.dev_detroit_delay;
      ToggleButton devDetroitDelay = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitDelay == null) {
        break missingId;
      }

      id = R.id.dev_detroit_delay_container;
      RelativeLayout devDetroitDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitDelayContainer == null) {
        break missingId;
      }

      id = R.id.dev_detroit_fail;
      ToggleButton devDetroitFail = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitFail == null) {
        break missingId;
      }

      id = R.id.dev_detroit_fail_container;
      RelativeLayout devDetroitFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitFailContainer == null) {
        break missingId;
      }

      id = R.id.dev_detroit_percentage;
      EditText devDetroitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitPercentage == null) {
        break missingId;
      }

      id = R.id.dev_detroit_submit;
      Button devDetroitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (devDetroitSubmit == null) {
        break missingId;
      }

      id = R.id.dev_flag_feed_welcome;
      Button devFlagFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (devFlagFeedWelcome == null) {
        break missingId;
      }

      id = R.id.dev_target_api;
      EditText devTargetApi = ViewBindings.findChildViewById(rootView, id);
      if (devTargetApi == null) {
        break missingId;
      }

      id = R.id.dev_target_api_label;
      TextView devTargetApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (devTargetApiLabel == null) {
        break missingId;
      }

      id = R.id.goodreads;
      TextView goodreads = ViewBindings.findChildViewById(rootView, id);
      if (goodreads == null) {
        break missingId;
      }

      id = R.id.kca_endpoint_radio_group;
      RadioGroup kcaEndpointRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (kcaEndpointRadioGroup == null) {
        break missingId;
      }

      // R.id field names follow the layout ids exactly, mixed case included, so this lookup
      // depends on the spelling kca_endpoint_scheme_toggleButton. The same holds for
      // monolith_endpoint_textView and textView_kca_scheme further down.
      id = R.id.kca_endpoint_scheme_toggleButton;
      ToggleButton kcaEndpointSchemeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (kcaEndpointSchemeToggleButton == null) {
        break missingId;
      }

      id = R.id.kill;
      Button kill = ViewBindings.findChildViewById(rootView, id);
      if (kill == null) {
        break missingId;
      }

      id = R.id.language_button;
      Button languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.language_setting;
      Spinner languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = R.id.launch_fire_fb_linking;
      Button launchFireFbLinking = ViewBindings.findChildViewById(rootView, id);
      if (launchFireFbLinking == null) {
        break missingId;
      }

      id = R.id.launch_fire_fb_login;
      Button launchFireFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (launchFireFbLogin == null) {
        break missingId;
      }

      id = R.id.monolith_endpoint_radio_group;
      RadioGroup monolithEndpointRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (monolithEndpointRadioGroup == null) {
        break missingId;
      }

      id = R.id.monolith_endpoint_textView;
      TextView monolithEndpointTextView = ViewBindings.findChildViewById(rootView, id);
      if (monolithEndpointTextView == null) {
        break missingId;
      }

      id = R.id.pre_prod_services_textView;
      TextView preProdServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (preProdServicesTextView == null) {
        break missingId;
      }

      id = R.id.pref_toggles;
      FlexboxLayout prefToggles = ViewBindings.findChildViewById(rootView, id);
      if (prefToggles == null) {
        break missingId;
      }

      id = R.id.radio_kca_endpoint_custom;
      RadioButton radioKcaEndpointCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioKcaEndpointCustom == null) {
        break missingId;
      }

      id = R.id.radio_kca_endpoint_preprod;
      RadioButton radioKcaEndpointPreprod = ViewBindings.findChildViewById(rootView, id);
      if (radioKcaEndpointPreprod == null) {
        break missingId;
      }

      id = R.id.radio_kca_endpoint_prod;
      RadioButton radioKcaEndpointProd = ViewBindings.findChildViewById(rootView, id);
      if (radioKcaEndpointProd == null) {
        break missingId;
      }

      id = R.id.radio_monolith_endpoint_preview1;
      RadioButton radioMonolithEndpointPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (radioMonolithEndpointPreview1 == null) {
        break missingId;
      }

      id = R.id.radio_monolith_endpoint_preview2;
      RadioButton radioMonolithEndpointPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (radioMonolithEndpointPreview2 == null) {
        break missingId;
      }

      id = R.id.radio_monolith_endpoint_prod;
      RadioButton radioMonolithEndpointProd = ViewBindings.findChildViewById(rootView, id);
      if (radioMonolithEndpointProd == null) {
        break missingId;
      }

      id = R.id.replay_notification_friend_request;
      Button replayNotificationFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (replayNotificationFriendRequest == null) {
        break missingId;
      }

      // The constant must match the layout id character for character. A layout id spelled
      // differently would give no R.id field here and the class would not compile, rather than
      // fail at runtime.
      id = R.id.replay_notification_messsage;
      Button replayNotificationMesssage = ViewBindings.findChildViewById(rootView, id);
      if (replayNotificationMesssage == null) {
        break missingId;
      }

      id = R.id.replay_notification_notification;
      Button replayNotificationNotification = ViewBindings.findChildViewById(rootView, id);
      if (replayNotificationNotification == null) {
        break missingId;
      }

      id = R.id.save_endpoint_button;
      Button saveEndpointButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEndpointButton == null) {
        break missingId;
      }

      id = R.id.social_oobe;
      Button socialOobe = ViewBindings.findChildViewById(rootView, id);
      if (socialOobe == null) {
        break missingId;
      }

      id = R.id.spinner_activity_filter;
      Spinner spinnerActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivityFilter == null) {
        break missingId;
      }

      id = R.id.start_main_activity;
      Button startMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (startMainActivity == null) {
        break missingId;
      }

      id = R.id.test_side_nav_cms_linked;
      Button testSideNavCmsLinked = ViewBindings.findChildViewById(rootView, id);
      if (testSideNavCmsLinked == null) {
        break missingId;
      }

      id = R.id.test_side_nav_cms_unlinked;
      Button testSideNavCmsUnlinked = ViewBindings.findChildViewById(rootView, id);
      if (testSideNavCmsUnlinked == null) {
        break missingId;
      }

      id = R.id.textView_kca_scheme;
      TextView textViewKcaScheme = ViewBindings.findChildViewById(rootView, id);
      if (textViewKcaScheme == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_button_activity_filter;
      ToggleButton toggleButtonActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonActivityFilter == null) {
        break missingId;
      }

      id = R.id.toggle_leak_canary;
      Switch toggleLeakCanary = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeakCanary == null) {
        break missingId;
      }

      id = R.id.user_defined_kca_endpoint;
      EditText userDefinedKcaEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (userDefinedKcaEndpoint == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Last required lookup. Adding a new view to the binding means a new block in this chain, a
      // new constructor parameter, a field and a matching entry in the argument list, all in step.
      id = R.id.weblab_recyclerview;
      RecyclerView weblabRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weblabRecyclerview == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast assumes the root handed in is a
      // NestedScrollView; any other root type throws ClassCastException here, after every child
      // was already found.
      return new DevDashboardBinding((NestedScrollView) rootView, accountOobe, amazonCid,
          buttonLaunchStylesheet, clearDatabase, clearImages, clearSharedPreferences,
          devCacheIgnoreFreshness, devCacheIgnoreFreshnessContainer, devDataClear, devDetroit500,
          devDetroit500Container, devDetroitContainer, devDetroitDelay, devDetroitDelayContainer,
          devDetroitFail, devDetroitFailContainer, devDetroitPercentage, devDetroitSubmit,
          devFlagFeedWelcome, devTargetApi, devTargetApiLabel, goodreads, kcaEndpointRadioGroup,
          kcaEndpointSchemeToggleButton, kill, languageButton, languageSetting, launchFireFbLinking,
          launchFireFbLogin, monolithEndpointRadioGroup, monolithEndpointTextView,
          preProdServicesTextView, prefToggles, radioKcaEndpointCustom, radioKcaEndpointPreprod,
          radioKcaEndpointProd, radioMonolithEndpointPreview1, radioMonolithEndpointPreview2,
          radioMonolithEndpointProd, replayNotificationFriendRequest, replayNotificationMesssage,
          replayNotificationNotification, saveEndpointButton, socialOobe, spinnerActivityFilter,
          startMainActivity, testSideNavCmsLinked, testSideNavCmsUnlinked, textViewKcaScheme, title,
          toggleButtonActivityFilter, toggleLeakCanary, userDefinedKcaEndpoint, version,
          weblabRecyclerview);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows the layout id rather than a bare integer. It relies on id being left at the
    // failed lookup's value by the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a fully bound object
    // or fail, so their @NonNull return holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
