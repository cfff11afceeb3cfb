/*
 * Converts one edge of the reviews connection, WorkSocialReviewsQuery.SocialReviewsEdge, by
 * delegating its node to ReviewAdapter2; ReviewConnectionAdapter uses it inside its edges
 * wrappers.
 */
package app.graphql.adapters

import graphql.*

object NodeAdapter : E.b_2<WorkSocialReviewsQuery.SocialReviewsEdge> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery.SocialReviewsEdge {
        var node: WorkSocialReviewsQuery.SocialReviewsNode? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> node = E.d_2.d(ReviewAdapter2,
                    false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An edge must carry a node: if branch 0 never assigned one, or a null was read, the !!
        // throws NullPointerException.
        return WorkSocialReviewsQuery.SocialReviewsEdge(
                node = node!!,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: WorkSocialReviewsQuery.SocialReviewsEdge) {
        writer.w("node")
        E.d_2.d(ReviewAdapter2, false).b(writer,
                customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
}
