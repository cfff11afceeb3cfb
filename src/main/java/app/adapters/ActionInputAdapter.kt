/*
 * Serializes the variables of a BlockUserMutation by writing value.input under the name input
 * through CreateBlockInputAdapter. Reading is not supported, and fromJson always throws
 * IllegalStateException.
 */
package app.adapters

import app.mutation.BlockUserMutation
import app.type.adapter.CreateBlockInputAdapter

object ActionInputAdapter : Adapter<BlockUserMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserMutation) {
        // Only a name and its value are written, so the enclosing JSON object must already be open
        // on writer.
        writer.name("input")
        Adapters.obj<CreateBlockInput>(CreateBlockInputAdapter).toJson(
            writer,
            customScalarAdapters,
            value.input
        )
    }
}
