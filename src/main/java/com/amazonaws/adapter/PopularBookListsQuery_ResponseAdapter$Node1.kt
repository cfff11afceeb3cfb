/*
 * Reads and writes one book inside a books connection: a required id and an imageURL that may be
 * absent.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$Node1` : b_2<PopularBookListsQuery.Node1> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "imageURL")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.Node1 {
    var _id: String? = null
    var _imageURL: String? = null
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _imageURL = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // imageURL goes in without !!, so a response lacking it gives imageURL = null. A missing id
    // throws NullPointerException.
    return PopularBookListsQuery.Node1(
        _id!!,
        _imageURL
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.Node1) {
    writer.H("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.H("imageURL")
    d_2.i.b(writer, customScalarAdapters, value.imageURL)
  }
}
