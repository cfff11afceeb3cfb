/*
 * Describes the DeleteComment mutation for an Apollo client. Being a data class, two instances
 * with equal inputs are equal. serializeVariables writes that input through MutationInputAdapter,
 * and the adapter from adapter() reads the reply into Data, which only reports success.
 */
package app.mutation

import app.adapters.DeleteCommentDataAdapter
import app.adapters.MutationInputAdapter
import app.graphql.operations.DeleteCommentMutationSelections
import app.schema.DeleteCommentInput
import app.schema.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteCommentMutation(
  val input: DeleteCommentInput
) : Mutation<DeleteCommentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DeleteCommentDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole operation, not the input alone.
    MutationInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.type).selections(DeleteCommentMutationSelections.root).build()

  data class Data(
    val deleteComment: DeleteComment?
  ) : Mutation.Data

  /**
   * isSuccessful is non-null, so a present deleteComment always states an outcome.
   */
  data class DeleteComment(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "b8003c9f7345b931f1eb72db98f5424a214dfc5e4d04371fd567809146b92426"

    val OPERATION_NAME: String = "DeleteComment"

    /**
     * ${'$'} keeps the dollar sign literal, so the server sees $input as a required variable of
     * type DeleteCommentInput.
     */
    val QUERY_DOCUMENT: String = "mutation DeleteComment(${'$'}input: DeleteCommentInput!) { deleteComment(input: ${'$'}input) { isSuccessful } }"
  }
}
