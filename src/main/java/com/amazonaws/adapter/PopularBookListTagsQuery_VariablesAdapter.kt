package com.amazonaws.adapter

import com.amazonaws.PopularBookListTagsQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Optional as h0_2
import com.apollographql.apollo3.api.CustomScalarAdapters as q_2
import com.apollographql.apollo3.api.json.JsonReader as f
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object PopularBookListTagsQuery_VariablesAdapter: b_2<PopularBookListTagsQuery> {

    override fun fromJson(reader: f, customScalarAdapters: q_2):
            PopularBookListTagsQuery {
        // Query variables are only ever written. Reading them back always throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: q_2,
        value: PopularBookListTagsQuery
    ) {
        // Only a present optional value is written
        if (value.paginationInput is h0_2.Present) {
            // When the value is absent, the key is left out entirely and no null is written.
            writer.name("paginationInput")
            PaginationInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.paginationInput)
        }
    }
}
