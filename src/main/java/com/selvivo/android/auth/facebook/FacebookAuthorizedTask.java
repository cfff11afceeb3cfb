package com.selvivo.android.auth.facebook;

import com.facebook.Session;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.facebook.FacebookAuthResultHandler;

/**
 * Specialized {@link RetryableAsyncTask} which requires a facebook session in order to be executed.
 * The main body of the execution is delegated to
 * {@link FacebookAuthResultHandler#onAuthorizedInBackground(Session, String, long)}
 *
 * @param <R> the result type of the background work
 */
public class FacebookAuthorizedTask<R> extends RetryableAsyncTask<R> {

    /**
     * The session and token values are fixed at construction and handed unchanged to every handler
     * callback, so retries reuse the same token and expiry.
     */
    private final FacebookAuthResultHandler<R> authResultHandler;
    private final Session session;
    private final String accessToken;
    private final long accessExpires;

    /**
     * Specialized {@link RetryableAsyncTask} which requires a facebook session in order to be executed.
     *
     * @param callback       callback to be notified of the success, failure and execution of this class.
     * @param session        facebook session passed on to {@code callback}.
     * @param accessToken    the access token to be used for the user associated with {@code session}.
     * @param accessExpires  the expiry time of {@code accessToken}.
     */
    public FacebookAuthorizedTask(FacebookAuthResultHandler<R> callback, Session session, String accessToken, long accessExpires) {
        super();

        authResultHandler = callback;
        this.session = session;
        this.accessToken = accessToken;
        this.accessExpires = accessExpires;
    }

    /** {@inheritDoc} */
    @Override
    public final R doInBackground() throws Exception {
        // All background work belongs to the handler; this class only forwards the session, token
        // and expiry it was built with.
        return authResultHandler.onAuthorizedInBackground(session, accessToken, accessExpires);
    }

    /** {@inheritDoc} */
    @Override
    public boolean exceptionHandler(Exception e) {
        // The handler's boolean return is passed straight back to the retry machinery as this
        // task's exception decision.
        return authResultHandler.onAuthorizedExceptionHandler(e, session, accessToken, accessExpires);
    }

    /** {@inheritDoc} */
    @Override
    public void onSuccess(R doInBackgroundReturnObject) {
        authResultHandler.onAuthorizedOnSuccess(doInBackgroundReturnObject, session, accessToken, accessExpires);
    }
}
