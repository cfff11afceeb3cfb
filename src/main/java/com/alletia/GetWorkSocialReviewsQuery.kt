/*
 * Describes one query operation as a data class whose properties are its variables. id(),
 * document() and name() return the companion constants. serializeVariables hands the instance to
 * its variables adapter, and adapter() supplies the response adapter that builds Data and the
 * classes nested under it. The nested classes follow the selection set in OPERATION_DOCUMENT level
 * by level.
 */
package com.alletia

import com.alletia.adapter.GetWorkSocialReviewsQuery_ResponseAdapter
import com.alletia.adapter.GetWorkSocialReviewsQuery_VariablesAdapter
import com.alletia.selections.GetWorkSocialReviewsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads one page of the reviews of a work written by people the viewer follows.
 */
data class GetWorkSocialReviewsQuery(
  val workId: String,
  val pageToken: Optional<String?> = Optional.Absent,
  val limit: Int
) : Query<GetWorkSocialReviewsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this whole instance, so workId, pageToken and limit are all
   * available to it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetWorkSocialReviewsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetWorkSocialReviewsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response as a field named "data" of the schema's Query type,
   * carrying the selection tree from GetWorkSocialReviewsQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetWorkSocialReviewsQuerySelections.__root)
  .build()

  data class Data(
    val getWorkSocialReviews: GetWorkSocialReviews?
  ) : Query.Data

  /**
   * edges may be null and so may any entry in it; pageInfo is the one non-null property here.
   */
  data class GetWorkSocialReviews(
    val edges: List<Edge?>?,
    val totalCount: Int?,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node
  )

  /**
   * Only id and creator are non-null; every other review value may come back null.
   */
  data class Node(
    val likeCount: Int?,
    val lastRevisionAt: Double?,
    val rating: Int?,
    val text: String?,
    val spoilerStatus: Boolean?,
    val id: String,
    val viewerHasLiked: Boolean?,
    val commentCount: Int?,
    val creator: Creator,
    val comments: Comments?
  )

  data class Creator(
    val name: String?,
    val webUrl: String?,
    val imageUrl: String?,
    val legacyId: Int
  )

  data class Comments(
    val viewerCanComment: Boolean?,
    val totalCount: Int?
  )

  /**
   * nextPageToken is a nullable String, the same type the document declares for $pageToken.
   */
  data class PageInfo(
    val hasNextPage: Boolean?,
    val nextPageToken: String?
  )

  companion object {
    const val OPERATION_ID: String = "836bab3da6469abc1e7d967f9c0f2cbafb2856e7856d948af88099b347d5867f"

    /**
     * ${'$'} puts a literal dollar sign into the string, so the document can declare $workId
     * (ID!), $pageToken (String, nullable) and $limit (Int!).
     */
    val OPERATION_DOCUMENT: String =
        "query GetWorkSocialReviews(${'$'}workId: ID!, ${'$'}pageToken: String, ${'$'}limit: Int!) { getWorkSocialReviews(input: { workId: ${'$'}workId } , pagination: { after: ${'$'}pageToken limit: ${'$'}limit } ) { edges { node { likeCount lastRevisionAt rating text spoilerStatus id viewerHasLiked commentCount creator { name webUrl imageUrl legacyId } comments { viewerCanComment totalCount } } } totalCount pageInfo { hasNextPage nextPageToken } } }"

    const val OPERATION_NAME: String = "GetWorkSocialReviews"
  }
}
