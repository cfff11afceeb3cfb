/*
 * Converts the "unblockUser" result object to UnblockUserMutationData.IsSuccessfulField by reading
 * its one required Boolean, "isSuccessful"; UnblockUserFieldAdapter wraps it with obj() and
 * nullable().
 */
package app.graphql.adapters

import app.graphql.UnblockUserMutationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IsSuccessfulDataAdapter : Adapter<UnblockUserMutationData.IsSuccessfulField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutationData.IsSuccessfulField {
        var _isSuccessful: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! makes the field mandatory: if "isSuccessful" never appeared, _isSuccessful is
        // still null here and parsing ends with a NullPointerException instead of falling back to
        // a default.
        return UnblockUserMutationData.IsSuccessfulField(
            isSuccessful = _isSuccessful!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutationData.IsSuccessfulField) {
        writer.name("isSuccessful")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }

    private val RESPONSE_NAMES = listOf("isSuccessful")
}
