/*
 * Converts a Shelf with a single nullable "name", and ShelvesAdapter reaches it for each shelf.
 * Reading stops at the first value other than 0 and runs no !! check on name; writing emits "name"
 * and then value.name.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ShelfNameAdapter : b_2<GetReviewQuery.Shelf> {
  private val responseKeys = listOf("name")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.Shelf {
    var name: kotlin.String? = null
    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> name = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.Shelf(
        name = name
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Shelf) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Shelf) {
    writer.t("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
  }
}
