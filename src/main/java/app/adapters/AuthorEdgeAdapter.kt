/*
 * Converts a PrimaryContributorEdge to and from its "node" and "role" fields. a gathers the fields
 * in a loop and then builds the edge. b hands off to write, which gives both keys to the writer in
 * the same order, and AuthorRefAdapter handles the node part in both directions.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object AuthorEdgeAdapter : b_2<GetReviewQuery.PrimaryContributorEdge> {
  private val responseKeys = listOf("node","role")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.PrimaryContributorEdge {
    var node: GetReviewQuery.PrimaryNode? = null
    var role: kotlin.String? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        // A missing node leaves this null, and the node!! below then throws NullPointerException;
        // role may stay null.
        0 -> node = d_2.d(AuthorRefAdapter, false, 1, null).a(reader, customScalarAdapters)
        1 -> role = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.PrimaryContributorEdge(
        node = node!!,
        role = role
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.PrimaryContributorEdge) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.PrimaryContributorEdge) {
    writer.t("node")
    d_2.d(AuthorRefAdapter, false, 1, null).b(writer, customScalarAdapters, value.node)
    writer.t("role")
    d_2.i.b(writer, customScalarAdapters, value.role)
  }
}
