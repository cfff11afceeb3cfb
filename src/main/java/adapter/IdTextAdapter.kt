/*
 * Writes a CreateCommentInput as the id field, then the text field, both through the shared d_2.a
 * adapter; a throws IllegalStateException because input types are never read.
 */
package adapter

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.schema.CreateCommentInput

@Suppress("unused")
object IdTextAdapter : b_2<CreateCommentInput> {
    override fun a(
        reader: f,
        customScalarAdapters: q_2
    ): CreateCommentInput {
        error("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: CreateCommentInput
    ) {
        writer.t("id")
        val fieldAdapter = d_2.a
        fieldAdapter.b(writer, customScalarAdapters, value.id)

        writer.t("text")
        fieldAdapter.b(writer, customScalarAdapters, value.text)
    }
}
