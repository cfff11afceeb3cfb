/*
 * Converts the review's Creator from three nullable String keys, "name", "webUrl" and "imageUrl",
 * all read and written through d_2.i. ReviewAdapter calls it for the "creator" key.
 */
package app.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.mutation.GetReviewQuery

object UserAdapter : b_2<GetReviewQuery.Creator> {
  private val responseKeys = listOf("name","webUrl","imageUrl")

  override fun a(reader: f, customScalarAdapters: q_2): GetReviewQuery.Creator {
    var name: kotlin.String? = null
    var webUrl: kotlin.String? = null
    var imageUrl: kotlin.String? = null

    while(true) {
      when(reader.C1(responseKeys)) {
        0 -> name = d_2.i.a(reader, customScalarAdapters)
        1 -> webUrl = d_2.i.a(reader, customScalarAdapters)
        2 -> imageUrl = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // None of the three fields is checked with !!, so a creator with no keys read still builds,
    // with every field null; ReviewAdapter requires only that the creator object itself be
    // present.
    return GetReviewQuery.Creator(
        name = name,
        webUrl = webUrl,
        imageUrl = imageUrl
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Creator) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Output order is fixed as name, webUrl, imageUrl, matching responseKeys.
   */
  fun write(writer: g_2, customScalarAdapters: q_2, value: GetReviewQuery.Creator) {
    writer.t("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.t("webUrl")
    d_2.i.b(writer, customScalarAdapters, value.webUrl)
    writer.t("imageUrl")
    d_2.i.b(writer, customScalarAdapters, value.imageUrl)
  }
}
