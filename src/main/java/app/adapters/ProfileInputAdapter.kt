/*
 * Writes the variables of UnblockUserMutation, with its input object under the key input through
 * ProfileInputTypeAdapter. Reading them back always throws IllegalStateException.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnblockUserMutation
import app.type.ProfileInputTypeAdapter

object ProfileInputAdapter : Adapter2<UnblockUserMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutation) {
        // Only the pair is written; the surrounding braces are the caller's job.
        writer.name("input")
        Adapters.notNull(ProfileInputTypeAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
