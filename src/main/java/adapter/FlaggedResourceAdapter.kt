/*
 * Serializes a CreateFlaggingInput as four named fields in a fixed order: each field name goes to
 * the writer's t before one shared d_2.a adapter writes that field's value.
 */
package adapter

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.schema.CreateFlaggingInput

@Suppress("unused")
object FlaggedResourceAdapter : b_2<CreateFlaggingInput> {
    override fun a(
        reader: f,
        customScalarAdapters: q_2,
    ): CreateFlaggingInput {
        // Input values are only ever written, so reading one always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: CreateFlaggingInput,
    ) {
        writer.t("flaggedExplanation")
        val fieldAdapter = d_2.a
        fieldAdapter.b(writer, customScalarAdapters, value.flaggedExplanation)

        writer.t("flaggedReason")
        fieldAdapter.b(writer, customScalarAdapters, value.flaggedReason)

        writer.t("resourceId")
        fieldAdapter.b(writer, customScalarAdapters, value.resourceId)

        writer.t("resourceType")
        fieldAdapter.b(writer, customScalarAdapters, value.resourceType)
    }
}
