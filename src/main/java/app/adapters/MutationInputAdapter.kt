/*
 * Writes the variables of DeleteCommentMutation: its input object goes under the key input through
 * DeleteCommentInputTypeAdapter. Parsing these variables from JSON is not supported.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.DeleteCommentMutation
import app.type.DeleteCommentInputTypeAdapter

object MutationInputAdapter : Adapter2<DeleteCommentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only the input pair, so the caller must open and close the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation) {
        writer.name("input")
        Adapters.notNull(DeleteCommentInputTypeAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
