/*
 * Serializes the unlike mutation's variables as one "input" field. Its object body comes from
 * LikeUnlikeInput_InputAdapter, wrapped by obj() to add the braces.
 */
package com.alletia.adapter

import com.alletia.UnlikeMutation
import com.alletia.type.adapter.LikeUnlikeInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UnlikeMutation_VariablesAdapter : Adapter<UnlikeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeMutation {
    // Reading variables from JSON is unsupported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeMutation) {
    writer.name("input")
    LikeUnlikeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
