/*
 * Writes a ResourceId as a lone id field via t and d_2.a; a refuses to read and throws
 * IllegalStateException.
 */
package adapter

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.schema.ResourceId

object ResourceIdAdapter : b_2<ResourceId> {
    override fun a(
        reader: f,
        customScalarAdapters: q_2
    ): ResourceId {
        error("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: ResourceId
    ) {
        writer.t("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
