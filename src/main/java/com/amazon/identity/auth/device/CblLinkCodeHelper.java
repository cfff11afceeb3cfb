/*
 * Keeps a code pair in the CblStorage named "cbl_storage" and decides when that storage is
 * emptied. findExistingCodes reads the public code, private code, expiry time and polling
 * interval, and returns them only if all are present and the expiry is more than a minute away.
 * wrapWithCblCleanup wraps a caller's AuthCallback so the same storage is cleared after a
 * successful registration or after an ACCOUNT_ALREADY_REGISTERED error, then passes the bundle on
 * unchanged.
 */
package com.amazon.identity.auth.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.callback.AuthCallback;
import com.amazon.identity.auth.device.storage.CblStorage;
import com.amazon.identity.auth.device.utils.AppLogger;

public abstract class CblLinkCodeHelper
{
	private static final String TAG;

	static {
		TAG = "a";
	}

	public static AuthCallback wrapWithCblCleanup(final Context context, final AuthCallback callback) {
		return new AuthCallback() {
			@Override
			public void onSuccess (Bundle bundle) {
				super.onSuccess(bundle);
				AppLogger.info(CblLinkCodeHelper.TAG, "Register with link code was successful. Clearing the cbl data in MAP");
				// Storage is cleared before the caller is notified, so the caller's onSuccess
				// already sees empty storage.
				new CblStorage(context, "cbl_storage").clear();
				callback.onSuccess(bundle);
			}

			@Override
			public void onError (Bundle bundle) {
				super.onError(bundle);

				// Only this error code clears storage; after any other error the stored pair stays
				// and a later findExistingCodes call can still return it.
				if (bundle.getInt("com.amazon.map.error.errorCode") == MAPError.AccountError.ACCOUNT_ALREADY_REGISTERED.getErrorCode()) {
					AppLogger.info(CblLinkCodeHelper.TAG, "Cleaning CBL code for ACCOUNT_ALREADY_REGISTERED error.");
					new CblStorage(context, "cbl_storage").clear();
				}
				AppLogger.info(CblLinkCodeHelper.TAG, "Register with link code was not successful.");
				callback.onError(bundle);
			}
		};
	}

	public static CodePair findExistingCodes(final Context context) {
		CblStorage cblStorage = new CblStorage(context, "cbl_storage");

		String publicCode    = cblStorage.getString("public_code");
		String privateCode   = cblStorage.getString("private_code");
		long   expiresAt     = cblStorage.getLong("expires_at");
		long   pollingInter  = cblStorage.getLong("polling_interval");

		if (TextUtils.isEmpty(publicCode)  || TextUtils.isEmpty(privateCode)) {
			AppLogger.info(TAG, "Cannot find existing code pair in storage");
			return null;
		}
		// A zero expiry or zero polling interval is treated the same as a missing code.
		if (expiresAt == 0 || pollingInter == 0) {
			AppLogger.info(TAG, "Cannot find existing code pair in storage");
			return null;
		}

		// A negative expiry returns null but, unlike the near-expiry case below, leaves storage
		// untouched.
		if (expiresAt < 0) {
			return null;
		}

		// Code will expire in a minute or less, don't return it
		if (expiresAt <= (System.currentTimeMillis()+60L*1000L)) {
			// The stale pair is cleared so it is not found again; for example, an expiry of now +
			// 30,000 ms fails the now + 60,000 ms check.
			cblStorage.clear();
			return null;
		}

		AppLogger.info(TAG, "Returning already existing public code");
		return new CodePair(publicCode, privateCode, expiresAt, pollingInter);
	}

	public static class CodePair {
		public final String publicCode;
		public final String privateCode;
		public final long   expiresAt;
		public final long   pollingInterval;

		CodePair(String publicCode, String privateCode, long expiresAt, long pollingInterval) {
			this.publicCode = publicCode;
			this.privateCode = privateCode;
			// Converts the absolute epoch-millisecond expiry into milliseconds remaining; for
			// example, a stored 1,000,000 read at time 880,000 gives 120,000.
			this.expiresAt = expiresAt - System.currentTimeMillis();
			this.pollingInterval = pollingInterval;
		}
	}
}
