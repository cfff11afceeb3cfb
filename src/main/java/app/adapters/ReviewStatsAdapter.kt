/*
 * Converts FeatureFlags with two nullable Boolean keys, "noNewRatings" and "noNewTextReviews".
 * Reading loops, storing branch 0 in noNewRatings and branch 1 in noNewTextReviews, and stops on
 * any other value. No !! check runs, so absent keys simply stay null. Writing emits both keys in
 * that order.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ReviewStatsAdapter : b_2<GetReviewQuery.FeatureFlags> {
  private val responseKeys = listOf("noNewRatings","noNewTextReviews")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.FeatureFlags {
    var noNewRatings: kotlin.Boolean? = null
    var noNewTextReviews: kotlin.Boolean? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> noNewRatings = d_2.l.a(reader, customScalarAdapters)
        1 -> noNewTextReviews = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.FeatureFlags(
        noNewRatings = noNewRatings,
        noNewTextReviews = noNewTextReviews
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.FeatureFlags) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.FeatureFlags) {
    writer.t("noNewRatings")
    d_2.l.b(writer, customScalarAdapters, value.noNewRatings)
    writer.t("noNewTextReviews")
    d_2.l.b(writer, customScalarAdapters, value.noNewTextReviews)
  }
}
