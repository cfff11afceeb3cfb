/*
 * Wraps the top-level comment result: the one "comment" entry is read and written through
 * CommentFragmentImpl_ResponseAdapter, so that adapter's field rules, such as its required id,
 * apply inside it.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.CommentQuery

public object CommentQuery_ResponseAdapter : b_2<CommentQuery.Response> {
  private val RESPONSE_NAMES: List<String> = listOf("comment")

  public override fun a(reader: f, customScalarAdapters: q_2):
      CommentQuery.Response {
    var comment: CommentQuery.CommentFragmentImpl? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> comment = d_2.b(d_2.d(CommentFragmentImpl_ResponseAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // If the comment key never appears, the response holds a null comment rather than failing.
    return CommentQuery.Response(
      comment = comment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CommentQuery.Response
  ) {
    writer.w("comment")
    d_2.b(d_2.d(CommentFragmentImpl_ResponseAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.comment)
  }
}
