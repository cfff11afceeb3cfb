/*
 * Defines a GraphQL query that fetches one page of comments on a resource, sorted oldest first.
 * With each page it also returns the total count, whether the viewer may comment, and paging info.
 * The three constructor properties are sent as the $resourceId, $nextPageToken and $limit
 * variables. The text places $nextPageToken under the pagination after argument and $limit under
 * its limit argument. The reply is read into nested data classes, and most of their fields are
 * nullable.
 */
package app.graphql

import E.H_2
import E.J_2
import E.d
import E.q_2
import adapter.GetCommentsFieldAdapter
import adapter.GetCommentsQuery_VariablesAdapter
import selections.GetCommentsQuerySelections
import type.Query

/**
 * In the operation text, nextPageToken is the only optional variable; resourceId is a required ID
 * and limit a required Int.
 */
data class GetCommentsQuery(
    val resourceId: String,
    val nextPageToken: H_2<String?>,
    val limit: Int,
) : J_2<GetCommentsQuery.Data> {

    // Adapter that reads the response data
    override fun a(): E.b_2<Data> = GetCommentsFieldAdapter.d()

    // Writes the operation variables
    override fun b(writer: I.g_2, customScalarAdapters: q_2) {
        GetCommentsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Operation document text
    override fun c(): String = QUERY_DOCUMENT

    // Root "data" field with its selections
    override fun d(): E.i_2 = E.i_2.a_2("data", Query.type).d(GetCommentsQuerySelections.root).b()

    override fun id(): String = "0ed6467f434cb48f4fa583ba10d9be5ad119c1a933e2295157db0e2261835bfd"

    override fun name(): String = "GetComments"

    companion object {
        /**
         * The sort order is written into the text as OLDEST, so callers cannot change it through
         * variables.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetComments(\$resourceId: ID!, \$nextPageToken: String, \$limit: Int!) { getComments(filters: { resourceId: \$resourceId sort: OLDEST } , pagination: { after: \$nextPageToken limit: \$limit } ) { edges { node { updatedAt id text creator { imageUrl name webUrl legacyId } } } totalCount viewerCanComment pageInfo { hasNextPage nextPageToken } } }"
    }

    /**
     * Within a node, id is the only non-null field, and updatedAt is kept as a raw String.
     */
    data class Node(
        val updatedAt: String?,
        val id: String,
        val text: String?,
        val creator: Creator?
    )

    data class Edge(
        val node: Node
    )

    data class Creator(
        val imageUrl: String?,
        val name: String?,
        val webUrl: String?,
        val legacyId: Int,
    )

    /**
     * Both paging fields may be null, so a missing hasNextPage needs its own handling.
     */
    data class PageInfo(
        val hasNextPage: Boolean?,
        val nextPageToken: String?
    )

    data class GetComments(
        val edges: List<Edge>?,
        val totalCount: Int?,
        val viewerCanComment: Boolean?,
        val pageInfo: PageInfo
    )

    data class Data(
        val getComments: GetComments?,
    ) : J_2.a_2
}
