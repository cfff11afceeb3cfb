/*
 * Reads and writes the top-level data of UnblockUserMutation, whose only field, unblockUser, is
 * nullable and whose contents SuccessResultAdapter2 converts.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnblockUserMutation
import app.mutation.UnblockUserMutation.UnblockUser
import app.mutation.UnblockUserMutation.UnblockUserData

object UnblockUserAdapter : Adapter2<UnblockUserMutation.UnblockUserData> {
    private val RESPONSE_NAMES = listOf("unblockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserData {
        var unblockUser: UnblockUser? = null
        // Reads while selectName returns 0; anything else stops the loop, so an absent unblockUser
        // stays null instead of failing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unblockUser = Adapters.nullable(Adapters.notNull(SuccessResultAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UnblockUserData(
            unblockUser = unblockUser
        )
    }

    /**
     * The unblockUser name is always written, whatever the value, and the null case is left to
     * Adapters.nullable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserData) {
        writer.name("unblockUser")
        Adapters.nullable(Adapters.notNull(SuccessResultAdapter2)).toJson(writer, customScalarAdapters, value.unblockUser)
    }
}
