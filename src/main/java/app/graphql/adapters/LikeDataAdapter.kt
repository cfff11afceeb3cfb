/*
 * Converts LikeMutation.LikeResponse in both directions, handing its like value to
 * SuccessResultAdapter when reading and when writing.
 */
package app.graphql.adapters

import graphql.*

object LikeDataAdapter : E.b_2<LikeMutation.LikeResponse> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): LikeMutation.LikeResponse {
        // Stays null if the loop exits before branch 0, and LikeResponse is still built with that
        // null.
        var like: LikeMutation.LikeData? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> like = E.d_2.b(E.d_2.d(SuccessResultAdapter,
                    false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LikeMutation.LikeResponse(like,
        )
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: LikeMutation.LikeResponse) {
        writer.w("like")
        E.d_2.b(E.d_2.d(SuccessResultAdapter, false)).b(writer,
                customScalarAdapters, value.like)
    }

    val RESPONSE_NAMES: List<String> = listOf("like")
}
