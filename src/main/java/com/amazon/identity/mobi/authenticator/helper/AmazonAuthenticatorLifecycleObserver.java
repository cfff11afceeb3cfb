/*
 * Keeps one process-wide observer that relays app foreground and background changes to the screen
 * takeover manager. getInstance builds the single instance, and registerObserver must then be
 * called to attach it to the process lifecycle. ON_STOP calls onBackground on the manager.
 * ON_START calls onForeground, and only when a resolved setting equals "T4" does it also start a
 * pending-notification check on a background thread.
 */
package com.amazon.identity.mobi.authenticator.helper;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorDependency;
import com.amazon.identity.mobi.authenticator.api.ScreenTakeoverManager;
import com.amazon.identity.mobi.authenticator.request.PandaGetPushNotificationsForApplication;
import com.amazon.identity.mobi.common.utils.ThreadUtils;

/**
 * An observer used to observe the Android lifecycle callbacks and trigger other actions.
 */
public class AmazonAuthenticatorLifecycleObserver implements LifecycleObserver {

    /**
     * Set by the first getInstance call only; later calls return it and ignore their arguments.
     */
    private static AmazonAuthenticatorLifecycleObserver instance;

    private final Context context;
    private final AmazonAuthenticatorDependency dependency;
    private final ScreenTakeoverManager screenTakeoverManager;

    private AmazonAuthenticatorLifecycleObserver(final Context context, final AmazonAuthenticatorDependency dependency) {
        this.context = context.getApplicationContext();
        this.dependency = dependency;
        this.screenTakeoverManager = ScreenTakeoverManager.getInstance(context, dependency);
    }

    private void checkPendingNotificationOnForeground() {
        PandaGetPushNotificationsForApplication.checkPendingNotification("ON_FOREGROUND");
    }

    public static synchronized AmazonAuthenticatorLifecycleObserver getInstance(final Context context, final AmazonAuthenticatorDependency dependency) {
        if (AmazonAuthenticatorLifecycleObserver.instance == null) {
            AmazonAuthenticatorLifecycleObserver.instance = new AmazonAuthenticatorLifecycleObserver(context, dependency);
        }

        return AmazonAuthenticatorLifecycleObserver.instance;
    }

    // Registers this observer on the process lifecycle from the main thread.
    public void registerObserver() {
        // Kept in a final local because inside the anonymous Runnable `this` refers to the
        // Runnable, not the observer.
        final AmazonAuthenticatorLifecycleObserver observer = this;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread because the lifecycle registry rejects observers added
                // from other threads.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        screenTakeoverManager.onBackground();
        Log.d("AmazonAuthenticatorLifecycleObserver", "App entered background.");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        screenTakeoverManager.onForeground();

        // The setting defaults to "C" when unresolved, and any value other than "T4" skips the
        // check; the manager has already been told about the foreground either way.
        if (!"T4".equals(dependency.resolveString("ENABLE_SIGNIN_WITH_MSHOP_1276194", "C"))) {
            return;
        }

        // The check sends a network request for an access token, so it runs off the main thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                Log.i(
                        "AmazonAuthenticatorLifecycleObserver",
                        "App entered foreground, going to check if there is pending approval notification.");
                checkPendingNotificationOnForeground();
            }
        });
    }
}
