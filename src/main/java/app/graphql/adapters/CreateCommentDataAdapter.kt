/*
 * Converts the create-comment mutation payload to and from
 * CreateCommentMutation.CreateCommentData, with the nested createComment value going through E.d_2
 * wrappers around CreateCommentAdapter when reading and when writing.
 */
package app.graphql.adapters

import graphql.*

object CreateCommentDataAdapter : E.b_2<CreateCommentMutation.CreateCommentData> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateCommentMutation.CreateCommentData {
        // Stays null if the loop ends before branch 0 runs, and CreateCommentData is then built
        // with a null createComment instead of failing.
        var createComment: CreateCommentMutation.CreateComment? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> createComment = E.d_2.b(E.d_2.d(CreateCommentAdapter, false)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return CreateCommentMutation.CreateCommentData(createComment,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: CreateCommentMutation.CreateCommentData) {
        writer.w("createComment")
        E.d_2.b(E.d_2.d(CreateCommentAdapter, false)).b(writer,
                customScalarAdapters, value.createComment)
    }

    val RESPONSE_NAMES: List<String> = listOf("createComment")
}
