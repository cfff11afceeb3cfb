/*
 * Converts a PrimaryNode with an "id" and a "name", and AuthorEdgeAdapter calls it for each edge's
 * node. Reading loops until a value with no branch ends it, then builds the node; writing emits
 * "id" before "name".
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object AuthorRefAdapter : b_2<GetReviewQuery.PrimaryNode> {
  private val responseKeys = listOf("id","name")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.PrimaryNode {
    // id is required through id!!, so a response without it fails with NullPointerException; name
    // stays null when absent.
    var id: kotlin.String? = null
    var name: kotlin.String? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.PrimaryNode(
        id = id!!,
        name = name
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.PrimaryNode) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.PrimaryNode) {
    writer.t("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.t("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
  }
}
