/*
 * Top-level data adapter for GetWorkSocialReviewsQuery. It reads the getWorkSocialReviews field, a
 * nullable object decoded by ReviewConnectionAdapter, and stores it as workSocialReviews.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object WorkSocialReviewsQueryAdapter : Adapter<GetWorkSocialReviewsQuery.Data> {

    private val RESPONSE_NAMES = listOf("getWorkSocialReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Data {
        var _workSocialReviews: GetWorkSocialReviewsQuery.GetWorkSocialReviews? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _workSocialReviews = Adapters.nullable(Adapters.obj(ReviewConnectionAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The JSON name getWorkSocialReviews maps to the model property workSocialReviews, and a
        // missing key gives null rather than an error.
        return GetWorkSocialReviewsQuery.Data(
            workSocialReviews = _workSocialReviews
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWorkSocialReviewsQuery.Data
    ) {
        // toJson writes the JSON name, not the property name, so its output matches what fromJson
        // accepts.
        writer.name("getWorkSocialReviews")
        Adapters.nullable(Adapters.obj(ReviewConnectionAdapter)).toJson(writer, customScalarAdapters, value.workSocialReviews)
    }
}
