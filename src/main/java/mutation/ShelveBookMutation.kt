/*
 * Defines the ShelveBook GraphQL mutation for the Apollo client. The two constructor strings are
 * written as the $id and $shelfName variables by ShelveBookVariablesAdapter, the fixed document is
 * sent, and ShelveBookDataAdapter reads the reply into the nested Data classes.
 */
package mutation

import app.adapters.ShelveBookDataAdapter
import adapters.ShelveBookVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.schema.MutationType
import selections.ShelveBookMutationSelections

public data class ShelveBookMutation(
  public val id: `kotlin`.String,
  public val shelfName: `kotlin`.String,
) : Mutation<ShelveBookMutation.Data> {
  override fun adapter(): Adapter<Data> = ShelveBookDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
      ShelveBookVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Pairs the mutation root type with the generated selection tree, so Apollo can walk the
   * response field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(ShelveBookMutationSelections.root)
      .build()

  /**
   * A fixed operation identifier that Apollo can send in place of the full document, as with
   * persisted queries.
   */
  override fun id(): String = "e948dd8ee8ad3cd015f911dd5f2ee1a7578fdde50286a6edcce9e74875b61d12"

  override fun name(): String = "ShelveBook"

  public data class Data(
    public val shelveBook: ShelveBook?,
  ) : Mutation.Data

  public data class ShelveBook(
    public val shelving: Shelving?,
  )

  /**
   * Every level from shelveBook down is nullable, so a null shelving or shelf ends the result
   * there; id is non-null whenever shelving is present.
   */
  public data class Shelving(
    public val id: `kotlin`.String,
    public val shelf: Shelf?,
  )

  public data class Shelf(
    public val name: `kotlin`.String?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation ShelveBook(${'$'}id: ID!, ${'$'}shelfName: String!) { shelveBook(input: { id: ${'$'}id shelfName: ${'$'}shelfName } ) { shelving { id shelf { name } } } }"
  }
}
