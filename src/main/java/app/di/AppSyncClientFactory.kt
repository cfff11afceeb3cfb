package app.di

import android.content.Context
import app.graphql2.GraphQlApolloClient
import app.graphql2.MobileApolloClient
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kca.KcaService
import com.selvivo.kindle.application.CurrentProfileProvider

/**
 * Provides the AppSync GraphQL clients.
 */
class AppSyncClientFactory {

    /**
     * Provides a MobileApolloClient instance configured for AppSync.
     *
     * @param currentProfileProvider The current user's profile provider
     * @param analyticsReporter Analytics reporting for AppSync operations
     * @param context Context for client configuration
     * @return Configured MobileApolloClient
     */
    fun provideAppSyncClient(
        currentProfileProvider: CurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        context: Context
    ): MobileApolloClient {
        // The endpoint is fixed in code; no flag or profile selects it.
        val appSyncUrl = "https://api-one.example/graphql"
        
        return MobileApolloClient(
            appSyncUrl,
            currentProfileProvider,
            analyticsReporter,
            context,
            false
        ).apply {
            // buildClient() runs inside apply, so callers receive a client that is already built.
            buildClient()
        }
    }

    /**
     * Provides a GraphQlApolloClient instance for KCA AppSync operations.
     *
     * @param kcaService KCA service used by the client
     * @param analyticsReporter Analytics reporting for AppSync operations
     * @param context Context for client configuration
     * @return Configured GraphQlApolloClient
     */
    fun provideKcaAppSyncClient(
        kcaService: KcaService,
        analyticsReporter: AnalyticsReporter,
        context: Context
    ): GraphQlApolloClient {
        // This endpoint differs from the one in provideAppSyncClient.
        val kcaAppSyncUrl = "https://api-two.example/graphql"
        
        return GraphQlApolloClient(
            kcaAppSyncUrl,
            kcaService,
            analyticsReporter,
            context,
            false
        ).apply {
            // Same pattern as above: createClient() runs before the instance is returned.
            createClient()
        }
    }
}
