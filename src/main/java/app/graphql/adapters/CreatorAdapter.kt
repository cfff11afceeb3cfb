/*
 * Converts a comment creator with three optional string entries, imageUrl, name and webUrl, all
 * read and written through d_2.i. CommentFragmentImpl_ResponseAdapter uses it for its creator
 * field.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.CommentQuery

public object Creator_ResponseAdapter : b_2<CommentQuery.Creator> {
  private val RESPONSE_NAMES: List<String> = listOf("imageUrl", "name", "webUrl")

  public override fun a(reader: f, customScalarAdapters: q_2):
      CommentQuery.Creator {
    var imageUrl: String? = null
    var name: String? = null
    var webUrl: String? = null
    // Keys may arrive in any order because each one is matched by its index in RESPONSE_NAMES. For
    // example, a reader giving 2 then 0 fills webUrl, then imageUrl, and leaves name null.
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> imageUrl = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> webUrl = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CommentQuery.Creator(
      imageUrl = imageUrl,
      name = name,
      webUrl = webUrl
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CommentQuery.Creator
  ) {
    writer.w("imageUrl")
    d_2.i.b(writer, customScalarAdapters, value.imageUrl)
    writer.w("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.w("webUrl")
    d_2.i.b(writer, customScalarAdapters, value.webUrl)
  }
}
