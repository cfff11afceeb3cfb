/*
 * Describes a GraphQL query that fetches one review by ID, along with the viewer's like flag, its
 * like count and its comment total. The query object holds only the id variable. b hands the
 * object to an adapter that writes it, and a returns the adapter that parses the reply into Data,
 * GetReview and Comments. c gives the fixed document text, and d roots the generated selections at
 * the query type. Equality and hashing use id alone, so two instances with the same id are
 * interchangeable as keys.
 */
package app.mutation

import E.J_2
import E.b_2
import E.d
import E.i_2
import E.q_2
import I.g_2
import app.adapters.GetReviewQueryAdapter
import app.adapters.ReviewInputAdapter
import app.graphql.operations.ReviewSocialStatsQuery
import app.schema.QueryType

class GetReviewSocialStatsQuery(
  val id: String
) : J_2<GetReviewSocialStatsQuery.Data> {
  // Response adapter for the data of this query
  override fun a(): b_2<Data> = GetReviewQueryAdapter.d()

  // Writes the query variables
  override fun b(writer: g_2, customScalarAdapters: q_2) {
    // Only one variable exists, matching the single $id: ID! declared in the document text.
    ReviewInputAdapter.write(writer, customScalarAdapters, this)
  }

  // Query document text
  override fun c(): String = QueryDocument.document()

  // Root field carrying the query's selections
  override fun d(): i_2 = i_2.a_2("data", QueryType.type).d(ReviewSocialStatsQuery.root).b()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetReviewSocialStatsQuery) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * Returns a fixed identifier that does not depend on the id field, so every instance gives the
   * same value.
   */
  override fun id(): String = "a8e6d3c3c1898d43b319819eb3683616c21d0ae76d4b228ba640bdfec66a4928"

  override fun name(): String = "GetReviewSocialStats"

  override fun toString(): String = "GetReviewSocialStatsQuery(id=$id)"

  companion object QueryDocument {
    /**
     * Each $ is escaped so that Kotlin keeps the GraphQL variable literal instead of interpolating
     * it.
     */
    fun document(): String = "query GetReviewSocialStats(\$id: ID!) { getReview(id: \$id) { id viewerHasLiked likeCount comments { totalCount } } }"
  }

  class Data(
    val getReview: GetReview?
  ) : J_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (getReview != other.getReview) return false

      return true
    }

    override fun hashCode(): Int {
      return getReview?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(getReview=$getReview)"
  }

  class GetReview(
    val id: String,
    val viewerHasLiked: Boolean?,
    val likeCount: Int?,
    val comments: Comments?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is GetReview) return false

      if (id != other.id) return false

      if (viewerHasLiked != other.viewerHasLiked) return false

      if (likeCount != other.likeCount) return false

      if (comments != other.comments) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the fields in declaration order with multiplier 31, and null fields add 0. With
      // every nullable field null, the result is 31 * 31 * 31 * id.hashCode().
      var result = 0
      result = 31 * result + id.hashCode()
      result = 31 * result + (viewerHasLiked?.hashCode() ?: 0)
      result = 31 * result + (likeCount?.hashCode() ?: 0)
      result = 31 * result + (comments?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GetReview(id=$id, viewerHasLiked=$viewerHasLiked, likeCount=$likeCount, comments=$comments)"
  }

  class Comments(
    val totalCount: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Comments) return false

      if (totalCount != other.totalCount) return false

      return true
    }

    override fun hashCode(): Int {
      return totalCount?.hashCode() ?: 0
    }

    override fun toString(): String = "Comments(totalCount=$totalCount)"
  }
}
