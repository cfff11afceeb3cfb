/*
 * Converts the JSON response of GetCommunityReviewsQuery into its model tree and back. Data holds
 * a nullable getReviews. GetReviews reads a nullable list of nullable Edge entries, a required
 * PageInfo and a count, and each Edge wraps a required Node that delegates to Comments and
 * Creator. Every fromJson walks the keys of one object, fills locals, then builds the model,
 * failing on required fields that never arrived. Every toJson writes the same keys back in
 * RESPONSE_NAMES order. None of these methods opens or closes object braces, so nested adapters
 * are always reached through obj().
 */
package com.alletia.adapter

import com.alletia.GetCommunityReviewsQuery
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

object GetCommunityReviewsQuery_ResponseAdapter {
  object Data : Adapter<GetCommunityReviewsQuery.Data> {
    /**
     * The position of each name is the branch number in fromJson, so inserting or reordering a
     * name means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("getReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.Data {
      var _getReviews: GetCommunityReviewsQuery.GetReviews? = null

      // selectName returns the position of the next key in RESPONSE_NAMES, and any result without
      // a branch ends the loop. Each key is assigned when it appears, so a repeated key keeps its
      // last value and a missing one leaves the local null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().nullable() lets a JSON null become a null getReviews instead of being read as an
          // object.
          0 -> _getReviews = GetReviews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommunityReviewsQuery.Data(
        getReviews = _getReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.Data) {
      // Only the name/value pair is written here; the surrounding braces come from the caller,
      // normally obj().
      writer.name("getReviews")
      GetReviews.obj().nullable().toJson(writer, customScalarAdapters, value.getReviews)
    }
  }

  object GetReviews : Adapter<GetCommunityReviewsQuery.GetReviews> {
    /**
     * The order fixes indexes 0, 1 and 2 used by the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.GetReviews {
      var _edges: List<GetCommunityReviewsQuery.Edge?>? = null
      var _pageInfo: GetCommunityReviewsQuery.PageInfo? = null
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are two levels of nullability: the list may be null, and so may each element.
          // For example, "edges": [null, {"node": {...}}] becomes a two-element list whose first
          // entry is null.
          0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike edges, pageInfo has no nullable() wrapper, so its value is read directly as an
          // object.
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          2 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo is required: if its key never appeared, the local is still null and the !! throws
      // NullPointerException. Missing edges or totalCount simply stay null.
      return GetCommunityReviewsQuery.GetReviews(
        edges = _edges,
        pageInfo = _pageInfo!!,
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.GetReviews) {
      writer.name("edges")
      // This mirrors the reader: a null list is written as null, and null elements are written as
      // null entries inside the array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Edge : Adapter<GetCommunityReviewsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.Edge {
      var _node: GetCommunityReviewsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is read without nullable(), and the !! below turns a missing node key into
          // NullPointerException.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommunityReviewsQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetCommunityReviewsQuery.Node> {
    /**
     * Ten names map to indexes 0 to 9; only id (3) and creator (9) are required when the Node is
     * built.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "spoilerStatus", "viewerHasLiked", "id", "likeCount", "commentCount", "lastRevisionAt", "rating", "comments", "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.Node {
      var _text: String? = null
      var _spoilerStatus: Boolean? = null
      var _viewerHasLiked: Boolean? = null
      var _id: String? = null
      var _likeCount: Int? = null
      var _commentCount: Int? = null
      var _lastRevisionAt: Double? = null
      var _rating: Int? = null
      var _comments: GetCommunityReviewsQuery.Comments? = null
      var _creator: GetCommunityReviewsQuery.Creator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _spoilerStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _viewerHasLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // id uses StringAdapter rather than the nullable variant, matching the non-null id
          // asserted at construction.
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _likeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _commentCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _lastRevisionAt = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // comments may come back null, while creator at index 9 has no nullable() wrapper and is
          // required.
          8 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _creator = Creator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked only after the whole object has been read. A Node lacking id
      // or creator throws instead of producing a partial model, while the eight optional fields
      // default to null.
      return GetCommunityReviewsQuery.Node(
        text = _text,
        spoilerStatus = _spoilerStatus,
        viewerHasLiked = _viewerHasLiked,
        id = _id!!,
        likeCount = _likeCount,
        commentCount = _commentCount,
        lastRevisionAt = _lastRevisionAt,
        rating = _rating,
        comments = _comments,
        creator = _creator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.Node) {
      // Every key is written unconditionally, with null values written as null, so the output
      // always carries all ten keys in RESPONSE_NAMES order.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("spoilerStatus")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.spoilerStatus)
      writer.name("viewerHasLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasLiked)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("likeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("commentCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)
      writer.name("lastRevisionAt")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastRevisionAt)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("comments")
      Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
      writer.name("creator")
      Creator.obj().toJson(writer, customScalarAdapters, value.creator)
    }
  }

  object Comments : Adapter<GetCommunityReviewsQuery.Comments> {
    /**
     * Both fields are optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewerCanComment", "totalCount")

    /**
     * An empty object {} ends the loop at once and yields Comments(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.Comments {
      var _viewerCanComment: Boolean? = null
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewerCanComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommunityReviewsQuery.Comments(
        viewerCanComment = _viewerCanComment,
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.Comments) {
      writer.name("viewerCanComment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanComment)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Creator : Adapter<GetCommunityReviewsQuery.Creator> {
    /**
     * legacyId at index 3 is the only required field and is read with the non-null IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "webUrl", "imageUrl", "legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.Creator {
      var _name: String? = null
      var _webUrl: String? = null
      var _imageUrl: String? = null
      var _legacyId: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _legacyId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! turns a missing legacyId into NullPointerException, while the three strings default
      // to null.
      return GetCommunityReviewsQuery.Creator(
        name = _name,
        webUrl = _webUrl,
        imageUrl = _imageUrl,
        legacyId = _legacyId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.Creator) {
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

  object PageInfo : Adapter<GetCommunityReviewsQuery.PageInfo> {
    /**
     * Both fields are nullable, so a PageInfo always builds.
     */
    val RESPONSE_NAMES: List<String> = listOf("nextPageToken", "hasNextPage")

    /**
     * For example, {} gives PageInfo(null, null), and {"hasNextPage": false} leaves nextPageToken
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityReviewsQuery.PageInfo {
      var _nextPageToken: String? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextPageToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCommunityReviewsQuery.PageInfo(
        nextPageToken = _nextPageToken,
        hasNextPage = _hasNextPage
      )
    }

    /**
     * The output always holds both keys, writing null for any value the model lacks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommunityReviewsQuery.PageInfo) {
      writer.name("nextPageToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageToken)
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
