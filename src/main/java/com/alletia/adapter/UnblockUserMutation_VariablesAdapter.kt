/*
 * Writes the unblock-user mutation's variables as JSON. The "input" value is serialized by
 * UnblockUserInput_InputAdapter, wrapped in obj(), which adds the object braces.
 */
package com.alletia.adapter

import com.alletia.UnblockUserMutation
import com.alletia.type.adapter.UnblockUserInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UnblockUserMutation_VariablesAdapter : Adapter<UnblockUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation {
    // Variables are only ever written, so any attempt to read them back is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutation) {
    writer.name("input")
    UnblockUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
