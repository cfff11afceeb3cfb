/*
 * Converts the comment permission pair viewerCanComment and totalCount. Both are nullable, so a
 * read with either key absent still succeeds and yields null for that field.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.PostDetails

public object CommentPermissionAdapter : b_2<PostDetails.CommentPermission> {
  private val RESPONSE_NAMES: List<String> = listOf("viewerCanComment", "totalCount")

  public override fun a(reader: f, customScalarAdapters: q_2):
      PostDetails.CommentPermission {
    var viewerCanComment: Boolean? = null
    var totalCount: Int? = null
    // u1 gives 0 for viewerCanComment and 1 for totalCount by list position; any other result
    // stops reading.
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> viewerCanComment = d_2.l.a(reader, customScalarAdapters)
        1 -> totalCount = d_2.k.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return PostDetails.CommentPermission(
      viewerCanComment = viewerCanComment,
      totalCount = totalCount
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: PostDetails.CommentPermission
  ) {
    // Keys are written in the same order as RESPONSE_NAMES, each name right before its value.
    writer.w("viewerCanComment")
    d_2.l.b(writer, customScalarAdapters, value.viewerCanComment)
    writer.w("totalCount")
    d_2.k.b(writer, customScalarAdapters, value.totalCount)
  }
}
