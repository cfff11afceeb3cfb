/*
 * Wires account and authenticated-HTTP bindings: the MAP account manager, a flow that delivers it
 * off the main thread, the social connection provider, the current profile provider, the HTTP
 * stack and its authentication type. Data runs in a chain: MAPAccountManager and preferences build
 * the profile provider, the profile provider's directed ID feeds the HTTP stack, and the stack
 * reports the authentication type. The account-pool flag set at construction is exposed as a
 * boolean binding, and Dagger passes it back into provideCurrentProfileProvider.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;
import android.content.res.Resources;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.oauth.LegacyOAuthTokenManager;
import com.selvivo.android.oauth.MapAndOAuthCurrentProfileProvider;
import com.selvivo.android.oauth.MapAndOAuthHttpStack;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.InstrumentedMAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProviderImpl;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.weblab.WeblabManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@Module
public class AuthModule {

    /**
     * Read by isGoodreadsAccountPool. Through that binding it reaches the goodreadsAccountPool
     * parameter of provideCurrentProfileProvider.
     */
    private boolean goodreadsAccountPool;

    public AuthModule() {
        // The no-argument constructor fixes the account-pool flag to false.
        this.goodreadsAccountPool = false;
    }

    public AuthModule(
            boolean canUserSignIn,
            Resources resources,
            boolean goodreadsAccountPool
    ) {
        // Of the three arguments, only the account-pool flag is kept.
        this.goodreadsAccountPool = goodreadsAccountPool;
    }

    @Provides
    @Singleton
    public MAPAccountManager provideMAPAccountManager(Context context) {
        return new InstrumentedMAPAccountManager(context);
    }

    @Provides
    @Singleton
    public Flow<MAPAccountManager> provideMapAccountManagerFlow(
        Lazy<MAPAccountManager> map
    ) {
        // The flow is cold and emits one value per collection. The Lazy is resolved inside the
        // flow body, so the MAPAccountManager is not created until something collects. flowOn
        // moves that resolution and emission onto the IO dispatcher.
        return  FlowKt.flowOn(
            FlowKt.flow((collector, continuation) -> {
                // map.get() runs on the IO dispatcher. Dagger's Lazy returns the same instance on
                // later collections.
                return collector.emit(map.get(), continuation);
            }),
            Dispatchers.getIO()
       );
    }

    @Provides
    @Singleton
    public SocialConnectionInfoProvider provideSocialConnectionInfoProvider(PreferenceManager preferenceManager) {
        return new SocialConnectionInfoProviderImpl(preferenceManager);
    }

    @Provides
    @Singleton
    public ICurrentProfileProvider provideCurrentProfileProvider(
            MAPAccountManager mapAccountManager,
            PreferenceManager preferenceManager,
            SocialConnectionInfoProvider socialConnectionInfoProvider,
            ThirdPartySessionHandler thirdPartySessionHandler,
            LegacyOAuthTokenManager legacyOAuthTokenManager,
            boolean goodreadsAccountPool
    ) {
        // getAccount is called once, while the singleton is built, so the profile provider
        // captures the account present at that moment.
        try {
            return new MapAndOAuthCurrentProfileProvider(
                mapAccountManager.getAccount(),
                preferenceManager,
                socialConnectionInfoProvider,
                thirdPartySessionHandler,
                legacyOAuthTokenManager,
                goodreadsAccountPool
            );
        } catch (SecurityException exception) {
            // If reading the account throws SecurityException, the provider is still built, but
            // with a null account. Injection therefore does not fail when account access is
            // denied.
            return new MapAndOAuthCurrentProfileProvider(
                null,
                preferenceManager,
                socialConnectionInfoProvider,
                thirdPartySessionHandler,
                legacyOAuthTokenManager,
                goodreadsAccountPool
            );
        }
    }

    @Provides
    @Singleton
    public AuthenticatedHttpStack provideAuthenticatedHttpStack(
            Context context,
            ICurrentProfileProvider currentProfileProvider,
            DeviceIdentity deviceIdentity,
            LegacyOAuthTokenManager legacyOAuthTokenManager,
            WeblabManager weblabManager,
            AnalyticsReporter analyticsReporter) {
        return new MapAndOAuthHttpStack(
                context,
                currentProfileProvider == null ? null : currentProfileProvider.getDirectedID(),
                deviceIdentity,
                legacyOAuthTokenManager,
                weblabManager,
                analyticsReporter);
    }


    @Provides
    @Singleton
    public AuthenticationType getAuthenticationType(AuthenticatedHttpStack authenticatedHttpStack) {
        // Singleton, so the stack's authentication type is read once and the same value is served
        // afterwards.
        return authenticatedHttpStack.getAuthenticationType();
    }

    @Provides
    @Singleton
    public boolean isGoodreadsAccountPool() {
        return goodreadsAccountPool;
    }
}
