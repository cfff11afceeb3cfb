/*
 * Emits a ProfileId as one id field, with the name going through t and the value through d_2.a;
 * reading throws IllegalStateException.
 */
package adapter

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.schema.ProfileId

@Suppress("unused")
object ProfileIdAdapter : b_2<ProfileId> {
    override fun a(
        reader: f,
        customScalarAdapters: q_2
    ): ProfileId {
        error("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: ProfileId
    ) {
        writer.t("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
