/*
 * Describes the GetComments GraphQL query for the Apollo client. Given a resource id, a page limit
 * and an optional page token, it reads one page of comments sorted oldest first, with each
 * comment's creator, the total count, whether the viewer may comment and the token for the next
 * page. serializeVariables writes the variables, adapter() parses the reply, and rootField ties
 * the selections to the Query root type.
 */
package com.alletia

import com.alletia.adapter.GetCommentsQuery_ResponseAdapter
import com.alletia.adapter.GetCommentsQuery_VariablesAdapter
import com.alletia.selections.GetCommentsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads one page of the comments on a resource, oldest first.
 */
data class GetCommentsQuery(
  val resourceId: String,
  val nextPageToken: Optional<String?> = Optional.Absent,
  val limit: Int
) : Query<GetCommentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // nextPageToken defaults to Optional.Absent, which Apollo leaves out of the written variables,
    // so the first request has no after cursor. Passing Optional.Present(null) would send an
    // explicit null instead.
    GetCommentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCommentsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.alletia.type.Query.type
  )
  .selections(selections = GetCommentsQuerySelections.__root)
  .build()

  data class Data(
    val getComments: GetComments?
  ) : Query.Data

  data class GetComments(
    val edges: List<Edge?>?,
    val totalCount: Int?,
    val viewerCanComment: Boolean?,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val updatedAt: String?,
    val id: String,
    val text: String?,
    val creator: Creator?
  )

  /**
   * Unlike the other creator fields, legacyId is non-null.
   */
  data class Creator(
    val imageUrl: String?,
    val name: String?,
    val webUrl: String?,
    val legacyId: Int
  )

  /**
   * To fetch the next page, pass pageInfo.nextPageToken back as nextPageToken while hasNextPage is
   * true.
   */
  data class PageInfo(
    val hasNextPage: Boolean?,
    val nextPageToken: String?
  )

  companion object {
    const val OPERATION_ID: String = "0ed6467f434cb48f4fa583ba10d9be5ad119c1a933e2295157db0e2261835bfd"

    val OPERATION_DOCUMENT: String =
        "query GetComments(${'$'}resourceId: ID!, ${'$'}nextPageToken: String, ${'$'}limit: Int!) { getComments(filters: { resourceId: ${'$'}resourceId sort: OLDEST } , pagination: { after: ${'$'}nextPageToken limit: ${'$'}limit } ) { edges { node { updatedAt id text creator { imageUrl name webUrl legacyId } } } totalCount viewerCanComment pageInfo { hasNextPage nextPageToken } } }"

    const val OPERATION_NAME: String = "GetComments"
  }
}
