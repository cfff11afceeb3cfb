/*
 * Converts the "shelf" object to ShelvesQueryData.ShelfNameField, which holds an optional string
 * "name". It is the innermost adapter under ShelveBookFieldAdapter, ShelvingFieldAdapter and
 * ShelfFieldAdapter.
 */
package app.graphql.adapters

import app.graphql.ShelvesQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShelfNameFieldAdapter : Adapter<ShelvesQueryData.ShelfNameField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelvesQueryData.ShelfNameField {
        var _name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter turns JSON null into a null String, and an absent field
                // leaves _name null, so both cases end the same way.
                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ShelvesQueryData.ShelfNameField(
            name = _name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShelvesQueryData.ShelfNameField
    ) {
        // The key is always written, with a JSON null value when name is null.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf("name")
}
