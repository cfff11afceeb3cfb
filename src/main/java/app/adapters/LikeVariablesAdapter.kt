package app.adapters

import app.mutation.LikeMutation
import type.LikeInputAdapter

// Serializes the mutation variables; reading them back is not supported.
object LikeVariablesAdapter : E.b_2<LikeMutation> {
    /**
     * Variables are only ever written, so reading throws.
     */
    override fun a(reader: I.f, customScalarAdapters: E.q_2): LikeMutation {
        error("Input type used in output position")
    }

    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, value: LikeMutation) {
        writer.t("input")
        // The input object goes under the single key "input".
        E.d_2.d(LikeInputAdapter, false).b(writer, customScalarAdapters, value.input)
    }
}
