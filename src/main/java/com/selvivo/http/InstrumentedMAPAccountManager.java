/*
 * Extends the account manager to count calls still in progress in one static counter shared by
 * every instance, so isBusy reports whether any instance has work outstanding. Asynchronous calls
 * raise the count before starting and lower it in a wrapping callback before passing the result
 * on; getAccount brackets its blocking call.
 */
package com.selvivo.http;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A MAPAccountManager that counts its calls still in progress, so callers can check
 * through {@link #isBusy()} whether the account manager is still working.
 */
public class InstrumentedMAPAccountManager extends MAPAccountManager {

    private static AtomicInteger count = new AtomicInteger(0);

    public InstrumentedMAPAccountManager(Context context) {
        super(context);
    }

    public static boolean isBusy() {
        return count.get() > 0;
    }

    @Override
    public MAPFuture<Bundle> registerAccount(
            Activity activity,
            Bundle options,
            Bundle extraData,
            final Callback callback) {

        // Raised before the call so isBusy is already true while registration runs; the wrapping
        // callback lowers it on success or error before forwarding, so the caller's callback sees
        // the updated count.
        count.incrementAndGet();
        return super.registerAccount(activity, options, extraData, new Callback() {
            @Override
            public void onSuccess(Bundle result) {
                count.decrementAndGet();
                callback.onSuccess(result);
            }

            @Override
            public void onError(Bundle result) {
                count.decrementAndGet();
                callback.onError(result);
            }
        });
    }

    @Override
    public MAPFuture<Bundle> deregisterAccount(String dsn, final Callback callback) {

        count.incrementAndGet();
        return super.deregisterAccount(dsn, new Callback() {
            @Override
            public void onSuccess(Bundle bundle) {
                count.decrementAndGet();
                callback.onSuccess(bundle);
            }

            @Override
            public void onError(Bundle bundle) {
                count.decrementAndGet();
                callback.onError(bundle);
            }
        });
    }

    @Override
    public String getAccount() {
        // Counted only for the duration of the blocking lookup.
        count.incrementAndGet();
        String account = super.getAccount();
        count.decrementAndGet();
        return account;
    }
}
