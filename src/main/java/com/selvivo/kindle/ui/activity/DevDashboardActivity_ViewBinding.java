/*
 * Connects a DevDashboardActivity's layout to its handlers through Butter Knife. The constructor
 * finds each required view under the source root and assigns the target API text field to the
 * activity. It then attaches a text watcher and debounced click listeners that call back into the
 * activity. Every view that gets a listener is kept in a field so that unbind can detach it.
 * unbind is valid once per binding; a second call throws.
 */
package com.selvivo.kindle.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class DevDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private DevDashboardActivity target;

  private View targetApiView;

  /**
   * Kept so that unbind can remove this exact watcher instance, since removeTextChangedListener
   * matches the object that was added.
   */
  private TextWatcher targetApiTextWatcher;

  private View fireFacebookLoginView;

  private View fireFacebookLinkingView;

  private View replayNotificationView;

  private View replayMessageView;

  private View replayFriendRequestView;

  private View clearSharedPreferencesView;

  private View clearDatabaseView;

  private View clearImagesView;

  @UiThread
  public DevDashboardActivity_ViewBinding(DevDashboardActivity target) {
    // Uses the window's decor view as the root, so every ID below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevDashboardActivity_ViewBinding(final DevDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and its description names the field and
    // method that need the view; castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.dev_target_api, "field 'targetApiEditText' and method 'updateTargetApi'");
    target.targetApiEditText = Utils.castView(view, R.id.dev_target_api, "field 'targetApiEditText'", EditText.class);
    targetApiView = view;
    // Only onTextChanged forwards anything: each edit passes the current text to updateTargetApi,
    // while the before and after hooks do nothing.
    targetApiTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateTargetApi(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(targetApiTextWatcher);
    view = Utils.findRequiredView(source, R.id.launch_fire_fb_login, "method 'launchFireFacebookLogin'");
    fireFacebookLoginView = view;
    // DebouncingOnClickListener routes clicks to doClick and ignores repeat clicks that arrive in
    // quick succession, so rapid taps reach launchFireFacebookLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchFireFacebookLogin();
      }
    });
    // Each remaining button follows the same pattern: look up the required view, keep it in a
    // field for unbind, and forward a debounced click to one activity method.
    view = Utils.findRequiredView(source, R.id.launch_fire_fb_linking, "method 'launchFireFacebookLinking'");
    fireFacebookLinkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchFireFacebookLinking();
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_notification_notification, "method 'replayNotification'");
    replayNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replayNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_notification_messsage, "method 'replayMessage'");
    replayMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replayMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_notification_friend_request, "method 'replayFriendRequest'");
    replayFriendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replayFriendRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_shared_preferences, "method 'clearSharedPreferences'");
    clearSharedPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSharedPreferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_database, "method 'clearDatabase'");
    clearDatabaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDatabase();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_images, "method 'clearImages'");
    clearImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the null
    // check and throws instead of touching released views.
    DevDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field so it no longer holds the EditText after unbinding.
    target.targetApiEditText = null;

    ((TextView) targetApiView).removeTextChangedListener(targetApiTextWatcher);
    // The watcher is removed from its view before the reference is dropped; the click listeners
    // below are cleared the same way, one view at a time.
    targetApiTextWatcher = null;
    targetApiView = null;
    fireFacebookLoginView.setOnClickListener(null);
    fireFacebookLoginView = null;
    fireFacebookLinkingView.setOnClickListener(null);
    fireFacebookLinkingView = null;
    replayNotificationView.setOnClickListener(null);
    replayNotificationView = null;
    replayMessageView.setOnClickListener(null);
    replayMessageView = null;
    replayFriendRequestView.setOnClickListener(null);
    replayFriendRequestView = null;
    clearSharedPreferencesView.setOnClickListener(null);
    clearSharedPreferencesView = null;
    clearDatabaseView.setOnClickListener(null);
    clearDatabaseView = null;
    clearImagesView.setOnClickListener(null);
    clearImagesView = null;
  }
}
