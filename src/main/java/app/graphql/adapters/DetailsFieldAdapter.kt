/*
 * Converts the "getBook" object of GetBookQuery to GetBookQuery.GetBook by reading its single
 * "details" field through PublicationTimeFieldAdapter; GetBookFieldAdapter calls it one level up.
 */
package app.graphql.adapters

import app.graphql.GetBookQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DetailsFieldAdapter : Adapter<GetBookQuery.GetBook> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.GetBook {
        var _details: GetBookQuery.Details? = null
        while (true) {
            // Branch 0 is "details", the only name in RESPONSE_NAMES. Because the nested adapter
            // is wrapped in nullable(), a null or absent value leaves details null instead of
            // failing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _details = PublicationTimeFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBookQuery.GetBook(
            details = _details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.GetBook) {
        writer.name("details")
        PublicationTimeFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }

    private val RESPONSE_NAMES = listOf("details")
}
