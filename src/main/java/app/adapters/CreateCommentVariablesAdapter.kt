/*
 * Writes the mutation's input field through CreateCommentInputAdapter. Method a cannot be used and
 * throws IllegalStateException through error whenever it is called.
 */
package app.adapters

import app.mutation.CreateCommentMutation
import type.CreateCommentInputAdapter

// Serializes the mutation variables; reading them back is not supported.
object CreateCommentVariablesAdapter : E.b_2<CreateCommentMutation> {
    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateCommentMutation {
        error("Input type used in output position")
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: CreateCommentMutation
    ) {
        // input is always written, and everything inside it is left to CreateCommentInputAdapter.
        writer.t("input")
        E.d_2.d(CreateCommentInputAdapter, false).b(writer, customScalarAdapters, value.input)
    }
}
