/*
 * Builds an Apollo client for one endpoint and runs queries and parameterized operations on it
 * through the BaseApolloClient helpers, which also receive analyticsReporter. createClient must
 * run before initialize, execute or executeWithParams, since each of them reads the lateinit
 * client.
 */
package app.graphql2

import android.content.Context
import com.selvivo.kindle.analytics.AnalyticsReporter
import E.B_2
import E.J_2
import K.c
import kca.KcaService

class GraphQlApolloClient(
    private val endpointUrl: String,
    private val kcaService: KcaService,
    private val analyticsReporter: AnalyticsReporter,
    private val context: Context,
    private val debugLogging: Boolean
) : BaseApolloClient() {
    lateinit var client: D.b_2

    fun initialize() {
        super.attachClient(client)
    }

    /**
     * Each call builds a new client and replaces the stored one. The auth interceptor comes before
     * the logging ones, and the debug file logger is added last, only when debugLogging is true.
     */
    fun createClient(): D.b_2 {
        val builder = D.b_2.a_2()
            .m(endpointUrl)
            .c(X.a_2("com.example.App-apollo-1A", "3.5.0"))
            .c(AuthTokenInterceptor(kcaService, analyticsReporter))
            .c(X.i_2(X.i_2.b_2.BASIC))
            // cache: 10 MB in memory, chained to the database cache
            .c(
                L.i_2(10 * 1024 * 1024).a(
                    O.b_2(context, "goodreads-apollo.db")
                )
            )

        if (debugLogging) {
            builder.c(GraphQlLogInterceptor())
        }

        client = builder.e()

        return client
    }

    suspend fun execute(query: B_2): Any? {
        return super.executeQuery(client, query, analyticsReporter)
    }

    suspend fun executeWithParams(operation: J_2, params: K.h_2): Any? {
        return super.executeQueryWithParams(client, operation, params, analyticsReporter)
    }
}
