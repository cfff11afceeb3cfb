/*
 * Converts CreateFlaggingMutation.CreateFlagging, which holds a single isSuccessful flag, in both
 * directions; CreateFlaggingDataAdapter uses it for the nested createFlagging value.
 */
package app.graphql.adapters

import graphql.*

object FlaggingResultAdapter : E.b_2<CreateFlaggingMutation.CreateFlagging> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation.CreateFlagging {
        var isSuccessful: Boolean? = null
        while (true) {
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> isSuccessful = E.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! makes the flag mandatory: a missing or null isSuccessful throws
        // NullPointerException.
        return CreateFlaggingMutation.CreateFlagging(
                isSuccessful = isSuccessful!!,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: CreateFlaggingMutation.CreateFlagging) {
        writer.w("isSuccessful")
        E.d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
    }

    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")
}
