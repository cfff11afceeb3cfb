/*
 * Converts the reviews connection, WorkSocialReviewsQuery.SocialReviewsData, which holds an edges
 * list, a totalCount and pageInfo. Edges go to NodeAdapter through nested E.d_2 wrappers, and
 * pageInfo goes to PageInfoAdapter.
 */
package app.graphql.adapters

import graphql.*

object ReviewConnectionAdapter : E.b_2<WorkSocialReviewsQuery.SocialReviewsData> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery.SocialReviewsData {
        var edges: List<WorkSocialReviewsQuery.SocialReviewsEdge?>? = null
        var totalCount: Int? = null
        var pageInfo: WorkSocialReviewsQuery.PageInfo? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                // The declared type List<SocialReviewsEdge?>? allows both a null list and null
                // elements in it.
                0 -> edges = E.d_2.b(E.d_2.a(E.d_2.b(E.d_2.d(NodeAdapter,
                    false)))).a(reader, customScalarAdapters)
                1 -> totalCount = E.d_2.k.a(reader, customScalarAdapters)
                2 -> pageInfo = E.d_2.d(PageInfoAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo is required, so the !! throws NullPointerException if it was never read; edges
        // and totalCount may be null.
        return WorkSocialReviewsQuery.SocialReviewsData(edges, totalCount, pageInfo!!)
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: WorkSocialReviewsQuery.SocialReviewsData) {
        writer.w("edges")
        E.d_2.b(E.d_2.a(E.d_2.b(E.d_2.d(NodeAdapter,
                false)))).b(writer, customScalarAdapters,
                value.edges)
        writer.w("totalCount")
        E.d_2.k.b(writer, customScalarAdapters, value.totalCount)
        writer.w("pageInfo")
        E.d_2.d(PageInfoAdapter, false).b(writer,
                customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges",
      "totalCount",
      "pageInfo",
    )
}
