/*
 * Supplies PushNotificationWorker.PushNotificationWorkerFactory instances for dependency
 * injection. Six javax.inject providers are held from construction, and each get() resolves all
 * six in one fixed order and passes the results to newWorker, which calls the factory constructor.
 * create is the static way to build this supplier, while newWorker builds a factory from instances
 * already at hand without any provider.
 */
package com.selvivo.kindle.workmanager;

import di.Supplier;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;

import javax.inject.Provider;

import com.selvivo.kca.KcaService;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class PushNotificationWorkerFactoryProvider implements Supplier<PushNotificationWorker.PushNotificationWorkerFactory> {
    private final Provider<CurrentProfileProvider> sessionProvider;

    private final Provider<KcaService> configProvider;

    private final Provider<AnalyticsReporter> analyticsProvider;

    private final Provider<PinpointManager> pinpointManagerProvider;

    private final Provider<PreferenceManager> dispatcherProvider;

    private final Provider<PinpointInitializer> pinpointInitializerProvider;

    /**
     * Only stores the providers; none is resolved here, so constructing this supplier creates no
     * dependency.
     */
    public PushNotificationWorkerFactoryProvider(Provider<CurrentProfileProvider> sessionProvider, Provider<KcaService> configProvider, Provider<AnalyticsReporter> analyticsProvider, Provider<PinpointManager> pinpointManagerProvider, Provider<PreferenceManager> dispatcherProvider, Provider<PinpointInitializer> pinpointInitializerProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.pinpointManagerProvider = pinpointManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.pinpointInitializerProvider = pinpointInitializerProvider;
    }

    public static PushNotificationWorkerFactoryProvider create(Provider<CurrentProfileProvider> sessionProvider, Provider<KcaService> configProvider, Provider<AnalyticsReporter> analyticsProvider, Provider<PinpointManager> pinpointManagerProvider, Provider<PreferenceManager> dispatcherProvider, Provider<PinpointInitializer> pinpointInitializerProvider) {
        return new PushNotificationWorkerFactoryProvider(sessionProvider, configProvider, analyticsProvider, pinpointManagerProvider, dispatcherProvider, pinpointInitializerProvider);
    }

    /**
     * Argument order follows the factory constructor: sessionProvider, configProvider,
     * analyticsProvider, pinpointManagerProvider, dispatcherProvider, pinpointInitializerProvider.
     * No provider is involved, so callers that already hold the instances can skip get().
     */
    public static PushNotificationWorker.PushNotificationWorkerFactory newWorker(CurrentProfileProvider sessionProvider, KcaService configProvider, AnalyticsReporter analyticsProvider, PinpointManager pinpointManagerProvider, PreferenceManager dispatcherProvider, PinpointInitializer pinpointInitializerProvider) {
        return new PushNotificationWorker.PushNotificationWorkerFactory(sessionProvider, configProvider, analyticsProvider, pinpointManagerProvider, dispatcherProvider, pinpointInitializerProvider);
    }

    @Override // di.Supplier
    public PushNotificationWorker.PushNotificationWorkerFactory get() {
        // Each call resolves the six providers afresh and builds a new factory, so two calls
        // return distinct factories even when the providers hand back the same instances.
        return newWorker(sessionProvider.get(), configProvider.get(), analyticsProvider.get(), pinpointManagerProvider.get(), dispatcherProvider.get(), pinpointInitializerProvider.get());
    }
}
