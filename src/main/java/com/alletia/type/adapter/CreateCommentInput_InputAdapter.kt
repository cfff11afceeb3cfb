/*
 * Writes a CreateCommentInput as GraphQL variable JSON; reading one back always throws, because
 * input types only travel to the server.
 */
package com.alletia.type.adapter

import com.alletia.type.CreateCommentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateCommentInput_InputAdapter : Adapter<CreateCommentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits id, then text, both as strings, with no begin or end object, so the caller must open and
   * close the enclosing JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
