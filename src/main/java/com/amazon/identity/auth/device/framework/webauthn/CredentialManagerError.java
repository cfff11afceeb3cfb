/*
 * Translates Credential Manager failures from passkey enrollment (create) and authentication (get)
 * into fixed error codes that can be sent to JavaScript. Each constant holds a code string, a
 * fixed message and the platform exception message of its latest use. The two create methods
 * classify an exception by its subtype first, then by substrings of its message, store the
 * exception's message on the chosen constant and return that constant. constructJSResult then
 * builds a JavaScriptBridgeError from the code and both messages and serializes it to JSON. It
 * falls back to a general error string when serialization yields null.
 */
package com.amazon.identity.auth.device.framework.webauthn;

import android.text.TextUtils;

import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialCustomException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialInterruptedException;
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialCustomException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.NoCredentialException;

import com.amazon.identity.mobi.common.javascript.JavaScriptBridgeErrorConstants;
import com.amazon.identity.mobi.common.javascript.type.JavaScriptBridgeError;
import com.amazon.identity.mobi.common.javascript.type.JavaScriptBridgeErrorDetails;
import com.amazon.identity.mobi.common.utils.json.JSONUtils;

/**
 * Each constant's first argument is the error code sent to JavaScript and the second is the fixed
 * message sent as the MAP error message.
 */
public enum CredentialManagerError {
    // Enrollment Actual Errors
    UNABLE_TO_ENROLL("UnableToEnroll", "Unable to enroll passkey for this device"),
    /**
     * These enrollment codes are returned only by getEnrollmentError, apart from the shared
     * framework and third-party codes.
     */
    ENROLLMENT_CANCELLED("EnrollmentCancelled", "The enrollment flow was cancelled on the user's device"),
    ENROLLMENT_TIMEOUT("EnrollmentTimeout", "Enrollment request doesn't finish on time"),
    ENROLLMENT_GENERAL_ERROR("EnrollmentGeneralError", "Enrollment unknown error"),
    ENROLLMENT_REQUEST_JSON_PARSE_FAILED("EnrollmentRequestJSONParseFailed", "Unable to parse the request JSON"),

    // Authentication Actual Errors
    UNABLE_TO_AUTHENTICATE("UnableToAuthenticate", "Unable to enroll passkey for this device"),
    /**
     * These authentication codes are returned only by getAuthenticationError.
     */
    AUTHENTICATION_CANCELLED("AuthenticationCancelled", "The authentication flow is cancelled by the user"),
    AUTHENTICATION_TIMEOUT("AuthenticationTimeout", "Authentication request doesn't finish on time"),
    AUTHENTICATION_GENERAL_ERROR("AuthenticationGeneralError", "Authentication unknown error"),
    AUTHENTICATION_REQUEST_JSON_PARSE_FAILED("AuthenticationRequestJSONParseFailed", "Unable to parse the request JSON"),

    // FrameworkErrors
    CREDENTIAL_MANAGER_GENERAL_ERROR("CredentialManagerGeneralError", "CredentialManager related unknown error"),
    /**
     * NO_CREDENTIAL_MANAGER_ERROR and INSECURE_ENVIRONMENT_ERROR are never chosen by the two
     * classifiers here; callers refer to them directly.
     */
    NO_CREDENTIAL_MANAGER_ERROR("NoCredentialManagerError", "Cannot create credential manager on this device"),
    INSECURE_ENVIRONMENT_ERROR("InsecureEnvironmentError", "The environment is not secure"),

    // Sub-errors of Enrollment
    ENROLLMENT_UNABLE_TO_VALIDATE("EnrollmentUnableToValidate", "Request cannot be validated"),
    /**
     * Chosen from message text only, after all the type checks in getEnrollmentError have failed
     * to match.
     */
    ENROLLMENT_CREDENTIAL_EXISTS("EnrollmentCredentialExists", "One of the excluded credentials exists on the local device"),

    ENROLLMENT_RE_ENROLL_CANCEL("EnrollmentReEnrollCancel", "User does not consent to create a new credential"),

    // Sub-errors of Authentication
    AUTHENTICATION_NO_MATCHING_CREDENTIALS("AuthenticationNoMatchedCredentials", "Cannot find matching credential"),

