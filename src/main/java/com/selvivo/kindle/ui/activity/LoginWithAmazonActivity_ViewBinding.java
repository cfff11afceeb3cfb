/*
 * Adds the bindings of a LoginWithAmazonActivity on top of those made by
 * ThirdPartyLoginActivity_ViewBinding. Four layout views are assigned to activity fields, and four
 * buttons get debounced click listeners that call activity methods. The superclass constructor
 * runs first, and unbind clears this class's bindings before calling super.unbind(). The
 * get_started button calls continueWithAmazon, while continue_with_amazon calls launchAmazonLogin.
 */
package com.selvivo.kindle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class LoginWithAmazonActivity_ViewBinding extends ThirdPartyLoginActivity_ViewBinding {
  /**
   * This class keeps its own reference to the activity and checks it in unbind to detect a
   * repeated call.
   */
  private LoginWithAmazonActivity target;

  private View signInFormLinkView;

  private View continueWithAmazonView;

  private View connectExistingAccountView;

  private View getStartedView;

  @UiThread
  public LoginWithAmazonActivity_ViewBinding(LoginWithAmazonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithAmazonActivity_ViewBinding(final LoginWithAmazonActivity target, View source) {
    // The superclass binds its views first, against the same source root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one call. These four views get no
    // listeners, so unbind only has to null the activity fields.
    target.amznSignedInTitle = Utils.findRequiredViewAsType(source, R.id.amzn_signedIn_title, "field 'amznSignedInTitle'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.login_with_amazon_default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.amznSignedInEmail = Utils.findRequiredViewAsType(source, R.id.amzn_signedIn_email, "field 'amznSignedInEmail'", TextView.class);
    target.amznNotConnectedLayout = Utils.findRequiredViewAsType(source, R.id.amzn_not_connected_error_layout, "field 'amznNotConnectedLayout'", RelativeLayout.class);
    // The sign-in link, like the three buttons below, is stored in a field so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.link_show_signIn_form, "method 'launchActivityWithSignInForm'");
    signInFormLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchActivityWithSignInForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_with_amazon, "method 'launchAmazonLogin'");
    continueWithAmazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchAmazonLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_to_existing_goodreads_account, "method 'connectToExistingGoodreadsAccount'");
    connectExistingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectToExistingGoodreadsAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_started, "method 'continueWithAmazon'");
    getStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueWithAmazon();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithAmazonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above, before super.unbind()
    // can run again.
    this.target = null;

    target.amznSignedInTitle = null;
    target.defaultLayout = null;
    target.amznSignedInEmail = null;
    target.amznNotConnectedLayout = null;

    signInFormLinkView.setOnClickListener(null);
    signInFormLinkView = null;
    continueWithAmazonView.setOnClickListener(null);
    continueWithAmazonView = null;
    connectExistingAccountView.setOnClickListener(null);
    connectExistingAccountView = null;
    getStartedView.setOnClickListener(null);
    getStartedView = null;

    // The superclass bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
