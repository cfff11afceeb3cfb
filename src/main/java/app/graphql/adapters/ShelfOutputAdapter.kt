/*
 * Writes a ShelvesQueryData value as its "id" and "shelfName" strings, in that order. fromJson
 * always throws IllegalStateException, so this adapter only serializes.
 */
package app.graphql.adapters

import app.graphql.ShelvesQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShelfOutputAdapter : Adapter<ShelvesQueryData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelvesQueryData {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelvesQueryData) {
        // StringAdapter is the non-null variant, so both fields are written as plain strings. The
        // caller opens and closes the enclosing object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shelfName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shelfName)
    }
}
