/*
 * Converts a post owner with three optional strings, name, webUrl and imageUrl, and a required
 * integer, legacyId. Reading collects the keys in any order, while writing emits them in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.PostDetails

public object Owner_ResponseAdapter : b_2<PostDetails.Owner> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "webUrl", "imageUrl", "legacyId")

  public override fun a(reader: f, customScalarAdapters: q_2):
      PostDetails.Owner {
    var name: String? = null
    var webUrl: String? = null
    var imageUrl: String? = null
    var legacyId: Int? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> name = d_2.i.a(reader, customScalarAdapters)
        1 -> webUrl = d_2.i.a(reader, customScalarAdapters)
        2 -> imageUrl = d_2.i.a(reader, customScalarAdapters)
        // legacyId is the only field handled by d_2.b here; the string fields go through d_2.i.
        3 -> legacyId = d_2.b.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Missing strings stay null, but a missing legacyId makes legacyId!! throw
    // NullPointerException, so the whole owner read fails.
    return PostDetails.Owner(
      name = name,
      webUrl = webUrl,
      imageUrl = imageUrl,
      legacyId = legacyId!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: PostDetails.Owner
  ) {
    writer.w("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.w("webUrl")
    d_2.i.b(writer, customScalarAdapters, value.webUrl)
    writer.w("imageUrl")
    d_2.i.b(writer, customScalarAdapters, value.imageUrl)
    writer.w("legacyId")
    d_2.b.b(writer, customScalarAdapters, value.legacyId)
  }
}
