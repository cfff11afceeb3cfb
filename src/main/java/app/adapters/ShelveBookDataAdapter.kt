/*
 * Reads and writes ShelveBookMutation.ShelveBookData. It hands its shelveBook field to
 * ShelvingDataAdapter, which in turn hands shelving to ShelfWithIdAdapter.
 */
package app.adapters

import app.mutation.ShelveBookMutation

object ShelveBookDataAdapter : E.b_2<ShelveBookMutation.ShelveBookData> {
    private val RESPONSE_NAMES = listOf("shelveBook")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): ShelveBookMutation.ShelveBookData {
        var shelveBook: ShelveBookMutation.ShelveBookPayload? = null

        // Index 0 is the only branch, and any other index ends the loop. shelveBook stays null
        // when it was not present.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> shelveBook = E.d_2.b(E.d_2.d(ShelvingDataAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ShelveBookMutation.ShelveBookData(
            shelveBook = shelveBook
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: ShelveBookMutation.ShelveBookData
    ) {
        writer.t("shelveBook")
        E.d_2.b(E.d_2.d(ShelvingDataAdapter, false)).b(writer, customScalarAdapters, value.shelveBook)
    }
}
