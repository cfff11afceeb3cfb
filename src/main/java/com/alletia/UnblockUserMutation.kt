/*
 * Describes the UnblockUser mutation, whose only variable is a prebuilt UnblockUserInput object.
 * The methods return the companion constants or delegate to the UnblockUser adapters, and the
 * response is a single isSuccessful flag.
 */
package com.alletia

import com.alletia.adapter.UnblockUserMutation_ResponseAdapter
import com.alletia.adapter.UnblockUserMutation_VariablesAdapter
import com.alletia.selections.UnblockUserMutationSelections
import com.alletia.type.UnblockUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Unblocks a user for the viewer.
 */
data class UnblockUserMutation(
  val input: UnblockUserInput
) : Mutation<UnblockUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance, and with it the UnblockUserInput, to the variables adapter.
    UnblockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnblockUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Mutation.type
  )
  .selections(selections = UnblockUserMutationSelections.__root)
  .build()

  /**
   * unblockUser may be null; when it is present, its isSuccessful is required.
   */
  data class Data(
    val unblockUser: UnblockUser?
  ) : Mutation.Data

  data class UnblockUser(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "390f130f039f0752833502502916dc137d767a31f1ef7259700f417ff7e1b10f"

    /**
     * The document passes $input straight through as the field's input argument, unlike
     * ShelveBook, which builds the input object inside the document.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UnblockUser(${'$'}input: UnblockUserInput!) { unblockUser(input: ${'$'}input) { isSuccessful } }"

    const val OPERATION_NAME: String = "UnblockUser"
  }
}
