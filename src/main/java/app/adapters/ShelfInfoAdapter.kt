/*
 * Reads and writes ShelveBookMutation.Shelf, whose single name string goes through E.d_2.i in both
 * directions.
 */
package app.adapters

import app.mutation.ShelveBookMutation

object ShelfInfoAdapter : E.b_2<ShelveBookMutation.Shelf> {
    private val RESPONSE_NAMES = listOf("name")

    override fun a(reader: I.f, customScalarAdapters: E.q_2): ShelveBookMutation.Shelf {
        var name: String? = null

        // If name never arrives, the Shelf is still built with name null; a repeated name keeps
        // the last value read.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> name = E.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ShelveBookMutation.Shelf(
            name = name
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: ShelveBookMutation.Shelf
    ) {
        writer.t("name")
        E.d_2.i.b(writer, customScalarAdapters, value.name)
    }
}
