/*
 * Wraps the DeleteComment GraphQL mutation, which sends a DeleteCommentInput as its only variable
 * and gets back one isSuccessful flag. The client gets the text from document() or id(). It writes
 * the variables with the generated variables adapter and maps the reply's data object into Data
 * with the response adapter. rootField() hands the selection tree to the normalized cache.
 */
package com.alletia

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.alletia.adapter.DeleteCommentMutation_ResponseAdapter
import com.alletia.adapter.DeleteCommentMutation_VariablesAdapter
import com.alletia.selections.DeleteCommentMutationSelections
import com.alletia.type.DeleteCommentInput

/**
 * As a data class, two instances built from equal inputs compare equal and share a hashCode.
 */
data class DeleteCommentMutation(
  val input: DeleteCommentInput
) : Mutation<DeleteCommentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = DeleteCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteCommentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.alletia.type.Mutation.type)
      .selections(DeleteCommentMutationSelections.__root)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "b8003c9f7345b931f1eb72db98f5424a214dfc5e4d04371fd567809146b92426"

    /**
     * The escaped \$ keeps $input literal in the operation text instead of interpolating a Kotlin
     * value.
     */
    val OPERATION_DOCUMENT: String = "mutation DeleteComment(\$input: DeleteCommentInput!) { deleteComment(input: \$input) { isSuccessful } }"

    const val OPERATION_NAME: String = "DeleteComment"
  }

  /**
   * deleteComment may come back null, in which case there is no isSuccessful value to read.
   */
  data class Data(
    val deleteComment: DeleteComment?
  ) : Mutation.Data

  data class DeleteComment(
    val isSuccessful: Boolean
  )
}
