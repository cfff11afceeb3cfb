/*
 * Converts the unblockUser result of UnblockUserMutation, a single required Boolean isSuccessful.
 * UnblockUserAdapter uses it for that nested object.
 */
package app.adapters

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.mutation.UnblockUserMutation.UnblockUser

object SuccessResultAdapter2 : Adapter2<UnblockUser> {
    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUser {
        var isSuccessful: Boolean? = null
        // Reads until selectName returns something other than 0; if isSuccessful repeats, the last
        // value is kept.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isSuccessful = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // isSuccessful!! throws NullPointerException if the flag was missing.
        return UnblockUser(
            isSuccessful = isSuccessful!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUser) {
        writer.name("isSuccessful")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
}
