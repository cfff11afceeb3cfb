/*
 * Converts the paging data of the reviews connection, hasNextPage and nextPageToken, to and from
 * WorkSocialReviewsQuery.PageInfo.
 */
package app.graphql.adapters

import graphql.*

object PageInfoAdapter : E.b_2<WorkSocialReviewsQuery.PageInfo> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var nextPageToken: String? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> hasNextPage = E.d_2.l.a(reader, customScalarAdapters)
                // Branch numbers follow the order of RESPONSE_NAMES: 0 is hasNextPage and 1 is
                // nextPageToken.
                1 -> nextPageToken = E.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is checked here, so either can be null in the result; the writer emits
        // both keys in list order.
        return WorkSocialReviewsQuery.PageInfo(hasNextPage, nextPageToken)
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: WorkSocialReviewsQuery.PageInfo) {
        writer.w("hasNextPage")
        E.d_2.l.b(writer, customScalarAdapters, value.hasNextPage)
        writer.w("nextPageToken")
        E.d_2.i.b(writer, customScalarAdapters, value.nextPageToken)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "nextPageToken",
    )
}
