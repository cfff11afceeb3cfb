/*
 * Maps the createFlagging mutation response to and from CreateFlaggingMutation.Data. The outer
 * adapter finds the createFlagging object, and the inner one reads its required isSuccessful flag.
 */
package com.alletia.adapter

import com.alletia.CreateFlaggingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateFlaggingMutation_ResponseAdapter {
  object Data : Adapter<CreateFlaggingMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createFlagging")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateFlaggingMutation.Data {
      var _createFlagging: CreateFlaggingMutation.CreateFlagging? = null

      // Only index 0, for "createFlagging", is handled; every other selectName result breaks out,
      // leaving _createFlagging null if the key was never seen.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createFlagging = CreateFlagging.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing createFlagging and a null one both end up as Data(createFlagging = null).
      return CreateFlaggingMutation.Data(
        createFlagging = _createFlagging
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateFlaggingMutation.Data) {
      writer.name("createFlagging")
      CreateFlagging.obj().nullable().toJson(writer, customScalarAdapters, value.createFlagging)
    }
  }

  object CreateFlagging : Adapter<CreateFlaggingMutation.CreateFlagging> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateFlaggingMutation.CreateFlagging {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no null handling here, unlike NullableBooleanAdapter.
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reading fails with NullPointerException when the object had no "isSuccessful" key.
      return CreateFlaggingMutation.CreateFlagging(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateFlaggingMutation.CreateFlagging) {
      // Writes the key and value into an object that obj() has already opened.
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
