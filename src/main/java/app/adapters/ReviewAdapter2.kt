/*
 * Converts a review's social stats between JSON and GetReviewSocialStatsQuery.GetReview. The
 * fields are id, viewerHasLiked, likeCount and a nested comments object read through
 * TotalCountAdapter. fromJson collects the fields in any order into locals and then builds the
 * result, and toJson writes the four names in list order. GetReviewQueryAdapter uses it for its
 * getReview field.
 */
package app.adapters

import app.mutation.GetReviewSocialStatsQuery

object ReviewAdapter2 : Adapter<GetReviewSocialStatsQuery.GetReview> {

    private val RESPONSE_NAMES = listOf("id", "viewerHasLiked", "likeCount", "comments")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetReviewSocialStatsQuery.GetReview {
        var _id: String? = null
        var _viewerHasLiked: Boolean? = null
        var _likeCount: Int? = null
        var _comments: GetReviewSocialStatsQuery.Comments2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the ID adapter with no nullable wrapper, while the other three fields
                // accept null.
                0 -> _id = Adapters.ID.fromJson(reader, customScalarAdapters)
                1 -> _viewerHasLiked = Adapters.nullable(Adapters.boolean).fromJson(reader, customScalarAdapters)
                2 -> _likeCount = Adapters.nullable(Adapters.int).fromJson(reader, customScalarAdapters)
                3 -> _comments = Adapters.nullable(Adapters.obj(TotalCountAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The JSON key id becomes the model property reviewId. If id is absent, _id!! throws
        // NullPointerException and the getReview decode fails.
        return GetReviewSocialStatsQuery.GetReview(
            reviewId = _id!!,
            viewerHasLiked = _viewerHasLiked,
            likeCount = _likeCount,
            comments = _comments
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetReviewSocialStatsQuery.GetReview
    ) {
        // reviewId is written back under the name id, so a write followed by a read keeps the same
        // JSON key.
        writer.name("id")
        Adapters.ID.toJson(writer, customScalarAdapters, value.reviewId)
        writer.name("viewerHasLiked")
        Adapters.nullable(Adapters.boolean).toJson(writer, customScalarAdapters, value.viewerHasLiked)
        writer.name("likeCount")
        Adapters.nullable(Adapters.int).toJson(writer, customScalarAdapters, value.likeCount)
        writer.name("comments")
        Adapters.nullable(Adapters.obj(TotalCountAdapter)).toJson(writer, customScalarAdapters, value.comments)
    }
}
