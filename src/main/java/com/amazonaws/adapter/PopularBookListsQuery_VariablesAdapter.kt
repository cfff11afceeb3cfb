/*
 * Writes the query's variables as JSON. fromJson always throws, so this adapter can only be used
 * for writing.
 */
package com.amazonaws.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.amazonaws.PopularBookListsQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PopularBookListsQuery_VariablesAdapter : Adapter<PopularBookListsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PopularBookListsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PopularBookListsQuery
  ) {
    // The variable is only written when a value was explicitly provided
    if (value.paginationInput is Optional.Present) {
      writer.name("paginationInput")
      // present() writes the Optional.Present value that was checked above, nullable() lets an
      // explicitly given null be written as JSON null, and obj() lets PaginationInput_InputAdapter
      // write the object's fields between braces.
      PaginationInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.paginationInput)
    }
  }
}
