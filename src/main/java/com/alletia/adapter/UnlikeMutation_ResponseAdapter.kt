/*
 * Converts the unlike mutation's response between JSON and UnlikeMutation.Data. Data handles the
 * one "unlike" field and delegates that field's body to the Unlike adapter through
 * obj().nullable(). Unlike then handles the "isSuccessful" boolean, so the two adapters together
 * make up one read or write.
 */
package com.alletia.adapter

import com.alletia.UnlikeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UnlikeMutation_ResponseAdapter {
  object Data : Adapter<UnlikeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unlike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeMutation.Data {
      var _unlike: UnlikeMutation.Unlike? = null

      while (true) {
        // selectName yields 0 only for "unlike"; any other result stops reading this object, and
        // _unlike stays null if the field never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unlike = Unlike.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlikeMutation.Data(
        unlike = _unlike
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeMutation.Data) {
      // The caller owns the begin and end of the enclosing object; this method writes just the one
      // name/value pair.
      writer.name("unlike")
      Unlike.obj().nullable().toJson(writer, customScalarAdapters, value.unlike)
    }
  }

  object Unlike : Adapter<UnlikeMutation.Unlike> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeMutation.Unlike {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "isSuccessful" makes !! throw NullPointerException, so an unlike object without
      // that flag fails the whole parse.
      return UnlikeMutation.Unlike(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeMutation.Unlike) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
