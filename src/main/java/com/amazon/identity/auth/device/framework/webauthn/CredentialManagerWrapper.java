/*
 * Sends passkey creation, credential retrieval and digital-credential requests to an Android
 * Jetpack CredentialManager bound to one Activity. The constructor builds the activity and manager
 * pair only when the device check passes and creation does not throw. Otherwise the pair stays
 * null, and every request reports NO_CREDENTIAL_MANAGER_ERROR to its callback without calling the
 * manager. createCredential and getCredential also reject origins that fail the secure-origin
 * check before any manager call. getCredential chooses between prepareGetCredentialAsync and
 * getCredentialAsync from the API level and the request's options.
 */
package com.amazon.identity.auth.device.framework.webauthn;

import android.app.Activity;
import android.os.Build;

import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetDigitalCredentialOption;
import androidx.credentials.exceptions.GetCredentialException;

import com.amazon.identity.auth.device.CredentialManagerCallbackWrapper;
import com.amazon.identity.auth.device.DeviceUtils;
import com.amazon.identity.auth.device.Log2;
import com.amazon.identity.auth.device.OriginValidator;
import com.amazon.identity.mobi.common.utils.MainThreadExecutor;

import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Wrapper class around {@link CredentialManager}.
 */
public class CredentialManagerWrapper {
    private static final String TAG = "CredentialManagerWrapper";
    /**
     * Compared with each option's getType() in getCredential to detect a password option.
     */
    static final String TYPE_PASSWORD_CREDENTIAL =
            "android.credentials.TYPE_PASSWORD_CREDENTIAL";

    /**
     * Assigned only in the constructor and null when the device is unsupported or creation threw.
     * Each public method tests it first and fails through the callback.
     */
    private CredentialManagerHolder credentialManagerHolder;

    public CredentialManagerWrapper(final Activity activity) {
        if (DeviceUtils.isCredentialManagerSupported()) {
            // An exception is logged and swallowed, so the wrapper is still usable. The failure
            // only shows later, as NO_CREDENTIAL_MANAGER_ERROR on each request.
            try {
                credentialManagerHolder = new CredentialManagerHolder(activity);
            } catch (Exception e) {
                Log2.logException(TAG, "Cannot create CredentialManager", e);
            }
        }
    }

    public void createCredential(final CreatePublicKeyCredentialRequest request,
                                 final URL origin,
                                 final CredentialManagerCallbackWrapper credentialManagerCallbackWrapper) {
        // The checks run in order: a missing manager wins over an insecure origin, so the origin
        // is not checked then. Exactly one of onError or the async call happens.
        if (null == credentialManagerHolder) {
            credentialManagerCallbackWrapper.onError(CredentialManagerError.NO_CREDENTIAL_MANAGER_ERROR);
        } else if (!OriginValidator.isSecureOrigin(origin)) {
            credentialManagerCallbackWrapper.onError(CredentialManagerError.INSECURE_ENVIRONMENT_ERROR);
        } else {
            // The stored activity is the context for any UI. The null argument is the cancellation
            // signal, so the request cannot be cancelled from here.
            credentialManagerHolder.credentialManager.createCredentialAsync(
                    credentialManagerHolder.activity,
                    request,
                    null,
                    new MainThreadExecutor(),
                    credentialManagerCallbackWrapper.getCallback());
        }
    }

