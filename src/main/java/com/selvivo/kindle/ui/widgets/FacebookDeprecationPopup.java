/*
 * Shows an alert about deprecated Facebook sign-in that a touch outside cannot dismiss, with the
 * confirm_email_header layout as its title. Continue hands a fixed verification URL to the hosting
 * screen; cancel stores a preference that turns the alert off.
 */
package com.selvivo.kindle.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.NavigationListener;

public class FacebookDeprecationPopup {

    public void show(Context context){
        final String emailVerificationUrl = "https://www.books-app.example/fb_dep_verify_email_address";

        View header = LayoutInflater.from(context).inflate(R.layout.confirm_email_header, null);
        // The positive button casts context to NavigationListener, so a context that does not
        // implement it throws ClassCastException when tapped.
        Dialog emailDialog = new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setMessage(R.string.fb_deprecation_message)
                .setPositiveButton(R.string.continue_text, (dialog, which) -> {
                    ((NavigationListener) context).navigateToSignedInGoodreadsWebView(emailVerificationUrl);
                })
                .setNegativeButton(R.string.app_update_dialog_cancel_button_text, (dialog, which) -> {
                    // Writes show_facebook_deprecation_alert as false in the named preference
                    // file; the dialog closes either way.
                    new PreferenceManager(context, "com.selvivo.kindle.preferences").setBoolean("show_facebook_deprecation_alert", false);
                }).create();
        emailDialog.setCanceledOnTouchOutside(false);
        emailDialog.show();

        // The message view exists only after show(), so the link setup must follow it;
        // LinkMovementMethod makes links in the message text tappable.
        TextView messageView = ((TextView)emailDialog.findViewById(android.R.id.message));
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setLinkTextColor(context.getResources().getColor(R.color.gr_black));
    }
}
