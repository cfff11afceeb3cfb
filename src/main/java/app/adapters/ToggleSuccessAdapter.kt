/*
 * Converts the unlike result of UnlikeMutation, which holds only a required Boolean isSuccessful.
 * UnlikeAdapter uses it for that nested object.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnlikeMutation.Unlike

object ToggleSuccessAdapter : Adapter2<Unlike> {
    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Unlike {
        var isSuccessful: Boolean? = null
        // Any selectName result other than 0 ends the loop, leaving isSuccessful null if it was
        // not seen.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isSuccessful = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // In that case the !! throws NullPointerException, because Unlike requires the flag.
        return Unlike(
            isSuccessful = isSuccessful!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Unlike) {
        writer.name("isSuccessful")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
}
