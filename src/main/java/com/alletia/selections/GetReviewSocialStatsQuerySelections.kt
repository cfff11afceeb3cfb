/*
 * Describes a lighter review query for Apollo's runtime. It uses the same "getReview" field and
 * "id" argument as GetReviewQuerySelections but selects only the review's required id, whether the
 * viewer liked it, its like count and its comment total.
 */
package com.alletia.selections

import com.alletia.type.GraphQLBoolean
import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLInt
import com.alletia.type.ResourceCommentsConnection
import com.alletia.type.Review
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetReviewSocialStatsQuerySelections {
  /**
   * Only the comment total is taken from the comments connection, with no permission flag and no
   * edges.
   */
  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  private val __getReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewerHasLiked",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "comments",
      type = ResourceCommentsConnection.type
    ).selections(__comments)
    .build()
  )

  /**
   * As in the full review query, the result is nullable and is looked up through the same "id"
   * variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReview",
      type = Review.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    ))
    .selections(__getReview)
    .build()
  )
}
