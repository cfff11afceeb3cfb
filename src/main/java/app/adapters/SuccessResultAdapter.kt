/*
 * Converts the blockUser result object, which holds only the isSuccessful flag, for
 * BlockUserMutationAdapter.
 */
package app.adapters

import app.mutation.BlockUserMutation

object SuccessResultAdapter : Adapter<BlockUserMutation.BlockUser> {

    private val RESPONSE_NAMES = listOf("isSuccessful")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BlockUserMutation.BlockUser {
        var _isSuccessful: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // isSuccessful is required: it is read through Adapters.nonNull, and if its key
                // never appears, _isSuccessful!! throws NullPointerException when BlockUser is
                // built.
                0 -> _isSuccessful = Adapters.nonNull(Adapters.boolean).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BlockUserMutation.BlockUser(
            isSuccessful = _isSuccessful!!

        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlockUserMutation.BlockUser
    ) {
        writer.name("isSuccessful")
        Adapters.nonNull(Adapters.boolean).toJson(writer, customScalarAdapters, value.isSuccessful)
    }
}
