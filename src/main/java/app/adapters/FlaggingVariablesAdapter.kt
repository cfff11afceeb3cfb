/*
 * Writes the mutation's input field through CreateFlaggingInputAdapter. Method a cannot be used
 * and throws IllegalStateException through error as soon as it is called.
 */
package app.adapters

import app.mutation.CreateFlaggingMutation
import type.CreateFlaggingInputAdapter

// Serializes the mutation variables; reading them back is not supported.
object FlaggingVariablesAdapter : E.b_2<CreateFlaggingMutation> {
    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation {
        error("Input type used in output position")
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: CreateFlaggingMutation
    ) {
        // input is always written, and its contents are left entirely to
        // CreateFlaggingInputAdapter.
        writer.t("input")
        E.d_2.d(CreateFlaggingInputAdapter, false).b(writer, customScalarAdapters, value.input)
    }
}
