/*
 * Writes the single GetBookQuery variable, bookURI, as a non-null string; reading variables back
 * throws.
 */
package com.alletia.adapter

import com.alletia.GetBookQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetBookQuery_VariablesAdapter : Adapter<GetBookQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery {
    // This direction is unused: every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery) {
    writer.name("bookURI")
    // StringAdapter is the non-null variant, matching the non-null bookURI read from the query.
    StringAdapter.toJson(writer, customScalarAdapters, value.bookURI)
  }
}
