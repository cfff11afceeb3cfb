/*
 * Converts GetBlockedUsersQuery.Data to and from JSON by reading its one field, "getBlockedUsers",
 * through EdgesFieldAdapter. That adapter delegates to NodeFieldAdapter, which delegates to
 * LegacyIdFieldAdapter, so the JSON nests as data, getBlockedUsers, edges, node, legacyId.
 */
package app.graphql.adapters

import app.graphql.GetBlockedUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BlockedUsersFieldAdapter : Adapter<GetBlockedUsersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Data {
        var _blockedUsers: GetBlockedUsersQuery.GetBlockedUsers? = null
        while (true) {
            // selectName gives the position of the field name in RESPONSE_NAMES, so branch 0 is
            // "getBlockedUsers" and any other result ends the loop. An absent field leaves
            // blockedUsers null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _blockedUsers = EdgesFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBlockedUsersQuery.Data(
            blockedUsers = _blockedUsers
        )
    }

    /**
     * Only the field name and its value are written here; the braces of the enclosing object come
     * from the obj() wrapper or the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.Data) {
        writer.name("getBlockedUsers")
        EdgesFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blockedUsers)
    }

    private val RESPONSE_NAMES = listOf("getBlockedUsers")
}
