/*
 * Reads and writes CreateCommentMutation.Data, whose single field createComment is handed to
 * CommentWrapperAdapter through the same E.d_2.b and E.d_2.d chain in a and b.
 */
package app.adapters

import app.mutation.CreateCommentMutation

object CreateCommentDataAdapter : E.b_2<CreateCommentMutation.Data> {
    private val RESPONSE_NAMES = listOf("createComment")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateCommentMutation.Data {
        var createComment: CreateCommentMutation.CreateComment? = null

        // Only index 0 has a branch; any other result ends the loop. If createComment never
        // arrives, Data is built holding null instead of failing.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> createComment = E.d_2.b(E.d_2.d(CommentWrapperAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateCommentMutation.Data(
            createComment = createComment
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: CreateCommentMutation.Data
    ) {
        writer.t("createComment")
        E.d_2.b(E.d_2.d(CommentWrapperAdapter, false)).b(writer, customScalarAdapters, value.createComment)
    }
}
