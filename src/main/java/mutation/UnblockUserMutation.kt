/*
 * Defines the UnblockUser GraphQL mutation. One UnblockUserInput is written as the $input variable
 * by UnblockUserVariablesAdapter, the fixed document is sent, and UnblockUserDataAdapter parses
 * the reply into Data. id() and name() give a fixed operation identifier and name.
 */
package mutation

import adapters.UnblockUserDataAdapter
import adapters.UnblockUserVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.schema.MutationType
import schema.UnblockUserInput
import selections.UnblockUserMutationSelections

public data class UnblockUserMutation(
  public val input: UnblockUserInput,
) : Mutation<UnblockUserMutation.Data> {
  override fun adapter(): Adapter<Data> = UnblockUserDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
      UnblockUserVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field built here uses UnblockUserMutationSelections, so these selections must match
   * the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(UnblockUserMutationSelections.root)
      .build()

  override fun id(): String = "390f130f039f0752833502502916dc137d767a31f1ef7259700f417ff7e1b10f"

  override fun name(): String = "UnblockUser"

  public data class Data(
    public val unblockUser: UnblockUser?,
  ) : Mutation.Data

  /**
   * unblockUser itself may be null, but when it is present isSuccessful is always a non-null
   * Boolean.
   */
  public data class UnblockUser(
    public val isSuccessful: Boolean,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation UnblockUser(${'$'}input: UnblockUserInput!) { unblockUser(input: ${'$'}input) { isSuccessful } }"
  }
}
