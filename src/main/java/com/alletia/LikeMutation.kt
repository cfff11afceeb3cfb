/*
 * Describes the GraphQL Like mutation for an Apollo Kotlin client. The caller builds it with a
 * LikeUnlikeInput, serializeVariables writes that input as the $input variable, and the client
 * sends the document. The reply is parsed through the response adapter into Data, whose like field
 * carries isSuccessful.
 */
package com.alletia

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.alletia.adapter.LikeMutation_ResponseAdapter
import com.alletia.adapter.LikeMutation_VariablesAdapter
import com.alletia.selections.LikeMutationSelections
import com.alletia.type.LikeUnlikeInput

data class LikeMutation(
  val input: LikeUnlikeInput
) : Mutation<LikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    LikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data.like is nullable, so callers must handle a reply that carries no like object.
   */
  override fun adapter(): Adapter<Data> = LikeMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Mutation type, with
   * LikeMutationSelections.__root as its selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.alletia.type.Mutation.type
  ).selections(
      selections = LikeMutationSelections.__root
  ).build()

  data class Data(
    val like: Like?
  ) : Mutation.Data

  data class Like(
    val isSuccessful: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "62cfc87467e257d537ea7893ac4de349a097f57ce834fca3ef8eb32f674a08a4"

    /**
     * The dollar sign is written as ${'$'} because a raw string would otherwise read $input as a
     * Kotlin template. The variable must stay named input to match what serializeVariables writes.
     */
    val OPERATION_DOCUMENT: String = 
        """mutation Like(${'$'}input: LikeUnlikeInput!) { like(input: ${'$'}input) { isSuccessful } }"""

    const val OPERATION_NAME: String = "Like"
  }
}
