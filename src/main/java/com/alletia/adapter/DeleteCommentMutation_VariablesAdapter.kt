/*
 * Writes the DeleteCommentMutation variables as an "input" entry through
 * DeleteCommentInput_InputAdapter; reading variables is refused with an exception.
 */
package com.alletia.adapter

import com.alletia.DeleteCommentMutation
import com.alletia.type.adapter.DeleteCommentInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object DeleteCommentMutation_VariablesAdapter : Adapter<DeleteCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation {
    // Reading is never supported, so this adapter must not be used for parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation) {
    writer.name("input")
    // obj() wraps the input adapter so that the input value is written as its own object.
    DeleteCommentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
