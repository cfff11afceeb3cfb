/*
 * Converts the "details" object of GetBookQuery to GetBookQuery.Details, whose only field
 * "publicationTime" is an optional number read as a Double. It is the deepest adapter under
 * GetBookFieldAdapter.
 */
package app.graphql.adapters

import app.graphql.GetBookQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PublicationTimeFieldAdapter : Adapter<GetBookQuery.Details> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.Details {
        var _publicationTime: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableDoubleAdapter accepts JSON null, so a null and an absent
                // "publicationTime" both give a null Double, and no check follows.
                0 -> _publicationTime = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBookQuery.Details(
            publicationTime = _publicationTime
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.Details) {
        // The key is always written, with a JSON null value when publicationTime is null.
        writer.name("publicationTime")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
    }

    private val RESPONSE_NAMES = listOf("publicationTime")
}
