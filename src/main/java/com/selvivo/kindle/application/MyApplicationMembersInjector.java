/*
 * Static setters that write injected values straight into a MyApplication's package-private
 * fields, one field per setter, for the dependency-injection component to call. Each setter only
 * assigns, with no null check and no order against the other setters, so a field keeps its earlier
 * value until its own setter runs.
 */
package com.selvivo.kindle.application;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.AppConfig;

import java.util.concurrent.ExecutorService;

import com.selvivo.android.util.PreferenceManager;

public abstract class MyApplicationMembersInjector implements b4.b_2 {
    public static void setIoExecutor(MyApplication target, ExecutorService value) {
        target.ioExecutor = value;
    }

    public static void setBackgroundExecutor(MyApplication target, ExecutorService value) {
        target.backgroundExecutor = value;
    }

    public static void setAnalyticsReporter(MyApplication target, AnalyticsReporter value) {
        target.analyticsReporter = value;
    }

    public static void setKcaClient(MyApplication target, AppConfig value) {
        target.kcaClient = value;
    }

    public static void setAccountManager(MyApplication target, MAPAccountManager value) {
        target.accountManager = value;
    }

    public static void setAppDataManager(MyApplication target, PreferenceManager value) {
        target.appDataManager = value;
    }
}
