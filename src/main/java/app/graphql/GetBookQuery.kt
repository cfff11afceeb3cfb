/*
 * Defines a GraphQL query that fetches one book's publication time, given the book's URI. The
 * bookURI property is passed whole to the variables adapter and sent as the ID! variable that
 * fills getBook's id argument. The reply nests Data, then GetBook, then Details, and each of these
 * levels can be null.
 */
package app.graphql

import E.J_2
import E.d
import E.q_2
import app.graphql.adapters.GetBookFieldAdapter
import adapter.GetBookQuery_VariablesAdapter
import selections.GetBookQuerySelections
import type.Query

/**
 * Equal bookURI values give equal queries, because this is a data class.
 */
data class GetBookQuery(val bookURI: String) : J_2<GetBookQuery.Data> {

    // Adapter that reads the response data
    override fun a(): E.b_2<Data> = GetBookFieldAdapter.d()

    // Writes the operation variables
    override fun b(writer: I.g_2, customScalarAdapters: q_2) {
        GetBookQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Operation document text
    override fun c(): String = QUERY_DOCUMENT

    // Root "data" field with its selections
    override fun d(): E.i_2 = E.i_2.a_2("data", Query.type).d(GetBookQuerySelections.root).b()

    override fun id(): String = "659f07cac4306638204e71085257e717531f8b448da12c4c31a8b9d80129f5fd"

    override fun name(): String = "GetBook"

    companion object {
        val QUERY_DOCUMENT: String
            get() = "query GetBook(\$bookURI: ID!) { getBook(id: \$bookURI) { details { publicationTime } } }"
    }

    data class Data(
        val getBook: GetBook?
    ) : J_2.a_2

    /**
     * publicationTime is read as a nullable Double, so callers must handle a missing value.
     */
    data class Details(
        val publicationTime: Double?
    )

    data class GetBook(
        val details: Details?
    )
}
