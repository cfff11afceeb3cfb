/*
 * Reads and writes the top-level data of the comments query: a single nullable getComments field
 * whose object GetCommentsAdapter parses and writes.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetCommentsQuery
import app.mutation.GetCommentsQuery.Data
import app.mutation.GetCommentsQuery.GetComments

object CommentsQueryAdapter : Adapter2<GetCommentsQuery.Data> {
    private val RESPONSE_NAMES = listOf("getComments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getComments: GetComments? = null
        // Stores getComments on branch 0 and stops on any other selectName result, so getComments
        // stays null if it was never seen.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getComments = Adapters.nullable(Adapters.notNull(GetCommentsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getComments = getComments
        )
    }

    /**
     * The field name is always written, and a null value is passed on to Adapters.nullable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getComments")
        Adapters.nullable(Adapters.notNull(GetCommentsAdapter)).toJson(writer, customScalarAdapters, value.getComments)
    }
}
