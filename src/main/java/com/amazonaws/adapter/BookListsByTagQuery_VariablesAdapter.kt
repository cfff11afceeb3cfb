/*
 * Writes the variables of BookListsByTagQuery as JSON fields for a request, first tagID and then
 * paginationInput only when it was set; reading these variables back is refused.
 */
package com.amazonaws.adapter

import com.amazonaws.BookListsByTagQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BookListsByTagQuery_VariablesAdapter : Adapter<BookListsByTagQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListsByTagQuery {
        // error throws IllegalStateException on every call, so this adapter can only write.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookListsByTagQuery) {
        writer.name("tagID")
        // tagID is written on every call, with no null handling.
        StringAdapter.toJson(writer, customScalarAdapters, value.tagID)
        // The optional pagination variable is only written when it was set.
        if (value.paginationInput is Optional.Present) {
            writer.name("paginationInput")
            // Reading the chain outward, present unwraps Optional.Present, nullable writes a JSON
            // null for a null value, and obj writes the object's fields through
            // PaginationInput_InputAdapter.
            PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.paginationInput)
        }
    }
}
