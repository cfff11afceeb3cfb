/*
 * Describes one GraphQL query that fetches a page of reviews for a work, with each review's text,
 * rating, like and comment counts, the viewer's like state and its creator. It follows the same
 * flow as GetCommentsQuery. The constructor holds workId, an optional pageToken and a limit,
 * GetCommunityReviewsVariablesAdapter writes them as variables, document() returns the query text,
 * and adapter() decodes the reply into Data. The filter fixes resourceType to WORK, so workId is
 * always sent as the resourceId of a work. Paging continues by passing PageInfo.nextPageToken back
 * in as pageToken.
 */
package app.mutation

import graphql.Adapter
import graphql.CustomScalarAdapters
import graphql.GraphqlQuery
import graphql.Optional
import graphql.ResponseField
import graphql.obj
import json.JsonWriter
import app.adapters.CommunityReviewsQueryAdapter
import app.adapters.GetCommunityReviewsVariablesAdapter
import app.graphql.operations.GetCommunityReviewsSelections
import app.schema.QueryType

/**
 * pageToken is Optional because $pageToken is the only nullable variable, while workId fills the
 * ID! variable and limit fills the Int! one.
 */
data class GetCommunityReviewsQuery(
    val workId: String,
    val pageToken: Optional<String?>,
    val limit: Int,
) : GraphqlQuery<GetCommunityReviewsQuery.Data> {
    override fun adapter(): Adapter<Data> = CommunityReviewsQueryAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCommunityReviewsVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Root field for parsing: a field named data of the query type, with its children taken from
     * GetCommunityReviewsSelections.
     */
    override fun rootField(): ResponseField = ResponseField.Builder("data", QueryType.type).selections(GetCommunityReviewsSelections.selections).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = "GetCommunityReviews"

    data class Data(
        val getReviews: GetReviews?
    ) : GraphqlQuery.Data

    /**
     * As in the comments query, pageInfo is the only non-nullable field here, and the edges list
     * and its entries may each be null.
     */
    data class GetReviews(
        val edges: List<Edge?>?,
        val pageInfo: PageInfo,
        val totalCount: Int?
    )

    data class Edge(
        val node: Node
    )

    /**
     * id and creator are non-nullable, and every other review field may be null. lastRevisionAt
     * arrives as a Double, unlike the String updatedAt on comments, so callers must convert it
     * themselves.
     */
    data class Node(
        val text: String?,
        val spoilerStatus: Boolean?,
        val viewerHasLiked: Boolean?,
        val id: String,
        val likeCount: Int?,
        val commentCount: Int?,
        val lastRevisionAt: Double?,
        val rating: Int?,
        val comments: Comments?,
        val creator: Creator
    )

    /**
     * Holds only a summary of a review's comments, namely whether the viewer may add one and how
     * many exist; no comment text is selected in this query.
     */
    data class Comments(
        val viewerCanComment: Boolean?,
        val totalCount: Int?
    )

    /**
     * legacyId is the only non-nullable creator field, mirroring Creator in GetCommentsQuery,
     * though the two are separate types.
     */
    data class Creator(
        val name: String?,
        val webUrl: String?,
        val imageUrl: String?,
        val legacyId: Int
    )

    data class PageInfo(
        val nextPageToken: String?,
        val hasNextPage: Boolean?
    )

    companion object {
        /**
         * Fixed identifier returned by id() for this operation, kept alongside OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "1c4090b270054f57f64d90c7be600ab8a1ce92393b8df74096a01fe3b8ab75cd"

        /**
         * The minimized GraphQL document being sent to the server.
         * The un-minimized version is:
         *
         * query GetCommunityReviews($workId: ID!, $pageToken: String, $limit: Int!) {
         *   getReviews(
         *     pagination: { limit: $limit, after: $pageToken }
         *     filters: { resourceId: $workId, resourceType: WORK }
         *   ) {
         *     edges {
         *       node {
         *         text
         *         spoilerStatus
         *         viewerHasLiked
         *         id
         *         likeCount
         *         commentCount
         *         lastRevisionAt
         *         rating
         *         comments {
         *           viewerCanComment
         *           totalCount
         *         }
         *         creator {
         *           name
         *           webUrl
         *           imageUrl
         *           legacyId
         *         }
         *       }
         *     }
         *     pageInfo {
         *       nextPageToken
         *       hasNextPage
         *     }
         *     totalCount
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String =
                "query GetCommunityReviews(${'$'}workId: ID!, ${'$'}pageToken: String, ${'$'}limit: Int!) { getReviews(pagination: { limit: ${'$'}limit after: ${'$'}pageToken } , filters: { resourceId: ${'$'}workId resourceType: WORK } ) { edges { node { text spoilerStatus viewerHasLiked id likeCount commentCount lastRevisionAt rating comments { viewerCanComment totalCount } creator { name webUrl imageUrl legacyId } } } pageInfo { nextPageToken hasNextPage } totalCount } }"
    }
}