    // Other third party error
    THIRD_PARTY_CREDENTIAL_ERROR("ThirdPartyCredentialError", "exceptions thrown by 3rd party sdk"),

    // User cancelled
    USER_CANCELLED("UserCancelled", "User cancelled the operation"),

    // No credential is available
    NO_CREDENTIAL_AVAILABLE("NoCredentialAvailable", "No credential available"),

    // Credential request failed
    CREDENTIAL_REQUEST_FAILED("CredentialRequestFailed", "Credential request failed");

    /**
     * The create-side strings are matched with String.contains against the platform message, so
     * they need only appear somewhere in it, and matching is case-sensitive.
     */
    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_CANCEL_UNABLE_TO_CREATE_KEY =
            "Unable to create key during registration";
    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_CANCEL_UNABLE_TO_GET_SYNC_ACCOUNT =
            "Unable to get sync account";
    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_CREATE_PASSKEYS =
            "User is unable to create passkeys";
    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_CREATE_NO_SCREEN_LOCK =
            "The device is not secured with any screen lock";
    /**
     * Checked before every other create-side substring, so a message holding both this text and
     * another known phrase is classed as a timeout.
     */
    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_TIMEOUT =
            "Request doesn't finish on time";

    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_REQUEST_CANNOT_BE_VALIDATED =
            "The incoming request cannot be validated";

    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_EXCLUDED_CREDENTIAL_EXISTS =
            "One of the excluded credentials exists on the local device";

    private static final String ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_USER_DOES_NOT_CONSENT =
            "User does not consent to create a new credential";
    /**
     * The get-side strings are also matched case-sensitively, so "Cancelled" with a capital C does
     * not match "cancelled".
     */
    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_NO_SCREEN_LOCK =
            "device is not secured with any screen lock";
    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_CANCEL =
            "cancelled";
    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_CREDENTIALS_CANNOT_BE_AUTHENTICATED =
            "None of the allowed credentials can be authenticated";

    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_AUTHENTICATE_BLOCKED =
            "Caller has been temporarily blocked";

    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_AUTHENTICATE_NOT_WHITELISTED =
            "Caller not whitelisted to call this API";

    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_AUTHENTICATE_NO_MATCHING_CREDENTIAL =
            "Cannot find a matching credential";

    /**
     * The short fragment "on time" matches any message containing it, and it is tested before
     * every other get-side substring.
     */
    private static final String ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_TIMEOUT =
            "on time";

    final private String mErrorType;
    final private String mErrorMessage;
    /**
     * Not final because the create methods overwrite it. Each constant is a single shared
     * instance, so this holds the message from the most recent classification that chose that
     * constant, for every holder of it.
     */
    private String mPlatformExceptionMessage;

    CredentialManagerError(String typeString, String messageString) {
        mErrorType = typeString;
        mErrorMessage = messageString;
        // Until a create method runs, the platform message equals the fixed message.
        mPlatformExceptionMessage = messageString;
    }

    /**
     * Classifies first and then records the exception's own message on the returned constant, so
     * constructJSResult reports it as the platform exception message.
     */
    public static CredentialManagerError createPasskeyAuthenticationError(GetCredentialException exception) {
        CredentialManagerError error = getAuthenticationError(exception);
        error.mPlatformExceptionMessage = exception.getMessage();
        return error;
    }

    /**
     * Same flow as the authentication variant, using the create-side classifier.
     */
    public static CredentialManagerError createPasskeyEnrollmentError(CreateCredentialException exception) {
        CredentialManagerError error = getEnrollmentError(exception);
        error.mPlatformExceptionMessage = exception.getMessage();
        return error;
    }

