/*
 * Describes the GetBlockedUsers query for an Apollo client. It takes no variables and returns
 * blocked users as a list of edges, each holding a node with a legacyId. A Kotlin data class needs
 * at least one constructor property, so this is a plain class with its own equals and hashCode.
 */
package app.mutation

import app.adapters.BlockedUsersQueryAdapter
import app.graphql.operations.GetBlockedUsersQuerySelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetBlockedUsersQuery : Query<GetBlockedUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = BlockedUsersQueryAdapter.obj()

  /**
   * Writes nothing, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryType.type).selections(GetBlockedUsersQuerySelections.root).build()

  // The query has no variables, so every instance is equal to every other.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Each instance returns its class's hash, consistent with equals treating all instances as
   * equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getBlockedUsers: GetBlockedUsers?
  ) : Query.Data

  /**
   * The list and each entry may be null, so callers handle both cases; a present edge always has a
   * node.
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
    const val OPERATION_ID: String =
        "0ed043ef399dacebcc346c6b8746efa953c726533df9dd55d3a6b6021bdb9457"

    val OPERATION_NAME: String = "GetBlockedUsers"

    val QUERY_DOCUMENT: String = "query GetBlockedUsers { getBlockedUsers { edges { node { legacyId } } } }"
  }
}
