/*
 * Describes a paged GraphQL query for the social reviews of one work, carrying workId, an optional
 * page token and a page size as variables. The flow matches the other operations: b passes the
 * object to a variables adapter, a yields the parser that builds Data and its nested classes, c
 * returns the document text, and d roots the selections at the query type. Data holds
 * GetWorkSocialReviews, which holds a list of edges that each wrap a Node, with pageInfo beside
 * the edges. Equality and hashing are structural at every level, so two parsed pages compare equal
 * only when every field down to each creator matches.
 */
package app.mutation

import E.H_2
import E.J_2
import E.b_2
import E.d
import E.i_2
import E.q_2
import I.g_2
import app.adapters.CommentsVariablesAdapter
import app.adapters.WorkSocialReviewsQueryAdapter
import app.graphql.operations.SocialReviewsQuery
import app.schema.QueryType

class GetWorkSocialReviewsQuery(
  val workId: String,
  val pageToken: H_2<String?>,
  val limit: Int
) : J_2<GetWorkSocialReviewsQuery.Data> {
  // Response adapter for the data of this query
  override fun a(): b_2<Data> = WorkSocialReviewsQueryAdapter.d()

  // Writes the query variables
  override fun b(writer: g_2, customScalarAdapters: q_2) {
    // The document declares three variables: workId and limit are required, while pageToken is
    // optional.
    CommentsVariablesAdapter.write(writer, customScalarAdapters, this)
  }

  // Query document text
  override fun c(): String = QueryDocument.document()

  // Root field carrying the query's selections
  override fun d(): i_2 = i_2.a_2("data", QueryType.type).d(SocialReviewsQuery.root).b()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetWorkSocialReviewsQuery) return false

    if (workId != other.workId) return false

    // pageToken is compared through its wrapper type's own equals, not as a bare String.
    if (pageToken != other.pageToken) return false

    if (limit != other.limit) return false

    return true
  }

  override fun hashCode(): Int {
    // Unlike GetReview, this hash starts from the first field rather than 0. For workId hash w,
    // pageToken hash p and limit 20, it gives 961 * w + 31 * p + 20, wrapping on Int overflow.
    var result = workId.hashCode()
    result = 31 * result + pageToken.hashCode()
    result = 31 * result + limit.hashCode()
    return result
  }

  /**
   * Returns a fixed identifier that ignores all three variables, so every instance gives the same
   * value.
   */
  override fun id(): String = "836bab3da6469abc1e7d967f9c0f2cbafb2856e7856d948af88099b347d5867f"

  override fun name(): String = "GetWorkSocialReviews"

  override fun toString(): String = "GetWorkSocialReviewsQuery(workId=$workId, pageToken=$pageToken, limit=$limit)"

  companion object QueryDocument {
    /**
     * workId travels inside an input object, and the paging values travel inside a pagination
     * object as after and limit. The node fields are listed in the same order as the Node
     * constructor.
     */
    fun document(): String = "query GetWorkSocialReviews(\$workId: ID!, \$pageToken: String, \$limit: Int!) { getWorkSocialReviews(input: { workId: \$workId } , pagination: { after: \$pageToken limit: \$limit } ) { edges { node { likeCount lastRevisionAt rating text spoilerStatus id viewerHasLiked commentCount creator { name webUrl imageUrl legacyId } comments { viewerCanComment totalCount } } } totalCount pageInfo { hasNextPage nextPageToken } } }"
  }

  class Data(
    val getWorkSocialReviews: GetWorkSocialReviews?
  ) : J_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (getWorkSocialReviews != other.getWorkSocialReviews) return false

      return true
    }

    override fun hashCode(): Int {
      return getWorkSocialReviews?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(getWorkSocialReviews=$getWorkSocialReviews)"
  }

  /**
   * edges and totalCount may be null, but pageInfo is non-null, so hashCode and equals call it
   * directly.
   */
  class GetWorkSocialReviews(
    val edges: List<Edge>?,
    val totalCount: Int?,
    val pageInfo: PageInfo
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is GetWorkSocialReviews) return false

      if (edges != other.edges) return false

      if (totalCount != other.totalCount) return false

      if (pageInfo != other.pageInfo) return false

      return true
    }

    override fun hashCode(): Int {
      // A null edges list seeds the hash with 0, while a non-null list hashes element by element
      // through Edge and Node.
      var result = edges?.hashCode() ?: 0
      result = 31 * result + (totalCount?.hashCode() ?: 0)
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "GetWorkSocialReviews(edges=$edges, totalCount=$totalCount, pageInfo=$pageInfo)"
  }

  /**
   * Wraps one review node. node is non-null, so equality and hashing delegate straight to Node.
   */
  class Edge(
    val node: Node
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Edge) return false

      if (node != other.node) return false

      return true
    }

    override fun hashCode(): Int {
      return node.hashCode()
    }

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * id and creator are the only non-null fields, so every other value may be absent from a
   * response.
   */
  class Node(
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
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Node) return false

      if (likeCount != other.likeCount) return false

      if (lastRevisionAt != other.lastRevisionAt) return false

      if (rating != other.rating) return false

      if (text != other.text) return false

      if (spoilerStatus != other.spoilerStatus) return false

      if (id != other.id) return false

      if (viewerHasLiked != other.viewerHasLiked) return false

      if (commentCount != other.commentCount) return false

      if (creator != other.creator) return false

      if (comments != other.comments) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds ten fields with multiplier 31 in constructor order, with null values adding 0, while
      // id and creator are hashed without null checks.
      var result = likeCount?.hashCode() ?: 0
      result = 31 * result + (lastRevisionAt?.hashCode() ?: 0)
      result = 31 * result + (rating?.hashCode() ?: 0)
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + (spoilerStatus?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      result = 31 * result + (viewerHasLiked?.hashCode() ?: 0)
      result = 31 * result + (commentCount?.hashCode() ?: 0)
      result = 31 * result + creator.hashCode()
      result = 31 * result + (comments?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Node(likeCount=$likeCount, lastRevisionAt=$lastRevisionAt, rating=$rating, text=$text, spoilerStatus=$spoilerStatus, id=$id, viewerHasLiked=$viewerHasLiked, commentCount=$commentCount, creator=$creator, comments=$comments)"
  }

  /**
   * legacyId is a non-null Int, so its hash is the value itself, and the three string fields hash
   * to 0 when null.
   */
  class Creator(
    val name: String?,
    val webUrl: String?,
    val imageUrl: String?,
    val legacyId: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Creator) return false

      if (name != other.name) return false

      if (webUrl != other.webUrl) return false

      if (imageUrl != other.imageUrl) return false

      if (legacyId != other.legacyId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      result = 31 * result + (webUrl?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + legacyId.hashCode()
      return result
    }

    override fun toString(): String = "Creator(name=$name, webUrl=$webUrl, imageUrl=$imageUrl, legacyId=$legacyId)"
  }

  class Comments(
    val viewerCanComment: Boolean?,
    val totalCount: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Comments) return false

      if (viewerCanComment != other.viewerCanComment) return false

      if (totalCount != other.totalCount) return false

      return true
    }

    override fun hashCode(): Int {
      var result = viewerCanComment?.hashCode() ?: 0
      result = 31 * result + (totalCount?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Comments(viewerCanComment=$viewerCanComment, totalCount=$totalCount)"
  }

  /**
   * Both paging fields may be null, so a caller cannot rely on hasNextPage being present.
   */
  class PageInfo(
    val hasNextPage: Boolean?,
    val nextPageToken: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PageInfo) return false

      if (hasNextPage != other.hasNextPage) return false

      if (nextPageToken != other.nextPageToken) return false

      return true
    }

    override fun hashCode(): Int {
      // For hasNextPage true and a null token, the result is 31 * 1231 + 0 = 38161 on the JVM,
      // where true hashes to 1231.
      var result = hasNextPage?.hashCode() ?: 0
      result = 31 * result + (nextPageToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, nextPageToken=$nextPageToken)"
  }
}
