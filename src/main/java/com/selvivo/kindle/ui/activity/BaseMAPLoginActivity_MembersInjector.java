/*
 * Dagger members injector that fills the fields a BaseMAPLoginActivity inherits from BaseActivity
 * and BaseLoginActivity, as well as its own two. It holds nine providers, fixed at construction;
 * each injectMembers call takes one value from every provider and hands it to the matching static
 * inject helper, inherited fields first and this class's own fields last. The static create
 * factory forwards its arguments to the constructor. The two static helpers assign this class's
 * package-private fields directly, which works because the injector sits in the same package.
 */
package com.selvivo.kindle.ui.activity;

import dagger.MembersInjector;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.http.IRequestQueue;

public final class BaseMAPLoginActivity_MembersInjector implements MembersInjector<BaseMAPLoginActivity> {

    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    private final Provider<KcaService> injectedKcaServiceProvider;

    private final Provider<ImageDownloader> imageDownloaderProvider;

    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<IRequestQueue> requestQueueProvider;

    /**
     * Second PreferenceManager provider, kept apart from preferenceManagerProvider because the two
     * feed different fields.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider2;

    private final Provider<MAPAccountManager> mapAccountManagerProvider;

    /**
     * Second AnalyticsReporter provider, used only for the field declared on BaseMAPLoginActivity
     * itself.
     */
    private final Provider<AnalyticsReporter> analyticsReporterProvider2;

    /**
     * Argument order is the contract. The two PreferenceManager providers share a type, and so do
     * the two AnalyticsReporter providers, so swapping a pair still compiles but wires the wrong
     * value.
     */
    public BaseMAPLoginActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
            Provider<KcaService> injectedKcaServiceProvider,
            Provider<ImageDownloader> imageDownloaderProvider,
            Provider<CurrentProfileProvider> currentProfileProvider,
            Provider<PreferenceManager> preferenceManagerProvider, Provider<IRequestQueue> requestQueueProvider, Provider<PreferenceManager> preferenceManagerProvider2, Provider<MAPAccountManager> mapAccountManagerProvider, Provider<AnalyticsReporter> analyticsReporterProvider1) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.injectedKcaServiceProvider = injectedKcaServiceProvider;
        this.imageDownloaderProvider = imageDownloaderProvider;
        this.currentProfileProvider = currentProfileProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.preferenceManagerProvider2 = preferenceManagerProvider2;
        this.mapAccountManagerProvider = mapAccountManagerProvider;
        // The constructor's last parameter, named analyticsReporterProvider1, is stored as
        // analyticsReporterProvider2.
        this.analyticsReporterProvider2 = analyticsReporterProvider1;
    }

    public static MembersInjector<BaseMAPLoginActivity> create(
            Provider<AnalyticsReporter> analyticsReporterProvider,
            Provider<KcaService> injectedKcaServiceProvider,
            Provider<ImageDownloader> imageDownloaderProvider,
            Provider<CurrentProfileProvider> currentProfileProvider,
            Provider<PreferenceManager> preferenceManagerProvider, Provider<IRequestQueue> requestQueueProvider, Provider<PreferenceManager> preferenceManagerProvider2, Provider<MAPAccountManager> mapAccountManagerProvider, Provider<AnalyticsReporter> analyticsReporterProvider2) {
        // Arguments pass through in declaration order, so create carries the same pairing contract
        // as the constructor.
        return new BaseMAPLoginActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider,
                imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, preferenceManagerProvider2, mapAccountManagerProvider, analyticsReporterProvider2);
    }

    /**
     * Injects the analyticsReporter property.
     * @param instance - The instance to be injected into
     * @param analyticsReporter - The value to inject
     */
    public static void injectAnalyticsReporter(BaseMAPLoginActivity instance, AnalyticsReporter analyticsReporter) {
        // Direct assignment to a package-private field, which is why this helper must live in the
        // activity's package.
        instance.analyticsReporter = analyticsReporter;
    }

    /**
     * Injects the mapAccountManager property.
     * @param instance - The instance to be injected into
     * @param mapAccountManager - The value to inject
     */
    public static void injectMapAccountManager(BaseMAPLoginActivity instance, MAPAccountManager mapAccountManager) {
        // The same package-access assignment, here for the field that onCreate reads right after
        // injection.
        instance.mapAccountManager = mapAccountManager;
    }

    /**
     * Every call invokes get() once on each of the nine providers, so whether instances are shared
     * depends on how each provider is scoped. Fields are filled from BaseActivity down to this
     * class.
     */
    @Override
    public void injectMembers(BaseMAPLoginActivity instance) {
        // The first AnalyticsReporter provider goes to BaseActivity's field, not to the one
        // declared on BaseMAPLoginActivity.
        BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
        BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
        BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
        BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        BaseLoginActivity_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        // The second PreferenceManager provider feeds BaseLoginActivity's preference field, not
        // BaseActivity's.
        BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider2.get());
        // This class's own two fields are set last, after all inherited ones.
        injectMapAccountManager(instance, mapAccountManagerProvider.get());
        injectAnalyticsReporter(instance, analyticsReporterProvider2.get());
    }
}
