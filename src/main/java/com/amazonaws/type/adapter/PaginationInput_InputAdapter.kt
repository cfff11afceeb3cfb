/*
 * Turns a PaginationInput into GraphQL input JSON. toJson hands off to writeValue, which writes
 * each Optional field only when it is present. fromJson always throws, because this adapter works
 * only in the input direction.
 */
package com.amazonaws.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.amazonaws.type.PaginationInput

public object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginationInput,
  ) {
    // writeValue never calls beginObject or endObject, so the caller must already have opened the
    // enclosing JSON object.
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaginationInput {
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginationInput,
  ) {
    // Only fields that were explicitly set are written.
    if (value.nextPageToken is Optional.Present) {
      writer.name("nextPageToken")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.nextPageToken)
    }
    // An absent limit is left out of the output. For example, if only limit is Present(20), the
    // output is just "limit": 20.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
