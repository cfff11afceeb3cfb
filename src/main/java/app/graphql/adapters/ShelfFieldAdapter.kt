/*
 * Converts the "shelving" object to ShelvesQueryData.ShelfField, which has a required string "id"
 * and an optional nested "shelf" object read by ShelfNameFieldAdapter. ShelvingFieldAdapter calls
 * it from above.
 */
package app.graphql.adapters

import app.graphql.ShelvesQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShelfFieldAdapter : Adapter<ShelvesQueryData.ShelfField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelvesQueryData.ShelfField {
        var _id: String? = null
        var _shelf: ShelvesQueryData.ShelfNameField? = null
        while (true) {
            // The branch numbers are positions in RESPONSE_NAMES, so "id" maps to 0 and "shelf" to
            // 1 whatever order the JSON uses. Reordering that list means renumbering these
            // branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _shelf = ShelfNameFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id must be present or the !! throws a NullPointerException; shelf may be null or missing
        // and is passed through as null.
        return ShelvesQueryData.ShelfField(
            id = _id!!,
            shelf = _shelf
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShelvesQueryData.ShelfField
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shelf")
        ShelfNameFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shelf)
    }

    /**
     * The order of these names must match the branch numbers in fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "shelf")
}
