/*
 * Converts GetWorkSocialReviewsQuery.PageInfo2 both ways. Method a collects hasNextPage and
 * nextPageToken by their index in RESPONSE_NAMES, and b writes them back in that same order with
 * the same adapters.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object PageInfoAdapter : E.b_2<GetWorkSocialReviewsQuery.PageInfo2> {
    private val RESPONSE_NAMES = listOf(
        "hasNextPage",
        "nextPageToken"
    )

    override fun a(reader: I.f, customScalarAdapters: E.q_2): GetWorkSocialReviewsQuery.PageInfo2 {
        var hasNextPage: Boolean? = null
        var nextPageToken: String? = null

        // Neither field is required, since the return uses no !!. For example, input carrying only
        // hasNextPage yields a PageInfo2 whose nextPageToken is null.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> hasNextPage = E.d_2.l.a(reader, customScalarAdapters)
                1 -> nextPageToken = E.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetWorkSocialReviewsQuery.PageInfo2(
            hasNextPage = hasNextPage,
            nextPageToken = nextPageToken
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: GetWorkSocialReviewsQuery.PageInfo2
    ) {
        // Both fields are written every time, with null values included, in RESPONSE_NAMES order.
        writer.t("hasNextPage")
        E.d_2.l.b(writer, customScalarAdapters, value.hasNextPage)
        writer.t("nextPageToken")
        E.d_2.i.b(writer, customScalarAdapters, value.nextPageToken)
    }
}
