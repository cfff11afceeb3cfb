/*
 * Converts the reviews query response, WorkSocialReviewsQuery.SocialReviewsResponse, by delegating
 * its getWorkSocialReviews value to ReviewConnectionAdapter, which in turn uses NodeAdapter,
 * ReviewAdapter2 and PageInfoAdapter for the nested edges, nodes and paging data.
 */
package app.graphql.adapters

import graphql.*

object GetWorkSocialReviewsDataAdapter : E.b_2<WorkSocialReviewsQuery.SocialReviewsResponse> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery.SocialReviewsResponse {
        // Left null unless branch 0 runs; SocialReviewsResponse accepts a null connection, so code
        // reading the response must handle that case.
        var getWorkSocialReviews: WorkSocialReviewsQuery.SocialReviewsData? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> getWorkSocialReviews = E.d_2.b(E.d_2.d(ReviewConnectionAdapter, false)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return WorkSocialReviewsQuery.SocialReviewsResponse(getWorkSocialReviews,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, value: WorkSocialReviewsQuery.SocialReviewsResponse) {
        writer.w("getWorkSocialReviews")
        E.d_2.b(E.d_2.d(ReviewConnectionAdapter, false)).b(writer,
                customScalarAdapters, value.getWorkSocialReviews)
    }

    val RESPONSE_NAMES: List<String> = listOf("getWorkSocialReviews")
}
