/*
 * Describes the book query for Apollo's runtime. "getBook" selects the nullable details object
 * and, inside it, only the nullable "publicationTime" float; the book itself may also be null.
 */
package com.alletia.selections

import com.alletia.type.Book
import com.alletia.type.BookDetails
import com.alletia.type.GraphQLFloat
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetBookQuerySelections {
  private val __Details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publicationTime",
      type = GraphQLFloat.type
    )
    .build()
  )

  private val __GetBook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = BookDetails.type
    )
    .selections(__Details)
    .build()
  )

  /**
   * The schema argument is named "id" but takes its value from the operation variable "bookURI",
   * so the variable map must use that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getBook",
      type = Book.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("bookURI")).build()
    ))
    .selections(__GetBook)
    .build()
  )

}
