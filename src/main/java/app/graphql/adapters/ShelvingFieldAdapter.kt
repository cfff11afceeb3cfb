/*
 * Converts the "shelveBook" object to ShelvesQueryData.ShelvingField by reading its single
 * optional "shelving" object through ShelfFieldAdapter; ShelveBookFieldAdapter calls it from
 * above.
 */
package app.graphql.adapters

import app.graphql.ShelvesQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShelvingFieldAdapter : Adapter<ShelvesQueryData.ShelvingField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelvesQueryData.ShelvingField {
        var _shelving: ShelvesQueryData.ShelfField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around ShelfFieldAdapter, and
                // nullable() lets a JSON null through as null. An absent field also leaves
                // shelving null.
                0 -> _shelving = ShelfFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ShelvesQueryData.ShelvingField(
            shelving = _shelving
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShelvesQueryData.ShelvingField
    ) {
        // The key is always present in the output, with null written when value.shelving is null.
        writer.name("shelving")
        ShelfFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shelving)
    }

    private val RESPONSE_NAMES = listOf("shelving")
}
