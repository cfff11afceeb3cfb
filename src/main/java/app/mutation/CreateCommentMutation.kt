/*
 * Describes the CreateComment mutation for an Apollo client. The instance carries the comment
 * input, serializeVariables writes it as the request variables, and the adapter from adapter()
 * reads the reply into Data. The reply nests the new comment and its creator, matching the fields
 * named in the document text.
 */
package app.mutation

import app.adapters.CreateCommentDataAdapter
import app.adapters.CreateCommentVariablesAdapter
import app.graphql.operations.CreateCommentMutationSelections
import app.schema.CreateCommentInput
import app.schema.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class CreateCommentMutation(
  val input: CreateCommentInput
) : Mutation<CreateCommentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = CreateCommentDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // this@CreateCommentMutation names the outer instance explicitly; inside this method it is the
    // same object as plain this.
    CreateCommentVariablesAdapter.toJson(writer, customScalarAdapters, this@CreateCommentMutation)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.type).selections(CreateCommentMutationSelections.root).build()

  data class Data(
    val createComment: CreateComment?
  ) : Mutation.Data

  data class CreateComment(
    val comment: Comment?
  )

  /**
   * id is the only field of a comment that cannot be null; updatedAt, text and creator may each
   * come back null.
   */
  data class Comment(
    val updatedAt: String?,
    val id: String,
    val text: String?,
    val creator: Creator?
  )

  /**
   * Every creator field is nullable, so a creator may be present with no name, image or link.
   */
  data class Creator(
    val imageUrl: String?,
    val name: String?,
    val webUrl: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "38e3a114765a5aae95e94bdd54134a0e1647d595e272a5f69194ff6050fa0720"

    val OPERATION_NAME: String = "CreateComment"

    val QUERY_DOCUMENT: String = "mutation CreateComment(${'$'}input: CreateCommentInput!) { createComment(input: ${'$'}input) { comment { updatedAt id text creator { imageUrl name webUrl } } } }"
  }
}
