/*
 * Runs Amazon sign-in, sign-out and account linking as retryable background tasks on the current
 * activity, each shown with a progress dialog. On sign-in, AmazonAuthorizationTask checks
 * connectivity in the background and then calls the Amazon SDK. The SDK's listener then either
 * starts account creation through LinkAndAuthorizeTask or checks the Amazon profile against the
 * server. Both server tasks fetch the profile by blocking on getAmazonProfile when they need it,
 * then log in the returned user. On known server error codes they clear cookies and send the user
 * to the ask-to-connect or sign-in-to-link screen. A successful login shows a toast and opens the
 * main activity.
 */
package com.selvivo.android.auth.amazon;

import android.os.Bundle;
import android.widget.Toast;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.authorization.api.AmazonAuthorizationManager;
import com.amazon.identity.auth.device.authorization.api.AuthorizationListener;
import com.amazon.identity.auth.device.shared.APIListener;
import com.selvivo.R;
import com.selvivo.android.activity.ConnectAskActivity;
import com.selvivo.android.activity.ConnectSignInActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MainActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.auth.AuthProvider;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.GR;
import com.selvivo.api.ApiException;

import java.net.ConnectException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AmazonAuthProvider extends AuthProvider {

	// PARAMS
	public static final String AUTH_PARAM_OPT_IN = "auth.amazon.optIn";
	public static final String AUTH_PARAM_AUTO_CREATE = "auth.amazon.autoCreate";

	/**
	 * Scope passed to sdk.authorize on sign-in.
	 */
	private static final String[] SCOPE = { "profile" };

	public AmazonAuthProvider() {
		super(R.string.amazon_auth_displayName);
	}

	@Override
	public void authorize(final Bundle params, final SurfaceTracker tracker) {

		final GoodActivity activity = getActivity();
		// true selects the sign-in branch of AmazonAuthorizationTask, and params travel on to the
		// listener that picks create versus verify.
		final GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(activity, new AmazonAuthorizationTask(true, params, tracker));

		exe.setProgressDialogString(activity.getResources().getString(R.string.amazon_auth_signInMessage));
		exe.setFinishOnCancel(false);

		activity.executeGoodTask(exe);
	}

	@Override
	public void createLinkAndAuthorize(final Bundle bundle, final String name, final String email, final String password, final boolean optIn, final SurfaceTracker tracker) {

		final GoodActivity activity = getActivity();
		// createFromBundle returns null for a null or incomplete bundle; the task then fetches the
		// profile itself and overwrites the given name and email with the Amazon ones.
		final AmazonProfile profile = AmazonProfile.createFromBundle(bundle);
		final GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(activity, new LinkAndAuthorizeTask(profile, name, email, password, optIn, tracker));

		// Amazon account to Goodreads account
		exe.setProgressDialogString(activity.getResources().getString(R.string.amazon_auth_createLinkMessage));
		exe.setFinishOnCancel(false);

		activity.executeGoodTask(exe);
	}

	@Override
	public void linkAndAuthorize(final Bundle bundle, final String email, final String password, final SurfaceTracker tracker) {

		final GoodActivity activity = getActivity();
		final AmazonProfile profile = AmazonProfile.createFromBundle(bundle);
		// The four-argument constructor links only, with name null and optIn false, and tracks a
		// sign-in rather than a sign-up.
		final GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(activity, new LinkAndAuthorizeTask(profile, email, password, tracker));

		// Amazon account to existing Goodreads account
		exe.setProgressDialogString(activity.getResources().getString(R.string.amazon_auth_linkMessage));
		exe.setFinishOnCancel(false);

		activity.executeGoodTask(exe);
	}

	@Override
	protected void onSuccess() {

		final GoodActivity activity = getActivity();
		Toast.makeText(activity, activity.getResources().getString(R.string.amazon_auth_successMessage), Toast.LENGTH_LONG).show();

		// Reached from the onSuccess of both server tasks once GR.login has run.
		MainActivity.startActivity(getActivity());
	}

	@Override
	public void clearAuthorization(final SurfaceTracker tracker) {

		final GoodActivity activity = getActivity();
		// false selects clearAuthorizationState; the params are never read on this path, so an
		// empty bundle is enough.
		final GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(activity, new AmazonAuthorizationTask(false, Bundle.EMPTY, tracker));

		exe.setProgressDialogString(activity.getResources().getString(R.string.amazon_auth_signOutMessage));
		exe.setFinishOnCancel(false);

		activity.executeGoodTask(exe);
	}

	// blocks until the SDK returns the profile; throws if it could not be fetched
	private synchronized AmazonProfile getAmazonProfile() {

		// The method is synchronized on the provider, so tasks that fetch the profile at the same
		// time wait for each other; each call builds its own SDK manager.
		AmazonProfile profile = null;

		final AmazonAuthorizationManager sdk = new AmazonAuthorizationManager(getActivity(), Bundle.EMPTY);
		// The null listener means the result only comes through the Future; future.get() blocks,
		// so callers must run it off the main thread, as both doInBackground methods do.
		final Future<Bundle> future = sdk.getProfile(null);

		try {
			final Bundle bundle = future.get();
			// profile is still null here when the response lacks a complete profile with id, email
			// and name.
			profile = AmazonProfile.createFromBundle(bundle);

		} catch (final InterruptedException e) {
			// Restore the interrupt flag before converting to an unchecked exception, so code up
			// the stack can still see the interrupt.
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Interrupted while fetching the Amazon profile", e);
		} catch (final ExecutionException e) {
			throw new IllegalStateException("Could not fetch the Amazon profile", e);
		}

		return profile;
	}

	/**
	 * Verifies an Amazon account that is already linked, by signing in with its id and email; the
	 * listener uses it when auto-create is off.
	 */
	private class GoodreadsAuthorizationTask extends RetryableAsyncTask<Void> {

		/**
		 * Set in doInBackground and reused by exceptionHandler to hand the profile to the next
		 * screen.
		 */
		private AmazonProfile profile;
		private SurfaceTracker tracker;

		private GoodreadsAuthorizationTask(final SurfaceTracker tracker) {
			super();
			this.tracker = tracker;
		}

		@Override
		public final Void doInBackground() throws Exception {

			profile = getAmazonProfile();

			// The server reports account states as ServerErrorMessageException codes, which
			// exceptionHandler turns into navigation.
			final AuthUser authUser = GoodreadsPrivateApi.amazon_authUser(profile.getId(), profile.getEmail(), tracker);

			// The event is tracked only after the server has returned a user.
			GR.trackAuthenticationEvent("sign_in", getDisplayName(), null);
			GR.login(getActivity(), authUser, tracker);

			return null;
		}

		@Override
		public boolean exceptionHandler(final Exception exception) {

			boolean handledException = false;
			// Cookies are cleared on every failure, before the exception is classified.
			GR.clearCookies(getActivity());

			if (exception instanceof ServerErrorMessageException) {

				final ServerErrorMessageException privateException = (ServerErrorMessageException) exception;
				// fromCode gives null for unknown codes; those, like non-server exceptions, return
				// false and are left to the executor.
				final ApiException apiException = ApiException.fromCode(privateException.getCode());

				if (apiException != null) {
					switch (apiException) {

						case THIRD_PARTY_NOT_CONNECTED:
							// No account is linked yet: open the ask screen with the profile
							// bundle, name and email, so the user can create or link one.
							ConnectAskActivity.startActivity(getActivity(), "auth.provider.amazon", AmazonProfile.convertToBundle(profile), profile.getName(), profile.getEmail());
							handledException = true;
							break;

						case THIRD_PARTY_ALREADY_CONNECTED:
							onAlreadyConnectedError();
							handledException = true;
							break;

						case THIRD_PARTY_ALREADY_OWNED:
							// The Amazon account belongs to an account already: open the sign-in
							// screen with the email filled in.
							ConnectSignInActivity.startActivity(getActivity(), AmazonProfile.convertToBundle(profile),  "auth.provider.amazon", profile.getEmail(), true);
							handledException = true;
							break;
						default:
							break;
					}
				}
			}

			return handledException;
		}

		@Override
		public void onSuccess(final Void doInBackgroundReturnObject) {
			AmazonAuthProvider.this.onSuccess();
		}
	}

	/**
	 * Links the Amazon id to a server account, either creating one (six-argument constructor) or
	 * using an existing one (four-argument constructor).
	 */
	private class LinkAndAuthorizeTask extends RetryableAsyncTask<Void> {

		private AmazonProfile profile;
		private String name;
		private String email;
		private final String password;
		private final boolean optIn;
		private final SurfaceTracker tracker;
		private final boolean doCreation;

		public LinkAndAuthorizeTask(final AmazonProfile profile, final String name, final String email, final String password, final boolean optIn, final SurfaceTracker tracker) {
			super();

			this.profile = profile;
			this.name = name;
			this.email = email;
			this.password = password;
			this.optIn = optIn;
			this.tracker = tracker;
			this.doCreation = true;
		}

		public LinkAndAuthorizeTask(final AmazonProfile profile, final String email, final String password, final SurfaceTracker tracker) {
			super();

			this.profile = profile;
			this.name = null;
			this.email = email;
			this.password = password;
			this.optIn = false;
			this.tracker = tracker;
			this.doCreation = false;

		}

		@Override
		public final Void doInBackground() throws Exception {

			// A null profile comes from auto-create, which passes a null bundle; the Amazon
			// profile then supplies the name and email.
			if (profile== null) {
				profile = getAmazonProfile();

				name = profile.getName();
				email = profile.getEmail();
			}

			final AuthUser authUser;
			if (doCreation) {
				// Creation sends name and optIn as well; the link-only call below sends only email
				// and password.
				authUser = GoodreadsPrivateApi.amazon_linkAndAuthUser(profile.getId(), email, password, name, optIn, tracker);
				GR.trackAuthenticationEvent("sign_up", getDisplayName(), null);
			} else {
				authUser = GoodreadsPrivateApi.amazon_linkAndAuthUser(profile.getId(), email, password, tracker);
				GR.trackAuthenticationEvent("sign_in", getDisplayName(), null);
			}

			GR.login(getActivity(), authUser, tracker);

			return null;
		}

		@Override
		public boolean exceptionHandler(final Exception exception) {

			boolean handledException = false;
			// Same handling as the verify task, except that the name and email come from this
			// task's fields, so values the user typed are kept.
			GR.clearCookies(getActivity());

			if (exception instanceof ServerErrorMessageException) {
				final ServerErrorMessageException privateException = (ServerErrorMessageException) exception;
				final ApiException apiException = ApiException.fromCode(privateException.getCode());

				if (apiException != null) {
					switch (apiException) {

						case THIRD_PARTY_NOT_CONNECTED:
							ConnectAskActivity.startActivity(getActivity(), "auth.provider.amazon", AmazonProfile.convertToBundle(profile), name, email);
							handledException = true;
							break;

						case THIRD_PARTY_ALREADY_CONNECTED:
							onAlreadyConnectedError();
							handledException = true;
							break;

						case THIRD_PARTY_ALREADY_OWNED:
							ConnectSignInActivity.startActivity(getActivity(), AmazonProfile.convertToBundle(profile),  "auth.provider.amazon", email, true);
							handledException = true;
							break;

						default:
							break;
					}
				}
			}

			return handledException;
		}

		@Override
		public void onSuccess(final Void doInBackgroundReturnObject) {
			AmazonAuthProvider.this.onSuccess();
		}
	}

	/**
	 * The background step only builds the SDK manager and checks the network; the SDK call itself
	 * is made in onSuccess, once that step has succeeded.
	 */
	private class AmazonAuthorizationTask extends RetryableAsyncTask<Void> {

		private AmazonAuthorizationManager sdk;
		private boolean signIn;

		private final Bundle params;
		private final SurfaceTracker tracker;

		public AmazonAuthorizationTask(final boolean signIn, final Bundle params, final SurfaceTracker tracker) {
			this.signIn = signIn;
			this.params = params;
			this.tracker = tracker;
		}

		@Override
		public Void doInBackground() throws Exception {

			// Built before the connectivity check and kept in a field, because onSuccess needs it.
			sdk = new AmazonAuthorizationManager(getActivity(), Bundle.EMPTY);

			if (!DeviceInfo.isConnectedOrConnecting(getActivity())) {
				throw new ConnectException("No connection available for Amazon authorization");
			}

			return null;
		}

		@Override
		public void onSuccess(final Void doInBackgroundReturnObject) {

			if (signIn) {
				// The listener receives params and the tracker to choose the next step.
				sdk.authorize(SCOPE, Bundle.EMPTY, new AmazonAuthorizationListener(params, tracker));

			} else {
				// Both the success and error callbacks of sign-out are empty, so no result is
				// reported.
				sdk.clearAuthorizationState(new APIListener() {

					@Override
					public void onSuccess(final Bundle response) { }

					@Override
					public void onError(final AuthError ae) { }
				});
			}
		}
	};

	/**
	 * Receives the SDK result from sdk.authorize and starts the server step.
	 */
	private class AmazonAuthorizationListener implements AuthorizationListener {

		private final Bundle params;
		private final SurfaceTracker tracker;

		public AmazonAuthorizationListener(final Bundle params, final SurfaceTracker tracker) {
			this.params = params;
			this.tracker = tracker;
		}

		@Override
		public void onCancel(final Bundle response) {
			AmazonAuthProvider.this.onCancel();
		}

		@Override
		public void onSuccess(final Bundle response) {

			final GoodActivity activity = getActivity();
			// clearAuthorization passes Bundle.EMPTY, but only sign-in creates this listener, so
			// params here come from authorize.
			final boolean autoCreate = params.getBoolean(AUTH_PARAM_AUTO_CREATE);
			final boolean optIn = params.getBoolean(AUTH_PARAM_OPT_IN);

			// The next step creates executors and dialogs on the activity, so it is posted to the
			// UI thread.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					if (autoCreate) {
						// A null bundle makes the task fetch the Amazon profile and create an
						// account from its name and email, with a null password.
						createLinkAndAuthorize(null, null, null, null, optIn, tracker);

					} else {

						final GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(activity, new GoodreadsAuthorizationTask(tracker));
						exe.setProgressDialogString(activity.getResources().getString(R.string.amazon_auth_verifyMessage));
						exe.setFinishOnCancel(false);
						activity.executeGoodTask(exe);
					}
				}
			});
		}

		@Override
		public void onError(final AuthError ae) {
			// An SDK error clears cookies the same way the server tasks do, then reports through
			// the base onError.
			GR.clearCookies(getActivity());
			AmazonAuthProvider.this.onError();
		}
	}
}
