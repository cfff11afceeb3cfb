/*
 * Converts the GraphQL response of BookListsByTagQuery between JSON and the query's nested model
 * classes, in both directions. Each nested adapter object handles one model class. Its fromJson
 * matches field names against RESPONSE_NAMES, hands each value to the child adapter, and builds
 * the model once the loop ends. Its toJson writes the same fields in a fixed order. The tree runs
 * Data, BookListsByTag, Edge, Node, BooksConnection, Edge1, Node1, with Title under Node and
 * PageInfo under BookListsByTag. Only booksConnection, imageURL and nextPageToken may be null; a
 * missing required field fails at a !! with NullPointerException.
 */
package com.amazonaws.adapter

import com.amazonaws.BookListsByTagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters so that each one can refer to its siblings by plain name, such as
 * BookListsByTag or Edge1.
 */
object BookListsByTagQuery_ResponseAdapter {

  object Data : Adapter<BookListsByTagQuery.Data> {
    /**
     * The position of each name in this list is the number that selectName returns, so the list
     * and the when branches must be kept in step.
     */
    val RESPONSE_NAMES = listOf("bookListsByTag")

    /**
     * Reads the root object field by field and returns the data only when bookListsByTag was
     * found.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Data {
      var bookListsByTag: BookListsByTagQuery.BookListsByTag? = null
      while(true) {
        // Any result from selectName other than a listed index falls to else and ends the loop. If
        // a name repeats, the later value overwrites the earlier one.
        when(reader.selectName(RESPONSE_NAMES)) {
          // Nested objects go through obj(), which wraps this adapter so that it reads and writes
          // the object's own braces.
          0 -> bookListsByTag = BookListsByTag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the field never appeared, so no Data exists
      // without its connection.
      return BookListsByTagQuery.Data(
        bookListsByTag = bookListsByTag!!
      )
    }

    /**
     * Writes only the field's name and value, since the enclosing object is opened and closed by
     * whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Data) {
      writer.name("bookListsByTag")
      BookListsByTag.obj().toJson(writer, customScalarAdapters, value.bookListsByTag)
    }
  }

  object BookListsByTag : Adapter<BookListsByTagQuery.BookListsByTag> {
    val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

    /**
     * For example, with {"totalCount": 2, "edges": [..], "pageInfo": {..}}, selectName yields 0,
     * then 1, then 2, and the next result ends the loop with all three locals set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.BookListsByTag {
      var totalCount: Int? = null
      var edges: List<BookListsByTagQuery.Edge>? = null
      var pageInfo: BookListsByTagQuery.PageInfo? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() applies the Edge object adapter to each element of the JSON array, so an empty
          // array gives an empty list rather than null.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. A missing pageInfo fails here even when edges parsed
      // correctly.
      return BookListsByTagQuery.BookListsByTag(
        totalCount = totalCount!!,
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES. Nothing in toJson depends on that
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.BookListsByTag) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Unwraps one element of the outer edges array into its single required node.
   */
  object Edge : Adapter<BookListsByTagQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Edge {
      var node: BookListsByTagQuery.Node? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByTagQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<BookListsByTagQuery.Node> {
    /**
     * "URI" is read into the local uri but passed to the model's URI parameter, so the JSON name
     * and the model name match even though the local differs.
     */
    val RESPONSE_NAMES = listOf("id", "URI", "booksConnection", "title", "webURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Node {
      var id: String? = null
      var uri: String? = null
      var booksConnection: BookListsByTagQuery.BooksConnection? = null
      var title: BookListsByTagQuery.Title? = null
      var webURL: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null, or an absent field, leave booksConnection as null instead
          // of failing.
          2 -> booksConnection = BooksConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> title = Title.obj().fromJson(reader, customScalarAdapters)
          4 -> webURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // booksConnection is the only argument passed without !!. The other four are required.
      return BookListsByTagQuery.Node(
        id = id!!,
        URI = uri!!,
        booksConnection = booksConnection,
        title = title!!,
        webURL = webURL!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("URI")
      StringAdapter.toJson(writer, customScalarAdapters, value.URI)

      writer.name("booksConnection")
      // The nullable wrapper writes null when the node has no connection, so the field name is
      // always followed by a value.
      BooksConnection.obj().nullable().toJson(writer, customScalarAdapters, value.booksConnection)

      writer.name("title")
      Title.obj().toJson(writer, customScalarAdapters, value.title)

      writer.name("webURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.webURL)
    }
  }

  /**
   * Reads the nested connection of books. Its edges use Edge1 and Node1, not Edge and Node,
   * because each element holds a different shape.
   */
  object BooksConnection : Adapter<BookListsByTagQuery.BooksConnection> {
    val RESPONSE_NAMES = listOf("edges", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.BooksConnection {
      var edges: List<BookListsByTagQuery.Edge1>? = null
      var totalCount: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // An element that lacks node fails inside Edge1.fromJson and aborts the whole response.
          0 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByTagQuery.BooksConnection(
        edges = edges!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.BooksConnection) {
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Edge1 : Adapter<BookListsByTagQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Edge1 {
      var node: BookListsByTagQuery.Node1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByTagQuery.Edge1(
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Edge1) {
      writer.name("node")
      Node1.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Holds one book's id and its optional image address.
   */
  object Node1 : Adapter<BookListsByTagQuery.Node1> {
    val RESPONSE_NAMES = listOf("id", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Node1 {
      var id: String? = null
      var imageURL: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so imageURL may end up null. The id, read
          // with StringAdapter, must be a non-null string.
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When imageURL is absent altogether, the local keeps its initial null and the model is
      // still built.
      return BookListsByTagQuery.Node1(
        id = id!!,
        imageURL = imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Node1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  /**
   * Title is an object wrapping a single required text string, not a bare string.
   */
  object Title : Adapter<BookListsByTagQuery.Title> {
    val RESPONSE_NAMES = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.Title {
      var text: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookListsByTagQuery.Title(
        text = text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.Title) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads the page cursor. Calls on later pages are expected to use nextPageToken while
   * hasNextPage is true.
   */
  object PageInfo : Adapter<BookListsByTagQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("nextPageToken", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery.PageInfo {
      var nextPageToken: String? = null
      var hasNextPage: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nextPageToken may be null, for instance on the last page, and that is kept rather than
          // rejected.
          0 -> nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only hasNextPage is asserted, so a PageInfo without a token is still valid.
      return BookListsByTagQuery.PageInfo(
        nextPageToken = nextPageToken,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery.PageInfo) {
      writer.name("nextPageToken")
      // A null token is written as an explicit JSON null under the name, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
