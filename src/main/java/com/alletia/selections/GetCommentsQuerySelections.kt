/*
 * Describes the comments query for Apollo's runtime, as a tree of field lists nested through
 * selections(). The root "getComments" call returns a connection holding a list of edges, each
 * with a required comment node and that comment's creator. The connection also carries the total
 * count, the comment permission and non-null paging info. Its arguments mix operation variables
 * with a fixed sort order.
 */
package com.alletia.selections

import com.alletia.type.Comment
import com.alletia.type.GraphQLBoolean
import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLInt
import com.alletia.type.GraphQLString
import com.alletia.type.PageInfo
import com.alletia.type.ResourceCommentsConnection
import com.alletia.type.ResourceCommentsEdge
import com.alletia.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetCommentsQuerySelections {
  /**
   * This "nextPageToken" shares its name with the operation variable that the root call passes as
   * pagination.after.
   */
  private val __PageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "nextPageToken",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Unlike the creator in CreateCommentMutationSelections, this one also selects "legacyId", which
   * is required.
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
    .build(),
    CompiledField.Builder(
      name = "legacyId",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  private val __Node: List<CompiledSelection> = listOf(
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

  /**
   * Each edge's comment node is non-null, even though the edges themselves, in the list below, may
   * be null.
   */
  private val __Edge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Comment.type.notNull()
    )
    .selections(__Node)
    .build()
  )

  /**
   * Only pageInfo is marked notNull(); edges, totalCount and viewerCanComment may each be null.
   */
  private val __GetComments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ResourceCommentsEdge.type.list()
    )
    .selections(__Edge)
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "viewerCanComment",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__PageInfo)
    .build()
  )

  /**
   * The filters take resourceId from a variable but fix sort to the literal "OLDEST", so callers
   * cannot change the ordering through variables. The pagination fields after and limit come from
   * the variables nextPageToken and limit respectively.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getComments",
      type = ResourceCommentsConnection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("filters", mapOf("resourceId" to CompiledVariable("resourceId"), "sort" to "OLDEST")).build(),
      CompiledArgument.Builder("pagination", mapOf("after" to CompiledVariable("nextPageToken"), "limit" to CompiledVariable("limit"))).build()
    ))
    .selections(__GetComments)
    .build()
  )

}
