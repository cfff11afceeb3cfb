/*
 * Defines the Unlike GraphQL mutation. A LikeUnlikeInput is written as the $input variable by
 * UnlikeVariablesAdapter, the fixed document is sent, and UnlikeDataAdapter reads the reply into
 * Data, whose unlike field may be null.
 */
package mutation

import adapters.UnlikeDataAdapter
import adapters.UnlikeVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import schema.LikeUnlikeInput
import app.schema.MutationType
import selections.UnlikeMutationSelections

public data class UnlikeMutation(
  public val input: LikeUnlikeInput,
) : Mutation<UnlikeMutation.Data> {
  override fun adapter(): Adapter<Data> = UnlikeDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
      UnlikeVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(UnlikeMutationSelections.root)
      .build()

  override fun id(): String = "6d8ddcb8922f0a629d680211ae03c7aa48e280edb3f55c14171f53ae791d0911"

  override fun name(): String = "Unlike"

  public data class Data(
    public val unlike: Unlike?,
  ) : Mutation.Data

  /**
   * When unlike is returned, isSuccessful is non-null, so callers only need a null check on the
   * outer field.
   */
  public data class Unlike(
    public val isSuccessful: Boolean,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation Unlike(${'$'}input: LikeUnlikeInput!) { unlike(input: ${'$'}input) { isSuccessful } }"
  }
}
