/*
 * Describes one GraphQL query that fetches a page of comments for a resource, oldest first, and
 * connects it to the adapters that encode its variables and decode its reply. A caller builds a
 * GetCommentsQuery with a resource id, an optional page token and a page size. serializeVariables
 * passes those three values to GetCommentsVariablesAdapter, document() supplies the query text,
 * and adapter() parses the reply into the nested Data classes. To fetch the following page, pass
 * the nextPageToken read from PageInfo back in as this class's nextPageToken.
 */
package app.mutation

import graphql.Adapter
import graphql.CustomScalarAdapters
import graphql.GraphqlQuery
import graphql.Optional
import graphql.ResponseField
import graphql.obj
import json.JsonWriter
import app.adapters.CommentsQueryAdapter
import app.adapters.GetCommentsVariablesAdapter
import app.graphql.operations.GetCommentsSelections
import app.schema.QueryType

/**
 * Only nextPageToken is wrapped in Optional, matching the query, where $nextPageToken is a
 * nullable String while $resourceId (ID!) and $limit (Int!) are required.
 */
data class GetCommentsQuery(
    val resourceId: String,
    val nextPageToken: Optional<String?>,
    val limit: Int,
) : GraphqlQuery<GetCommentsQuery.Data> {
    override fun adapter(): Adapter<Data> = CommentsQueryAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCommentsVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Root field used for response parsing: a field named data of the schema's query type, whose
     * child fields come from GetCommentsSelections rather than from OPERATION_DOCUMENT.
     */
    override fun rootField(): ResponseField = ResponseField.Builder("data", QueryType.type).selections(GetCommentsSelections.selections).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = "GetComments"

    data class Data(
        val getComments: GetComments?
    ) : GraphqlQuery.Data

    /**
     * pageInfo is the only non-nullable field at this level, while both the edges list and each
     * entry in it are nullable, so readers must handle a missing list as well as missing items.
     */
    data class GetComments(
        val edges: List<Edge?>?,
        val totalCount: Int?,
        val viewerCanComment: Boolean?,
        val pageInfo: PageInfo
    )

    data class Edge(
        val node: Node
    )

    /**
     * id is the only non-nullable comment field, and updatedAt is kept as a raw String with no
     * date parsing.
     */
    data class Node(
        val updatedAt: String?,
        val id: String,
        val text: String?,
        val creator: Creator?
    )

    data class Creator(
        val imageUrl: String?,
        val name: String?,
        val webUrl: String?,
        val legacyId: Int
    )

    data class PageInfo(
        val hasNextPage: Boolean?,
        val nextPageToken: String?
    )

    companion object {
        /**
         * Fixed identifier returned by id() for this operation, stored next to the document text
         * it belongs to.
         */
        const val OPERATION_ID: String =
            "0ed6467f434cb48f4fa583ba10d9be5ad119c1a933e2295157db0e2261835bfd"

        /**
         * The minimized GraphQL document being sent to the server.
         * The un-minimized version is:
         *
         * query GetComments($resourceId: ID!, $nextPageToken: String, $limit: Int!) {
         *   getComments(
         *     filters: { resourceId: $resourceId, sort: OLDEST }
         *     pagination: { after: $nextPageToken, limit: $limit }
         *   ) {
         *     edges {
         *       node {
         *         updatedAt
         *         id
         *         text
         *         creator {
         *           imageUrl
         *           name
         *           webUrl
         *           legacyId
         *         }
         *       }
         *     }
         *     totalCount
         *     viewerCanComment
         *     pageInfo {
         *       hasNextPage
         *       nextPageToken
         *     }
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String =
                "query GetComments(${'$'}resourceId: ID!, ${'$'}nextPageToken: String, ${'$'}limit: Int!) { getComments(filters: { resourceId: ${'$'}resourceId sort: OLDEST } , pagination: { after: ${'$'}nextPageToken limit: ${'$'}limit } ) { edges { node { updatedAt id text creator { imageUrl name webUrl legacyId } } } totalCount viewerCanComment pageInfo { hasNextPage nextPageToken } } }"
    }
}
