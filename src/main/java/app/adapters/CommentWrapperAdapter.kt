/*
 * Wraps the createComment result, whose one nullable field, comment, is decoded and encoded
 * through CommentAdapter.
 */
package app.adapters

import app.mutation.CreateCommentMutation

object CommentWrapperAdapter : Adapter<CreateCommentMutation.CreateComment> {

    private val RESPONSE_NAMES = listOf("comment")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCommentMutation.CreateComment {
        var _comment: CreateCommentMutation.Comment2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _comment = Adapters.nullable(Adapters.obj(CommentAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is checked with !!, so a missing comment key gives CreateComment(comment =
        // null) rather than an error at this level.
        return CreateCommentMutation.CreateComment(
            comment = _comment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCommentMutation.CreateComment
    ) {
        writer.name("comment")
        Adapters.nullable(Adapters.obj(CommentAdapter)).toJson(writer, customScalarAdapters, value.comment)
    }
}
