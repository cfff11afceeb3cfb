/*
 * Converts the shelving result of ShelveBookMutation: a required string id plus an optional shelf
 * whose contents ShelfInfoAdapter handles.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.ShelveBookMutation
import app.mutation.ShelveBookMutation.Shelf
import app.mutation.ShelveBookMutation.Shelving

object ShelfWithIdAdapter : Adapter2<ShelveBookMutation.Shelving> {
    private val RESPONSE_NAMES = listOf("id", "shelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shelving {
        var id: String? = null
        var shelf: Shelf? = null
        // Index 0 fills id and index 1 fills shelf, so id and shelf read in either order give both
        // values, and a missing shelf is left null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shelf = Adapters.nullable(Adapters.notNull(ShelfInfoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id!! throws NullPointerException when id was never read; shelf may stay null.
        return Shelving(
            id = id!!,
            shelf = shelf
        )
    }

    /**
     * Writes id before shelf, and for a null shelf leaves the value handling to Adapters.nullable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shelving) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shelf")
        Adapters.nullable(Adapters.notNull(ShelfInfoAdapter)).toJson(writer, customScalarAdapters, value.shelf)
    }
}
