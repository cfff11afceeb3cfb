/*
 * Converts an object whose "shelveBook" field holds a nested object to
 * ShelvesQueryData.ShelveBookField, passing that object to ShelvingFieldAdapter. That adapter
 * passes "shelving" to ShelfFieldAdapter, which passes "shelf" to ShelfNameFieldAdapter, so the
 * JSON nests four objects deep.
 */
package app.graphql.adapters

import app.graphql.ShelvesQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShelveBookFieldAdapter : Adapter<ShelvesQueryData.ShelveBookField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelvesQueryData.ShelveBookField {
        var _shelveBook: ShelvesQueryData.ShelvingField? = null
        while (true) {
            // Because the nested adapter is wrapped in nullable(), a null or absent "shelveBook"
            // gives shelveBook = null rather than an error.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _shelveBook = ShelvingFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ShelvesQueryData.ShelveBookField(
            shelveBook = _shelveBook
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelvesQueryData.ShelveBookField) {
        writer.name("shelveBook")
        ShelvingFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shelveBook)
    }

    private val RESPONSE_NAMES = listOf("shelveBook")
}
