/*
 * Top level of the query result: it reads and writes the single popularBookLists field and hands
 * its contents to the PopularBookLists adapter, which leads on to the Edge, Node, Title and
 * PageInfo adapters.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$Data` : b_2<PopularBookListsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("popularBookLists")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.Data {
    var _popularBookLists: PopularBookListsQuery.PopularBookLists? = null
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _popularBookLists = d_2.d(`PopularBookListsQuery_ResponseAdapter$PopularBookLists`).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without popularBookLists makes the !! throw NullPointerException, so no Data is
    // returned.
    return PopularBookListsQuery.Data(
        _popularBookLists!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.Data) {
    writer.H("popularBookLists")
    d_2.d(`PopularBookListsQuery_ResponseAdapter$PopularBookLists`).b(writer, customScalarAdapters, value.popularBookLists)
  }
}
