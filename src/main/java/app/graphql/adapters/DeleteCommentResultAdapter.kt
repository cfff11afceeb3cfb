/*
 * Reads and writes DeleteCommentMutation.DeleteCommentPayload, whose only field is the
 * isSuccessful flag.
 */
package app.graphql.adapters

import graphql.*

object DeleteCommentResultAdapter : E.b_2<DeleteCommentMutation.DeleteCommentPayload> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): DeleteCommentMutation.DeleteCommentPayload {
        var isSuccessful: Boolean? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> isSuccessful = E.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // isSuccessful is required: if branch 0 never assigned it, or it was read as null, the !!
        // throws NullPointerException and no payload is built.
        return DeleteCommentMutation.DeleteCommentPayload(
                isSuccessful = isSuccessful!!,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: DeleteCommentMutation.DeleteCommentPayload) {
        writer.w("isSuccessful")
        E.d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
    }

    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")
}
