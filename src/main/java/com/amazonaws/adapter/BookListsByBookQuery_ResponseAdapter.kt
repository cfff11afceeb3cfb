/*
 * Converts the JSON response of BookListsByBookQuery into its Kotlin model objects and back, with
 * one adapter object per object type in the response. Reading starts at Data and goes down through
 * bookListsByBook, its edges and nodes, each node's optional booksConnection with its own edges
 * and nodes, plus pageInfo and title. Each fromJson collects fields into nullable locals by their
 * position in RESPONSE_NAMES, then checks the required ones with !! and leaves the optional ones
 * nullable. Each toJson writes the same fields in the same order. Nested objects pass through
 * obj(false), which opens and closes the JSON object around the inner adapter.
 */
package com.amazonaws.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazonaws.BookListsByBookQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The adapters are stateless singletons that refer to each other by name, so the read path is Data
 * → BookListsByBook → Edge → Node → BooksConnection → Edge1 → Node1, with PageInfo and Title as
 * side branches.
 */
object BookListsByBookQuery_ResponseAdapter {
  object BookListsByBook : Adapter<BookListsByBookQuery.BookListsByBook> {
    /**
     * selectName returns the position of the matched name in this list, so 0 is totalCount, 1 is
     * edges and 2 is pageInfo; changing the list order without changing the when branches would
     * put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf<String>("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.BookListsByBook {
      var _totalCount: Int? = null
      var _edges: List<BookListsByBookQuery.Edge>? = null
      var _pageInfo: BookListsByBookQuery.PageInfo? = null
      // Fields may arrive in any order: each pass reads one named value, and the loop ends when
      // selectName yields an index no branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as an object through obj. There is no nullable() wrapper,
          // so edges is read as a non-null list, and an empty array gives an empty list.
          1 -> _edges = Edge.obj(false).list().fromJson(reader, customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a missing key leaves its local null and !! throws
      // NullPointerException, which fails the whole parse; for example,
      // {"totalCount":3,"edges":[]} without pageInfo throws on pageInfo.
      return BookListsByBookQuery.BookListsByBook(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, into an enclosing object that the caller has
     * already opened (obj does this for nested values).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.BookListsByBook) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * This is the inner connection hung off Node: it has no pageInfo and lists Edge1 rather than
   * Edge, and here edges is index 0 and totalCount is index 1.
   */
  object BooksConnection : Adapter<BookListsByBookQuery.BooksConnection> {
    private val RESPONSE_NAMES = listOf<String>("edges", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.BooksConnection {
      var _edges: List<BookListsByBookQuery.Edge1>? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge1.obj(false).list().fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.BooksConnection(
        edges = _edges!!,
        totalCount = _totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.BooksConnection) {
      writer.name("edges")
      Edge1.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * This is the root of the tree. Its single field bookListsByBook is required, so a response
   * without it throws at the !! below.
   */
  object Data : Adapter<BookListsByBookQuery.Data> {
    private val RESPONSE_NAMES = listOf<String>("bookListsByBook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Data {
      var _bookListsByBook: BookListsByBookQuery.BookListsByBook? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bookListsByBook = BookListsByBook.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.Data(
        bookListsByBook = _bookListsByBook!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Data) {
      writer.name("bookListsByBook")
      BookListsByBook.obj(false).toJson(writer, customScalarAdapters, value.bookListsByBook)
    }
  }

  /**
   * Edge and Edge1 differ only in their node type: Edge wraps the list-level Node, and Edge1 wraps
   * the book-level Node1.
   */
  object Edge : Adapter<BookListsByBookQuery.Edge> {
    private val RESPONSE_NAMES = listOf<String>("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Edge {
      var _node: BookListsByBookQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Edge) {
      writer.name("node")
      Node.obj(false).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Edge1 : Adapter<BookListsByBookQuery.Edge1> {
    private val RESPONSE_NAMES = listOf<String>("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Edge1 {
      var _node: BookListsByBookQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.Edge1(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Edge1) {
      writer.name("node")
      Node1.obj(false).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<BookListsByBookQuery.Node> {
    /**
     * Indices 0–4 map to id, URI, booksConnection, title and webURL. The JSON key is the
     * upper-case URI, while the local variable is _uri.
     */
    private val RESPONSE_NAMES = listOf<String>("id", "URI", "booksConnection", "title", "webURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Node {
      var _id: String? = null
      var _uri: String? = null
      var _booksConnection: BookListsByBookQuery.BooksConnection? = null
      var _title: BookListsByBookQuery.Title? = null
      var _webURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only nullable object field in Node: nullable() turns a JSON null into a
          // Kotlin null instead of passing it on to BooksConnection.
          2 -> _booksConnection = BooksConnection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> _title = Title.obj(false).fromJson(reader, customScalarAdapters)
          4 -> _webURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // booksConnection has no !!, so both a missing key and an explicit null give null; id, URI,
      // title and webURL must all be present.
      return BookListsByBookQuery.Node(
        id = _id!!,
        URI = _uri!!,
        booksConnection = _booksConnection,
        title = _title!!,
        webURL = _webURL!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("URI")
      StringAdapter.toJson(writer, customScalarAdapters, value.URI)
      writer.name("booksConnection")
      // When booksConnection is null, nullable() writes "booksConnection": null, so the key is
      // always emitted.
      BooksConnection.obj(false).nullable().toJson(writer, customScalarAdapters, value.booksConnection)
      writer.name("title")
      Title.obj(false).toJson(writer, customScalarAdapters, value.title)
      writer.name("webURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.webURL)
    }
  }

  object Node1 : Adapter<BookListsByBookQuery.Node1> {
    private val RESPONSE_NAMES = listOf<String>("id", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Node1 {
      var _id: String? = null
      var _imageURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageURL may be null in JSON and is read as a Kotlin null, while id stays required.
          1 -> _imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.Node1(
        id = _id!!,
        imageURL = _imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Node1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  object PageInfo : Adapter<BookListsByBookQuery.PageInfo> {
    /**
     * Index 0 is nextPageToken, which is nullable, and index 1 is hasNextPage, which is required.
     */
    private val RESPONSE_NAMES = listOf<String>("nextPageToken", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.PageInfo {
      var _nextPageToken: String? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"hasNextPage":false,"nextPageToken":null} gives PageInfo(nextPageToken =
      // null, hasNextPage = false), while leaving out hasNextPage throws at !!.
      return BookListsByBookQuery.PageInfo(
        nextPageToken = _nextPageToken,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.PageInfo) {
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Wraps a single required string; for example, {"text":"X"} gives Title(text = "X").
   */
  object Title : Adapter<BookListsByBookQuery.Title> {
    private val RESPONSE_NAMES = listOf<String>("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery.Title {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByBookQuery.Title(
        text = _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery.Title) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
