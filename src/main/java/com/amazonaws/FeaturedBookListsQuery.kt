/*
 * Defines a GraphQL query with no variables that fetches featured book lists for the Apollo
 * client. It supplies the query text, name and id, and an adapter that reads the response into
 * nested Data, FeaturedBookList and List_book_images values. rootField links the selections to the
 * schema's Query type.
 */
package com.amazonaws

import com.amazonaws.adapter.FeaturedBookListsQuery_ResponseAdapter
import com.amazonaws.selections.FeaturedBookListsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class FeaturedBookListsQuery() : Query<FeaturedBookListsQuery.Data> {
  /**
   * Every level is declared nullable, so the list, each entry and each field may be null.
   */
  data class Data(
    val featuredBookLists: List<FeaturedBookList?>?
  ) : Query.Data

  data class FeaturedBookList(
    val list_book_images: List_book_images?,
    val id: String?,
    val list_books_count: Int?,
    val title: String?
  )

  data class List_book_images(
    val image_url: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "003137e35af5a51688263d03816e17b34bc2ef138ea6b840ef659690e1bc0b19"

    val OPERATION_DOCUMENT: String
      get() = "query FeaturedBookLists { featuredBookLists { list_book_images { image_url } id list_books_count title } }"

    const val OPERATION_NAME: String = "FeaturedBookLists"
  }

  /**
   * With no constructor parameters there is no state, so any two instances are equal, and hashCode
   * returns the class hash to match.
   */
  override fun equals(other: Any?): Boolean = other != null  && other::class == FeaturedBookListsQuery::class

  override fun hashCode(): Int = FeaturedBookListsQuery::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = FeaturedBookListsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.amazonaws.type.Query.type).selections(FeaturedBookListsQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
}
