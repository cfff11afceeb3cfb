/*
 * Reads and writes DeleteCommentMutation.DeleteComment, a payload made of one isSuccessful flag
 * that goes through E.d_2.f in both a and b.
 */
package app.adapters

import app.mutation.DeleteCommentMutation

object DeleteCommentPayloadAdapter : E.b_2<DeleteCommentMutation.DeleteComment> {
    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): DeleteCommentMutation.DeleteComment {
        var isSuccessful: Boolean? = null

        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> isSuccessful = E.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes isSuccessful mandatory. If the loop ends without branch 0 running,
        // construction throws NullPointerException instead of returning a payload.
        return DeleteCommentMutation.DeleteComment(
            isSuccessful = isSuccessful!!
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: DeleteCommentMutation.DeleteComment
    ) {
        writer.t("isSuccessful")
        E.d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
    }
}
