/*
 * Writes the query's variables as JSON for a request, and only writing is supported. bookURI is
 * always written, while paginationInput is written only when it was set.
 */
package com.amazonaws.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazonaws.BookListsByBookQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BookListsByBookQuery_VariablesAdapter : Adapter<BookListsByBookQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByBookQuery {
    // Variables only ever go out in requests, so reading them back is rejected with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByBookQuery) {
    writer.name("bookURI")
    StringAdapter.toJson(writer, customScalarAdapters, value.bookURI)
    // An absent Optional leaves the key out entirely, which differs from sending null;
    // Optional.Present(null) writes "paginationInput": null through the nullable() wrapper.
    if (value.paginationInput is Optional.Present) {
      writer.name("paginationInput")
      PaginationInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters,
          value.paginationInput)
    }
  }
}
