/*
 * Describes the GetCommunityReviews GraphQL query for the Apollo client. Given a work id, a page
 * limit and an optional page token, it reads one page of reviews of that work. Each review comes
 * with its text, spoiler flag, rating, like and comment counts, comment permissions and creator,
 * along with the total count and the next-page token. serializeVariables writes the variables,
 * adapter() parses the reply, and rootField ties the selections to the Query root type.
 */
package com.alletia

import com.alletia.adapter.GetCommunityReviewsQuery_ResponseAdapter
import com.alletia.adapter.GetCommunityReviewsQuery_VariablesAdapter
import com.alletia.selections.GetCommunityReviewsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads one page of the community reviews of a work.
 */
data class GetCommunityReviewsQuery(
  val workId: String,
  val pageToken: Optional<String?> = Optional.Absent,
  val limit: Int
) : Query<GetCommunityReviewsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // pageToken defaults to Optional.Absent, which Apollo leaves out of the variables. The
    // document passes it as the after cursor and fixes resourceType to WORK.
    GetCommunityReviewsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCommunityReviewsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetCommunityReviewsQuerySelections.__root)
  .build()

  data class Data(
    val getReviews: GetReviews?
  ) : Query.Data

  data class GetReviews(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo,
    val totalCount: Int?
  )

  data class Edge(
    val node: Node
  )

  /**
   * Only id and creator are non-null, so code that shows a review must allow for null text, rating
   * and counts.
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

  data class Comments(
    val viewerCanComment: Boolean?,
    val totalCount: Int?
  )

  data class Creator(
    val name: String?,
    val webUrl: String?,
    val imageUrl: String?,
    val legacyId: Int
  )

  /**
   * Feed nextPageToken back as pageToken for the following page while hasNextPage is true.
   */
  data class PageInfo(
    val nextPageToken: String?,
    val hasNextPage: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "1c4090b270054f57f64d90c7be600ab8a1ce92393b8df74096a01fe3b8ab75cd"

    val OPERATION_DOCUMENT: String =
        "query GetCommunityReviews(${'$'}workId: ID!, ${'$'}pageToken: String, ${'$'}limit: Int!) { getReviews(pagination: { limit: ${'$'}limit after: ${'$'}pageToken } , filters: { resourceId: ${'$'}workId resourceType: WORK } ) { edges { node { text spoilerStatus viewerHasLiked id likeCount commentCount lastRevisionAt rating comments { viewerCanComment totalCount } creator { name webUrl imageUrl legacyId } } } pageInfo { nextPageToken hasNextPage } totalCount } }"

    const val OPERATION_NAME: String = "GetCommunityReviews"
  }
}
