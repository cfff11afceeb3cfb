package com.selvivo.kindle.application;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * An {@link IntentService} subclass meant for linking and unlinking the account between
 * Amazon and Goodreads. Currently it does nothing.
 */
public class AccountLinkChangeService extends IntentService {
    private static final String SERVICE_NAME = "AccountLinkChangeService";
    /**
     * The service name is used for the IntentService worker thread.
     */
    public static final String ACCOUNT_LINK_KEY = "account_link_key";

    public AccountLinkChangeService() {
        super(SERVICE_NAME);
    }

    /**
     * Requests an account link change. Currently a no-op.
     *
     * @param context context
     * @param accountLinkState the new state we want to mark the account as
     */
    public static void launchAccountLinkChangeService(Context context, LinkState accountLinkState) {
    }

    /**
     * Requests an account link change. Currently a no-op.
     *
     * @param context context
     * @param accountLinkState the new state we want to mark the account as
     * @param forceRefresh whether or not refresh should be forced
     * @param showToast whether or not to show the user a Toast that is related to the changes
     */
    public static void launchAccountLinkChangeService(Context context, LinkState accountLinkState,
            boolean forceRefresh, boolean showToast) {
    }

    /**
     * Intents reach this method on the IntentService worker thread and are ignored.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
