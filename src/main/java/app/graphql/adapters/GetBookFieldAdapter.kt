/*
 * Converts GetBookQuery.Data by reading the top-level "getBook" field through DetailsFieldAdapter,
 * which reads "details" through PublicationTimeFieldAdapter. A response therefore nests as data,
 * getBook, details, publicationTime.
 */
package app.graphql.adapters

import app.graphql.GetBookQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetBookFieldAdapter : Adapter<GetBookQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.Data {
        var _book: GetBookQuery.GetBook? = null
        while (true) {
            // If "getBook" is null or absent, book stays null. If the field appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _book = DetailsFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBookQuery.Data(
            book = _book
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.Data) {
        writer.name("getBook")
        DetailsFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.book)
    }

    private val RESPONSE_NAMES = listOf("getBook")
}
