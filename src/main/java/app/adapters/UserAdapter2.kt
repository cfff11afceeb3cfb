/*
 * Maps a review creator between JSON and GetWorkSocialReviewsQuery.Creator: three nullable strings
 * (name, webUrl and imageUrl) and a required Int, legacyId. fromJson collects the fields in any
 * order, and toJson writes them in list order.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object UserAdapter2 : Adapter<GetWorkSocialReviewsQuery.Creator> {

    private val RESPONSE_NAMES = listOf("name", "webUrl", "imageUrl", "legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Creator {
        var _name: String? = null
        var _webUrl: String? = null
        var _imageUrl: String? = null
        var _legacyId: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                1 -> _webUrl = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                2 -> _imageUrl = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                // legacyId uses the plain int adapter with no nullable wrapper, which makes it the
                // only required field here.
                3 -> _legacyId = Adapters.int.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If legacyId is absent, _legacyId!! throws NullPointerException, while a missing name,
        // webUrl or imageUrl simply stays null.
        return GetWorkSocialReviewsQuery.Creator(
            name = _name,
            webUrl = _webUrl,
            imageUrl = _imageUrl,
            legacyId = _legacyId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Creator) {
        writer.name("name")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.name)
        writer.name("webUrl")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.webUrl)
        writer.name("imageUrl")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("legacyId")
        // legacyId is written without a nullable wrapper, matching the non-null way it is read.
        Adapters.int.toJson(writer, customScalarAdapters, value.legacyId)
    }
}
