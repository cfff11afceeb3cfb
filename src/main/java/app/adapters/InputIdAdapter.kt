/*
 * Serves GetReviewQuery itself in one direction only: write emits its "id" field, while a never
 * reads and always throws IllegalStateException.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object InputIdAdapter : b_2<GetReviewQuery> {
  /**
   * Reaching this path throws at once, so callers can use this object only for writing.
   */
  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery) {
    writer.t("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
