/*
 * Shows the settings screen, filling it only for an authenticated user: a sign-out label with the
 * user's name, a sign-out button that logs out and restarts the app, the app version, help and
 * contact text rendered as HTML, and a link to a local open-source notice page. Without an
 * authenticated user the layout is shown unfilled.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.GoodTextView;

import java.text.MessageFormat;

public class SettingsActivity extends GoodActivity {

    public SettingsActivity() {
        super(R.layout.settings);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        if (GoodreadsApi.isAuthenticated()) {
            GoodTextView signOutLabel = UiUtils.findViewById(SettingsActivity.this, R.id.sign_out_label);
            // Each GoodTextView gets this activity before its text is set.
            signOutLabel.setGoodActivity(this);
            User currentUser = GoodreadsApi.getAuthenticatedUser();
            // MessageFormat fills the sign_out_label resource with the user's name as its first
            // argument.
            signOutLabel.setText(MessageFormat.format(getString(R.string.sign_out_label), currentUser.get_Name()));

            UiUtils.findViewById(SettingsActivity.this, R.id.sign_out).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GR.logout(SettingsActivity.this);
                    // Logs out first, then restarts the app.
                    GR.restart(SettingsActivity.this);
                }
            });

            final String versionName = GR.getAppVersion(this);

            final GoodTextView settingsInfo = UiUtils.findViewById(SettingsActivity.this, R.id.settings_info);
            settingsInfo.setGoodActivity(this);
            // The app version from GR.getAppVersion is passed as the format argument of
            // settings_info.
            settingsInfo.setText(MessageFormat.format(getString(R.string.settings_info), versionName));

            final GoodTextView settingsHelpLinks = UiUtils.findViewById(SettingsActivity.this, R.id.settings_help);
            settingsHelpLinks.setGoodActivity(this);
            // Help and contact strings are set through setHtmlText, so their resources hold HTML
            // markup.
            settingsHelpLinks.setHtmlText(getResources().getString(R.string.settings_help));

            final GoodTextView settingsContactInfo = UiUtils.findViewById(SettingsActivity.this, R.id.settings_contact);
            settingsContactInfo.setGoodActivity(this);
            settingsContactInfo.setHtmlText(getString(R.string.settings_contact));

            UiUtils.findViewById(SettingsActivity.this, R.id.settings_oss).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens a page bundled with the app, given as a relative path to
                    // LocalHtmlViewerActivity.
                    LocalHtmlViewerActivity.startActivity(SettingsActivity.this, ("about/openSource.html"));
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "Settings";
    }

    @Override
    protected boolean showDrawerIndicator() {
        // Returning true shows the navigation drawer indicator on this screen.
        return true;
    }

    public static void startActivity(GoodActivity context) {
        final Intent i = new Intent(context, SettingsActivity.class);
        GR.startActivity(context, i);
    }
}
