/*
 * Handles one edge of the work reviews connection. Its required node object is decoded and encoded
 * with CommentAdapter2, and ReviewConnectionAdapter applies this adapter to each element of the
 * edges list.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object ReviewEdgeNodeAdapter : Adapter<GetWorkSocialReviewsQuery.Edge> {

    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWorkSocialReviewsQuery.Edge {
        var _node: GetWorkSocialReviewsQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = Adapters.obj(CommentAdapter2).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // node is required: an edge object without it makes _node!! throw NullPointerException out
        // of fromJson.
        return GetWorkSocialReviewsQuery.Edge(
            node = _node!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWorkSocialReviewsQuery.Edge
    ) {
        writer.name("node")
        Adapters.obj(CommentAdapter2).toJson(writer, customScalarAdapters, value.node)
    }
}
