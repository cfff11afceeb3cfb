/*
 * Converts a blocked user's node, which carries only the integer legacyId, to and from JSON.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetBlockedUsersQuery.Node

object LegacyIdAdapter : Adapter2<Node> {
    private val RESPONSE_NAMES = listOf("legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var legacyId: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parsed with IntAdapter; a later legacyId entry replaces an earlier one.
                0 -> legacyId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // legacyId!! throws NullPointerException if the field never arrived, since Node requires
        // an Int.
        return Node(
            legacyId = legacyId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("legacyId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }
}
