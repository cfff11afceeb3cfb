/*
 * Maps a comments-query edge to and from JSON and hands its required node to CommentFieldsAdapter.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.GetCommentsQuery.Edge
import app.mutation.GetCommentsQuery.Node

object CommentNodeAdapter : Adapter2<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        // Reads fields until selectName returns a value other than 0. If the node field repeats,
        // the later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Adapters.notNull(CommentFieldsAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // node!! throws NullPointerException when the node field was absent, because an Edge needs
        // a node.
        return Edge(
            node = node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        Adapters.notNull(CommentFieldsAdapter).toJson(writer, customScalarAdapters, value.node)
    }
}
