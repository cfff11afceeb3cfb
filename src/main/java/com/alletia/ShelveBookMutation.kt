/*
 * Describes the ShelveBook mutation as a data class whose two properties are its variables, both
 * required. The Mutation methods return the companion constants or delegate to the ShelveBook
 * variables and response adapters. The nested classes hold the shelving the server reports back
 * after the change.
 */
package com.alletia

import com.alletia.adapter.ShelveBookMutation_ResponseAdapter
import com.alletia.adapter.ShelveBookMutation_VariablesAdapter
import com.alletia.selections.ShelveBookMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Puts a book on the named shelf and reads back the shelving.
 */
data class ShelveBookMutation(
  val id: String,
  val shelfName: String
) : Mutation<ShelveBookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShelveBookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShelveBookMutation_ResponseAdapter.Data.obj()

  /**
   * Has the same root shape as a query's, but is typed with the schema's Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Mutation.type
  )
  .selections(selections = ShelveBookMutationSelections.__root)
  .build()

  data class Data(
    val shelveBook: ShelveBook?
  ) : Mutation.Data

  /**
   * shelving, shelf and name may each be null; only Shelving.id is required.
   */
  data class ShelveBook(
    val shelving: Shelving?
  )

  data class Shelving(
    val id: String,
    val shelf: Shelf?
  )

  data class Shelf(
    val name: String?
  )

  companion object {
    const val OPERATION_ID: String = "e948dd8ee8ad3cd015f911dd5f2ee1a7578fdde50286a6edcce9e74875b61d12"

    /**
     * Both variables are non-null (ID!, String!) and are placed inside a single input object that
     * the document builds itself.
     */
    val OPERATION_DOCUMENT: String =
        "mutation ShelveBook(${'$'}id: ID!, ${'$'}shelfName: String!) { shelveBook(input: { id: ${'$'}id shelfName: ${'$'}shelfName } ) { shelving { id shelf { name } } } }"

    const val OPERATION_NAME: String = "ShelveBook"
  }
}
