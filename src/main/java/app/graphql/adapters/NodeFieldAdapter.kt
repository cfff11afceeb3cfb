/*
 * Converts one element of the "edges" array to GetBlockedUsersQuery.Edge by reading its "node"
 * object with LegacyIdFieldAdapter; EdgesFieldAdapter applies it to each array entry.
 */
package app.graphql.adapters

import app.graphql.GetBlockedUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object NodeFieldAdapter : Adapter<GetBlockedUsersQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Edge {
        var _node: GetBlockedUsersQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is not wrapped in nullable() here, unlike the adapters above it, so a node
                // is expected on every edge. If "node" is absent, the !! below throws.
                0 -> _node = LegacyIdFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBlockedUsersQuery.Edge(
            node = _node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.Edge) {
        writer.name("node")
        LegacyIdFieldAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }

    private val RESPONSE_NAMES = listOf("node")
}
