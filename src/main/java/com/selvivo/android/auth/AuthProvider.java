package com.selvivo.android.auth;

import android.app.Activity;
import android.os.Bundle;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GrandDialog;

import java.text.MessageFormat;

/**
 * AuthProvider represents a 3rd-party authentication authProvider used to connect a Goodreads account
 * to a 3rd-party account. Subclasses must implement authorization and linking methods.
 * 
 */
public abstract class AuthProvider {
    /**
     * The activity that owns this authProvider instance.
     */
    private GoodActivity activity;

    /**
     * The string resource ID containing the user-friendly display name for this authProvider.
     */
    private int displayNameResId;

    /**
     * Constructs a AuthProvider given the user-friendly, displayable name.
     * 
     * @param displayNameResId the string resource ID containing the user-friendly display name for this
     *            authProvider.
     */
    public AuthProvider(int displayNameResId) {
        this.displayNameResId = displayNameResId;
    }

    /**
     * Set the activity that owns this authProvider instance.
     * 
     * @param activity the activity that owns this authProvider instance.
     */
    public void setActivity(GoodActivity activity) {
        this.activity = activity;
    }

    /**
     * Get the activity that owns this authProvider instance.
     * 
     * @return the activity that owns this authProvider instance.
     */
    public GoodActivity getActivity() {
        return this.activity;
    }

    /**
     * Get the display name for the row associated to this auth provider.
     * 
     * @return the user-friendly display name for the row associated to this auth provider.
     */
    public String getDisplayName() {
        // Requires setActivity to have been called first; with no activity this call fails.
        return this.activity.getString(this.displayNameResId);
    }

    /**
     * Perform the authorization flow using the authProvider. The behavior during the flow
     * depends on the implementation of the authProvider in the subclass.
     * 
     * @param callerAlternate the Bundle instance used to pass callerAlternate data back to the caller
     * @param tracker the surface tracker in use.
     */
    public abstract void authorize(Bundle callerAlternate, SurfaceTracker tracker);

    /**
     * Clear authorization for the authProvider.
     * 
     * @param tracker the surface tracker in use.
     */
    public abstract void clearAuthorization(SurfaceTracker tracker);

    /**
     * Called when the authorization flow completes successfully. This method should be called by the subclass upon
     * its own successful completion of the authorization flow.
     */
    protected abstract void onSuccess();

    /**
     * Called when the authorization flow is cancelled. This method should be called by the subclass upon its own
     * cancellation.
     */
    protected void onCancel() {
    }

    /**
     * Called when an authorization or other error occurs. This method should be called by the subclass upon
     * encountering errors during its flow. It will display a standard error dialog.
     */
    protected void onError() {
        // The title and message text are fixed English strings, while the button label comes from
        // a resource.
        GrandDialog.Builder builder = new GrandDialog.Builder(this.activity);
        builder.setTitle("Something went wrong");
        builder.setMessage("There was a problem while trying to connect with " + getDisplayName()
                + ". You may want to try again.");
        builder.setPositiveText(R.string.button_ok);
        builder.show();
    }

    /**
     * Called when the account is already connected. This method should be called by the subclass upon
     * encountering that error during its flow. It will display a standard error dialog.
     */
    protected void onAlreadyConnectedError() {
        // This dialog, unlike onError, takes its message from a resource and inserts the display
        // name into its pattern with MessageFormat.
        Activity activity = this.getActivity();
        GrandDialog.Builder builder = new GrandDialog.Builder(this.getActivity());
        builder.setTitle("Can't use this Goodreads account");
        builder.setMessage(MessageFormat.format(
                activity.getString(R.string.auth_already_connected_error_msg),
                this.getDisplayName()));
        builder.setPositiveText(R.string.button_ok);
        builder.show();
    }

    /**
     * Creates a new link between the specified Goodreads access token and the 3rd-party account managed
     * by the subclass and performs an authorization flow with it. The behavior during the flow
     * depends on the implementation of the authProvider in the subclass.
     * 
     * @param callerAlternate the Bundle instance used to pass callerAlternate data back to the caller
     * @param token the Goodreads access token to link to the 3rd-party account.
     * @param secret the Goodreads access secret to link to the 3rd-party account.
     * @param username the Goodreads username to link to the 3rd-party account.
     * @param shouldAuthorizeAfterLink whether or not to continue with the authorization flow after the linking is
     *            complete.
     * @param tracker the surface tracker in use.
     */
    public abstract void createLinkAndAuthorize(Bundle callerAlternate, String token, String secret,
            String username, boolean shouldAuthorizeAfterLink, SurfaceTracker tracker);

    /**
     * Links an existing 3rd-party account managed by the subclass to the specified Goodreads and performs
     * an authorization flow with it. The behavior during the flow depends on the implementation
     * of the authProvider in the subclass.
     * 
     * @param callerAlternate the Bundle instance used to pass callerAlternate data back to the caller
     * @param token the Goodreads access token to link to the 3rd-party account.
     * @param secret the Goodreads access secret to link to the 3rd-party account.
     * @param tracker the surface tracker in use.
     */
    public abstract void linkAndAuthorize(Bundle callerAlternate, String token, String secret, SurfaceTracker tracker);
}
