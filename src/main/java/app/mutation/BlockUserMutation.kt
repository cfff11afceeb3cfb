/*
 * Describes the BlockUser GraphQL mutation for an Apollo client. An instance holds the input and
 * gives the client the operation text, identifier and name. serializeVariables writes the input as
 * the request variables, and the adapter from adapter() reads the reply into Data.
 */
package app.mutation

import app.adapters.ActionInputAdapter
import app.adapters.BlockUserMutationAdapter
import app.graphql.operations.BlockUserMutationSelections
import app.schema.BlockUserInput
import app.schema.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class BlockUserMutation(
  val input: BlockUserInput
) : Mutation<BlockUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the adapter so it also reads the JSON object that encloses the response fields.
   */
  override fun adapter(): Adapter<Data> = BlockUserMutationAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ActionInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.type).selections(BlockUserMutationSelections.root).build()

  /**
   * blockUser is nullable, so callers check it before reading isSuccessful, which is never null
   * once present.
   */
  data class Data(
    val blockUser: BlockUser?
  ) : Mutation.Data

  data class BlockUser(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "77e3b84eb0d8860d10075b78f3fc36096fcd6d79ca58deddf69c80d3ed1b6d90"

    val OPERATION_NAME: String = "BlockUser"

    /**
     * ${'$'} yields a literal dollar sign inside the template, so the text reads mutation
     * BlockUser($input: BlockUserInput!).
     */
    val QUERY_DOCUMENT: String = "mutation BlockUser(${'$'}input: BlockUserInput!) { blockUser(input: ${'$'}input) { isSuccessful } }"
  }
}
