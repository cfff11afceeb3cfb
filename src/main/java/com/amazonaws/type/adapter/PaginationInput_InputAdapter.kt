package com.amazonaws.type.adapter

import E.H_2
import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2

import com.amazonaws.type.PaginationInput

public object PaginationInput_InputAdapter : b_2<PaginationInput> {
  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: PaginationInput,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: f, customScalarAdapters: q_2):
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
    if (value.nextPageToken is H_2.c_2) {
      // The field name is written only after the presence check, so an absent value leaves no key,
      // unlike an explicit null.
      writer.t("nextPageToken")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.nextPageToken)
    }
    if (value.limit is H_2.c_2) {
      writer.t("limit")
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.limit)
    }
  }
}
