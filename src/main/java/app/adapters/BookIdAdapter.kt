/*
 * Converts a Work that holds only an "id" field. Reading sets id in a single-branch loop, and any
 * other result from reader.C1 stops it; id!! makes an absent id throw NullPointerException.
 * Writing emits the "id" key and then value.id.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object BookIdAdapter : b_2<GetReviewQuery.Work> {
  private val responseKeys = listOf("id")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.Work {
    var id: kotlin.String? = null
    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.Work(
        id = id!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Work) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Work) {
    writer.t("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
