/*
 * Reads and writes DeleteCommentMutation.Data. Its single deleteComment field goes to
 * DeleteCommentPayloadAdapter through the same E.d_2.b and E.d_2.d chain on both paths.
 */
package app.adapters

import app.mutation.DeleteCommentMutation

object DeleteCommentDataAdapter : E.b_2<DeleteCommentMutation.Data> {
    private val RESPONSE_NAMES = listOf("deleteComment")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): DeleteCommentMutation.Data {
        var deleteComment: DeleteCommentMutation.DeleteComment? = null

        // Index 0 is the only branch and any other index ends the loop. A response without
        // deleteComment yields Data with null, and a repeated deleteComment keeps the last value
        // read.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> deleteComment = E.d_2.b(E.d_2.d(DeleteCommentPayloadAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteCommentMutation.Data(
            deleteComment = deleteComment
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: DeleteCommentMutation.Data
    ) {
        writer.t("deleteComment")
        E.d_2.b(E.d_2.d(DeleteCommentPayloadAdapter, false)).b(writer, customScalarAdapters, value.deleteComment)
    }
}
