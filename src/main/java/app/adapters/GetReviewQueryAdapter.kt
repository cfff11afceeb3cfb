/*
 * Handles the data root of GetReviewSocialStatsQuery. The getReview field is a nullable object
 * whose contents ReviewAdapter2 decodes and encodes.
 */
package app.adapters

import app.mutation.GetReviewSocialStatsQuery

object GetReviewQueryAdapter : Adapter<GetReviewSocialStatsQuery.Data> {

    private val RESPONSE_NAMES = listOf("getReview")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetReviewSocialStatsQuery.Data {
        var _getReview: GetReviewSocialStatsQuery.GetReview? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _getReview = Adapters.nullable(Adapters.obj(ReviewAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is required, so a response without getReview produces Data(getReview =
        // null) instead of throwing.
        return GetReviewSocialStatsQuery.Data(
            getReview = _getReview
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetReviewSocialStatsQuery.Data
    ) {
        writer.name("getReview")
        Adapters.nullable(Adapters.obj(ReviewAdapter2)).toJson(writer, customScalarAdapters, value.getReview)
    }
}
