/*
 * Reads and writes the data root of a BlockUserMutation response. Its single field, blockUser, is
 * a nullable object that SuccessResultAdapter handles.
 */
package app.adapters

import app.mutation.BlockUserMutation

object BlockUserMutationAdapter : Adapter<BlockUserMutation.Data> {

    private val RESPONSE_NAMES = listOf("blockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.Data {
        var _blockUser: BlockUserMutation.BlockUser? = null

        // Any selectName result other than 0 ends the loop, so a response without a blockUser key
        // leaves blockUser null instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _blockUser = Adapters.nullable(Adapters.obj(SuccessResultAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BlockUserMutation.Data(
            blockUser = _blockUser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlockUserMutation.Data
    ) {
        writer.name("blockUser")
        Adapters.nullable(Adapters.obj(SuccessResultAdapter)).toJson(writer, customScalarAdapters, value.blockUser)
    }
}
