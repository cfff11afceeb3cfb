/*
 * Writes a ShelfQuery's variables as one "id" entry; reading throws through error, so this adapter
 * serves only the write side.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ShelfQuery

public object ShelfQuery_IdInputAdapter : b_2<ShelfQuery> {
  public override fun a(reader: f, customScalarAdapters: q_2) :
      ShelfQuery = error("Input type used in output position")

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShelfQuery
  ) {
    writer.w("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
