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
            "https://mobile-appsync.example/graphql",
            currentProfileProvider,
            analyticsReporter,
            context
        )
        // init() runs before the client is handed out, so every injection site receives an already
        // initialised instance; @Singleton means it runs once per component.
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
            "https://sirius-appsync.example/graphql",
            kcaService,
            analyticsReporter,
            context
        )
        // Same order as the mobile client: initialise first, then return the single shared
        // instance.
        siriusApolloClient.init()
        return siriusApolloClient
    }
}
