/*
 * Base for the callbacks that FacebookAuthorizer routes a Facebook login result to. The
 * authorizer's constructor registers itself here through setFacebookAuthorizer. It forwards its
 * listener's error and cancel events to onFacebookError, onError and onCancel. On completion it
 * hands this handler, with the session, token and expiry, to a background task. Subclasses supply
 * the background work and exception handling, and may override the success step, which by default
 * finishes the activity.
 */
package com.selvivo.android.api.facebook;

import com.facebook.Session;
import com.facebook.android.DialogError;
import com.facebook.android.FacebookError;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GrandDialog;

/**
 * Handles the result of Facebook Authorization
 *
 * @param <R> the type passed on to onAuthorizedOnSuccess()
 */
public abstract class FacebookAuthResultHandler<R> {
    protected final GoodActivity activity;
    protected final SurfaceTracker surfraceTracker;
    /**
     * Set only by setFacebookAuthorizer and read only by relaunchFacebookAuthorize.
     */
    private FacebookAuthorizer authorizer;

    public FacebookAuthResultHandler(GoodActivity activity, SurfaceTracker surfaceTracker) {
        this.activity = activity;
        this.surfraceTracker = surfaceTracker;
    }

    public void setFacebookAuthorizer(FacebookAuthorizer authorizer) {
        this.authorizer = authorizer;
    }

    public abstract R onAuthorizedInBackground(Session session, String accessToken, long accessExpires) throws Exception;

    /**
     * Returning true means the subclass dealt with the exception itself.
     */
    public abstract boolean onAuthorizedExceptionHandler(Exception ex, Session session, String accessToken, long accessExpires);

    public void onAuthorizedOnSuccess(R doInBackgroundReturnObject, Session session, String accessToken, long accessExpires) {
        activity.finish();
    }

    /**
     * Facebook errors and dialog errors both show the same generic dialog, which has only an OK
     * button.
     */
    public void onFacebookError(FacebookError error) {
        doErrorDialog();
    }

    public void onError(DialogError e) {
        doErrorDialog();
    }

    /**
     * The authorizer has already logged the cancel, tracked it and cleared cookies before calling
     * this.
     */
    public void onCancel() {
        // do nothing
    }

    /**
     * If no FacebookAuthorizer was built with this handler, authorizer is null and this throws
     * NullPointerException.
     */
    protected final void relaunchFacebookAuthorize() {
        authorizer.doAuthorize();
    }

    private void doErrorDialog() {
        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle("Something went wrong");
        builder.setMessage("There was a problem while trying to connect with Facebook. You may want to try again.");
        builder.setPositiveText(com.selvivo.R.string.button_ok);
        builder.show();
    }
}
