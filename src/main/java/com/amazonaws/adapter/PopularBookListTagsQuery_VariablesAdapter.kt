/*
 * Serializes the variables of PopularBookListTagsQuery to JSON, writing a paginationInput field
 * only when the query holds a present value, and refuses to read variables back from JSON.
 */
package com.amazonaws.adapter

import com.amazonaws.PopularBookListTagsQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PopularBookListTagsQuery_VariablesAdapter: Adapter<PopularBookListTagsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PopularBookListTagsQuery {
        // error throws IllegalStateException, so this adapter can write variables but never parse
        // them.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PopularBookListTagsQuery
    ) {
        // Only a present optional value is written
        if (value.paginationInput is Optional.Present) {
            writer.name("paginationInput")
            // The adapter chain unwraps Optional.Present, lets a present null be written as JSON
            // null, and otherwise writes the pagination object with PaginationInput_InputAdapter.
            PaginationInput_InputAdapter.obj(false).nullable().present()
                .toJson(writer, customScalarAdapters, value.paginationInput)
        }
    }
}
