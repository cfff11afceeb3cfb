/*
 * Converts the create-flagging mutation payload to and from
 * CreateFlaggingMutation.CreateFlaggingData, passing the nested createFlagging value to
 * FlaggingResultAdapter for both reading and writing.
 */
package app.graphql.adapters

import graphql.*

object CreateFlaggingDataAdapter : E.b_2<CreateFlaggingMutation.CreateFlaggingData> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): CreateFlaggingMutation.CreateFlaggingData {
        var createFlagging: CreateFlaggingMutation.CreateFlagging? = null
        while (true) {
            // Branch 0 matches position 0 of RESPONSE_NAMES, and any other result of u1 ends the
            // loop, so the list and the branch numbers must be changed together.
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> createFlagging = E.d_2.b(E.d_2.d(FlaggingResultAdapter, false)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return CreateFlaggingMutation.CreateFlaggingData(createFlagging,
        )
    }

    override fun b(writer: I.g_2,
            customScalarAdapters: E.q_2, `value`: CreateFlaggingMutation.CreateFlaggingData) {
        writer.w("createFlagging")
        E.d_2.b(E.d_2.d(FlaggingResultAdapter, false)).b(writer,
                customScalarAdapters, value.createFlagging)
    }

    val RESPONSE_NAMES: List<String> = listOf("createFlagging")
}
