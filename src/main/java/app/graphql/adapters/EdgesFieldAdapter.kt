/*
 * Reads and writes the "getBlockedUsers" object as GetBlockedUsersQuery.GetBlockedUsers, whose one
 * field "edges" is a JSON array of edge objects that NodeFieldAdapter parses.
 */
package app.graphql.adapters

import app.graphql.GetBlockedUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesFieldAdapter : Adapter<GetBlockedUsersQuery.GetBlockedUsers> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetBlockedUsersQuery.GetBlockedUsers {
        var _edges: List<GetBlockedUsersQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable() accepts a null array, list() walks the array, and the inner
                // nullable() accepts null entries. For example, [{"node":{"legacyId":7}},null]
                // becomes a two-item list of an Edge and null. An absent field also leaves edges
                // null.
                0 -> _edges =
                    NodeFieldAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBlockedUsersQuery.GetBlockedUsers(edges = _edges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetBlockedUsersQuery.GetBlockedUsers
    ) {
        writer.name("edges")
        NodeFieldAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    private val RESPONSE_NAMES = listOf("edges")
}
