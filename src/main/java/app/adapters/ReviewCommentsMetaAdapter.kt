/*
 * Reads and writes GetWorkSocialReviewsQuery.ReviewComments, a pair of nullable values: whether
 * the viewer can comment, and a comment total. The fields may arrive in either order, but toJson
 * always emits viewerCanComment first and totalCount second.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object ReviewCommentsMetaAdapter : Adapter<GetWorkSocialReviewsQuery.ReviewComments> {

    private val RESPONSE_NAMES = listOf("viewerCanComment", "totalCount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWorkSocialReviewsQuery.ReviewComments {
        var _viewerCanComment: Boolean? = null
        var _totalCount: Int? = null

        // Both fields are optional, so an object with neither key yields
        // ReviewComments(viewerCanComment = null, totalCount = null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _viewerCanComment = Adapters.nullable(Adapters.boolean).fromJson(reader, customScalarAdapters)
                // totalCount is kept as Int?, so an absent count stays null and is never replaced
                // with 0 here.
                1 -> _totalCount = Adapters.nullable(Adapters.int).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWorkSocialReviewsQuery.ReviewComments(
            viewerCanComment = _viewerCanComment,
            totalCount = _totalCount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWorkSocialReviewsQuery.ReviewComments
    ) {
        writer.name("viewerCanComment")
        Adapters.nullable(Adapters.boolean).toJson(writer, customScalarAdapters, value.viewerCanComment)
        writer.name("totalCount")
        Adapters.nullable(Adapters.int).toJson(writer, customScalarAdapters, value.totalCount)
    }
}
