/*
 * Checks network availability before each Apollo operation proceeds and aborts it when the device
 * is offline.
 */
package app.apollo

import E.ApolloRequest
import E.ApolloResponse
import E.Operation
import K5.Flow
import S.ApolloNetworkException
import T.ApolloInterceptor
import T.ApolloInterceptorChain
import app.common2.AndroidUtils
import com.selvivo.kindle.application.MyApplication

class ConnectivityInterceptor: ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val isNetworkAvailable = AndroidUtils.isNetworkAvailable(MyApplication.getInstance().applicationContext);
        if (!isNetworkAvailable) {
            // ApolloExecutor rethrows network failures instead of reporting them, so this error
            // reaches the caller of executeQuery or executeMutation.
            throw ApolloNetworkException("You have limited or no connectivity.");
        }
        return chain.proceed(request);
    }
}
