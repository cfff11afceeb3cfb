/*
 * Builds the authentication and profile dependencies: the authenticated http stack and its
 * authentication type, the MAP account manager, the current profile provider and the social
 * connection info. Most methods create a new object from their arguments on each call. The profile
 * provider is built from the account manager, so the manager must be available first. A flow on
 * the IO dispatcher lets the account manager be created lazily, away from the calling thread.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import com.selvivo.android.util.PreferenceManager
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.weblab.WeblabManager
import dagger.Lazy
import network.AuthenticatedHttpStack
import network.SafeMapAccountManager
import com.selvivo.kindle.application.CurrentProfileProvider
import core.PreferenceSocialConnectionInfo
import com.selvivo.kindle.application.SocialConnectionInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.selvivo.kindle.identity.DeviceIdentity
import auth.LegacyAuthenticatedHttpStack
import auth.LegacyOAuthTokenManager
import auth.MapCurrentProfileProvider
import auth.ThirdPartySessionHandler

/**
 * Provides authentication, account and profile dependencies.
 */
class ServiceModule(
    private var sandboxEnabled: Boolean,
    private var resources: Resources,
    private var nativeEnabled: Boolean
) {

    /**
     * Provides the authentication type of the given http stack.
     */
    fun provideAuthType(stack: AuthenticatedHttpStack): AuthenticationType = stack.getAuthenticationType()

    /**
     * Provides the [AuthenticatedHttpStack] used for authenticated connections.
     */
    fun provideHttpStack(
        context: Context,
        currentProfileProvider: CurrentProfileProvider?,
        deviceIdentity: DeviceIdentity,
        legacyOAuthTokenManager: LegacyOAuthTokenManager,
        weblabManager: WeblabManager,
        analyticsReporter: AnalyticsReporter
    ): AuthenticatedHttpStack = LegacyAuthenticatedHttpStack(
        context,
        currentProfileProvider?.getCurrentProfile(),
        deviceIdentity,
        legacyOAuthTokenManager,
        weblabManager,
        analyticsReporter
    )


    /**
     * Provides the current profile provider; without MAP access it is created without an account.
     */
    fun provideThirdPartySession(
        mapAccountManager: MAPAccountManager,
        preferenceManager: PreferenceManager,
        socialConnectionInfoProvider: SocialConnectionInfoProvider,
        thirdPartySessionHandler: ThirdPartySessionHandler,
        legacyOAuthTokenManager: LegacyOAuthTokenManager,
        isOneDayDeeplinkEnabled: Boolean
    ): CurrentProfileProvider {
        // Only a SecurityException thrown while building the first provider is caught. Any other
        // exception reaches the caller.
        return try {
            // The value from mapAccountManager.n() is read once, here, and passed as the first
            // argument. If that call throws a SecurityException, control moves to the catch
            // branch.
            MapCurrentProfileProvider(
                mapAccountManager.n(),
                preferenceManager,
                socialConnectionInfoProvider,
                thirdPartySessionHandler,
                legacyOAuthTokenManager,
                isOneDayDeeplinkEnabled
            )
        } catch (e: SecurityException) {
            // The fallback has the same arguments except the first, which is null. The provider is
            // still returned, so callers always get a CurrentProfileProvider.
            MapCurrentProfileProvider(
                null,
                preferenceManager,
                socialConnectionInfoProvider,
                thirdPartySessionHandler,
                legacyOAuthTokenManager,
                isOneDayDeeplinkEnabled
            )
        }
    }

    /**
     * Provides an instance of [MAPAccountManager].
     */
    fun provideMapAccountManager(context: Context): MAPAccountManager = SafeMapAccountManager(context)

    /**
     * Provides a flow that emits the [MAPAccountManager] on the IO dispatcher.
     */
    fun provideAccountManagerFlow(mapAccountManagerLazy: Lazy<MAPAccountManager>): Flow<MAPAccountManager> = mapAccountManagerLazy.let {
        // The flow is cold. Lazy.get() runs only when the flow is collected, so nothing is created
        // until a collector starts.
        flow {
            // Because of flowOn, this get() call runs on Dispatchers.IO. If the manager has not
            // been created yet, it is created there and not on the collector's thread.
            emit(it.get())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the nativeEnabled flag given to the constructor.
     */
    fun isNativeEnabled() = nativeEnabled

    /**
     * Each call wraps the given preference manager in a new PreferenceSocialConnectionInfo.
     */
    fun provideSocialConnectionInfo(preferenceManager: PreferenceManager): SocialConnectionInfoProvider =
        PreferenceSocialConnectionInfo(preferenceManager)

}
