/*
 * Describes the field tree of the popularBookListTags query as Apollo compiled fields, which the
 * runtime walks when reading responses. Lists are built from the leaves up: name text inside each
 * tag, tags inside edges, and edges with page info inside the connection; only selections is
 * public.
 */
package com.amazonaws.selections

import com.amazonaws.type.GlobalizedString
import com.amazonaws.type.GraphQLBoolean
import com.amazonaws.type.GraphQLID
import com.amazonaws.type.GraphQLInt
import com.amazonaws.type.GraphQLString
import com.amazonaws.type.PageInfo
import com.amazonaws.type.Tag
import com.amazonaws.type.TagEdge
import com.amazonaws.type.TagsConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PopularBookListTagsQuerySelections {
  /**
   * Initializers run top to bottom, so each inner list must be declared before the list that nests
   * it, or it is still null when read.
   */
  private val textFields = listOf(
      CompiledField.Builder("text", GraphQLString.type.notNull()).build()
  )

  private val tagFields = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("name", GlobalizedString.type.notNull())
      .selections(textFields)
      .build(),
      CompiledField.Builder("listURL", GraphQLString.type.notNull()).build()
  )

  private val tagEdgeFields = listOf(
      CompiledField.Builder("node", Tag.type.notNull())
      .selections(tagFields)
      .build()
  )

  /**
   * nextPageToken is the only field here without notNull, so a response may send it as null.
   */
  private val pageInfoFields = listOf(
      CompiledField.Builder("nextPageToken", GraphQLString.type).build(),
      CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
  )

  private val tagsConnectionFields = listOf(
      CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("edges", TagEdge.type.notNull().list().notNull())
      .selections(tagEdgeFields)
      .build(),
      CompiledField.Builder("pageInfo", PageInfo.type.notNull())
      .selections(pageInfoFields)
      .build()
  )

  /**
   * paginationInput is bound to a query variable of the same name, so its value comes from the
   * operation's variables.
   */
  val selections = listOf(
      CompiledField.Builder("popularBookListTags", TagsConnection.type.notNull())
      .arguments(listOf(
          CompiledArgument.Builder("paginationInput", CompiledVariable("paginationInput")).build()
      ))
      .selections(tagsConnectionFields)
      .build()
  )
}
