/*
 * Describes the GetBlockedUsers GraphQL query, which takes no variables and reads the viewer's
 * blocked users as a list of edges, each holding a node with a legacy id. The Apollo client parses
 * the reply through adapter(), and rootField ties the selections to the Query root type.
 */
package com.alletia

import com.alletia.adapter.GetBlockedUsersQuery_ResponseAdapter
import com.alletia.selections.GetBlockedUsersQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads the legacy ids of the users the viewer has blocked.
 */
class GetBlockedUsersQuery : Query<GetBlockedUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetBlockedUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetBlockedUsersQuerySelections.__root)
  .build()

  /**
   * The query has no fields, so any two instances are equal and share one hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getBlockedUsers: GetBlockedUsers?
  ) : Query.Data

  /**
   * Both the edges list and its entries are nullable, so callers must skip null edges when
   * collecting ids.
   */
  data class GetBlockedUsers(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val legacyId: Int
  )

  companion object {
    const val OPERATION_ID: String = "0ed043ef399dacebcc346c6b8746efa953c726533df9dd55d3a6b6021bdb9457"

    val OPERATION_DOCUMENT: String =
        "query GetBlockedUsers { getBlockedUsers { edges { node { legacyId } } } }"

    const val OPERATION_NAME: String = "GetBlockedUsers"
  }
}
