/*
 * Describes the community reviews query for Apollo's runtime. The root "getReviews" call is
 * filtered to a resource given by the "workId" variable with a fixed resource type, and paged by
 * "limit" and "pageToken". It returns edges of required review nodes, paging info and a total.
 * Each review brings its text, rating and social counts, a nested comments summary and a required
 * creator.
 */
package com.alletia.selections

import com.alletia.type.BookReviewsConnection
import com.alletia.type.BookReviewsEdge
import com.alletia.type.GraphQLBoolean
import com.alletia.type.GraphQLFloat
import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLInt
import com.alletia.type.GraphQLString
import com.alletia.type.PageInfo
import com.alletia.type.ResourceCommentsConnection
import com.alletia.type.Review
import com.alletia.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetCommunityReviewsQuerySelections {
  /**
   * Paging info is marked non-null in __GetReviews, but both fields inside it may be null.
   */
  private val __PageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nextPageToken",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Among the creator's fields only "legacyId" is required; the creator object itself is also
   * required, through its entry in __Node.
   */
  private val __Creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "webUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "legacyId",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Selects just the comment permission and total, with no comment edges, so no comments are
   * loaded along with the review list.
   */
  private val __Comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewerCanComment",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * "commentCount" and "comments.totalCount" are both requested and arrive as separate values;
   * nothing in this list ties them together.
   */
  private val __Node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "spoilerStatus",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "viewerHasLiked",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "commentCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastRevisionAt",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "comments",
      type = ResourceCommentsConnection.type
    )
    .selections(__Comments)
    .build(),
    CompiledField.Builder(
      name = "creator",
      type = User.type.notNull()
    )
    .selections(__Creator)
    .build()
  )

  /**
   * Each edge holds exactly one required review node, described by __Node above.
   */
  private val __Edge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Review.type.notNull()
    )
    .selections(__Node)
    .build()
  )

  /**
   * The edge list and each edge in it may be null, unlike pageInfo, which is marked notNull().
   */
  private val __GetReviews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = BookReviewsEdge.type.list()
    )
    .selections(__Edge)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__PageInfo)
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * The variable names differ from the argument keys: "workId" feeds filters.resourceId and
   * "pageToken" feeds pagination.after, while resourceType is always the literal "WORK".
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReviews",
      type = BookReviewsConnection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("pagination", mapOf("limit" to CompiledVariable("limit"), "after" to CompiledVariable("pageToken"))).build(),
      CompiledArgument.Builder("filters", mapOf("resourceId" to CompiledVariable("workId"), "resourceType" to "WORK")).build()
    ))
    .selections(__GetReviews)
    .build()
  )

}
