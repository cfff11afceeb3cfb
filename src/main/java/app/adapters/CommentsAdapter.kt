/*
 * Converts the Comments2 part of a GetReviewQuery, with "viewerCanComment" and "totalCount", and
 * ReviewAdapter reaches it for the "comments" key. Both fields are nullable, so reading runs no !!
 * check and simply leaves a missing field null.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object CommentsAdapter : b_2<GetReviewQuery.Comments2> {
  private val responseKeys = listOf("viewerCanComment","totalCount")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.Comments2 {
    var viewerCanComment: kotlin.Boolean? = null
    var totalCount: kotlin.Int? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        // Branch 0 fills the Boolean and branch 1 the Int, matching the order of responseKeys; if
        // a branch repeats, the later value replaces the earlier one.
        0 -> viewerCanComment = d_2.l.a(reader, customScalarAdapters)
        1 -> totalCount = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetReviewQuery.Comments2(
        viewerCanComment = viewerCanComment,
        totalCount = totalCount
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Comments2) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Keys are written in the fixed order viewerCanComment, totalCount, whatever order they were
   * read in.
   */
  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Comments2) {
    writer.t("viewerCanComment")
    d_2.l.b(writer, customScalarAdapters, value.viewerCanComment)
    writer.t("totalCount")
    d_2.k.b(writer, customScalarAdapters, value.totalCount)
  }
}
