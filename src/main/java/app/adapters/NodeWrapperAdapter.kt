/*
 * Converts one edge of the blocked-users list, a wrapper that holds a required node, and passes
 * the node to LegacyIdAdapter in both directions.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetBlockedUsersQuery.Edge
import app.mutation.GetBlockedUsersQuery.Node

object NodeWrapperAdapter : Adapter2<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        // Only the node field is recognised; once selectName returns anything else, reading stops.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Adapters.notNull(LegacyIdAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // node!! fails with NullPointerException when no node was read.
        return Edge(
            node = node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        Adapters.notNull(LegacyIdAdapter).toJson(writer, customScalarAdapters, value.node)
    }
}
