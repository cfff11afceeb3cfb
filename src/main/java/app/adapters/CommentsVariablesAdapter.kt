package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

// Serializes the query variables; reading them back is not supported.
object CommentsVariablesAdapter : E.b_2<GetWorkSocialReviewsQuery> {
    /**
     * Variables are only ever written, so reading throws.
     */
    override fun a(reader: I.f, customScalarAdapters: E.q_2): GetWorkSocialReviewsQuery {
        error("Input type used in output position")
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: GetWorkSocialReviewsQuery
    ) {
        writer.t("workId")
        E.d_2.a.b(writer, customScalarAdapters, value.workId)
        // pageToken is only written when a value is present
        if (value.pageToken is E.H_2.c_2) {
            writer.t("pageToken")
            E.d_2.e(E.d_2.i).d(writer, customScalarAdapters, value.pageToken)
        }
        // limit is always written, even when pageToken is left out.
        writer.t("limit")
        E.d_2.b.b(writer, customScalarAdapters, value.limit)
    }
}
