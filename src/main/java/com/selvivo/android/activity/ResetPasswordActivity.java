/*
 * Collects an email address and checks that it is non-blank and matches Android's email pattern
 * before anything is sent. An invalid address only shows a dialog, while a valid one runs
 * ResetPasswordTask through the executor. Whether the request returns or throws, the task opens
 * SignInActivity with an outcome flag and the email, then finishes this screen. A user who is
 * already signed in is sent to MainActivity on resume.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.util.StringUtils;

public class ResetPasswordActivity extends GoodActivity {

    private static final String LOG_TAG = ResetPasswordActivity.class.getName();
    
	public ResetPasswordActivity() {
		super(R.layout.reset_password);
		setMenuAboutEnabled(true);
	}

	@Override
	public void onCreateGood(Bundle savedInstanceState) {
		final EditText editEmail = (EditText)findViewById(R.id.email);
		// Prefills the field from the same extra key that loadSignInActivity later passes to
		// SignInActivity.
		if (getIntent() != null && getIntent().hasExtra("com.selvivo.connect.email")) {
			editEmail.setText(getIntent().getStringExtra("com.selvivo.connect.email"));
		}

		View resetPassword = findViewById(R.id.reset_password_button);
		resetPassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Blank input trims to null, so the isEmpty check catches whitespace-only entries
				// before the pattern match.
				String validatedEmail = StringUtils.trimOrNullForBlank(editEmail.getText().toString());
	            if (TextUtils.isEmpty(validatedEmail) || !Patterns.EMAIL_ADDRESS.matcher(validatedEmail).matches()) {
	                GrandDialog.Builder builder = new GrandDialog.Builder(ResetPasswordActivity.this);
	                builder.setTitle(getString(R.string.goodreads));
	                builder.setMessage(getString(R.string.reset_password_invalid_email));
	                builder.setNeutralText(R.string.button_ok);
	                builder.show();
	            } else {
	            	ResetPasswordTask task = new ResetPasswordTask(validatedEmail,
                            ComponentTracker.create("ResetPassword", ResetPasswordActivity.this));
	                GoodRetryableAsyncTaskExecutor<Boolean> executer = new GoodRetryableAsyncTaskExecutor<Boolean>(ResetPasswordActivity.this, task);
	                executeGoodTask(executer);
	            }
			}
		});
	}

    @Override
	protected void onResume(OnResumeAuthState onResumeAuthState) {
		// A signed-in user has no need to reset a password, so this screen is replaced by the main
		// one.
		if (GoodreadsApi.isAuthenticated()) {
			MainActivity.startActivity(this);
			finish();
		}
	}

    @Override
    public String getPageName() {
        return "ResetPassword";
    }

	private class ResetPasswordTask extends RetryableAsyncTask<Boolean> {

		private final String validatedEmail;
        private final SurfaceTracker tracker;

        private ResetPasswordTask(String validatedEmail, SurfaceTracker tracker) {
			this.validatedEmail = validatedEmail;
            this.tracker = tracker;
		}

		public Boolean doInBackground() throws Exception {
			return GoodreadsPrivateApi.resetPassword(validatedEmail, tracker);
		}

		@Override
		public void onSuccess(Boolean resetPasswordSuccess) {
			// The boolean result is forwarded as-is, so a false result still lands on the sign-in
			// screen, now flagged as a failure.
			loadSignInActivity(resetPasswordSuccess);
			ResetPasswordActivity.this.finish();
		}

        @Override
	    public boolean exceptionHandler(Exception ex) {
	        Log.e(LOG_TAG, "Failed to reset user's password", ex);
	        loadSignInActivity(false);
	        ResetPasswordActivity.this.finish();
	        return false;
	    }

        /**
         * Passes the outcome under the reset status key and the email under the same key this
         * activity reads in onCreateGood.
         */
        private void loadSignInActivity(boolean passwordResetSucceeded) {
	    	Intent launch = new Intent(ResetPasswordActivity.this, SignInActivity.class);
	        launch.putExtra("com.selvivo.reset.password.status", passwordResetSucceeded);
	        launch.putExtra("com.selvivo.connect.email", validatedEmail);
	    	GR.startActivity(ResetPasswordActivity.this, launch);
	    }
	}
}
