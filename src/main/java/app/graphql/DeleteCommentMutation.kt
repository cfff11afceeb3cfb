/*
 * Defines a GraphQL mutation that deletes one comment, identified by a DeleteCommentInput. It
 * pairs the operation text with an adapter that writes the input variable and an adapter that
 * reads the reply into Data. Data holds a nullable deleteComment, and that object carries only
 * whether the deletion succeeded.
 */
package app.graphql

import E.B_2
import E.d
import E.q_2
import app.graphql.adapters.DeleteCommentDataAdapter
import adapter.DeleteCommentMutation_VariablesAdapter
import selections.DeleteCommentMutationSelections
import type.DeleteCommentInput
import type.Mutation

/**
 * As a data class, two mutations with equal input compare equal and share a hash.
 */
data class DeleteCommentMutation(val input: DeleteCommentInput) : B_2<DeleteCommentMutation.Data> {

    // Adapter that reads the response data
    override fun a(): E.b_2<Data> = DeleteCommentDataAdapter.d()

    // Writes the operation variables
    override fun b(writer: I.g_2, customScalarAdapters: q_2) {
        DeleteCommentMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Operation document text
    override fun c(): String = QUERY_DOCUMENT

    // Root "data" field with its selections
    override fun d(): E.i_2 = E.i_2.a_2("data", Mutation.type).d(DeleteCommentMutationSelections.root).b()

    override fun id(): String = "b8003c9f7345b931f1eb72db98f5424a214dfc5e4d04371fd567809146b92426"

    override fun name(): String = "DeleteComment"

    companion object {
        /**
         * The getter rebuilds the string on each access, and the escaped dollar signs keep $input
         * as a GraphQL variable instead of Kotlin interpolation.
         */
        val QUERY_DOCUMENT: String
            get() = "mutation DeleteComment(\$input: DeleteCommentInput!) { deleteComment(input: \$input) { isSuccessful } }"
    }

    data class Data(
        val deleteComment: DeleteComment?
    ) : B_2.a_2

    data class DeleteComment(
        val isSuccessful: Boolean
    )
}
