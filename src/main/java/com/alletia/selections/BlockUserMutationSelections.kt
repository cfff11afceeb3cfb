/*
 * Describes, as a tree that Apollo can walk at runtime, what the block-user mutation requests: the
 * "blockUser" field, fed by the "input" variable, with its non-null "isSuccessful" boolean.
 */
package com.alletia.selections

import com.alletia.type.BlockUserPayload
import com.alletia.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object BlockUserMutationSelections {
  /**
   * Declared above __root because object initializers run top to bottom; if it were read before
   * its initializer ran, it would still be null.
   */
  private val __BlockUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blockUser",
      type = BlockUserPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__BlockUser)
    .build()
  )

}
