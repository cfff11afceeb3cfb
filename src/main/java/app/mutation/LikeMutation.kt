/*
 * Describes a GraphQL mutation that sends one LikeUnlikeInput and reads back whether the like
 * succeeded. It follows the same flow as the queries: b hands the object to a variables adapter, a
 * supplies the parser for Data, c returns the fixed document, and d roots the selections at the
 * mutation type. Equality and hashing rest on input alone, so they follow LikeUnlikeInput's own
 * equals and hashCode.
 */
package app.mutation

import E.B_2
import E.b_2
import E.d
import E.i_2
import E.q_2
import I.g_2
import app.adapters.LikeDataAdapter
import app.adapters.LikeVariablesAdapter
import app.graphql.operations.LikeSelections
import app.schema.LikeUnlikeInput
import app.schema.MutationType

class LikeMutation(
  val input: LikeUnlikeInput
) : B_2<LikeMutation.Data> {
  // Response adapter for the data of this mutation
  override fun a(): b_2<Data> = LikeDataAdapter.d()

  // Writes the mutation variables
  override fun b(writer: g_2, customScalarAdapters: q_2) {
    // The only variable is input, declared as LikeUnlikeInput! in the document text.
    LikeVariablesAdapter.write(writer, customScalarAdapters, this)
  }

  // Mutation document text
  override fun c(): String = MutationDocument.document()

  // Root field carrying the mutation's selections
  override fun d(): i_2 = i_2.a_2("data", MutationType.type).d(LikeSelections.root).b()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LikeMutation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  /**
   * Fixed identifier, the same for every instance regardless of input.
   */
  override fun id(): String = "62cfc87467e257d537ea7893ac4de349a097f57ce834fca3ef8eb32f674a08a4"

  override fun name(): String = "Like"

  override fun toString(): String = "LikeMutation(input=$input)"

  companion object MutationDocument {
    fun document(): String = "mutation Like(\$input: LikeUnlikeInput!) { like(input: \$input) { isSuccessful } }"
  }

  class Like(
    val isSuccessful: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Like) return false

      if (isSuccessful != other.isSuccessful) return false

      return true
    }

    override fun hashCode(): Int {
      return isSuccessful.hashCode()
    }

    override fun toString(): String = "Like(isSuccessful=$isSuccessful)"
  }

  /**
   * like is nullable while Like.isSuccessful is not, so any Like that is present always carries a
   * definite success flag.
   */
  class Data(
    val like: Like?
  ) : B_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (like != other.like) return false

      return true
    }

    override fun hashCode(): Int {
      // A null like hashes to 0, consistent with the null-safe comparison in equals.
      return like?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(like=$like)"
  }
}
