/*
 * Writes ReviewStateQuery's variables as a lone "id" entry and rejects reads with error, in the
 * same way as ShelfQuery_IdInputAdapter but for a different query type.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ReviewStateQuery

public object ReviewStateQuery_IdOnlyInputAdapter : b_2<ReviewStateQuery> {
  public override fun a(reader: f, customScalarAdapters: q_2) :
      ReviewStateQuery = error("Input type used in output position")

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ReviewStateQuery
  ) {
    writer.w("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
