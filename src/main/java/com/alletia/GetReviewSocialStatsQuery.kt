/*
 * Queries the like and comment counters of one review, looked up by its ID. The id constructor
 * value becomes the $id variable when serializeVariables() runs. The response adapter maps the
 * getReview object into GetReview, with a nested Comments holding only a total. document(), id()
 * and name() identify the operation to the server. rootField() gives the cache the same selection
 * tree the adapter reads.
 */
package com.alletia

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.alletia.adapter.GetReviewSocialStatsQuery_ResponseAdapter
import com.alletia.adapter.GetReviewSocialStatsQuery_VariablesAdapter
import com.alletia.selections.GetReviewSocialStatsQuerySelections

data class GetReviewSocialStatsQuery(
  val id: String
) : Query<GetReviewSocialStatsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetReviewSocialStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetReviewSocialStatsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.alletia.type.Query.type)
      .selections(GetReviewSocialStatsQuerySelections.__root)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "a8e6d3c3c1898d43b319819eb3683616c21d0ae76d4b228ba640bdfec66a4928"

    /**
     * Only totalCount is selected under comments, so no comment entries are fetched; id is also
     * requested alongside the counts.
     */
    val OPERATION_DOCUMENT: String = "query GetReviewSocialStats(\$id: ID!) { getReview(id: \$id) { id viewerHasLiked likeCount comments { totalCount } } }"

    const val OPERATION_NAME: String = "GetReviewSocialStats"
  }

  /**
   * getReview is nullable, so a response without a review still parses, with getReview set to
   * null.
   */
  data class Data(
    val getReview: GetReview?
  ) : Query.Data

  /**
   * Only id is non-null here; viewerHasLiked, likeCount and comments can each be null and need
   * checks before use.
   */
  data class GetReview(
    val id: String,
    val viewerHasLiked: Boolean?,
    val likeCount: Int?,
    val comments: Comments?
  )

  /**
   * totalCount is nullable as well, so a present comments object does not guarantee a count.
   */
  data class Comments(
    val totalCount: Int?
  )
}
