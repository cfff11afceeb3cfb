/*
 * Writes the variables of CreateFlaggingMutation by putting its input under "input" with
 * CreateFlaggingInputTypeAdapter; reading is not supported.
 */
package app.graphql.adapters

import graphql.*
import inputs.CreateFlaggingInputTypeAdapter

object CreateFlaggingInputAdapter : E.b_2<CreateFlaggingMutation> {

    /**
     * Throws IllegalStateException on every call, so this adapter is write-only.
     */
    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation {
        error("Input type used in output position")
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: CreateFlaggingMutation) {
        writer.w("input")
        E.d_2.d(CreateFlaggingInputTypeAdapter, false).b(writer, customScalarAdapters, value.input)
    }
}
