package com.amazonaws.type.adapter

import com.apollographql.apollo3.api.Optional as H_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters as q_2
import com.apollographql.apollo3.api.json.JsonReader as f
import com.apollographql.apollo3.api.json.JsonWriter as g_2

import com.amazonaws.type.PaginationInput

public object PaginationInput_InputAdapter : b_2<PaginationInput> {
  override fun toJson(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: PaginationInput,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: f, customScalarAdapters: q_2):
      PaginationInput {
    // This adapter can only serialize; reading a PaginationInput from a response is rejected
    // outright.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: PaginationInput,
  ) {
    // Only fields that were explicitly set are written.
    if (value.nextPageToken is H_2.Present) {
      // The field name is written only after the presence check, so an absent value leaves no key,
      // unlike an explicit null.
      writer.name("nextPageToken")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.nextPageToken)
    }
    if (value.limit is H_2.Present) {
      writer.name("limit")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
