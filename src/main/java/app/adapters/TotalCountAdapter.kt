/*
 * Converts the Comments2 type of GetReviewSocialStatsQuery, not the one in GetReviewQuery, and it
 * carries only "totalCount". The same-named type that CommentsAdapter handles also holds
 * viewerCanComment, so the two are distinct types. A missing count stays null; writing emits
 * "totalCount" and then the value.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewSocialStatsQuery

object TotalCountAdapter : b_2<GetReviewSocialStatsQuery.Comments2> {
  private val responseKeys = listOf("totalCount")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewSocialStatsQuery.Comments2 {
    var totalCount: kotlin.Int? = null
    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> totalCount = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewSocialStatsQuery.Comments2(
        totalCount = totalCount
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewSocialStatsQuery.Comments2) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewSocialStatsQuery.Comments2) {
    writer.t("totalCount")
    d_2.k.b(writer, customScalarAdapters, value.totalCount)
  }
}
