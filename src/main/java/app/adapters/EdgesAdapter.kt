/*
 * Converts the getBlockedUsers object of the blocked-users query, which holds only an edges list,
 * and parses and writes each element through NodeWrapperAdapter.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetBlockedUsersQuery.Edge
import app.mutation.GetBlockedUsersQuery.GetBlockedUsers

object EdgesAdapter : Adapter2<GetBlockedUsers> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsers {
        var edges: List<Edge?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter stack matches the type List<Edge?>?: the outer nullable covers a
                // missing list, the inner nullable covers a missing element, and each present
                // element goes to NodeWrapperAdapter.
                0 -> edges = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.notNull(NodeWrapperAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetBlockedUsers(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsers) {
        writer.name("edges")
        // Only the edges pair is written; the caller opens and closes the enclosing object.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.notNull(NodeWrapperAdapter)))).toJson(writer, customScalarAdapters, value.edges)
    }
}
