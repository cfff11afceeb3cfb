/*
 * Defines a GraphQL query that fetches a paginated list of popular book list tags, and the typed
 * result it decodes into. Apollo writes paginationInput through serializeVariables, sends the text
 * from document(), and parses the response into Data through adapter(). The nested data classes
 * follow the shape of the query's selection set.
 */
package com.amazonaws

import com.amazonaws.adapter.PopularBookListTagsQuery_ResponseAdapter
import com.amazonaws.adapter.PopularBookListTagsQuery_VariablesAdapter
import com.amazonaws.selections.PopularBookListTagsQuerySelections
import com.amazonaws.type.PaginationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * paginationInput is an Optional, so leaving the variable out can be told apart from sending an
 * explicit null.
 */
data class PopularBookListTagsQuery(
  val paginationInput: Optional<PaginationInput?>
) : Query<PopularBookListTagsQuery.Data> { 

  data class Edge(
    val node: Node
  )

  data class Name(
    val text: String
  )

  /**
   * nextPageToken is nullable but hasNextPage is not, so callers must handle a missing token.
   */
  data class PageInfo(
    val nextPageToken: String?,
    val hasNextPage: Boolean
  )

  data class Node(
    val id: String,
    val name: Name,
    val listURL: String
  )

  data class PopularBookListTags(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo
  )

  data class Data(
    val popularBookListTags: PopularBookListTags
  ) : Query.Data

  companion object {
    /**
     * Field names here must match the nested classes and the response adapter, or decoding will
     * not line up.
     */
    fun queryText(): String = "query PopularBookListTags(\$paginationInput: PaginationInput) { popularBookListTags(paginationInput: \$paginationInput) { totalCount edges { node { id name { text } listURL } } pageInfo { nextPageToken hasNextPage } } }"
  }

  override fun id(): String = "4defe7b842826f60c2ff938ee7dbb70136666de207bd60edc52b4a5252949abe"

  override fun name(): String = "PopularBookListTags"

  override fun document(): String = queryText()

  override fun adapter(): Adapter<Data> = PopularBookListTagsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PopularBookListTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.amazonaws.type.Query.type).selections(PopularBookListTagsQuerySelections.selections).build()
}
