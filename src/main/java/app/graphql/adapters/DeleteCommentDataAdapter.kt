/*
 * Converts the delete-comment mutation payload to and from DeleteCommentMutation.Data2, with
 * DeleteCommentResultAdapter handling the nested deleteComment value in both directions.
 */
package app.graphql.adapters

import graphql.*

object DeleteCommentDataAdapter : E.b_2<DeleteCommentMutation.Data2> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): DeleteCommentMutation.Data2 {
        var deleteComment: DeleteCommentMutation.DeleteCommentPayload? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> deleteComment = E.d_2.b(E.d_2.d(DeleteCommentResultAdapter, false)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // deleteComment is passed on as it was read: if branch 0 never ran, Data2 is built with a
        // null deleteComment rather than throwing.
        return DeleteCommentMutation.Data2(deleteComment,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: DeleteCommentMutation.Data2) {
        writer.w("deleteComment")
        E.d_2.b(E.d_2.d(DeleteCommentResultAdapter, false)).b(writer,
                customScalarAdapters, value.deleteComment)
    }

    val RESPONSE_NAMES: List<String> = listOf("deleteComment")
}
