/*
 * Lays out the popularBookLists response as nested CompiledField lists, from Book leaves up to the
 * single root field. Each book list exposes id, URI, title text, web URL and a books connection
 * held to five entries, and the outer connection adds total count, edges and page info. Lists are
 * declared in dependency order, each before the one that embeds it, because object properties are
 * initialized top to bottom. The root takes only a paginationInput argument, read from the
 * operation variable of that name.
 */
package com.amazonaws.selections

import com.amazonaws.type.Book
import com.amazonaws.type.BookList
import com.amazonaws.type.BookListBookEdge
import com.amazonaws.type.BookListBooksConnection
import com.amazonaws.type.BookListEdge
import com.amazonaws.type.BookListsConnection
import com.amazonaws.type.GlobalizedString
import com.amazonaws.type.GraphQLBoolean
import com.amazonaws.type.GraphQLID
import com.amazonaws.type.GraphQLInt
import com.amazonaws.type.GraphQLString
import com.amazonaws.type.PageInfo
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Compiled selection set of the popularBookLists query.
object PopularBookListsQuerySelections {
  /**
   * id must be present; imageURL lacks notNull and so may be null.
   */
  private val bookSelections = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("imageURL", GraphQLString.type).build(),
  )

  private val bookNodeSelections = listOf(
    CompiledField.Builder("node", Book.type.notNull()).selections(bookSelections).build(),
  )

  private val bookEdgeSelections = listOf(
    CompiledField.Builder("edges", BookListBookEdge.type.notNull().list().notNull()).selections(bookNodeSelections).build(),
    CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
  )

  private val titleSelections = listOf(
    CompiledField.Builder("text", GraphQLString.type.notNull()).build(),
  )

  /**
   * The nullable books connection gets a literal limit map of five, not the caller's
   * paginationInput variable.
   */
  private val bookListFields = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("URI", GraphQLString.type.notNull()).build(),
    // Only the first five books of each list are fetched.
    CompiledField.Builder("booksConnection", BookListBooksConnection.type).arguments(listOf(
      CompiledArgument.Builder("paginationInput",
          mapOf("limit" to 5)
      ).build()
    )).selections(bookEdgeSelections).build(),
    CompiledField.Builder("title", GlobalizedString.type.notNull()).selections(titleSelections).build(),
    CompiledField.Builder("webURL", GraphQLString.type.notNull()).build(),
  )

  private val bookListNodeSelections = listOf(
    CompiledField.Builder("node", BookList.type.notNull()).selections(bookListFields).build(),
  )

  private val pageInfoSelections = listOf(
    CompiledField.Builder("nextPageToken", GraphQLString.type).build(),
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
  )

  /**
   * Every edge is non-null and wraps a non-null BookList node; the total count and page info are
   * also non-null.
   */
  private val connectionSelections = listOf(
    CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("edges", BookListEdge.type.notNull().list().notNull()).selections(bookListNodeSelections).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoSelections).build(),
  )

  /**
   * The root field is non-null and has no arguments other than paginationInput.
   */
  val selections = listOf(
    CompiledField.Builder("popularBookLists", BookListsConnection.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("paginationInput", CompiledVariable("paginationInput")).build()
    )).selections(connectionSelections).build(),
  )
}
