/*
 * Describes the CreateComment GraphQL mutation for the Apollo client. The input goes out as its
 * one variable, and the stored comment in the response is read into Data with the comment's id,
 * text, update time and creator. serializeVariables runs when the request is sent and adapter()
 * when the reply is parsed, and rootField ties the selections to the Mutation root type.
 */
package com.alletia

import com.alletia.adapter.CreateCommentMutation_ResponseAdapter
import com.alletia.adapter.CreateCommentMutation_VariablesAdapter
import com.alletia.selections.CreateCommentMutationSelections
import com.alletia.type.CreateCommentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Posts a comment and reads back the stored comment.
 */
data class CreateCommentMutation(
  val input: CreateCommentInput
) : Mutation<CreateCommentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateCommentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Mutation.type
  )
  .selections(selections = CreateCommentMutationSelections.__root)
  .build()

  data class Data(
    val createComment: CreateComment?
  ) : Mutation.Data

  data class CreateComment(
    val comment: Comment?
  )

  /**
   * Only id is non-null, so code that shows the new comment must handle null text, update time and
   * creator.
   */
  data class Comment(
    val updatedAt: String?,
    val id: String,
    val text: String?,
    val creator: Creator?
  )

  data class Creator(
    val imageUrl: String?,
    val name: String?,
    val webUrl: String?
  )

  companion object {
    const val OPERATION_ID: String = "38e3a114765a5aae95e94bdd54134a0e1647d595e272a5f69194ff6050fa0720"

    /**
     * The $input placeholders are written as ${'$'} so that Kotlin does not read them as string
     * templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateComment(${'$'}input: CreateCommentInput!) { createComment(input: ${'$'}input) { comment { updatedAt id text creator { imageUrl name webUrl } } } }"

    const val OPERATION_NAME: String = "CreateComment"
  }
}
