/*
 * Defines a GraphQL query, taking no variables, that lists blocked users, keeping only each user's
 * legacyId. The reply is read into Data, which nests GetBlockedUsers, then a list of Edge, then
 * Node. Both getBlockedUsers and its edges list may be null.
 */
package app.graphql

import E.J_2
import E.d
import E.q_2
import app.graphql.adapters.BlockedUsersFieldAdapter
import selections.GetBlockedUsersQuerySelections
import type.Query

class GetBlockedUsersQuery : J_2<GetBlockedUsersQuery.Data> {

    // Adapter that reads the response data
    override fun a(): E.b_2<Data> = BlockedUsersFieldAdapter.d()

    // The query has no variables to write
    override fun b(writer: I.g_2, customScalarAdapters: q_2) {}

    // Operation document text
    override fun c(): String = QUERY_DOCUMENT

    // Root "data" field with its selections
    override fun d(): E.i_2 = E.i_2.a_2("data", Query.type).d(GetBlockedUsersQuerySelections.root).b()

    /**
     * The query holds no fields, so every instance equals every other one.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is GetBlockedUsersQuery
    }

    override fun hashCode(): Int {
        // The hash comes from the class object, so all instances share one hash, which keeps it
        // consistent with equals.
        return GetBlockedUsersQuery::class.hashCode()
    }

    override fun id(): String = "0ed043ef399dacebcc346c6b8746efa953c726533df9dd55d3a6b6021bdb9457"

    override fun name(): String = "GetBlockedUsers"

    companion object {
        val QUERY_DOCUMENT: String
            get() = "query GetBlockedUsers { getBlockedUsers { edges { node { legacyId } } } }"
    }

    data class Data(val getBlockedUsers: GetBlockedUsers?) : J_2.a_2

    /**
     * The node is never null inside an edge, and legacyId is a plain Int.
     */
    data class Edge(
        val node: Node
    )

    data class GetBlockedUsers(
        val edges: List<Edge>?
    )

    data class Node(
        val legacyId: Int
    )
}
