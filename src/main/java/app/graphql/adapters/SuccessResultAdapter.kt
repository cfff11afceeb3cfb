/*
 * Converts an object with a required Boolean "isSuccessful" to ShelfMutationVariables.LikeData and
 * back. It reads the same JSON shape as IsSuccessfulDataAdapter but builds a different type.
 */
package app.graphql.adapters

import app.graphql.ShelfMutationVariables
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SuccessResultAdapter : Adapter<ShelfMutationVariables.LikeData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfMutationVariables.LikeData {
        var _isSuccessful: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "isSuccessful" never appears, _isSuccessful stays null and the !! throws a
        // NullPointerException, so a response missing the flag fails instead of defaulting to
        // false.
        return ShelfMutationVariables.LikeData(
            isSuccessful = _isSuccessful!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfMutationVariables.LikeData) {
        writer.name("isSuccessful")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }

    private val RESPONSE_NAMES = listOf("isSuccessful")
}
