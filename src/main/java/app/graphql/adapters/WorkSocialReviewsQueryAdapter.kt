/*
 * Writes the variables of WorkSocialReviewsQuery: workId, an optional pageToken and limit; reading
 * is not supported.
 */
package app.graphql.adapters

import graphql.*

object WorkSocialReviewsQueryAdapter : E.b_2<WorkSocialReviewsQuery> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery {
        // Throws IllegalStateException on every call, so the adapter is write-only.
        error("Input type used in output position")
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: WorkSocialReviewsQuery) {
        writer.w("workId")
        E.d_2.a.b(writer, customScalarAdapters, value.workId)
        // The page token is only written when it is present
        if (value.pageToken is E.H_2.c_2) {
            writer.w("pageToken")
            // When pageToken is not an E.H_2.c_2, the key is left out completely rather than
            // written as null.
            E.d_2.e(E.d_2.i).d(writer, customScalarAdapters,
                    value.pageToken)
        }
        writer.w("limit")
        E.d_2.b.b(writer, customScalarAdapters, value.limit)
    }
}
