/*
 * Converts the shelf response, one "shelf" entry whose value passes through ShelfAdapter in both
 * directions. A missing entry leaves shelf null.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ShelfQuery

public object ShelfQuery_ResponseAdapter : b_2<ShelfQuery.Response> {
  private val RESPONSE_NAMES: List<String> = listOf("shelf")

  public override fun a(reader: f, customScalarAdapters: q_2): ShelfQuery.Response {
    var shelf: ShelfQuery.Shelf? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        // Only index 0 stores a value; any other result from u1 ends the loop.
        0 -> shelf = d_2.b(d_2.d(ShelfAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ShelfQuery.Response(
      shelf = shelf
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShelfQuery.Response
  ) {
    writer.w("shelf")
    d_2.b(d_2.d(ShelfAdapter, false, 1, null)).b(writer, customScalarAdapters, value.shelf)
  }
}
