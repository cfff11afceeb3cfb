package com.amazonaws.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.amazonaws.PopularBookListsQuery

/**
 * Each nested object reads its known fields in any order and fails on return if a required one
 * never arrived; the writers emit fields in FIELD_NAMES order.
 */
object PopularBookListsQuery_ResponseAdapter {
  object BooksConnection : Adapter<PopularBookListsQuery.BooksConnection> {
    /**
     * Positions here must match the branch numbers in fromJson; reordering the list without the
     * branches puts values into the wrong variables.
     */
    private val FIELD_NAMES: List<String> = listOf("edges", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.BooksConnection {
      var edges: List<PopularBookListsQuery.Edge1>? = null
      var totalCount: Int? = null
      while (true) {
        // selectName yields the index of the matched name in FIELD_NAMES; any other result ends
        // the loop, so each field the object contains is consumed by its own branch.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> edges = Adapters.list(Adapters.obj(Edge1)).fromJson(reader, customScalarAdapters)
          1 -> totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking "edges" or "totalCount" throws NullPointerException here rather than
      // building a partial value.
      return PopularBookListsQuery.BooksConnection(
        edges = edges!!,
        totalCount = totalCount!!
      )
    }

    /**
     * Only name/value pairs are written; no object is opened or closed here, so the caller
     * supplies the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBookListsQuery.BooksConnection
    ) {
      writer.name("edges")
      Adapters.list(Adapters.obj(Edge1)).toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Data : Adapter<PopularBookListsQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("popularBookLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Data {
      var popularBookLists: PopularBookListsQuery.PopularBookLists? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> popularBookLists = Adapters.obj(PopularBookLists).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without popularBookLists throws here, because this field is required.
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
      Adapters.obj(PopularBookLists).toJson(writer, customScalarAdapters, value.popularBookLists)
    }
  }

  object Edge : Adapter<PopularBookListsQuery.Edge> {
    private val FIELD_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Edge {
      var node: PopularBookListsQuery.Node? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> node = Adapters.obj(Node).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.obj(Node).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Edge1 is the edge type inside a list's booksConnection and carries a Node1, unlike Edge, which
   * carries a list-level Node.
   */
  object Edge1 : Adapter<PopularBookListsQuery.Edge1> {
    private val FIELD_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Edge1 {
      var node: PopularBookListsQuery.Node1? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> node = Adapters.obj(Node1).fromJson(reader, customScalarAdapters)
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
      Adapters.obj(Node1).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<PopularBookListsQuery.Node> {
    /**
     * "URI" is matched case-sensitively and maps to the property uri, so this spelling must keep
     * its casing.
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
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uri = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // booksConnection may be JSON null or absent; both leave it null, which the constructor
          // accepts.
          2 ->
              booksConnection = Adapters.nullable(Adapters.obj(BooksConnection))
              .fromJson(reader, customScalarAdapters)
          3 -> title = Adapters.obj(Title).fromJson(reader, customScalarAdapters)
          4 -> webURL = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, URI, title and webURL are mandatory; booksConnection is the only optional field of
      // this node.
      return PopularBookListsQuery.Node(
        id = id!!,
        uri = uri!!,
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("URI")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uri)
      writer.name("booksConnection")
      // A null booksConnection is written as an explicit JSON null rather than omitted, so the key
      // is always present in the output.
      Adapters.nullable(Adapters.obj(BooksConnection)).toJson(writer, customScalarAdapters,
          value.booksConnection)
      writer.name("title")
      Adapters.obj(Title).toJson(writer, customScalarAdapters, value.title)
      writer.name("webURL")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.webURL)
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
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // imageURL is nullable, so a missing or null image leaves the property null without
          // failing.
          1 -> imageURL = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageURL")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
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
          // A null or absent nextPageToken is accepted, but hasNextPage must still be present.
          0 -> nextPageToken = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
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
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
      writer.name("hasNextPage")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object PopularBookLists : Adapter<PopularBookListsQuery.PopularBookLists> {
    /**
     * totalCount, edges and pageInfo are all required at this level, matching the non-null checks
     * below.
     */
    private val FIELD_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.PopularBookLists {
      var totalCount: Int? = null
      var edges: List<PopularBookListsQuery.Edge>? = null
      var pageInfo: PopularBookListsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> edges = Adapters.list(Adapters.obj(Edge)).fromJson(reader, customScalarAdapters)
          2 -> pageInfo = Adapters.obj(PageInfo).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Adapters.list(Adapters.obj(Edge)).toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      Adapters.obj(PageInfo).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Title : Adapter<PopularBookListsQuery.Title> {
    private val FIELD_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBookListsQuery.Title {
      var text: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
