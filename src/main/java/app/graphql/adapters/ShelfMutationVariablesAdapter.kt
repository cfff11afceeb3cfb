/*
 * Serializes ShelfMutationVariables by having toJson write its "input" value as a nested object
 * through BookInputType. fromJson always throws IllegalStateException, so values of this type can
 * be written but not read.
 */
package app.graphql.adapters

import app.graphql.ShelfMutationVariables
import app.type.BookInputType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ShelfMutationVariablesAdapter : Adapter<ShelfMutationVariables> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShelfMutationVariables {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShelfMutationVariables
    ) {
        // As in ShelfInputAdapter, only the name and value are written, and obj() opens and closes
        // the nested input object.
        writer.name("input")
        BookInputType.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
