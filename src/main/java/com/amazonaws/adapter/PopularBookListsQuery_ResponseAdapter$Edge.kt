/*
 * Wraps one entry of the popular lists' edges, reading and writing its single node through the
 * Node adapter.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$Edge` : b_2<PopularBookListsQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.Edge {
    var _node: PopularBookListsQuery.Node? = null
    // Any u1 result other than 0 ends the loop, and a later node value overwrites an earlier one;
    // if node never arrived, the !! below throws NullPointerException.
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _node = d_2.d(`PopularBookListsQuery_ResponseAdapter$Node`).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PopularBookListsQuery.Edge(
        _node!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.Edge) {
    writer.H("node")
    d_2.d(`PopularBookListsQuery_ResponseAdapter$Node`).b(writer, customScalarAdapters, value.node)
  }
}
