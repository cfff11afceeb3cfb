/*
 * Describes the GraphQL Unlike mutation, which mirrors Like field for field. It takes the same
 * LikeUnlikeInput, writes it as $input through UnlikeMutation_VariablesAdapter, and decodes the
 * reply with UnlikeMutation_ResponseAdapter into Data. Data holds a nullable unlike result with
 * its isSuccessful flag.
 */
package com.alletia

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.alletia.adapter.UnlikeMutation_ResponseAdapter
import com.alletia.adapter.UnlikeMutation_VariablesAdapter
import com.alletia.selections.UnlikeMutationSelections
import com.alletia.type.LikeUnlikeInput

data class UnlikeMutation(
  val input: LikeUnlikeInput
) : Mutation<UnlikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writing goes through the adapter with this whole operation, so the input property is the
    // only variable sent.
    UnlikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter must read the key unlike, matching the field selected in
   * OPERATION_DOCUMENT, or the result will not parse.
   */
  override fun adapter(): Adapter<Data> = UnlikeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.alletia.type.Mutation.type
  ).selections(
      selections = UnlikeMutationSelections.__root
  ).build()

  data class Data(
    val unlike: Unlike?
  ) : Mutation.Data

  data class Unlike(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "6d8ddcb8922f0a629d680211ae03c7aa48e280edb3f55c14171f53ae791d0911"

    /**
     * The ${'$'} form emits a literal dollar sign inside the raw string, so the query declares the
     * $input variable of type LikeUnlikeInput!, which must be non-null.
     */
    val OPERATION_DOCUMENT: String =
        """mutation Unlike(${'$'}input: LikeUnlikeInput!) { unlike(input: ${'$'}input) { isSuccessful } }"""

    const val OPERATION_NAME: String = "Unlike"
  }
}
