/*
 * Converts the top-level ReviewData holding the "getReview" result, which it hands to
 * ReviewAdapter through d_2.b and d_2.d in both directions. The key "getReview" fills the property
 * named review.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ReviewWrapperAdapter : b_2<GetReviewQuery.ReviewData> {
  private val responseKeys = listOf("getReview")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.ReviewData {
    // review has no !! check, so ReviewData is built with a null review when the key is absent.
    var review: GetReviewQuery.GetReview? = null
    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> review = d_2.b(d_2.d(ReviewAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.ReviewData(
        review = review
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.ReviewData) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.ReviewData) {
    writer.t("getReview")
    d_2.b(d_2.d(ReviewAdapter, false, 1, null)).b(writer, customScalarAdapters, value.review)
  }
}
