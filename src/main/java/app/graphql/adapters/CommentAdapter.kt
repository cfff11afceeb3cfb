/*
 * Reads and writes a comment with four entries: updatedAt, id, text and a nested creator handled
 * by Creator_ResponseAdapter. The read loop collects whichever of the four keys arrive, in any
 * order, then builds the object. The write emits each key name just before its value, in list
 * order.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.CommentQuery

public object CommentFragmentImpl_ResponseAdapter : b_2<CommentQuery.CommentFragmentImpl> {
  private val RESPONSE_NAMES: List<String> = listOf("updatedAt", "id", "text", "creator")

  public override fun a(reader: f, customScalarAdapters: q_2):
      CommentQuery.CommentFragmentImpl {
    var updatedAt: String? = null
    var id: String? = null
    var text: String? = null
    var creator: CommentQuery.Creator? = null
    // Indices 0 to 3 match positions in RESPONSE_NAMES, so the list and these branches must change
    // together when a field is added.
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> updatedAt = d_2.i.a(reader, customScalarAdapters)
        1 -> id = d_2.a.a(reader, customScalarAdapters)
        2 -> text = d_2.i.a(reader, customScalarAdapters)
        3 -> creator = d_2.b(d_2.d(Creator_ResponseAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id is required: if no id entry was read, id!! throws NullPointerException, while the
    // other three stay null when absent.
    return CommentQuery.CommentFragmentImpl(
      updatedAt = updatedAt,
      id = id!!,
      text = text,
      creator = creator
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CommentQuery.CommentFragmentImpl
  ) {
    writer.w("updatedAt")
    d_2.i.b(writer, customScalarAdapters, value.updatedAt)
    writer.w("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.w("text")
    d_2.i.b(writer, customScalarAdapters, value.text)
    writer.w("creator")
    d_2.b(d_2.d(Creator_ResponseAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.creator)
  }
}
