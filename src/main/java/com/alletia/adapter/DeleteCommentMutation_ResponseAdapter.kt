/*
 * Converts the deleteComment mutation response. Data reads the optional deleteComment object, and
 * DeleteComment reads the required isSuccessful flag inside it. Writing emits the same two levels
 * in the same key order.
 */
package com.alletia.adapter

import com.alletia.DeleteCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteCommentMutation_ResponseAdapter {
  object Data : Adapter<DeleteCommentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Data {
      var _deleteComment: DeleteCommentMutation.DeleteComment? = null

      while (true) {
        // Example: for {"deleteComment": {"isSuccessful": true}}, selectName returns 0 and the
        // nested adapter reads the flag. The next call returns a result other than 0, which ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteComment = DeleteComment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteCommentMutation.Data(
        deleteComment = _deleteComment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.Data) {
      // A null deleteComment is written as a JSON null through nullable().
      writer.name("deleteComment")
      DeleteComment.obj().nullable().toJson(writer, customScalarAdapters, value.deleteComment)
    }
  }

  object DeleteComment : Adapter<DeleteCommentMutation.DeleteComment> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.DeleteComment {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! makes a deleteComment object without isSuccessful fail with NullPointerException
      // instead of yielding a default.
      return DeleteCommentMutation.DeleteComment(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.DeleteComment) {
      // Written with the non-null BooleanAdapter because the property cannot be null.
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
