/*
 * Reads the "unblockUser" field into UnblockUserMutationData.UnblockUserField, delegating the
 * nested object to IsSuccessfulDataAdapter. The object itself may be null, but the isSuccessful
 * flag inside it is required.
 */
package app.graphql.adapters

import app.graphql.UnblockUserMutationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UnblockUserFieldAdapter : Adapter<UnblockUserMutationData.UnblockUserField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutationData.UnblockUserField {
        var _unblockUser: UnblockUserMutationData.IsSuccessfulField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or absent "unblockUser" yields unblockUser = null. An object that is
                // present but lacks "isSuccessful" makes IsSuccessfulDataAdapter throw.
                0 -> _unblockUser = IsSuccessfulDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UnblockUserMutationData.UnblockUserField(
            unblockUser = _unblockUser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutationData.UnblockUserField) {
        // obj() writes the braces of the nested object, and nullable() writes null when
        // value.unblockUser is null.
        writer.name("unblockUser")
        IsSuccessfulDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.unblockUser)
    }

    private val RESPONSE_NAMES = listOf("unblockUser")
}
