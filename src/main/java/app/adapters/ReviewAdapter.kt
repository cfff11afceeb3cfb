/*
 * Converts the GetReview record, which has eleven keys ranging from text and counts to nested
 * comments, creator and book. Reading starts every field at null, fills each one from the branch
 * whose number matches the key's position in responseKeys, and builds the record when the loop
 * stops. CommentsAdapter, UserAdapter and BookAdapter handle the nested parts, and writing walks
 * the same eleven keys in the same order.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object ReviewAdapter : b_2<GetReviewQuery.GetReview> {
  /**
   * Branch numbers in a follow positions in this list, so inserting a key here shifts every later
   * branch; for example "rating" sits at position 7 and is read by branch 7.
   */
  private val responseKeys = listOf("text","spoilerStatus","viewerHasLiked",
      "id","likeCount","commentCount","lastRevisionAt","rating","comments","creator","book")

  override fun a(reader: f, customScalarAdapters: q_2):
      GetReviewQuery.GetReview {
    var text: kotlin.String? = null
    var spoilerStatus: kotlin.Boolean? = null
    var viewerHasLiked: kotlin.Boolean? = null
    var id: kotlin.String? = null
    var likeCount: kotlin.Int? = null
    var commentCount: kotlin.Int? = null
    // lastRevisionAt is the only Double field, read and written through d_2.j.
    var lastRevisionAt: kotlin.Double? = null
    var rating: kotlin.Int? = null
    var comments: GetReviewQuery.Comments2? = null
    var creator: GetReviewQuery.Creator? = null
    var book: GetReviewQuery.Book2? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> text = d_2.i.a(reader, customScalarAdapters)
        1 -> spoilerStatus = d_2.l.a(reader, customScalarAdapters)
        2 -> viewerHasLiked = d_2.l.a(reader, customScalarAdapters)
        3 -> id = d_2.a.a(reader, customScalarAdapters)
        4 -> likeCount = d_2.k.a(reader, customScalarAdapters)
        5 -> commentCount = d_2.k.a(reader, customScalarAdapters)
        6 -> lastRevisionAt = d_2.j.a(reader, customScalarAdapters)
        7 -> rating = d_2.k.a(reader, customScalarAdapters)
        // comments goes through d_2.b around d_2.d, unlike creator and book, and is not forced
        // non-null when the record is built.
        8 -> comments =
            d_2.b(d_2.d(CommentsAdapter, false, 1, null)).a(reader, customScalarAdapters)
        9 -> creator = d_2.d(UserAdapter, false, 1, null).a(reader, customScalarAdapters)
        10 -> book = d_2.d(BookAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Three fields are required: id!!, creator!! and book!! throw NullPointerException if their
    // keys never set a value, while the other eight may be null.
    return GetReviewQuery.GetReview(
        text = text,
        spoilerStatus = spoilerStatus,
        viewerHasLiked = viewerHasLiked,
        id = id!!,
        likeCount = likeCount,
        commentCount = commentCount,
        lastRevisionAt = lastRevisionAt,
        rating = rating,
        comments = comments,
        creator = creator!!,
        book = book!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value:
      GetReviewQuery.GetReview) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: q_2, value:
      GetReviewQuery.GetReview) {
    writer.t("text")
    d_2.i.b(writer, customScalarAdapters, value.text)
    writer.t("spoilerStatus")
    d_2.l.b(writer, customScalarAdapters, value.spoilerStatus)
    writer.t("viewerHasLiked")
    d_2.l.b(writer, customScalarAdapters, value.viewerHasLiked)
    writer.t("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.t("likeCount")
    d_2.k.b(writer, customScalarAdapters, value.likeCount)
    writer.t("commentCount")
    d_2.k.b(writer, customScalarAdapters, value.commentCount)
    writer.t("lastRevisionAt")
    d_2.j.b(writer, customScalarAdapters, value.lastRevisionAt)
    writer.t("rating")
    d_2.k.b(writer, customScalarAdapters, value.rating)
    writer.t("comments")
    // The same d_2.b wrapper used when reading comments is used here, so both directions treat
    // comments alike.
    d_2.b(d_2.d(CommentsAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.comments)
    writer.t("creator")
    d_2.d(UserAdapter, false, 1, null).b(writer, customScalarAdapters, value.creator)
    writer.t("book")
    d_2.d(BookAdapter, false, 1, null).b(writer, customScalarAdapters, value.book)
  }
}
