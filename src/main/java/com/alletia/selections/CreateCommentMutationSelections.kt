/*
 * Describes the fields the create-comment mutation requests, for Apollo's runtime. The root
 * "createComment" field takes the "input" variable and nests the new comment, which in turn nests
 * its creator. Each nested list is attached to its parent through selections().
 */
package com.alletia.selections

import com.alletia.type.Comment
import com.alletia.type.CreateCommentPayload
import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLString
import com.alletia.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CreateCommentMutationSelections {
  /**
   * The creator's three strings are all nullable; none of them is marked notNull().
   */
  private val __Creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "webUrl",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only "id" carries notNull(); the creator object and the other scalars may be null.
   */
  private val __Comment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatedAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "creator",
      type = User.type
    )
    .selections(__Creator)
    .build()
  )

  private val __CreateComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comment",
      type = Comment.type
    )
    .selections(__Comment)
    .build()
  )

  /**
   * The nested lists sit above this one because object properties initialize top to bottom, and
   * each list must already exist when selections() reads it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createComment",
      type = CreateCommentPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__CreateComment)
    .build()
  )

}
