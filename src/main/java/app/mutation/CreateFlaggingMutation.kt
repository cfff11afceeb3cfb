/*
 * Describes the CreateFlagging mutation for an Apollo client, pairing the flagging input with a
 * fixed document, identifier and name. serializeVariables writes the input through
 * FlaggingVariablesAdapter, and the adapter from adapter() reads the reply into Data. The result
 * only reports whether the flagging succeeded.
 */
package app.mutation

import app.adapters.CreateFlaggingDataAdapter
import app.adapters.FlaggingVariablesAdapter
import app.graphql.operations.CreateFlaggingMutationSelections
import app.schema.CreateFlaggingInput
import app.schema.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class CreateFlaggingMutation(
  val input: CreateFlaggingInput
) : Mutation<CreateFlaggingMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = CreateFlaggingDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FlaggingVariablesAdapter.toJson(writer, customScalarAdapters,
        this@CreateFlaggingMutation)
  }

  /**
   * Builds a new CompiledField on each call, named data, typed as the mutation root and carrying
   * this operation's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.type).selections(CreateFlaggingMutationSelections.root).build()

  /**
   * createFlagging may be null, while isSuccessful, once present, is always a Boolean.
   */
  data class Data(
    val createFlagging: CreateFlagging?
  ) : Mutation.Data

  data class CreateFlagging(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "cb1345f43d359883cf9c0cede7a2740a9d05f94f7908e7d8671da830875d6725"

    val OPERATION_NAME: String = "CreateFlagging"

    /**
     * ${'$'} keeps the dollar sign literal, so $input reaches the server as the required
     * CreateFlaggingInput variable.
     */
    val QUERY_DOCUMENT: String = "mutation CreateFlagging(${'$'}input: CreateFlaggingInput!) { createFlagging(input: ${'$'}input) { isSuccessful } }"
  }
}
