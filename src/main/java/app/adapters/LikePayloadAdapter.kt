/*
 * Reads and writes LikeMutation.Like, whose one isSuccessful flag goes through E.d_2.f in both a
 * and b.
 */
package app.adapters

import app.mutation.LikeMutation

object LikePayloadAdapter : E.b_2<LikeMutation.Like> {
    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): LikeMutation.Like {
        var isSuccessful: Boolean? = null

        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> isSuccessful = E.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes isSuccessful required. If it never arrives, construction throws
        // NullPointerException instead of returning a Like.
        return LikeMutation.Like(
            isSuccessful = isSuccessful!!
        )
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, value: LikeMutation.Like) {
        writer.t("isSuccessful")
        E.d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
    }
}
