/*
 * Reads and writes the JSON response of GetReviewSocialStatsQuery as a tree of nested adapters:
 * Data holds an optional getReview, which holds an id, like state, like count and an optional
 * Comments with a total count. Each fromJson pulls keys through selectName into local variables,
 * then builds the model once no listed key remains. Each toJson writes every field in list order,
 * and writes JSON null for optional fields that are null. The obj() wrapper opens and closes the
 * nested JSON object around each child adapter, and nullable() lets a JSON null stand in for a
 * child.
 */
package com.alletia.adapter

import com.alletia.GetReviewSocialStatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetReviewSocialStatsQuery_ResponseAdapter {
  object Data : Adapter<GetReviewSocialStatsQuery.Data> {
    /**
     * Keys this adapter reads; the number that selectName returns is the position of the key in
     * this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("getReview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewSocialStatsQuery.Data {
      var _getReview: GetReviewSocialStatsQuery.GetReview? = null

      // Loops until selectName returns an index outside the list, so key order in the JSON does
      // not matter and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getReview = GetReview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewSocialStatsQuery.Data(
        getReview = _getReview
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewSocialStatsQuery.Data) {
      writer.name("getReview")
      GetReview.obj().nullable().toJson(writer, customScalarAdapters, value.getReview)
    }
  }

  object GetReview : Adapter<GetReviewSocialStatsQuery.GetReview> {
    val RESPONSE_NAMES: List<String> = listOf("id", "viewerHasLiked", "likeCount", "comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewSocialStatsQuery.GetReview {
      var _id: String? = null
      var _viewerHasLiked: Boolean? = null
      var _likeCount: Int? = null
      var _comments: GetReviewSocialStatsQuery.Comments? = null

      while (true) {
        // For example, the key likeCount gives index 2 and is read with the nullable int adapter,
        // so a JSON null stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _viewerHasLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _likeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required: if the object had no id key, _id is still null and !! throws
      // NullPointerException, while the other three fields may stay null.
      return GetReviewSocialStatsQuery.GetReview(
        id = _id!!,
        viewerHasLiked = _viewerHasLiked,
        likeCount = _likeCount,
        comments = _comments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewSocialStatsQuery.GetReview) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("viewerHasLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasLiked)
      writer.name("likeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("comments")
      // comments is written through the Comments adapter declared below in this same object, as
      // JSON null when the model holds null.
      Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comments : Adapter<GetReviewSocialStatsQuery.Comments> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewSocialStatsQuery.Comments {
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewSocialStatsQuery.Comments(
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewSocialStatsQuery.Comments) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
