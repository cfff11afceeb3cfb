/*
 * Describes, as Apollo compiled selections, the fields the shelveBook mutation selects, nested
 * from the leaves up. __Shelf feeds __Shelving, __Shelving feeds __ShelveBook, and __ShelveBook
 * becomes the children of the root field. Object properties initialize in textual order, so each
 * list must stay declared above the list that uses it.
 */
package com.alletia.selections

import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLString
import com.alletia.type.Shelf
import com.alletia.type.ShelveBookPayload
import com.alletia.type.Shelving
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ShelveBookMutationSelections {
  private val __Shelf: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Shelving's id is non-null; shelf and its name are both nullable.
   */
  private val __Shelving: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "shelf",
      type = Shelf.type
    )
    .selections(__Shelf)
    .build()
  )

  private val __ShelveBook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shelving",
      type = Shelving.type
    )
    .selections(__Shelving)
    .build()
  )

  /**
   * The input argument is an object literal whose id and shelfName fields take the operation
   * variables id and shelfName, rather than one variable named input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shelveBook",
      type = ShelveBookPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", mapOf("id" to CompiledVariable("id"), "shelfName" to CompiledVariable("shelfName"))).build()
    ))
    .selections(__ShelveBook)
    .build()
  )

}
