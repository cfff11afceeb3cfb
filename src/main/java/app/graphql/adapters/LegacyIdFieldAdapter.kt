/*
 * Converts a blocked user's "node" object to GetBlockedUsersQuery.Node, which holds a required
 * integer "legacyId". It is the innermost adapter in the chain that BlockedUsersFieldAdapter
 * starts.
 */
package app.graphql.adapters

import app.graphql.GetBlockedUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LegacyIdFieldAdapter : Adapter<GetBlockedUsersQuery.Node> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetBlockedUsersQuery.Node {
        var _legacyId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _legacyId = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "legacyId" leaves _legacyId null and the !! throws, so every node must carry
        // the field. For example, {"legacyId":42} yields Node(legacyId = 42).
        return GetBlockedUsersQuery.Node(
            legacyId = _legacyId!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetBlockedUsersQuery.Node
    ) {
        writer.name("legacyId")
        IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }

    private val RESPONSE_NAMES = listOf("legacyId")
}
