/*
 * Describes, as Apollo compiled selections, the fields the unblockUser mutation selects: the
 * unblockUser field, whose payload contributes only its non-null isSuccessful boolean.
 */
package com.alletia.selections

import com.alletia.type.GraphQLBoolean
import com.alletia.type.UnblockUserPayload
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UnblockUserMutationSelections {
  private val __UnblockUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * The input argument reads the operation variable named input, so the operation must declare a
   * variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unblockUser",
      type = UnblockUserPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__UnblockUser)
    .build()
  )

}
