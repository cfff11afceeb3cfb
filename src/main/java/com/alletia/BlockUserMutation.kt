/*
 * Describes the BlockUser GraphQL mutation for the Apollo client. The input is written as the one
 * variable, and the response is read into Data, whose blockUser carries only a success flag. The
 * client calls serializeVariables when sending and adapter() when parsing, and rootField ties the
 * selections to the Mutation root type.
 */
package com.alletia

import com.alletia.adapter.BlockUserMutation_ResponseAdapter
import com.alletia.adapter.BlockUserMutation_VariablesAdapter
import com.alletia.selections.BlockUserMutationSelections
import com.alletia.type.BlockUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Blocks a user for the viewer.
 */
data class BlockUserMutation(
  val input: BlockUserInput
) : Mutation<BlockUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this mutation's input field as the $input variable that the document declares.
    BlockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BlockUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Mutation.type
  )
  .selections(selections = BlockUserMutationSelections.__root)
  .build()

  /**
   * blockUser is nullable, so a response with no blockUser result yields null here instead of a
   * Data without it.
   */
  data class Data(
    val blockUser: BlockUser?
  ) : Mutation.Data

  data class BlockUser(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "77e3b84eb0d8860d10075b78f3fc36096fcd6d79ca58deddf69c80d3ed1b6d90"

    val OPERATION_DOCUMENT: String =
        "mutation BlockUser(${'$'}input: BlockUserInput!) { blockUser(input: ${'$'}input) { isSuccessful } }"

    const val OPERATION_NAME: String = "BlockUser"
  }
}
