/*
 * Converts the creator of a comment, with its four fields, to and from JSON. The loop accepts the
 * fields in any order and matches each one by its index in RESPONSE_NAMES.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetCommentsQuery.Creator

object ProfileFieldsAdapter : Adapter2<Creator> {
    private val RESPONSE_NAMES = listOf("imageUrl", "name", "webUrl", "legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Creator {
        var imageUrl: String? = null
        var name: String? = null
        var webUrl: String? = null
        var legacyId: Int? = null
        // For example, imageUrl, then legacyId 7, then a result outside 0 to 3 yields a Creator
        // with imageUrl set, name and webUrl null, and legacyId 7.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> imageUrl = Adapters.UrlAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.UrlAdapter.fromJson(reader, customScalarAdapters)
                2 -> webUrl = Adapters.UrlAdapter.fromJson(reader, customScalarAdapters)
                3 -> legacyId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only legacyId is required: the !! throws NullPointerException if it was absent, while
        // the three strings may stay null.
        return Creator(
            imageUrl = imageUrl,
            name = name,
            webUrl = webUrl,
            legacyId = legacyId!!
        )
    }

    /**
     * Writes all four pairs in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Creator) {
        writer.name("imageUrl")
        Adapters.UrlAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("name")
        Adapters.UrlAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("webUrl")
        Adapters.UrlAdapter.toJson(writer, customScalarAdapters, value.webUrl)
        writer.name("legacyId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }
}
