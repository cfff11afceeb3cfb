/*
 * Converts ViewerShelving, whose one key "shelf" is handed to ShelfNameAdapter through the d_2.b
 * and d_2.d wrappers for both reading and writing. No !! check follows, so an absent shelf leaves
 * shelf null in the built ViewerShelving.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ShelvesAdapter : b_2<GetReviewQuery.ViewerShelving> {
  private val responseKeys = listOf("shelf")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.ViewerShelving {
    var shelf: GetReviewQuery.Shelf? = null
    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> shelf =
            d_2.b(d_2.d(ShelfNameAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.ViewerShelving(
        shelf = shelf
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.ViewerShelving) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.ViewerShelving) {
    writer.t("shelf")
    // Writing uses the same wrapper chain as reading, keeping both directions in step.
    d_2.b(d_2.d(ShelfNameAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.shelf)
  }
}
