/*
 * Reads and writes the top-level data of the blocked-users query, which holds one nullable
 * getBlockedUsers object. Its contents go to EdgesAdapter, which hands each edge to
 * NodeWrapperAdapter, which in turn hands the node to LegacyIdAdapter.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetBlockedUsersQuery
import app.mutation.GetBlockedUsersQuery.Data
import app.mutation.GetBlockedUsersQuery.GetBlockedUsers

object BlockedUsersQueryAdapter : Adapter2<GetBlockedUsersQuery.Data> {
    private val RESPONSE_NAMES = listOf("getBlockedUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getBlockedUsers: GetBlockedUsers? = null
        // Keeps reading while selectName returns 0. Any other result ends the loop, and
        // getBlockedUsers stays null if that field never appeared.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getBlockedUsers = Adapters.nullable(Adapters.notNull(EdgesAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getBlockedUsers = getBlockedUsers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getBlockedUsers")
        Adapters.nullable(Adapters.notNull(EdgesAdapter)).toJson(writer, customScalarAdapters, value.getBlockedUsers)
    }
}
