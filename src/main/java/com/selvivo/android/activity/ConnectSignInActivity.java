/*
 * Sign-in form that links a third-party auth provider account to an existing account by email and
 * password. startActivity puts the provider id, provider bundle, an optional email to prefill and
 * an alreadyExists flag into the intent. onCreateGood resolves the provider, picks the header
 * message from that flag and wires the sign-in button. The button requires a non-empty password
 * and then calls linkAndAuthorize; onResume opens MainActivity and closes this screen once
 * authenticated.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.auth.AuthProvider;
import com.selvivo.android.auth.AuthProviderFactory;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;

import java.text.MessageFormat;

/**
 * An activity for the sign in to an existing account
 */
public class ConnectSignInActivity extends GoodActivity {

  public ConnectSignInActivity() {
    super(R.layout.connect_sign_in);
    setMenuAboutEnabled(true);
  }

  @Override
  protected void onCreateGood(Bundle savedInstanceState) {
      final Intent intent = getIntent();
      final boolean accountAlreadyExists =
              intent.getBooleanExtra("com.selvivo.connect.alreadyExists", false);
      final Bundle authProviderBundle = intent.getBundleExtra("com.selvivo.connect.authProviderBundle");
    final AuthProvider authProvider =
        AuthProviderFactory.getProvider(intent.getStringExtra("com.selvivo.connect.authProviderId"));
    authProvider.setActivity(this);
    final String providerName = authProvider.getDisplayName();

    TextView userMessageText = (TextView) UiUtils.findViewById(this, R.id.message);
    // alreadyExists picks between the two message resources, and the provider's display name is
    // formatted into whichever is chosen.
    userMessageText.setText(MessageFormat
        .format(getString(accountAlreadyExists ? R.string.connect_signIn_alreadyExists_message
            : R.string.connect_signIn_message), providerName));

    // Initialize the sign in form
      final EditText editEmail = (EditText) UiUtils.findViewById(this, R.id.edit_email);
      // A missing email extra leaves the field empty.
      editEmail.setText(intent.getStringExtra("com.selvivo.connect.email"));
      final EditText editPassword = (EditText) UiUtils.findViewById(this, R.id.edit_password);

      final Button btnSignIn = (Button) UiUtils.findViewById(this, R.id.sign_in_button);
    btnSignIn.setOnClickListener(new View.OnClickListener() {
      public void onClick(final View v) {
        // Only the password is checked; an empty email is passed to linkAndAuthorize as it is.
        if (editPassword.getText().toString().length() == 0) {
          GR.alert(ConnectSignInActivity.this, null,
              getString(R.string.connect_signIn_password_required_message));
        } else {
          authProvider.linkAndAuthorize(authProviderBundle, editEmail.getText().toString(), editPassword.getText()
              .toString(), ComponentTracker.create("sign_in_button", ConnectSignInActivity.this));
        }
      }
    });

    // Sets up the help and support-email links on this layout.
    GR.linkifyWebHelpAndSupportEmail(this);
  }

  @Override
  protected void onResume(OnResumeAuthState onResumeAuthState) {
    // Does nothing while unauthenticated, so a failed sign-in keeps the form open.
    if (GoodreadsApi.isAuthenticated()) {
      // Once authenticated, open the main activity
      MainActivity.startActivity(this);
      finish();
    }
  }

  @Override
  public String getPageName() {
    return "ConnectSignIn";
  }

  /**
   * Argument order is bundle then id, the reverse of ConnectAskActivity.startActivity.
   */
  public static void startActivity(GoodActivity callerActivity, Bundle authProviderBundle, String authProviderId,
                                   String email, boolean alreadyExists) {
    final Intent intent = new Intent(callerActivity, ConnectSignInActivity.class);
    intent.putExtra("com.selvivo.connect.authProviderId", authProviderId);
    intent.putExtra("com.selvivo.connect.authProviderBundle", authProviderBundle);
    intent.putExtra("com.selvivo.connect.email", email);
    intent.putExtra("com.selvivo.connect.alreadyExists", alreadyExists);
    GR.startActivity(callerActivity, intent);
  }

}
