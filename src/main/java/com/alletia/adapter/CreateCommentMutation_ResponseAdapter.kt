/*
 * Turns the createComment response into CreateCommentMutation classes and back. Each object
 * adapter reads its keys in a loop and hands nested objects down the chain from Data to
 * CreateComment to Comment to Creator. Comment.id is the only required value, so it is the only !!
 * check that can fail on a missing key. toJson writes the same keys in RESPONSE_NAMES order.
 */
package com.alletia.adapter

import com.alletia.CreateCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateCommentMutation_ResponseAdapter {
  object Data : Adapter<CreateCommentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Data {
      var _createComment: CreateCommentMutation.CreateComment? = null

      // Any selectName result other than 0 ends the loop, so an object with no "createComment" key
      // leaves it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for a JSON null before obj() reads the object.
          0 -> _createComment = CreateComment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateCommentMutation.Data(
        createComment = _createComment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Data) {
      writer.name("createComment")
      CreateComment.obj().nullable().toJson(writer, customScalarAdapters, value.createComment)
    }
  }

  object CreateComment : Adapter<CreateCommentMutation.CreateComment> {
    /**
     * comment is the only key read from createComment; a null comment is kept as null.
     */
    val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.CreateComment {
      var _comment: CreateCommentMutation.Comment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _comment = Comment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateCommentMutation.CreateComment(
        comment = _comment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.CreateComment) {
      writer.name("comment")
      Comment.obj().nullable().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Comment : Adapter<CreateCommentMutation.Comment> {
    /**
     * The when branches below use these positions: "updatedAt" 0, "id" 1, "text" 2, "creator" 3.
     * Reordering this list without the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatedAt", "id", "text", "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Comment {
      // Each variable starts as null, so an absent optional key leaves its property null.
      var _updatedAt: String? = null
      var _id: String? = null
      var _text: String? = null
      var _creator: CreateCommentMutation.Creator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with StringAdapter rather than NullableStringAdapter, matching the !! below
          // that requires it.
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a comment object with "text" and "creator" but no "id" leaves _id null, and !!
      // throws NullPointerException.
      return CreateCommentMutation.Comment(
        updatedAt = _updatedAt,
        id = _id!!,
        text = _text,
        creator = _creator
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Comment) {
      // updatedAt is written as a plain nullable string; no date parsing happens in either
      // direction.
      writer.name("updatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("creator")
      Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
    }
  }

  object Creator : Adapter<CreateCommentMutation.Creator> {
    /**
     * This Creator has no legacyId, unlike the creator in GetCommentsQuery, and all three of its
     * values are optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("imageUrl", "name", "webUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Creator {
      var _imageUrl: String? = null
      var _name: String? = null
      var _webUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A creator object with no keys still yields a Creator whose three properties are null.
      return CreateCommentMutation.Creator(
        imageUrl = _imageUrl,
        name = _name,
        webUrl = _webUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Creator) {
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
    }
  }
}
