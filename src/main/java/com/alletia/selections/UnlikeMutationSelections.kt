/*
 * Describes, as Apollo compiled selections, the fields the unlike mutation selects: the unlike
 * field, whose payload contributes only its non-null isSuccessful boolean.
 */
package com.alletia.selections

import com.alletia.type.LikeUnlikePayload
import com.alletia.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object UnlikeMutationSelections {
  private val __unlike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The input argument is bound to the operation variable named input, so the operation must
   * declare a variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unlike",
      type = LikeUnlikePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__unlike)
    .build()
  )
}
