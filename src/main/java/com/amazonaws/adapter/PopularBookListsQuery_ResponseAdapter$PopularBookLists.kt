/*
 * Reads and writes the container of popular lists: a total count, a list of Edge items that each
 * wrap a Node, and a PageInfo. Reading collects the three fields in a loop and then requires all
 * of them. Writing emits them in the order totalCount, edges, pageInfo and passes the elements to
 * the Edge and PageInfo adapters.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$PopularBookLists` : b_2<PopularBookListsQuery.PopularBookLists> {
  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.PopularBookLists {
    var _totalCount: Int? = null
    var _edges: List<PopularBookListsQuery.Edge>? = null
    var _pageInfo: PopularBookListsQuery.PageInfo? = null
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _totalCount = d_2.b.a(reader, customScalarAdapters)
        1 -> _edges = d_2.a(d_2.d(`PopularBookListsQuery_ResponseAdapter$Edge`)).a(reader, customScalarAdapters)
        2 -> _pageInfo = d_2.d(`PopularBookListsQuery_ResponseAdapter$PageInfo`).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are mandatory. A response with totalCount and edges but no pageInfo fails
    // at the !! with NullPointerException instead of returning a partial object.
    return PopularBookListsQuery.PopularBookLists(
        _totalCount!!,
        _edges!!,
        _pageInfo!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.PopularBookLists) {
    writer.H("totalCount")
    d_2.b.b(writer, customScalarAdapters, value.totalCount)
    writer.H("edges")
    d_2.a(d_2.d(`PopularBookListsQuery_ResponseAdapter$Edge`)).d(writer, customScalarAdapters, value.edges)
    writer.H("pageInfo")
    d_2.d(`PopularBookListsQuery_ResponseAdapter$PageInfo`).b(writer, customScalarAdapters, value.pageInfo)
  }
}