    private static CredentialManagerError getAuthenticationError(GetCredentialException androidException) {
        String exceptionUserMessage = androidException.getMessage();
        // Subtype checks come first, so for example a GetCredentialCancellationException maps to
        // AUTHENTICATION_CANCELLED whatever its message says.
        if (androidException instanceof GetCredentialCancellationException || androidException instanceof GetCredentialInterruptedException) {
            return AUTHENTICATION_CANCELLED;
        } else if (androidException instanceof NoCredentialException) {
            return AUTHENTICATION_NO_MATCHING_CREDENTIALS;
        } else if (androidException instanceof GetCredentialUnsupportedException || androidException instanceof GetCredentialProviderConfigurationException) {
            return UNABLE_TO_AUTHENTICATE;
        } else if (androidException instanceof GetCredentialCustomException) {
            return THIRD_PARTY_CREDENTIAL_ERROR;
        } else if (TextUtils.isEmpty(exceptionUserMessage)) {
            return CREDENTIAL_MANAGER_GENERAL_ERROR;
        } else if (exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_TIMEOUT)) {
            return AUTHENTICATION_TIMEOUT;
        } else if (exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_CANCEL)
                || exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_AUTHENTICATE_BLOCKED)
                || exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_CREDENTIALS_CANNOT_BE_AUTHENTICATED)) {
            return AUTHENTICATION_CANCELLED;
        } else if (exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_NO_SCREEN_LOCK)) {
            return UNABLE_TO_AUTHENTICATE;
        } else if (exceptionUserMessage.contains(ANDROID_GET_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_AUTHENTICATE_NO_MATCHING_CREDENTIAL)) {
            return AUTHENTICATION_NO_MATCHING_CREDENTIALS;
        }
        // Any non-empty message that matches no known phrase lands here.
        return AUTHENTICATION_GENERAL_ERROR;
    }

    private static CredentialManagerError getEnrollmentError(CreateCredentialException androidException) {
        String exceptionUserMessage = androidException.getMessage();
        // As on the get side, subtype decides before message text, so a
        // CreateCredentialInterruptedException is ENROLLMENT_CANCELLED regardless of its message.
        if (androidException instanceof CreateCredentialCancellationException || androidException instanceof CreateCredentialInterruptedException) {
            return ENROLLMENT_CANCELLED;
        } else if (androidException instanceof CreateCredentialProviderConfigurationException || androidException instanceof CreateCredentialUnsupportedException) {
            return UNABLE_TO_ENROLL;
        } else if (androidException instanceof CreateCredentialCustomException) {
            return THIRD_PARTY_CREDENTIAL_ERROR;
        } else if (TextUtils.isEmpty(exceptionUserMessage)) {
            return CREDENTIAL_MANAGER_GENERAL_ERROR;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_TIMEOUT)) {
            return ENROLLMENT_TIMEOUT;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_CANCEL_UNABLE_TO_CREATE_KEY)
                || exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_CANCEL_UNABLE_TO_GET_SYNC_ACCOUNT)) {
            return ENROLLMENT_CANCELLED;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_CREATE_PASSKEYS)
                || exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_UNABLE_TO_CREATE_NO_SCREEN_LOCK)) {
            return UNABLE_TO_ENROLL;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_REQUEST_CANNOT_BE_VALIDATED)) {
            return ENROLLMENT_UNABLE_TO_VALIDATE;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_EXCLUDED_CREDENTIAL_EXISTS)) {
            return ENROLLMENT_CREDENTIAL_EXISTS;
        } else if (exceptionUserMessage.contains(ANDROID_CREATE_CREDENTIAL_ERROR_MESSAGE_USER_DOES_NOT_CONSENT)) {
            return ENROLLMENT_RE_ENROLL_CANCEL;
        }

        // Any non-empty message that matches none of the phrases above falls back to this code.
        return ENROLLMENT_GENERAL_ERROR;
    }

    public String constructJSResult() {
        // The details combine the fixed message of the constant with the stored platform message,
        // which for a constant never passed through a create method is that same fixed message.
        final JavaScriptBridgeErrorDetails errorDetails = JavaScriptBridgeErrorDetails.newBuilder()
                .mapErrorMessage(getErrorMessage())
                .platformExceptionMessage(mPlatformExceptionMessage)
                .build();
        final JavaScriptBridgeError javaScriptBridgeError = JavaScriptBridgeError.newBuilder()
                .errorCode(getErrorType())
                .errorDetails(errorDetails)
                .build();
        // JSONUtils.toJson signals failure by returning null, which the check below handles.
        String jsonString = JSONUtils.toJson(javaScriptBridgeError);
        if (jsonString == null) {
            // Unable to convert the error object to json
            jsonString = JavaScriptBridgeErrorConstants.generalError.toString();
        }

        return jsonString;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getErrorType() {
        return mErrorType;
    }
}
