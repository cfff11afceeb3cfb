/*
 * Builds the app's two GraphQL clients as Dagger singletons. Each client gets an endpoint read
 * from the app's private preferences under its own key, or the built-in default URL when that key
 * is absent. Each client is then initialised before the graph hands it out. Both providers read
 * the same preferences file through graphQlEndpoint, so changing that file name moves both
 * lookups.
 */
package com.selvivo.kindle.dagger.modules

import android.content.Context
import com.selvivo.kca.KcaService
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.MobileApolloClient
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.application.ICurrentProfileProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class GraphQLApolloClientModule {

    @Provides
    @Singleton
    fun provideMobileGraphQLApolloClient(
      currentProfileProvider: ICurrentProfileProvider,
      analyticsReporter: AnalyticsReporter,
      context: Context
    ): MobileApolloClient {
        val mobileApolloClient = MobileApolloClient(
            graphQlEndpoint(context, "MOBILE_GRAPHQL_ENDPOINT", "https://mobile-appsync.example/graphql"),
            currentProfileProvider,
            analyticsReporter,
            context
        )
        // init() runs before the client is returned, so every injection site gets a client that is
        // already set up, and under the singleton scope it runs once per component.
        mobileApolloClient.init()
        return mobileApolloClient
    }

    @Provides
    @Singleton
    fun provideSiriusGraphQLApolloClient(
      kcaService: KcaService,
      analyticsReporter: AnalyticsReporter,
      context: Context
    ): SiriusApolloClient {
        val siriusApolloClient = SiriusApolloClient(
            graphQlEndpoint(context, "SIRIUS_GRAPHQL_ENDPOINT", "https://sirius-appsync.example/graphql"),
            kcaService,
            analyticsReporter,
            context
        )
        siriusApolloClient.init()
        return siriusApolloClient
    }

    /** The endpoint stored under key in the app's preferences (as the KCA host is), else the given default. */
    private fun graphQlEndpoint(context: Context, key: String, default: String): String =
        context.getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE).getString(key, default) ?: default
}
