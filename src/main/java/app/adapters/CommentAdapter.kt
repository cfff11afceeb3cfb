/*
 * Converts a created comment between JSON and CreateCommentMutation.Comment2. fromJson gathers
 * updatedAt, id, text and creator into local variables in whatever order they arrive, then builds
 * the object. toJson writes the same four names in RESPONSE_NAMES order. The nested creator object
 * goes through CreatorInfoAdapter.
 */
package app.adapters

import app.mutation.CreateCommentMutation

object CommentAdapter : Adapter<CreateCommentMutation.Comment2> {

    private val RESPONSE_NAMES = listOf("updatedAt", "id", "text", "creator")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCommentMutation.Comment2 {
        var _updatedAt: String? = null
        var _reviewId: String? = null
        var _text: String? = null
        var _creator: CreateCommentMutation.Creator? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _updatedAt = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                // id is read with the ID adapter and no nullable wrapper, unlike the other three
                // fields.
                1 -> _reviewId = Adapters.ID.fromJson(reader, customScalarAdapters)
                2 -> _text = Adapters.nullable(Adapters.string).fromJson(reader, customScalarAdapters)
                3 -> _creator = Adapters.nullable(Adapters.obj(CreatorInfoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is the only required field: if its key never appears, _reviewId!! throws
        // NullPointerException, while updatedAt, text and creator may stay null.
        return CreateCommentMutation.Comment2(
            updatedAt = _updatedAt,
            id = _reviewId!!,
            text = _text,
            creator = _creator
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCommentMutation.Comment2
    ) {
        // Output order is fixed and matches RESPONSE_NAMES, whatever order the fields were read
        // in. Every name is written even when its value is null.
        writer.name("updatedAt")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("id")
        Adapters.ID.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        Adapters.nullable(Adapters.string).toJson(writer, customScalarAdapters, value.text)
        writer.name("creator")
        Adapters.nullable(Adapters.obj(CreatorInfoAdapter)).toJson(writer, customScalarAdapters, value.creator)
    }
}
