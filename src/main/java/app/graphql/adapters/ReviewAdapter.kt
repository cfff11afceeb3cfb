/*
 * Converts the top-level review result, a single getReview entry that ReviewStateQuery_PostAdapter
 * parses and writes. A post's own rules, such as its required id, therefore apply inside this
 * entry.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ReviewStateQuery

public object ReviewStateQuery_ResponseAdapter : b_2<ReviewStateQuery.Response> {
  private val RESPONSE_NAMES: List<String> = listOf("getReview")

  public override fun a(reader: f, customScalarAdapters: q_2):
      ReviewStateQuery.Response {
    var getReview: ReviewStateQuery.Post? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> getReview = d_2.b(d_2.d(ReviewStateQuery_PostAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without getReview is still built, with getReview set to null.
    return ReviewStateQuery.Response(
      getReview = getReview
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ReviewStateQuery.Response
  ) {
    writer.w("getReview")
    d_2.b(d_2.d(ReviewStateQuery_PostAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.getReview)
  }
}
