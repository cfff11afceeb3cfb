/*
 * Handles a book list node with id, URI, an optional books connection, a title and a web URL.
 * Reading assigns each local as its branch comes up and then builds the Node. Writing emits the
 * five fields in the fixed order of RESPONSE_NAMES. The title is passed to the Title adapter and
 * the connection to the BooksConnection adapter, which in turn reaches Edge1 and Node1.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListsQuery
import e0.b_2
import e0.d_2
import e0.q_2
import i0.f
import i0.g_2

public object `PopularBookListsQuery_ResponseAdapter$Node` : b_2<PopularBookListsQuery.Node> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "URI", "booksConnection", "title", "webURL")

  override fun a(reader: f, customScalarAdapters: q_2): PopularBookListsQuery.Node {
    var _id: String? = null
    var _uri: String? = null
    var _booksConnection: PopularBookListsQuery.BooksConnection? = null
    var _title: PopularBookListsQuery.Title? = null
    var _webURL: String? = null
    while (true) {
      when(reader.u1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _uri = d_2.a.a(reader, customScalarAdapters)
        2 -> _booksConnection = d_2.b(d_2.d(`PopularBookListsQuery_ResponseAdapter$BooksConnection`)).a(reader, customScalarAdapters)
        3 -> _title = d_2.d(`PopularBookListsQuery_ResponseAdapter$Title`).a(reader, customScalarAdapters)
        4 -> _webURL = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except booksConnection uses !!, so a response missing id, URI, title or webURL
    // throws NullPointerException. A missing booksConnection instead yields a Node with null in
    // that slot.
    return PopularBookListsQuery.Node(
        _id!!,
        _uri!!,
        _booksConnection,
        _title!!,
        _webURL!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PopularBookListsQuery.Node) {
    writer.H("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.H("URI")
    d_2.a.b(writer, customScalarAdapters, value.uri)
    writer.H("booksConnection")
    d_2.b(d_2.d(`PopularBookListsQuery_ResponseAdapter$BooksConnection`)).b(writer, customScalarAdapters, value.booksConnection)
    writer.H("title")
    d_2.d(`PopularBookListsQuery_ResponseAdapter$Title`).b(writer, customScalarAdapters, value.title)
    writer.H("webURL")
    d_2.a.b(writer, customScalarAdapters, value.webURL)
  }
}