    public void getCredential(final GetCredentialRequest request,
                              final URL origin,
                              final CredentialManagerCallbackWrapper credentialManagerCallbackWrapper) {
        if (null == credentialManagerHolder) {
            credentialManagerCallbackWrapper.onError(CredentialManagerError.NO_CREDENTIAL_MANAGER_ERROR);
        } else if (!OriginValidator.isSecureOrigin(origin)) {
            credentialManagerCallbackWrapper.onError(CredentialManagerError.INSECURE_ENVIRONMENT_ERROR);
        } else {
            // On API 34+, requests containing a password option go through prepareGetCredentialAsync.
            boolean passwordCredentialEnabled = false;
            // The option scan runs only on API 34 and above. For example, on API 33 a request with
            // a password option keeps the flag false and goes through getCredentialAsync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                for (CredentialOption credentialOption : request.getCredentialOptions()) {
                    // The first matching option ends the scan, so one password option among
                    // several is enough.
                    if (credentialOption.getType().equals(TYPE_PASSWORD_CREDENTIAL)) {
                        passwordCredentialEnabled = true;
                        break;
                    }
                }
            }
            if (passwordCredentialEnabled) {
                Log2.log(TAG, "getCredentialAsync password credential enabled");
                // The callback is given this wrapper as well as the caller's callback, so the
                // prepare result is handled outside this method.
                PasswordCredentialCallback passwordCredentialCallback
                        = new PasswordCredentialCallback(
                        this,
                        credentialManagerCallbackWrapper);
                credentialManagerHolder.credentialManager.prepareGetCredentialAsync(
                        request,
                        null,
                        new MainThreadExecutor(),
                        passwordCredentialCallback);
            } else {
                // Results and errors go straight to the callback returned by getCallback().
                credentialManagerHolder.credentialManager.getCredentialAsync(
                        credentialManagerHolder.activity,
                        request,
                        null,
                        new MainThreadExecutor(),
                        credentialManagerCallbackWrapper.getCallback());
            }
        }
    }

    /**
     * Only failures reach the callback: no manager, no digital credential support, an exception
     * while building or sending the request, or an error reported by the manager.
     */
    public void requestDigitalCredential(final JSONObject requestJson,
                                         final DigitalCredentialCallback digitalCredentialCallback) {

        // Unlike the other two requests, this one checks no origin and uses early returns.
        if (null == credentialManagerHolder) {
            digitalCredentialCallback.onError(CredentialManagerError.NO_CREDENTIAL_MANAGER_ERROR);
            return;
        }

        Activity mActivity = credentialManagerHolder.activity;
        // Missing digital-credential support maps to the general error, not to the no-manager
        // error.
        if (!DeviceUtils.isDigitalCredentialSupported()) {
            digitalCredentialCallback
                    .onError(CredentialManagerError.CREDENTIAL_MANAGER_GENERAL_ERROR);
            return;
        }
        try {
            // The whole JSON object is passed unchanged as the option's request string.
            String testJsonStrUsingSpec =
                    requestJson.toString();
            GetDigitalCredentialOption digitalCredentialOption =
                    new GetDigitalCredentialOption(testJsonStrUsingSpec);
            // The request holds exactly one option, the digital-credential one.
            GetCredentialRequest getCredRequest = new GetCredentialRequest(
                    Arrays.asList(digitalCredentialOption));
            credentialManagerHolder.credentialManager.getCredentialAsync(
                    credentialManagerHolder.activity,
                    getCredRequest,
                    null,
                    new MainThreadExecutor(),
                    new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        // The result method is empty, so a success from the manager does not
                        // reach digitalCredentialCallback; errors are reported to it.
                        @Override
                        public void onResult(GetCredentialResponse result) {
                        }

                        @Override
                        public void onError(GetCredentialException e) {
                            // A manager error and a build or send failure below both give
                            // CREDENTIAL_MANAGER_GENERAL_ERROR, so the caller sees the same value
                            // for either.
                            Log2.logException(TAG, "Digital credential request failed", e);
                            digitalCredentialCallback
                                    .onError(CredentialManagerError.CREDENTIAL_MANAGER_GENERAL_ERROR);
                        }
                    });
        } catch (Exception e) {
            Log2.logException(TAG, "Failed to request digital credential", e);
            digitalCredentialCallback
                    .onError(CredentialManagerError.CREDENTIAL_MANAGER_GENERAL_ERROR);
        }
    }

    /**
     * Receives only NO_CREDENTIAL_MANAGER_ERROR or CREDENTIAL_MANAGER_GENERAL_ERROR, the two
     * values requestDigitalCredential passes.
     */
    public interface DigitalCredentialCallback {
        void onError(CredentialManagerError credentialManagerError);
    }

    /**
     * Helper class to encapsulate the credential manager info.
     */
    static final class CredentialManagerHolder {
        /**
         * Used as the UI context for createCredentialAsync and getCredentialAsync.
         */
        private final Activity activity;
        private final CredentialManager credentialManager;

        CredentialManagerHolder(final Activity activity) {
            this.activity = activity;
            // Any exception here escapes to the wrapper's constructor, which catches it and leaves
            // the holder null.
            this.credentialManager = CredentialManager.Companion.create(activity);
        }
    }
}
