/*
 * Writes the BlockUserMutation variables as one "input" entry whose value comes from the
 * BlockUserInput adapter; reading variables back is refused.
 */
package com.alletia.adapter

import com.alletia.BlockUserMutation
import com.alletia.type.adapter.BlockUserInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BlockUserMutation_VariablesAdapter : Adapter<BlockUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation {
    // Variables are only ever written, so reading them throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserMutation) {
    writer.name("input")
    // obj() adds the braces around the input object; the enclosing variables object is opened
    // before this runs.
    BlockUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
