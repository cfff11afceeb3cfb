/*
 * Reads and writes CreateFlaggingMutation.CreateFlagging, a payload holding one isSuccessful flag
 * that goes through E.d_2.f in both directions.
 */
package app.adapters

import app.mutation.CreateFlaggingMutation

object FlaggingPayloadAdapter : E.b_2<CreateFlaggingMutation.CreateFlagging> {
    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation.CreateFlagging {
        var isSuccessful: Boolean? = null

        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> isSuccessful = E.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // isSuccessful is mandatory here. If the loop ends without branch 0 running, the !! throws
        // NullPointerException and no CreateFlagging is returned.
        return CreateFlaggingMutation.CreateFlagging(
            isSuccessful = isSuccessful!!
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: CreateFlaggingMutation.CreateFlagging
    ) {
        writer.t("isSuccessful")
        E.d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
    }
}
