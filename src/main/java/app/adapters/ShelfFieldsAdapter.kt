/*
 * Writes the two string variables of ShelveBookMutation, id and then shelfName, each through
 * StringAdapter. Parsing them is rejected with IllegalStateException.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.ShelveBookMutation

object ShelfFieldsAdapter : Adapter2<ShelveBookMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Both pairs are always written in this fixed order, and no enclosing object is opened here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shelfName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shelfName)
    }
}
