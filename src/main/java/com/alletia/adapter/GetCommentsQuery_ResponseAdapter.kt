/*
 * Converts a page of comments between JSON and GetCommentsQuery classes. Data holds the optional
 * getComments connection. GetComments reads the edge list, totalCount, viewerCanComment and a
 * required pageInfo, and each Edge holds a required Node. Each Node holds the comment's text and
 * optional Creator, and PageInfo holds hasNextPage and nextPageToken. Four !! checks make reading
 * fail on a missing key: pageInfo, Edge.node, Node.id and Creator.legacyId.
 */
package com.alletia.adapter

import com.alletia.GetCommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetCommentsQuery_ResponseAdapter {
  object Data : Adapter<GetCommentsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getComments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.Data {
      var _getComments: GetCommentsQuery.GetComments? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null getComments is allowed and gives Data(getComments = null).
          0 -> _getComments = GetComments.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommentsQuery.Data(
        getComments = _getComments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.Data) {
      writer.name("getComments")
      GetComments.obj().nullable().toJson(writer, customScalarAdapters, value.getComments)
    }
  }

  object GetComments : Adapter<GetCommentsQuery.GetComments> {
    /**
     * Positions match the when below: "edges" 0, "totalCount" 1, "viewerCanComment" 2, "pageInfo"
     * 3. Example: a "pageInfo" key makes selectName return 3 and fills _pageInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "totalCount", "viewerCanComment", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.GetComments {
      var _edges: List<GetCommentsQuery.Edge?>? = null
      var _totalCount: Int? = null
      var _viewerCanComment: Boolean? = null
      var _pageInfo: GetCommentsQuery.PageInfo? = null

      // Keys may arrive in any order, since each branch sets only its own variable; the loop ends
      // on any result outside 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads an edge list that may be null and may hold null entries; each present entry is
          // read by Edge.
          0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The count and the flag both use nullable adapters, so the server may leave them null.
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _viewerCanComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // pageInfo has no nullable() wrapper, so a JSON null cannot be read as PageInfo.
          3 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a "pageInfo" key, _pageInfo stays null and !! throws NullPointerException.
      return GetCommentsQuery.GetComments(
        edges = _edges,
        totalCount = _totalCount,
        viewerCanComment = _viewerCanComment,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.GetComments) {
      // Keys are written in RESPONSE_NAMES order, and an object written here reads back through
      // fromJson to the same values.
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("viewerCanComment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanComment)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<GetCommentsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.Edge {
      var _node: GetCommentsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is read without nullable(), so each present edge must carry a node object.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An edge object with no "node" key throws NullPointerException here.
      return GetCommentsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetCommentsQuery.Node> {
    /**
     * Same key order and types as the comment in CreateCommentMutation: updatedAt, text and
     * creator are optional, and id is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatedAt", "id", "text", "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.Node {
      var _updatedAt: String? = null
      var _id: String? = null
      var _text: String? = null
      var _creator: GetCommentsQuery.Creator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only id uses the non-null StringAdapter among this node's strings.
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"id": "c1", "text": null} builds a Node with id "c1" and null updatedAt, text
      // and creator.
      return GetCommentsQuery.Node(
        updatedAt = _updatedAt,
        id = _id!!,
        text = _text,
        creator = _creator
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.Node) {
      writer.name("updatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("creator")
      // creator is written as JSON null when the node has none, matching the nullable() read.
      Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
    }
  }

  object Creator : Adapter<GetCommentsQuery.Creator> {
    /**
     * Unlike the other three keys, "legacyId" at position 3 is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("imageUrl", "name", "webUrl", "legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.Creator {
      var _imageUrl: String? = null
      var _name: String? = null
      var _webUrl: String? = null
      var _legacyId: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses IntAdapter, not NullableIntAdapter, so legacyId must be present as a number.
          3 -> _legacyId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A creator missing "legacyId" fails on !! even when imageUrl, name and webUrl are all
      // present.
      return GetCommentsQuery.Creator(
        imageUrl = _imageUrl,
        name = _name,
        webUrl = _webUrl,
        legacyId = _legacyId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.Creator) {
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
      writer.name("legacyId")
      IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }
  }

  object PageInfo : Adapter<GetCommentsQuery.PageInfo> {
    /**
     * Both values are optional; an empty pageInfo object still gives a PageInfo with two nulls.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "nextPageToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _nextPageToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage is a nullable Boolean, so callers see three states: true, false or null.
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nextPageToken stays a plain string; nothing here interprets it.
          1 -> _nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommentsQuery.PageInfo(
        hasNextPage = _hasNextPage,
        nextPageToken = _nextPageToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.PageInfo) {
      // Both keys are always written, with JSON null for missing values.
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
    }
  }
}
