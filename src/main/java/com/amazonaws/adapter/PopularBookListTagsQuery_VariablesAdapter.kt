package com.amazonaws.adapter

import com.amazonaws.PopularBookListTagsQuery
import com.amazonaws.type.adapter.PaginationInput_InputAdapter
import e0.b_2
import e0.d_2
import e0.h0_2
import e0.q_2
import i0.f
import i0.g_2

object PopularBookListTagsQuery_VariablesAdapter: b_2<PopularBookListTagsQuery> {

    override fun a(reader: f, customScalarAdapters: q_2):
            PopularBookListTagsQuery {
        // Query variables are only ever written. Reading them back always throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: PopularBookListTagsQuery
    ) {
        // Only a present optional value is written
        if (value.paginationInput is h0_2.c_2) {
            // When the value is absent, the key is left out entirely and no null is written.
            writer.H("paginationInput")
            d_2.e(d_2.b(d_2.d(PaginationInput_InputAdapter, false, 1, null)))
                .d(writer, customScalarAdapters, value.paginationInput)
        }
    }
}
