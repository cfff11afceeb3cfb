/*
 * Reads and writes a list title made of one required text string; the Node adapter uses it.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$Title` : b_2<PopularBookListsQuery.Title> {
  private val RESPONSE_NAMES: List<String> = listOf("text")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.Title {
    var _text: String? = null
    // The loop stops on any u1 result other than 0. A title with no text throws
    // NullPointerException at the !!, and a repeated text keeps the last value.
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _text = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PopularBookListsQuery.Title(
        _text!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.Title) {
    writer.H("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
  }
}
