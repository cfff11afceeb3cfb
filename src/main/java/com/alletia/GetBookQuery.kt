/*
 * Describes the GetBook GraphQL query for the Apollo client. bookURI is sent as an ID variable,
 * and the reply is read into Data down to the book's publication time. serializeVariables writes
 * the variable, adapter() parses the reply, and rootField ties the selections to the Query root
 * type.
 */
package com.alletia

import com.alletia.adapter.GetBookQuery_ResponseAdapter
import com.alletia.adapter.GetBookQuery_VariablesAdapter
import com.alletia.selections.GetBookQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads the publication time of a book.
 */
data class GetBookQuery(
  val bookURI: String
) : Query<GetBookQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes bookURI under the variable name the document uses, where it is passed as getBook's id
    // argument.
    GetBookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetBookQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetBookQuerySelections.__root)
  .build()

  /**
   * Each level from getBook down to publicationTime is nullable, so a missing book or missing
   * details gives null and not an error.
   */
  data class Data(
    val getBook: GetBook?
  ) : Query.Data

  data class GetBook(
    val details: Details?
  )

  data class Details(
    val publicationTime: Double?
  )

  companion object {
    const val OPERATION_ID: String = "659f07cac4306638204e71085257e717531f8b448da12c4c31a8b9d80129f5fd"

    val OPERATION_DOCUMENT: String =
        "query GetBook(${'$'}bookURI: ID!) { getBook(id: ${'$'}bookURI) { details { publicationTime } } }"

    const val OPERATION_NAME: String = "GetBook"
  }
}
