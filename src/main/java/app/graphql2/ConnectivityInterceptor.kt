/*
 * Throws before the request goes further when the device has no internet access; otherwise hands
 * the request on unchanged.
 */
package app.graphql2

import ads.AndroidUtils
import com.selvivo.kindle.application.MyApplication

class ConnectivityInterceptor : T.a_2 {

    override fun a(request: E.e, chain: T.b_2): N5.f {
        if (!AndroidUtils.hasInternetAccess(MyApplication.getInstance().applicationContext)) {
            throw S.e("You have limited or no connectivity.")
        }
        return chain.a(request)
    }
}
