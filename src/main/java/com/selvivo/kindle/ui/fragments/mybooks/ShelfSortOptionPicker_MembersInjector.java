/*
 * Dagger members injector that fills the analyticsReporter field of a ShelfSortOptionPicker from a
 * Provider captured at construction; create and the constructor only store the provider, and
 * injectMembers performs the actual assignment.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShelfSortOptionPicker_MembersInjector
        implements MembersInjector<ShelfSortOptionPicker> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    public ShelfSortOptionPicker_MembersInjector(
            Provider<AnalyticsReporter> analyticsReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector<ShelfSortOptionPicker> create(
            Provider<AnalyticsReporter> analyticsReporterProvider) {
        return new ShelfSortOptionPicker_MembersInjector(analyticsReporterProvider);
    }

    @Override
    public void injectMembers(ShelfSortOptionPicker instance) {
        // The provider is queried on every injectMembers call, so each injected instance receives
        // whatever that provider returns at that moment.
        injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    }

    @InjectedFieldSignature("com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker.analyticsReporter")
    public static void injectAnalyticsReporter(ShelfSortOptionPicker instance,
                                               AnalyticsReporter analyticsReporter) {
        // A direct field write, so the target field cannot be private; it is visible here because
        // both classes share a package.
        instance.analyticsReporter = analyticsReporter;
    }
}
