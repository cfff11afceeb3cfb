/*
 * Reads and writes the top-level data of UnlikeMutation: one nullable unlike field whose contents
 * ToggleSuccessAdapter converts.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnlikeMutation
import app.mutation.UnlikeMutation.Unlike
import app.mutation.UnlikeMutation.UnlikeData

object UnlikeAdapter : Adapter2<UnlikeMutation.UnlikeData> {
    private val RESPONSE_NAMES = listOf("unlike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeData {
        var unlike: Unlike? = null
        // Only branch 0, the unlike entry, is stored. Every other selectName result ends reading,
        // so an absent unlike stays null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unlike = Adapters.nullable(Adapters.notNull(ToggleSuccessAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UnlikeData(
            unlike = unlike
        )
    }

    /**
     * The unlike name is written unconditionally, and null handling is left to Adapters.nullable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeData) {
        writer.name("unlike")
        Adapters.nullable(Adapters.notNull(ToggleSuccessAdapter)).toJson(writer, customScalarAdapters, value.unlike)
    }
}
