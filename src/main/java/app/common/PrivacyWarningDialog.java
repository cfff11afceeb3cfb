/*
 * Shows a shelving privacy warning once. The constructor has the app component inject a
 * PreferenceStore, shouldShowWarning checks a stored flag and the context type, and showWarning
 * shows the dialog and clears the flag.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

import app.bundle.PreferenceStore;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.NewUserActivity;

/**
 * Shows a one-time privacy warning about shelving.
 */
public final class PrivacyWarningDialog {

	/**
	 * Filled by injection in the constructor, and null until then.
	 */
	PreferenceStore preferences;

	public PrivacyWarningDialog(Context context) {
		((MyApplication) context.getApplicationContext()).getAppComponent().inject(this);
	}

	public boolean shouldShowWarning(Context context) {
		// The flag defaults to true, so a user who has never seen the warning qualifies, but only
		// when the context is a NewUserActivity.
		return preferences.getBoolean("has_not_seen_privacy_warning_shelving", true)
				&& context instanceof NewUserActivity;
	}

	/**
	 * Show the privacy warning dialog.
	 */
	public void showWarning(Context context, DialogInterface.OnClickListener onPositiveClickListener) {
		AlertDialogFactory.create(context)
			.setTitle(R.string.privacy_warning_title)
			.setMessage(R.string.privacy_warning_content)
			.setPositiveButton(R.string.privacy_warning_button_ok, onPositiveClickListener)
			.setNegativeButton(R.string.base_cancel, null)
			.show();
		// The flag is cleared as soon as the dialog is shown, whichever button is tapped, so
		// cancelling also counts as seen.
		preferences.putBoolean("has_not_seen_privacy_warning_shelving", false);
	}
}
