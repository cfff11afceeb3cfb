/*
 * Builds the app's two GraphQL clients, each fixed to its own endpoint. The profile client is
 * built from the current profile provider, and the KCA client is built from KcaService. Each
 * method constructs its wrapper and calls the wrapper's client-building method through apply
 * before returning it, so callers get a ready object.
 */
package app.cloud

import android.content.Context
import app.apollo.ApolloClientProvider
import app.apollo.ApolloRepository
import com.selvivo.kindle.application.CurrentProfileProvider
import app.kca.KcaService
import com.selvivo.kindle.analytics.AnalyticsReporter

class AppSyncClientFactory {

    fun createProfileAppSync(
        currentProfileProvider: CurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        context: Context
    ) = ApolloRepository(
        host = "https://profile-api.appsync.example/graphql",
        currentProfileProvider = currentProfileProvider,
        analyticsReporter = analyticsReporter,
        context = context
    ).apply { createClient() }

    /**
     * Unlike the profile method, this one returns an ApolloClientProvider and builds it with
     * buildClient rather than createClient.
     */
    fun createKcaAppSync(
        kcaService: KcaService,
        analyticsReporter: AnalyticsReporter,
        context: Context) = ApolloClientProvider(
        host = "https://kca-api.appsync.example/graphql",
        kcaService = kcaService,
        analyticsReporter = analyticsReporter,
        context = context
    ).apply { buildClient() }
}
