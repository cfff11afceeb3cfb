/*
 * Describes the GetReview GraphQL query for the Apollo client. One review id is sent as the
 * variable, and the reply is read into Data with the review's text, flags, rating and counts, its
 * creator and its book. The book part carries the primary and secondary contributors, the viewer's
 * shelf, the work id and feature flags. serializeVariables writes the id, adapter() parses the
 * reply, and rootField ties the selections to the Query root type.
 */
package com.alletia

import com.alletia.adapter.GetReviewQuery_ResponseAdapter
import com.alletia.adapter.GetReviewQuery_VariablesAdapter
import com.alletia.selections.GetReviewQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads one review with its creator, its book (contributors, the viewer's shelf, work, feature flags) and its social counts.
 */
data class GetReviewQuery(
  val id: String
) : Query<GetReviewQuery.Data> {
  /**
   * This overrides the operation's id function and returns the operation id. It does not return
   * the review id property, which shares the name.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetReviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetReviewQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetReviewQuerySelections.__root)
  .build()

  data class Data(
    val getReview: GetReview?
  ) : Query.Data

  /**
   * Only id, creator and book are non-null here, so the other review fields can come back as null.
   */
  data class GetReview(
    val text: String?,
    val spoilerStatus: Boolean?,
    val viewerHasLiked: Boolean?,
    val id: String,
    val likeCount: Int?,
    val commentCount: Int?,
    val lastRevisionAt: Double?,
    val rating: Int?,
    val comments: Comments?,
    val creator: Creator,
    val book: Book
  )

  data class Comments(
    val viewerCanComment: Boolean?,
    val totalCount: Int?
  )

  data class Creator(
    val name: String?,
    val webUrl: String?,
    val imageUrl: String?
  )

  data class Book(
    val id: String,
    val imageUrl: String?,
    val title: String?,
    val webUrl: String?,
    val primaryContributorEdge: PrimaryContributorEdge?,
    val secondaryContributorEdges: List<SecondaryContributorEdge>?,
    val viewerShelving: ViewerShelving?,
    val work: Work?,
    val featureFlags: FeatureFlags?
  )

  data class PrimaryContributorEdge(
    val node: Node,
    val role: String?
  )

  data class Node(
    val id: String,
    val name: String?
  )

  /**
   * Secondary edges select the same fields as the primary edge's Node but get their own class,
   * Node1.
   */
  data class SecondaryContributorEdge(
    val node: Node1,
    val role: String?
  )

  data class Node1(
    val id: String,
    val name: String?
  )

  data class ViewerShelving(
    val shelf: Shelf?
  )

  data class Shelf(
    val name: String?
  )

  data class Work(
    val id: String
  )

  /**
   * featureFlags and each flag inside it are nullable, so a caller checking noNewRatings must
   * handle null at both levels.
   */
  data class FeatureFlags(
    val noNewRatings: Boolean?,
    val noNewTextReviews: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "4b15e304067599409a23136ac6e3e951757bbd0ed4ff11336de6ba22b5cf2a11"

    val OPERATION_DOCUMENT: String =
        "query GetReview(${'$'}id: ID!) { getReview(id: ${'$'}id) { text spoilerStatus viewerHasLiked id likeCount commentCount lastRevisionAt rating comments { viewerCanComment totalCount } creator { name webUrl imageUrl } book { id imageUrl title webUrl primaryContributorEdge { node { id name } role } secondaryContributorEdges { node { id name } role } viewerShelving { shelf { name } } work { id } featureFlags { noNewRatings noNewTextReviews } } } }"

    const val OPERATION_NAME: String = "GetReview"
  }
}
