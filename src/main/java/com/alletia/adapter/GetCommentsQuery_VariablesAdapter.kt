/*
 * Serializes the variables of a GetCommentsQuery into JSON and refuses to parse them back. toJson
 * writes resourceId, then nextPageToken only when it is Optional.Present, then limit. It writes
 * these as name/value pairs into an object the caller has already opened.
 */
package com.alletia.adapter

import com.alletia.GetCommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object GetCommentsQuery_VariablesAdapter : Adapter<GetCommentsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery {
    // Variables only travel outward, so any attempt to read them from JSON fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery) {
    writer.name("resourceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.resourceId)
    // An Absent token leaves the key out entirely, while Present(null) writes an explicit null.
    // This keeps "not sent" and "sent as null" distinct in the output.
    if (value.nextPageToken is Optional.Present) {
      writer.name("nextPageToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nextPageToken)
    }
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
