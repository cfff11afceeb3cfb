/*
 * Reads and writes the paging block of the popular lists: a nextPageToken that may be null and a
 * required hasNextPage flag.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$PageInfo` : b_2<PopularBookListsQuery.PageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("nextPageToken", "hasNextPage")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.PageInfo {
    var _nextPageToken: String? = null
    var _hasNextPage: Boolean? = null
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _nextPageToken = d_2.i.a(reader, customScalarAdapters)
        1 -> _hasNextPage = d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only hasNextPage is checked with !!. A response with hasNextPage false and no nextPageToken
    // builds PageInfo(null, false), while one without hasNextPage throws NullPointerException.
    return PopularBookListsQuery.PageInfo(
        _nextPageToken,
        _hasNextPage!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.PageInfo) {
    writer.H("nextPageToken")
    d_2.i.b(writer, customScalarAdapters, value.nextPageToken)
    writer.H("hasNextPage")
    d_2.f.b(writer, customScalarAdapters, value.hasNextPage)
  }
}
