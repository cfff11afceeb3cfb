/*
 * Converts the IdOnly shape, which is a single required id entry read and written through d_2.a.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ShelfQuery

public object ShelfQuery_IdOnlyAdapter : b_2<ShelfQuery.IdOnly> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  public override fun a(reader: f, customScalarAdapters: q_2):
      ShelfQuery.IdOnly {
    var id: String? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The id is mandatory: when the loop ends without index 0 having been seen, id!! throws
    // NullPointerException instead of building an IdOnly.
    return ShelfQuery.IdOnly(
      id = id!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShelfQuery.IdOnly
  ) {
    writer.w("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
