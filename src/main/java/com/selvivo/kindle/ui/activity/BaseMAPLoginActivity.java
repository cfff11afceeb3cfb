/*
 * Login activity base that, once its dependencies are injected in onCreate, calls
 * unregisterFromMap if mapAccountManager.o() returns non-null. unregisterFromMap passes that value
 * and a callback to mapAccountManager.h(). On success the callback clears the request queue's
 * authenticated user; on error it records an analytics event and logs the error code and message
 * from the result bundle. A failed account retrieval takes the same path, and a successful one
 * stores o()'s value as the directed ID on the current profile provider.
 */
package com.selvivo.kindle.ui.activity;

import logging.Logger;

import android.os.Bundle;
import android.view.MenuItem;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;

public abstract class BaseMAPLoginActivity extends BaseLoginActivity {
    private static final Logger LOG = new Logger("GR.Activity.BaseMAPLoginActivity");

    private boolean firstLoginAttemptFailed;

    AnalyticsReporter analyticsReporter;
    MAPAccountManager mapAccountManager;

    protected abstract void showEmailPwdError();

    @Override
    protected void handleAccountRetrievalSuccess() {
        // The base handling runs before the directed ID is written.
        super.handleAccountRetrievalSuccess();
        this.currentProfileProvider.setDirectedID(mapAccountManager.o());
    }

    @Override
    protected void handleAccountRetrievalError() {
        unregisterFromMap();
    }

    @Override
    protected void checkForInit() {
        return;
    }

    @Override
    protected void fetchProfileInformation() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        // If we've registered before, unregister.
        if (mapAccountManager.o() != null) {
            unregisterFromMap();
        }
    }

    private void unregisterFromMap() {
        mapAccountManager.h(mapAccountManager.o(), new Callback() {

            @Override
            public void onSuccess(Bundle data) {
                requestQueue.updateAuthenticatedUser(null);
            }

            @Override
            public void onError(Bundle data) {
                analyticsReporter.logAttributeWithSource(
                        "MapAuthenticationFailure", "Deregistration", "");
                getLog().error(DataClassification.NONE, false, "dereg (Android) failed (" +
                        data.getInt("com.amazon.dcp.sso.ErrorCode") + "): " +
                        data.getString("com.amazon.dcp.sso.ErrorMessage"));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home item is sent to back handling and consumed by returning true;
            // any other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    static Logger getLog() {
        return LOG;
    }
}
