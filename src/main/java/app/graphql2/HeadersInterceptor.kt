/*
 * Adds a fixed set of headers, among them the app version, OS version and device model, to every
 * request before passing it on.
 */
package app.graphql2

import com.selvivo.kindle.application.MyApplication

class HeadersInterceptor : T.a_2 {
    /**
     * Built once per instance, so these values are read at construction.
     */
    private val headers = mapOf(
        "x-gr-application" to "GrAnd-1A",
        "x-gr-app-version" to MyApplication.getInstance().versionCode,
        "x-gr-os-version" to MyApplication.getInstance().osVersion,
        "x-gr-hw-model" to MyApplication.getInstance().model,
        "X-APOLLO-OPERATION-TYPE" to "query",
        "Content-Type" to "application/json"
    )
    override fun a(request: E.e, chain: T.b_2): N5.f {
        val updatedRequest = headers.entries.fold(request.j()) { builder, (key, value) -> builder.c(key, value) }
        return chain.a(updatedRequest.d())
    }
}
