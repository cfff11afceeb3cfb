/*
 * Describes the single-review query for Apollo's runtime. "getReview" is called with the "id"
 * variable and returns a nullable review with its text, rating and social counts, a comments
 * summary, a required creator and a required book. The book branch is the deepest: it brings cover
 * and title data, primary and secondary contributor edges, the viewer's shelf, the work id and two
 * feature flags. Every nested list is defined above the list that references it, as object
 * initializers require.
 */
package com.alletia.selections

import com.alletia.type.Book
import com.alletia.type.BookContributorEdge
import com.alletia.type.Contributor
import com.alletia.type.FeatureFlags
import com.alletia.type.GraphQLBoolean
import com.alletia.type.GraphQLFloat
import com.alletia.type.GraphQLID
import com.alletia.type.GraphQLInt
import com.alletia.type.GraphQLString
import com.alletia.type.ResourceCommentsConnection
import com.alletia.type.Review
import com.alletia.type.Shelf
import com.alletia.type.Shelving
import com.alletia.type.User
import com.alletia.type.Work
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetReviewQuerySelections {
  /**
   * Both flags are nullable booleans, so either one may come back null for a book.
   */
  private val __FeatureFlags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "noNewRatings",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "noNewTextReviews",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Only the work's required id is fetched.
   */
  private val __Work: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * The shelf's name is the only field read from the viewer's shelf, and it may be null.
   */
  private val __Shelf: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * There are two levels of nullability here: viewerShelving and its shelf may each be null before
   * the shelf name is reached.
   */
  private val __ViewerShelving: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shelf",
      type = Shelf.type
    )
    .selections(__Shelf)
    .build()
  )

  /**
   * Same content as __Node, but kept as a separate list for the secondary contributors, so editing
   * one does not change the other.
   */
  private val __Node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each secondary edge pairs a required contributor with a nullable role string.
   */
  private val __SecondaryContributorEdge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Contributor.type.notNull()
    )
    .selections(__Node1)
    .build(),
    CompiledField.Builder(
      name = "role",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Selects the primary contributor's required id and nullable name.
   */
  private val __Node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Used for the single primary edge, which is itself nullable in __Book.
   */
  private val __PrimaryContributorEdge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Contributor.type.notNull()
    )
    .selections(__Node)
    .build(),
    CompiledField.Builder(
      name = "role",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * "secondaryContributorEdges" uses notNull().list(): the list may be null but no entry in it may
   * be, unlike the edge lists in the paged queries, whose entries may be null.
   */
  private val __Book: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "webUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "primaryContributorEdge",
      type = BookContributorEdge.type
    )
    .selections(__PrimaryContributorEdge)
    .build(),
    CompiledField.Builder(
      name = "secondaryContributorEdges",
      type = BookContributorEdge.type.notNull().list()
    )
    .selections(__SecondaryContributorEdge)
    .build(),
    CompiledField.Builder(
      name = "viewerShelving",
      type = Shelving.type
    )
    .selections(__ViewerShelving)
    .build(),
    CompiledField.Builder(
      name = "work",
      type = Work.type
    )
    .selections(__Work)
    .build(),
    CompiledField.Builder(
      name = "featureFlags",
      type = FeatureFlags.type
    )
    .selections(__FeatureFlags)
    .build()
  )

  /**
   * This creator leaves out "legacyId", which the review-list queries do request.
   */
  private val __Creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "webUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Only the comment summary is requested; no comment edges are loaded.
   */
  private val __Comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewerCanComment",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * Uses the same field names as a review node in the list queries, plus the required "book"
   * branch.
   */
  private val __GetReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "spoilerStatus",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "viewerHasLiked",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "commentCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastRevisionAt",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "rating",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "comments",
      type = ResourceCommentsConnection.type
    )
    .selections(__Comments)
    .build(),
    CompiledField.Builder(
      name = "creator",
      type = User.type.notNull()
    )
    .selections(__Creator)
    .build(),
    CompiledField.Builder(
      name = "book",
      type = Book.type.notNull()
    )
    .selections(__Book)
    .build()
  )

  /**
   * The schema argument "id" is bound to the operation variable that is also named "id", and the
   * review result is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getReview",
      type = Review.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    ))
    .selections(__GetReview)
    .build()
  )

}
