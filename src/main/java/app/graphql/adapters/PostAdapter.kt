/*
 * Converts a reviewed post: a required id, optional viewerHasLiked and likeCount, and an optional
 * comments object whose totalCount is handled by CommentCount_ResponseAdapter.
 * ReviewStateQuery_ResponseAdapter reaches this adapter through its getReview entry.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ReviewStateQuery

public object ReviewStateQuery_PostAdapter : b_2<ReviewStateQuery.Post> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "viewerHasLiked", "likeCount", "comments")

  public override fun a(reader: f, customScalarAdapters: q_2):
      ReviewStateQuery.Post {
    var id: String? = null
    var viewerHasLiked: Boolean? = null
    var likeCount: Int? = null
    var comments: ReviewStateQuery.Comments? = null
    // Indices 0 to 3 follow RESPONSE_NAMES, so inserting a name into the list shifts every later
    // branch. A repeated key overwrites the earlier value.
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> viewerHasLiked = d_2.l.a(reader, customScalarAdapters)
        2 -> likeCount = d_2.k.a(reader, customScalarAdapters)
        3 -> comments = d_2.b(d_2.d(CommentCount_ResponseAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id is checked with !!. A post missing it throws NullPointerException, while the other
    // three fields may be null.
    return ReviewStateQuery.Post(
      id = id!!,
      viewerHasLiked = viewerHasLiked,
      likeCount = likeCount,
      comments = comments
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ReviewStateQuery.Post
  ) {
    writer.w("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.w("viewerHasLiked")
    d_2.l.b(writer, customScalarAdapters, value.viewerHasLiked)
    writer.w("likeCount")
    d_2.k.b(writer, customScalarAdapters, value.likeCount)
    writer.w("comments")
    d_2.b(d_2.d(CommentCount_ResponseAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.comments)
  }
}
