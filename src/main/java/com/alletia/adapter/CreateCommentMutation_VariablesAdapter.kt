/*
 * Serializes the CreateCommentMutation variables as a single "input" key whose value the
 * CreateCommentInput adapter fills; fromJson is never usable.
 */
package com.alletia.adapter

import com.alletia.CreateCommentMutation
import com.alletia.type.adapter.CreateCommentInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CreateCommentMutation_VariablesAdapter : Adapter<CreateCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation {
    // Throws IllegalStateException unconditionally, so this adapter cannot rebuild a mutation from
    // JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation) {
    writer.name("input")
    // value.input is passed as it is; its fields are written by CreateCommentInput_InputAdapter.
    CreateCommentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
