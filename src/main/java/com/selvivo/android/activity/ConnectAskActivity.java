/*
 * Asks a user arriving from a third-party auth provider whether to create a new account or sign in
 * to an existing one. startActivity packs the provider id, the provider bundle, a name and an
 * email into the intent. onCreateGood resolves the AuthProvider from that id, binds it to this
 * activity and puts its display name into the header and sign-in texts. The create button calls
 * createLinkAndAuthorize with the name, email and opt-in checkbox state, while the sign-in button
 * forwards the bundle and id to ConnectSignInActivity. onResume opens MainActivity and closes this
 * screen once the user is authenticated.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * An activity that asks whether the user wants to signin to existing account or create a new account.
 */
public class ConnectAskActivity extends GoodActivity {

  public ConnectAskActivity() {
    super(R.layout.connect_ask);
    setMenuAboutEnabled(true);
  }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        final Bundle authProviderBundle = intent.getBundleExtra("com.selvivo.connect.authProviderBundle");
        final String authProviderId = intent.getStringExtra("com.selvivo.connect.authProviderId");

        final AuthProvider authProvider = AuthProviderFactory.getProvider(authProviderId);
        // The provider is bound to this activity before either button can call it.
        authProvider.setActivity(this);
        final String providerName = authProvider.getDisplayName();

        TextView headerText = (TextView) UiUtils.findViewById(this, R.id.txt_header);
        // MessageFormat fills the provider's display name into the formatted string resource.
        headerText.setText(MessageFormat.format(getString(R.string.connect_ask_message), providerName));

        TextView signInText = (TextView) UiUtils.findViewById(this, R.id.text_sign_in);
        signInText.setText(MessageFormat.format(getString(R.string.connect_ask_signIn_message), providerName));

        final CheckBox checkBoxOptIn = (CheckBox) UiUtils.findViewById(this, R.id.cb_optIn_friends_reviews);

        final Button createButton = (Button) UiUtils.findViewById(this, R.id.btn_create_account);
        createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The fourth argument is always null here; the opt-in value is the checkbox state
                // at the moment of the click.
                authProvider.createLinkAndAuthorize(authProviderBundle,
                        intent.getStringExtra("com.selvivo.connect.name"),
                        intent.getStringExtra("com.selvivo.connect.email"),
                        null,
                        checkBoxOptIn.isChecked(),
                        ComponentTracker.create("create_button", ConnectAskActivity.this));
            }
        });

        final Button signInButton = (Button) UiUtils.findViewById(this, R.id.btn_sign_in);
        signInButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes a null email and alreadyExists false, so the sign-in screen shows its
                // general message with no email prefilled.
                ConnectSignInActivity.startActivity(ConnectAskActivity.this,
                        authProviderBundle, authProviderId, null, false);
            }
        });

        final TextView termsLink = (TextView) UiUtils.findViewById(this, R.id.terms_link);
        // The terms text becomes a link that opens the terms and privacy alert.
        GR.linkify(this, termsLink, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GR.alertTermsAndPrivacy(ConnectAskActivity.this);
            }
        });
    }

  @Override
  protected void onResume(OnResumeAuthState onResumeAuthState) {
    // Does nothing while unauthenticated, so the screen stays open until authorization succeeds.
    if (GoodreadsApi.isAuthenticated()) {
      // Once authenticated, open the main activity
      MainActivity.startActivity(this);
      finish();
    }
  }

  @Override
  public String getPageName() {
    return "ConnectAsk";
  }

  /**
   * Argument order is id then bundle, the reverse of ConnectSignInActivity.startActivity; the
   * extras use the same keys in both.
   */
  public static void startActivity(GoodActivity callerActivity, String authProviderId, Bundle authProviderBundle,
                                   String name, String email) {
    Intent intent = new Intent(callerActivity, ConnectAskActivity.class);
    intent.putExtra("com.selvivo.connect.authProviderId", authProviderId);
    intent.putExtra("com.selvivo.connect.authProviderBundle", authProviderBundle);
    intent.putExtra("com.selvivo.connect.name", name);
    intent.putExtra("com.selvivo.connect.email", email);
    GR.startActivity(callerActivity, intent);
  }
}
