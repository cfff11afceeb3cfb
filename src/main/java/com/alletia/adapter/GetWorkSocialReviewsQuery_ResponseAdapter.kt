/*
 * Maps the JSON response of GetWorkSocialReviewsQuery to its model tree and back: Data wraps an
 * optional paged result, whose edges each hold a review node with its creator and comment summary,
 * next to the page info. Every fromJson reads keys through selectName into nullable locals, in any
 * order, then builds the model, applying !! to the fields the model requires, so a missing
 * required key fails with NullPointerException. Every toJson writes all fields in the order of its
 * RESPONSE_NAMES and writes JSON null for optional values that are null. Child adapters are
 * reached through obj(), which opens and closes the nested object, and through nullable() or
 * list() where the schema allows null or arrays.
 */
package com.alletia.adapter

import com.alletia.GetWorkSocialReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetWorkSocialReviewsQuery_ResponseAdapter {
  object Data : Adapter<GetWorkSocialReviewsQuery.Data> {
    /**
     * selectName returns the position of a key in this list, here 0 for getWorkSocialReviews.
     */
    val RESPONSE_NAMES: List<String> = listOf("getWorkSocialReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Data {
      var _getWorkSocialReviews: GetWorkSocialReviewsQuery.GetWorkSocialReviews? = null

      // Ends when selectName returns an index not in the list; a duplicated key simply overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getWorkSocialReviews = GetWorkSocialReviews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.Data(
        getWorkSocialReviews = _getWorkSocialReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Data) {
      writer.name("getWorkSocialReviews")
      // A null getWorkSocialReviews is written as JSON null through nullable().
      GetWorkSocialReviews.obj().nullable().toJson(writer, customScalarAdapters, value.getWorkSocialReviews)
    }
  }

  object GetWorkSocialReviews : Adapter<GetWorkSocialReviewsQuery.GetWorkSocialReviews> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "totalCount", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.GetWorkSocialReviews {
      var _edges: List<GetWorkSocialReviewsQuery.Edge?>? = null
      var _totalCount: Int? = null
      var _pageInfo: GetWorkSocialReviewsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a nullable array of nullable edges: a JSON null gives null, and an array such as
          // [edge, null] gives a two-element list whose second item is null.
          0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // pageInfo is read without nullable(), unlike edges, and the model requires it, so a
          // missing key makes the !! below throw NullPointerException.
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.GetWorkSocialReviews(
        edges = _edges,
        totalCount = _totalCount,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.GetWorkSocialReviews) {
      writer.name("edges")
      // The same adapter chain as in fromJson is used, so null edges keep their places in the
      // written array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      // pageInfo is written without nullable(), matching its non-null type in the model.
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<GetWorkSocialReviewsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Edge {
      var _node: GetWorkSocialReviewsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each edge must carry a node; without a node key, _node stays null and the !! below
          // throws.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Edge) {
      writer.name("node")
      // node is written without nullable(), since the model holds it as non-null.
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetWorkSocialReviewsQuery.Node> {
    /**
     * Ten keys; the position in this list picks the branch below, for example id is index 5 and
     * creator is index 8.
     */
    val RESPONSE_NAMES: List<String> = listOf("likeCount", "lastRevisionAt", "rating", "text", "spoilerStatus", "id", "viewerHasLiked", "commentCount", "creator", "comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Node {
      var _likeCount: Int? = null
      var _lastRevisionAt: Double? = null
      var _rating: Int? = null
      var _text: String? = null
      var _spoilerStatus: Boolean? = null
      var _id: String? = null
      var _viewerHasLiked: Boolean? = null
      var _commentCount: Int? = null
      var _creator: GetWorkSocialReviewsQuery.Creator? = null
      var _comments: GetWorkSocialReviewsQuery.Comments? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _likeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // lastRevisionAt is read as a nullable double rather than as a string.
          1 -> _lastRevisionAt = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _spoilerStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the nullable fields around it, id uses the non-null string adapter.
          5 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _viewerHasLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _commentCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // creator is read without nullable() and is required, while comments on the next branch
          // may be JSON null.
          8 -> _creator = Creator.obj().fromJson(reader, customScalarAdapters)
          // Comments here resolves to the adapter declared in this file for
          // GetWorkSocialReviewsQuery, not to the one in the review stats adapter.
          9 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and creator are forced with !!, so a node missing either key throws
      // NullPointerException; all other fields may stay null.
      return GetWorkSocialReviewsQuery.Node(
        likeCount = _likeCount,
        lastRevisionAt = _lastRevisionAt,
        rating = _rating,
        text = _text,
        spoilerStatus = _spoilerStatus,
        id = _id!!,
        viewerHasLiked = _viewerHasLiked,
        commentCount = _commentCount,
        creator = _creator!!,
        comments = _comments
      )
    }

    /**
     * Writes the ten fields in the same order as RESPONSE_NAMES; optional fields holding null are
     * written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Node) {
      writer.name("likeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("lastRevisionAt")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastRevisionAt)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("spoilerStatus")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.spoilerStatus)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("viewerHasLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasLiked)
      writer.name("commentCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)
      writer.name("creator")
      Creator.obj().toJson(writer, customScalarAdapters, value.creator)
      writer.name("comments")
      Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Creator : Adapter<GetWorkSocialReviewsQuery.Creator> {
    val RESPONSE_NAMES: List<String> = listOf("name", "webUrl", "imageUrl", "legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Creator {
      var _name: String? = null
      var _webUrl: String? = null
      var _imageUrl: String? = null
      var _legacyId: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // legacyId uses the non-null int adapter and is forced with !! below, so a creator
          // object without it throws, while name, webUrl and imageUrl may be null.
          3 -> _legacyId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.Creator(
        name = _name,
        webUrl = _webUrl,
        imageUrl = _imageUrl,
        legacyId = _legacyId!!
      )
    }

    /**
     * legacyId is written through the non-null int adapter, matching its required type.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Creator) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("legacyId")
      IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }
  }

  object Comments : Adapter<GetWorkSocialReviewsQuery.Comments> {
    /**
     * Both comment fields are optional, so an empty JSON object yields a Comments with both values
     * null.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewerCanComment", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.Comments {
      var _viewerCanComment: Boolean? = null
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewerCanComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.Comments(
        viewerCanComment = _viewerCanComment,
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.Comments) {
      writer.name("viewerCanComment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanComment)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object PageInfo : Adapter<GetWorkSocialReviewsQuery.PageInfo> {
    /**
     * Both page fields are optional; an empty object yields hasNextPage and nextPageToken as null.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "nextPageToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _nextPageToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetWorkSocialReviewsQuery.PageInfo(
        hasNextPage = _hasNextPage,
        nextPageToken = _nextPageToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery.PageInfo) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      // nextPageToken is written even when null, so the output always has both keys.
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
    }
  }
}
