/*
 * Reads and writes the JSON response of LikeMutation: Data holds an optional like result, which
 * carries one required boolean isSuccessful. Each fromJson reads listed keys through selectName
 * until none remain, then builds the model. Each toJson writes the same keys back, with obj()
 * opening the nested object and nullable() allowing like to be null.
 */
package com.alletia.adapter

import com.alletia.LikeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LikeMutation_ResponseAdapter {
  object Data : Adapter<LikeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("like")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeMutation.Data {
      var _like: LikeMutation.Like? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for like yields a Data whose like is null, not an error.
          0 -> _like = Like.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LikeMutation.Data(
        like = _like
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeMutation.Data) {
      writer.name("like")
      Like.obj().nullable().toJson(writer, customScalarAdapters, value.like)
    }
  }

  object Like : Adapter<LikeMutation.Like> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeMutation.Like {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isSuccessful is required: if the key is missing, _isSuccessful stays null and !! throws
      // NullPointerException.
      return LikeMutation.Like(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeMutation.Like) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
