/*
 * Converts the JSON of a popular-book-list-tags response to and from the PopularBookListTagsQuery
 * model classes. Parsing descends from Data to PopularBookListTags, then into its edges array and
 * its PageInfo, and from each Edge to a Node and its Name, with one adapter per nested JSON
 * object. Every field except nextPageToken is required. Values are collected into nullable locals
 * while the keys are read, then asserted with !!, so a missing key throws NullPointerException
 * once the key loop ends.
 */
package com.amazonaws.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.amazonaws.PopularBookListTagsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@Suppress("UNCHECKED_CAST")
object PopularBookListTagsQuery_ResponseAdapter {
  object Data : Adapter<PopularBookListTagsQuery.Data> {
    val RESPONSE_NAMES = listOf("popularBookListTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.Data {
      var _popularBookListTags: PopularBookListTagsQuery.PopularBookListTags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _popularBookListTags = PopularBookListTags.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing popularBookListTags key into a NullPointerException instead of
      // producing an incomplete Data object.
      return PopularBookListTagsQuery.Data(
        _popularBookListTags!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.Data) {
      writer.name("popularBookListTags")
      PopularBookListTags.obj().toJson(writer, customScalarAdapters, value.popularBookListTags)
    }
  }

  /**
   * Each element of the edges array wraps exactly one required Node under the key node.
   */
  object Edge : Adapter<PopularBookListTagsQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.Edge {
      var _node: PopularBookListTagsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListTagsQuery.Edge(
        _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Holds the tag's display text in an object with a single required text key.
   */
  object Name : Adapter<PopularBookListTagsQuery.Name> {
    val RESPONSE_NAMES = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.Name {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListTagsQuery.Name(
        _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.Name) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Node : Adapter<PopularBookListTagsQuery.Node> {
    /**
     * Branch indexes 0, 1 and 2 in fromJson map to id, name and listURL in this order. Reordering
     * this list without reordering the when branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "name", "listURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.Node {
      var _id: String? = null
      var _name: PopularBookListTagsQuery.Name? = null
      var _listURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is a nested object, so it is read through Name.obj(), which handles the object's
          // braces around Name's own key loop.
          1 -> _name = Name.obj().fromJson(reader, customScalarAdapters)
          2 -> _listURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListTagsQuery.Node(
        _id!!,
        _name!!,
        _listURL!!
      )
    }

    /**
     * Writes the keys in the order id, name, listURL. fromJson matches each key by name rather
     * than by position in the stream.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      Name.obj().toJson(writer, customScalarAdapters, value.name)

      writer.name("listURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.listURL)
    }
  }

  /**
   * Holds the paging state for the tag list: hasNextPage is required, while nextPageToken may be
   * null.
   */
  object PageInfo : Adapter<PopularBookListTagsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("nextPageToken", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.PageInfo {
      var _nextPageToken: String? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, and the local reaches the constructor
          // without !!, so an absent token also yields null.
          0 -> _nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBookListTagsQuery.PageInfo(
        _nextPageToken,
        _hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.PageInfo) {
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object PopularBookListTags : Adapter<PopularBookListTagsQuery.PopularBookListTags> {
    val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularBookListTagsQuery.PopularBookListTags {
      var _totalCount: Int? = null
      // _edges stays null until the edges key is read. An empty JSON array yields an empty list,
      // which passes the !! check, but a missing key does not.
      var _edges: List<PopularBookListTagsQuery.Edge>? = null
      var _pageInfo: PopularBookListTagsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Edge.obj().list() reads an array of non-nullable edge objects, and each element goes
          // through Edge's own key loop.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three !! are checked in order. For example, a response with totalCount and edges but
      // no pageInfo passes the first two and throws at _pageInfo!!.
      return PopularBookListTagsQuery.PopularBookListTags(
        _totalCount!!,
        _edges!!,
        _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularBookListTagsQuery.PopularBookListTags) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // Written with the same Edge.obj().list() chain that fromJson uses, so each edge is emitted
      // as its own braced object inside the array.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
