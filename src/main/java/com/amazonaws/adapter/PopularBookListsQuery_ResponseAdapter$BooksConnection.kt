/*
 * Converts between reader/writer calls and a BooksConnection that holds a list of Edge1 items and
 * a total count, passing each list element to the Edge1 adapter in both directions.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$BooksConnection` : b_2<PopularBookListsQuery.BooksConnection> {
  private val RESPONSE_NAMES: List<String> = listOf("edges", "totalCount")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.BooksConnection {
    var _edges: List<PopularBookListsQuery.Edge1>? = null
    var _totalCount: Int? = null
    // The loop ends on any u1 result other than 0 or 1; branch 0 fills edges and branch 1 fills
    // totalCount, following the order of RESPONSE_NAMES.
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _edges = d_2.a(d_2.d(`PopularBookListsQuery_ResponseAdapter$Edge1`)).a(reader, customScalarAdapters)
        1 -> _totalCount = d_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so if either one never arrived, the !! throws NullPointerException
    // here.
    return PopularBookListsQuery.BooksConnection(
        _edges!!,
        _totalCount!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.BooksConnection) {
    writer.H("edges")
    d_2.a(d_2.d(`PopularBookListsQuery_ResponseAdapter$Edge1`)).d(writer, customScalarAdapters, value.edges)
    writer.H("totalCount")
    d_2.b.b(writer, customScalarAdapters, value.totalCount)
  }
}
