/*
 * Maps a comment's creator between JSON and CreateCommentMutation.Creator, with imageUrl, name and
 * webUrl all as nullable strings. fromJson accepts the fields in any order, and toJson writes them
 * back in list order. CommentAdapter uses it for its creator field.
 */
package app.adapters

import app.mutation.CreateCommentMutation

object CreatorInfoAdapter : Adapter<CreateCommentMutation.Creator> {

    private val RESPONSE_NAMES = listOf("imageUrl", "name", "webUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCommentMutation.Creator {
        var _imageUrl: String? = null
        var _name: String? = null
        var _webUrl: String? = null

        // Unlike CommentAdapter, this adapter requires no field, so an object with none of the
        // three keys yields a Creator whose values are all null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _imageUrl = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                1 -> _name = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                2 -> _webUrl = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateCommentMutation.Creator(
            imageUrl = _imageUrl,
            name = _name,
            webUrl = _webUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCommentMutation.Creator
    ) {
        // All three names are always written, even when their values are null, so the output shape
        // does not depend on the data.
        writer.name("imageUrl")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("name")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.name)
        writer.name("webUrl")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.webUrl)
    }
}
