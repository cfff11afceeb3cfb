/*
 * Describes a GraphQL query that fetches one review by id, together with its comment counts,
 * creator and book. serializeVariables writes the query's id as the $id variable. The response is
 * parsed by ReviewWrapperAdapter into Data, whose nested data classes follow the selection set in
 * document(). Nullable properties accept missing values, while ids, creator, book and contributor
 * nodes are non-null and must be present. rootField builds the compiled field from QueryType with
 * ResponseFieldType.root selections.
 */
package app.mutation

import app.adapters.InputIdAdapter
import app.adapters.ReviewWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.operations.ResponseFieldType
import app.schema.QueryType

data class GetReviewQuery(val id: String) : Query<GetReviewQuery.Data> {
    override fun name() = "GetReview"

    companion object {

        /**
         * The text sits in the companion so it can be read without an instance, and \$ stops
         * Kotlin from interpolating the GraphQL variable $id.
         */
        fun document() =
            "query GetReview(\$id: ID!) { getReview(id: \$id) { text spoilerStatus viewerHasLiked id likeCount commentCount lastRevisionAt rating comments { viewerCanComment totalCount } creator { name webUrl imageUrl } book { id imageUrl title webUrl primaryContributorEdge { node { id name } role } secondaryContributorEdges { node { id name } role } viewerShelving { shelf { name } } work { id } featureFlags { noNewRatings noNewTextReviews } } } }"

    }

    /**
     * A fixed operation identifier, returned as written rather than derived from document() here.
     */
    override fun id() = "4b15e304067599409a23136ac6e3e951757bbd0ed4ff11336de6ba22b5cf2a11"

    override fun document(): String = Companion.document()

    /**
     * obj() wraps ReviewWrapperAdapter so it can be used as the object adapter for Data.
     */
    override fun adapter(): Adapter<Data> = ReviewWrapperAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query so the adapter can read id and write it as the $id variable.
        InputIdAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(ResponseFieldType.root).build()

    data class Data(
        val getReview: GetReview?,
    ) : Query.Data

    /**
     * Properties mirror the getReview selection, with comments, creator and book nested as their
     * own types.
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
        val book: Book,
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
        val featureFlags: FeatureFlags?,
    )

    data class Creator(
        val name: String?,
        val webUrl: String?,
        val imageUrl: String?,
    )
    data class Comments(
        val viewerCanComment: Boolean?,
        val totalCount: Int?,
    )

    /**
     * Node of the primary contributor edge; it has the same shape as Node1 but is kept as a
     * separate type for its own selection path.
     */
    data class Node(
        val id: String,
        val name: String?,
    )

    // Contributor node of a secondary contributor edge
    data class Node1(
        val id: String,
        val name: String?,
    )

    data class PrimaryContributorEdge(
        val node: Node,
        val role: String?,
    )

    data class SecondaryContributorEdge(
        val node: Node1,
        val role: String?,
    )

    data class Shelf(
        val name: String?,
    )

    data class ViewerShelving(
        val shelf: Shelf?,
    )

    /**
     * Only the work's id is selected.
     */
    data class Work(
        val id: String,
    )

    /**
     * Both flags may be null when the server omits them.
     */
    data class FeatureFlags(
        val noNewRatings: Boolean?,
        val noNewTextReviews: Boolean?,
    )
}
