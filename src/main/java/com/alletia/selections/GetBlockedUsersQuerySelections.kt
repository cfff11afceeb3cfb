/*
 * Describes the blocked-users query for Apollo's runtime. "getBlockedUsers" is called without
 * arguments and returns a connection of edges. Each edge holds a user node, and the only field
 * selected from that node is the non-null "legacyId" integer.
 */
package com.alletia.selections

import com.alletia.type.BlockedUsersConnection
import com.alletia.type.BlockedUsersEdge
import com.alletia.type.GraphQLInt
import com.alletia.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetBlockedUsersQuerySelections {
  private val __Node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "legacyId",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  private val __Edge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type.notNull()
    )
    .selections(__Node)
    .build()
  )

  /**
   * Because list() is applied without notNull() on the item, both the edges list and each edge in
   * it may be null, while each edge's node may not.
   */
  private val __GetBlockedUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = BlockedUsersEdge.type.list()
    )
    .selections(__Edge)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getBlockedUsers",
      type = BlockedUsersConnection.type
    )
    .selections(__GetBlockedUsers)
    .build()
  )

}
