/*
 * Serializes the variables of UnlikeMutation by writing its input under the key input through
 * CommentInputTypeAdapter; reading is refused.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnlikeMutation
import app.type.CommentInputTypeAdapter

object CommentInputAdapter : Adapter2<UnlikeMutation> {
    /**
     * These variables are only ever written, so parsing always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeMutation) {
        writer.name("input")
        Adapters.notNull(CommentInputTypeAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
