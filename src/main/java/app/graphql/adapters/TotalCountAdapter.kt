/*
 * Converts a comments summary that holds only an optional totalCount integer, read and written
 * through d_2.k. ReviewStateQuery_PostAdapter uses it for its comments field.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ReviewStateQuery

public object CommentCount_ResponseAdapter : b_2<ReviewStateQuery.Comments> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount")

    public override fun a(
        reader: f,
        customScalarAdapters: q_2
    ): ReviewStateQuery.Comments {
        var totalCount: Int? = null
        loop@ while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> totalCount = d_2.k.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent totalCount gives a Comments object with totalCount null. Unlike Owner's
        // legacyId, no !! check applies here.
        return ReviewStateQuery.Comments(
            totalCount = totalCount
        )
    }

    public override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: ReviewStateQuery.Comments
    ) {
        writer.w("totalCount")
        d_2.k.b(writer, customScalarAdapters, value.totalCount)
    }
}
