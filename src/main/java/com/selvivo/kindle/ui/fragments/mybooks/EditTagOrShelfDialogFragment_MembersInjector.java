/*
 * Fills the three package-private dependency fields of EditTagOrShelfDialogFragment from Provider
 * instances. The providers are stored at construction through create or the constructor. Each
 * injectMembers call then asks every provider for a value with get() once and hands it to the
 * matching static setter. Each setter can also be called on its own to set a single field. The
 * fragment's onAttach reads all three fields, so injection has to happen before that point.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import com.selvivo.kca.KcaService;
import javax.inject.Provider;

public final class EditTagOrShelfDialogFragment_MembersInjector implements MembersInjector<EditTagOrShelfDialogFragment> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<KcaService> kcaServiceProvider;

    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    /**
     * Providers are kept instead of values, so every injectMembers call fetches again; whether
     * that yields a new object depends on the provider.
     */
    public EditTagOrShelfDialogFragment_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<KcaService> kcaServiceProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        this.currentProfileProvider = currentProfileProvider;

        this.kcaServiceProvider = kcaServiceProvider;

        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector<EditTagOrShelfDialogFragment> create(
            Provider<CurrentProfileProvider> currentProfileProvider, Provider<KcaService> kcaServiceProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        return new EditTagOrShelfDialogFragment_MembersInjector(currentProfileProvider, kcaServiceProvider, analyticsReporterProvider);
    }

    @Override
    public void injectMembers(EditTagOrShelfDialogFragment instance) {
        // Profile provider, service and reporter are set in this order; the fragment needs all
        // three before it builds its presenter.
        injectCurrentProfileProvider(instance, currentProfileProvider.get());
        injectKcaService(instance, kcaServiceProvider.get());
        injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    }

    public static void injectCurrentProfileProvider(EditTagOrShelfDialogFragment instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectKcaService(EditTagOrShelfDialogFragment instance, KcaService kcaService) {
        instance.kcaService = kcaService;
    }

    public static void injectAnalyticsReporter(EditTagOrShelfDialogFragment instance,
                                               AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
