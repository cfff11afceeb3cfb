/*
 * Converts a SecondaryContributorEdge with "node" and "role", in the same way AuthorEdgeAdapter
 * does for the primary edge. Here NodeRefAdapter handles the node and produces a ContributorNode.
 * Reading collects both fields and then builds the edge; writing passes "node" then "role".
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ContributorEdgeAdapter : b_2<GetReviewQuery.SecondaryContributorEdge> {
  private val responseKeys = listOf("node","role")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.SecondaryContributorEdge {
    var node: GetReviewQuery.ContributorNode? = null
    var role: kotlin.String? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> node = d_2.d(NodeRefAdapter, false, 1, null).a(reader, customScalarAdapters)
        1 -> role = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // node!! throws NullPointerException when no node was read, while a missing role is kept as
    // null.
    return GetReviewQuery.SecondaryContributorEdge(
        node = node!!,
        role = role
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.SecondaryContributorEdge) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.SecondaryContributorEdge) {
    writer.t("node")
    d_2.d(NodeRefAdapter, false, 1, null).b(writer, customScalarAdapters, value.node)
    writer.t("role")
    d_2.i.b(writer, customScalarAdapters, value.role)
  }
}
