/*
 * Writes an UnblockUserInput as GraphQL variable JSON; reading one back always throws, because
 * input types only travel to the server.
 */
package com.alletia.type.adapter

import com.alletia.type.UnblockUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnblockUserInput_InputAdapter : Adapter<UnblockUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the id pair as a string, so the caller must already have opened the enclosing JSON
   * object and must close it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
