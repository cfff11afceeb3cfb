/*
 * Reads and writes LikeMutation.Data, passing its only field, like, to LikePayloadAdapter through
 * the same E.d_2.b and E.d_2.d chain in a and b.
 */
package app.adapters

import app.mutation.LikeMutation

object LikeDataAdapter : E.b_2<LikeMutation.Data> {
    private val RESPONSE_NAMES = listOf("like")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): LikeMutation.Data {
        var like: LikeMutation.Like? = null

        // Any index other than 0 ends the loop. A response with no like field gives Data with like
        // null.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> like = E.d_2.b(E.d_2.d(LikePayloadAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return LikeMutation.Data(
            like = like
        )
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, value: LikeMutation.Data) {
        writer.t("like")
        E.d_2.b(E.d_2.d(LikePayloadAdapter, false)).b(writer, customScalarAdapters, value.like)
    }
}
