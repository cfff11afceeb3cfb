/*
 * Serializes DeleteCommentMutation by having toJson write its "input" value as a nested object
 * through UserInputType. fromJson always throws IllegalStateException, so this type can be written
 * but never read back.
 */
package app.graphql.adapters

import app.graphql.DeleteCommentMutation
import app.type.UserInputType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ShelfInputAdapter : Adapter<DeleteCommentMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteCommentMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteCommentMutation
    ) {
        // Only the field name and value are emitted; the caller opens and closes the enclosing
        // object.
        writer.name("input")
        UserInputType.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
