/*
 * Writes the variables of CreateCommentMutation by putting its input under the key "input" through
 * CreateCommentInputTypeAdapter; reading is not supported.
 */
package app.graphql.adapters

import graphql.*
import inputs.CreateCommentInputTypeAdapter

object CreateCommentInputAdapter : E.b_2<CreateCommentMutation> {

    /**
     * Throws IllegalStateException on every call, so this adapter can only be used for writing.
     */
    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateCommentMutation {
        error("Input type used in output position")
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: CreateCommentMutation) {
        writer.w("input")
        E.d_2.d(CreateCommentInputTypeAdapter, false).b(writer,
                customScalarAdapters, value.input)
    }
}
