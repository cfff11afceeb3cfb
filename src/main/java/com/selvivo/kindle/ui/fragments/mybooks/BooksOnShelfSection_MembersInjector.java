/*
 * Fills the three injectable fields of a BooksOnShelfSection from providers: an analytics
 * reporter, a current-profile provider and an authentication type. The static inject helpers write
 * one field each. injectMembers pulls a fresh value from each provider and passes it to the
 * matching helper. The section has no superclass fields to fill here, so every assignment is made
 * in this class.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class BooksOnShelfSection_MembersInjector implements MembersInjector<BooksOnShelfSection> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<AuthenticationType> authenticationTypeProvider;
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    /**
     * The constructor parameters are in a different order from the field declarations. The create
     * factory below follows the constructor order, not the field order.
     */
    public BooksOnShelfSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.currentProfileProvider = currentProfileProvider;
        this.authenticationTypeProvider = authenticationTypeProvider;
    }

    public static MembersInjector<BooksOnShelfSection> create(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        return new BooksOnShelfSection_MembersInjector(analyticsReporterProvider, currentProfileProvider, authenticationTypeProvider);
    }

    /**
     * Each static helper writes a single field directly with no validation. Tests and other
     * injectors can call them without building the full injector.
     */
    public static void injectAnalyticsReporter(BooksOnShelfSection booksOnShelfSection, AnalyticsReporter analyticsReporter) {
        booksOnShelfSection.analyticsReporter = analyticsReporter;
    }

    public static void injectAuthenticationType(BooksOnShelfSection booksOnShelfSection, AuthenticationType authenticationType) {
        booksOnShelfSection.authenticationType = authenticationType;
    }

    public static void injectCurrentProfileProvider(BooksOnShelfSection booksOnShelfSection, CurrentProfileProvider currentProfileProvider) {
        booksOnShelfSection.currentProfileProvider = currentProfileProvider;
    }

    /**
     * Each provider is asked for a value at injection time rather than at construction. A provider
     * that returns a new object per call therefore gives each injected instance its own copy.
     */
    public void injectMembers(BooksOnShelfSection instance) {
        injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
        injectAuthenticationType(instance, this.authenticationTypeProvider.get());
    }
}
