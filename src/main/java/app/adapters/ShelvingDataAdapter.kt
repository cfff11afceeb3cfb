/*
 * Reads and writes ShelveBookMutation.ShelveBookPayload and sits between ShelveBookDataAdapter and
 * ShelfWithIdAdapter. Its one field, shelving, goes through the same E.d_2.b and E.d_2.d chain on
 * read and write.
 */
package app.adapters

import app.mutation.ShelveBookMutation

object ShelvingDataAdapter : E.b_2<ShelveBookMutation.ShelveBookPayload> {
    private val RESPONSE_NAMES = listOf("shelving")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): ShelveBookMutation.ShelveBookPayload {
        var shelving: ShelveBookMutation.Shelving? = null

        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> shelving = E.d_2.b(E.d_2.d(ShelfWithIdAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing here is required, so a payload without shelving is built with shelving null.
        return ShelveBookMutation.ShelveBookPayload(
            shelving = shelving
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: ShelveBookMutation.ShelveBookPayload
    ) {
        writer.t("shelving")
        E.d_2.b(E.d_2.d(ShelfWithIdAdapter, false)).b(writer, customScalarAdapters, value.shelving)
    }
}
