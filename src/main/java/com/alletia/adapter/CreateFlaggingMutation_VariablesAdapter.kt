/*
 * Writes the CreateFlaggingMutation variables as one "input" entry encoded by
 * CreateFlaggingInput_InputAdapter; the read direction throws.
 */
package com.alletia.adapter

import com.alletia.CreateFlaggingMutation
import com.alletia.type.adapter.CreateFlaggingInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CreateFlaggingMutation_VariablesAdapter : Adapter<CreateFlaggingMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateFlaggingMutation {
    // Every call fails, since this adapter never parses a mutation's variables back from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateFlaggingMutation) {
    // Only the key is written here; the enclosing variables object must already be open on writer.
    writer.name("input")
    CreateFlaggingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
