/*
 * Sets the analyticsReporter and preferenceManager fields of a DarkModePickerDialogFragment from
 * the two providers given to create. injectMembers reads each provider once per call, the reporter
 * first, and passes the values to the public static setters. Other code can also call those
 * setters directly to set one field at a time.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class DarkModePickerDialogFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsReporterProvider;
    private final Provider preferenceManagerProvider;

    /**
     * This is the raw MembersInjector entry point. It casts to DarkModePickerDialogFragment and
     * throws ClassCastException for any other object.
     */
    public void injectMembers(Object object) {
        injectMembers((DarkModePickerDialogFragment) object);
    }

    public void injectMembers(DarkModePickerDialogFragment instance) {
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
        injectPreferenceManager(instance, (PreferenceManager) this.preferenceManagerProvider.get());
    }

    public DarkModePickerDialogFragment_MembersInjector(Provider analyticsReporterProvider, Provider preferenceManagerProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector create(Provider analyticsReporterProvider, Provider preferenceManagerProvider) {
        return new DarkModePickerDialogFragment_MembersInjector(analyticsReporterProvider, preferenceManagerProvider);
    }

    public static void injectAnalyticsReporter(DarkModePickerDialogFragment instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }

    public static void injectPreferenceManager(DarkModePickerDialogFragment instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
