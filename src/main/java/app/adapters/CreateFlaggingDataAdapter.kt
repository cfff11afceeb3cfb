/*
 * Reads and writes CreateFlaggingMutation.Data. Its one field, createFlagging, is delegated to
 * FlaggingPayloadAdapter through the same E.d_2.b and E.d_2.d chain in a and b, so both paths must
 * change together.
 */
package app.adapters

import app.mutation.CreateFlaggingMutation

object CreateFlaggingDataAdapter : E.b_2<CreateFlaggingMutation.Data> {
    private val RESPONSE_NAMES = listOf("createFlagging")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation.Data {
        var createFlagging: CreateFlaggingMutation.CreateFlagging? = null

        // The loop stops at the first index with no branch. If createFlagging is absent, Data is
        // still built and holds null for it.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> createFlagging = E.d_2.b(E.d_2.d(FlaggingPayloadAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateFlaggingMutation.Data(
            createFlagging = createFlagging
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: CreateFlaggingMutation.Data
    ) {
        writer.t("createFlagging")
        E.d_2.b(E.d_2.d(FlaggingPayloadAdapter, false)).b(writer, customScalarAdapters, value.createFlagging)
    }
}
