/*
 * Converts JSON for the popular-book-lists query response to and from the query's model classes,
 * with one adapter object per selected type. Reading starts at Data and moves down through
 * PopularBookLists to its Edge list and each Node. From a Node's optional BooksConnection it moves
 * on to Edge1 and Node1, while Title and PageInfo hold only scalars. Each nested object is read
 * and written through obj(), which handles the object's braces, so these methods deal only with
 * the fields inside. Each fromJson collects fields into nullable locals and checks the required
 * ones only after the loop, so the order of fields in the JSON does not matter.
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

import com.amazonaws.PopularBookListsQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PopularBookListsQuery_ResponseAdapter {
  object BooksConnection : Adapter<PopularBookListsQuery.BooksConnection> {
    /**
     * selectName returns a name's position in this list, and the when branches below depend on
     * that numbering; reordering the names without also reordering the branches would put values
     * into the wrong fields, and the same holds for every FIELD_NAMES list here.
     */
    private val FIELD_NAMES: List<String> = listOf("edges", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.BooksConnection {
      var edges: List<PopularBookListsQuery.Edge1>? = null
      var totalCount: Int? = null
      // Fields may arrive in any order, and the loop stops at the first index that has no branch.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // list() reads a JSON array, and obj() reads each element as an object through Edge1, so
          // the result is a List of Edge1 with one entry per array element.
          0 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either is missing from the JSON, the !! throws
      // NullPointerException instead of building a partial object.
      return PopularBookListsQuery.BooksConnection(
        edges = edges!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.BooksConnection
    ) {
      // Only names and values are written here; opening and closing the surrounding object is left
      // to the caller, which for nested types is the obj() wrapper, and the same is true of every
      // toJson in this file.
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Data : Adapter<PopularBookListsQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("popularBookLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Data {
      var popularBookLists: PopularBookListsQuery.PopularBookLists? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> popularBookLists = PopularBookLists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without popularBookLists the whole response cannot be read, because the !! throws before a
      // Data is built.
      return PopularBookListsQuery.Data(
        popularBookLists = popularBookLists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Data
    ) {
      writer.name("popularBookLists")
      PopularBookLists.obj().toJson(writer, customScalarAdapters, value.popularBookLists)
    }
  }

  object Edge : Adapter<PopularBookListsQuery.Edge> {
    private val FIELD_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Edge {
      var node: PopularBookListsQuery.Node? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The node field is required, so an edge without it, or with null, fails here.
      return PopularBookListsQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Edge
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Edge1 : Adapter<PopularBookListsQuery.Edge1> {
    private val FIELD_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Edge1 {
      var node: PopularBookListsQuery.Node1? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> node = Node1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListsQuery.Edge1(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Edge1
    ) {
      writer.name("node")
      Node1.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<PopularBookListsQuery.Node> {
    /**
     * The JSON key is spelled "URI" in upper case, and selectName matches names exactly, so a
     * lowercase "uri" key would not match this entry.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "URI", "booksConnection", "title", "webURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Node {
      var id: String? = null
      var uri: String? = null
      var booksConnection: PopularBookListsQuery.BooksConnection? = null
      var title: PopularBookListsQuery.Title? = null
      var webURL: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          // booksConnection is the only nested object in this file read with nullable(), so a JSON
          // null is accepted; because it is passed on without !!, a missing key is accepted too.
          2 ->
              booksConnection = BooksConnection.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          3 -> title = Title.obj().fromJson(reader, customScalarAdapters)
          4 -> webURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"a","URI":"u","title":{"text":"t"},"webURL":"w"} produces a Node whose
      // booksConnection is null, but the same input without "title" makes title!! throw.
      return PopularBookListsQuery.Node(
        id = id!!,
        URI = uri!!,
        booksConnection = booksConnection,
        title = title!!,
        webURL = webURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Node
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("URI")
      StringAdapter.toJson(writer, customScalarAdapters, value.URI)
      writer.name("booksConnection")
      // When value.booksConnection is null, nullable() writes a JSON null, so the
      // "booksConnection" key is always present in the output.
      BooksConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.booksConnection)
      writer.name("title")
      Title.obj().toJson(writer, customScalarAdapters, value.title)
      writer.name("webURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.webURL)
    }
  }

  object Node1 : Adapter<PopularBookListsQuery.Node1> {
    private val FIELD_NAMES: List<String> = listOf("id", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Node1 {
      var id: String? = null
      var imageURL: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageURL uses NullableStringAdapter, so a null or missing value leaves it null, while
          // id goes through StringAdapter and is required by the !! below.
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListsQuery.Node1(
        id = id!!,
        imageURL = imageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Node1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  object PageInfo : Adapter<PopularBookListsQuery.PageInfo> {
    private val FIELD_NAMES: List<String> = listOf("nextPageToken", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.PageInfo {
      var nextPageToken: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // nextPageToken may be null or missing, while hasNextPage is required by the !! below.
          0 -> nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListsQuery.PageInfo(
        nextPageToken = nextPageToken,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.PageInfo
    ) {
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object PopularBookLists : Adapter<PopularBookListsQuery.PopularBookLists> {
    private val FIELD_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.PopularBookLists {
      var totalCount: Int? = null
      var edges: List<PopularBookListsQuery.Edge>? = null
      var pageInfo: PopularBookListsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The top-level list uses the Edge/Node pair, while each Node's BooksConnection uses
          // Edge1/Node1, so the two selections are read by separate adapters and a change to one
          // does not affect the other.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; a missing totalCount, edges or pageInfo throws
      // NullPointerException here.
      return PopularBookListsQuery.PopularBookLists(
        totalCount = totalCount!!,
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.PopularBookLists
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Title : Adapter<PopularBookListsQuery.Title> {
    private val FIELD_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Title {
      var text: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A title object without a text value fails here, and this makes the required title of Node
      // fail with it.
      return PopularBookListsQuery.Title(
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.Title
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
