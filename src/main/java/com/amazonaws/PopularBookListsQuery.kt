/*
 * Describes one GraphQL query that fetches popular book lists, taking only an optional
 * paginationInput, and the typed objects its reply is parsed into. Apollo takes the document, id
 * and name from the companion constants, serializes the single variable through the variables
 * adapter, and reads the JSON reply into Data through the response adapter. The nested classes
 * mirror the selection in the document: PopularBookLists holds edges of Node entries, each Node
 * may hold a BooksConnection of Edge1 and Node1 entries plus a Title, and PageInfo ends the page.
 * Equality and hashing cover every field at each level.
 */
package com.amazonaws

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazonaws.adapter.PopularBookListsQuery_ResponseAdapter
import com.amazonaws.adapter.PopularBookListsQuery_VariablesAdapter
import com.amazonaws.selections.PopularBookListsQuerySelections
import com.amazonaws.type.PaginationInput

/**
 * paginationInput is the only variable, so two instances differ only in how they page through the
 * results.
 */
class PopularBookListsQuery(
  val paginationInput: Optional<PaginationInput?>,
) : Query<PopularBookListsQuery.Data> {
  /**
   * Returns the same OPERATION_ID constant for every instance, whatever paginationInput holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Parses the data object of the reply into Data; obj() wraps the adapter so that it reads a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = PopularBookListsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this whole query to the variables adapter, which takes paginationInput from it; an
    // Absent value and a Present(null) value are distinct Optional values.
    PopularBookListsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.amazonaws.type.Query.type).selections(PopularBookListsQuerySelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PopularBookListsQuery) return false

    // Optional compares by value, so a query built with Absent is not equal to one built with
    // Present(null).
    if (paginationInput != other.paginationInput) return false

    return true
  }

  override fun hashCode(): Int {
    // With a single field, the hash is just paginationInput's hash, which keeps it consistent with
    // equals.
    var result = paginationInput.hashCode()
    return result
  }

  override fun toString(): String = "PopularBookListsQuery(paginationInput=$paginationInput)"

  class Data(
    val popularBookLists: PopularBookLists,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (popularBookLists != other.popularBookLists) return false

      return true
    }

    override fun hashCode(): Int = popularBookLists.hashCode()

    override fun toString(): String = "Data(popularBookLists=$popularBookLists)"
  }

  /**
   * totalCount is read separately from edges, so it can be larger than edges.size when the reply
   * carries only one page.
   */
  class PopularBookLists(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PopularBookLists) return false

      if (totalCount != other.totalCount) return false

      if (edges != other.edges) return false

      if (pageInfo != other.pageInfo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = totalCount.hashCode()
      result = 31 * result + edges.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "PopularBookLists(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
  }

  class Edge(
    val node: Node,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Edge) return false

      if (node != other.node) return false

      return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * booksConnection is nullable, so hashCode uses 0 for a missing connection, and equals treats
   * two missing connections as equal.
   */
  class Node(
    val id: String,
    val URI: String,
    val booksConnection: BooksConnection?,
    val title: Title,
    val webURL: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Node) return false

      if (id != other.id) return false

      if (URI != other.URI) return false

      if (booksConnection != other.booksConnection) return false

      if (title != other.title) return false

      if (webURL != other.webURL) return false

      return true
    }

    /**
     * Combines the five fields with the multiplier 31 in the order of the constructor; a null
     * booksConnection adds 0 at the third step.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + URI.hashCode()
      result = 31 * result + (booksConnection?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + webURL.hashCode()
      return result
    }

    override fun toString(): String =
        "Node(id=$id, URI=$URI, booksConnection=$booksConnection, title=$title, webURL=$webURL)"
  }

  /**
   * Filled from a selection whose limit the document fixes at 5, so edges asks for at most five
   * books per list, while totalCount is read on its own.
   */
  class BooksConnection(
    val edges: List<Edge1>,
    val totalCount: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BooksConnection) return false

      if (edges != other.edges) return false

      if (totalCount != other.totalCount) return false

      return true
    }

    override fun hashCode(): Int {
      var result = edges.hashCode()
      result = 31 * result + totalCount.hashCode()
      return result
    }

    override fun toString(): String = "BooksConnection(edges=$edges, totalCount=$totalCount)"
  }

  /**
   * Suffixed with 1 because Edge and Node already name the outer list level within this class.
   */
  class Edge1(
    val node: Node1,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Edge1) return false

      if (node != other.node) return false

      return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "Edge1(node=$node)"
  }

  /**
   * imageURL is nullable, so hashCode adds 0 for it when it is absent; id alone then decides the
   * hash.
   */
  class Node1(
    val id: String,
    val imageURL: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Node1) return false

      if (id != other.id) return false

      if (imageURL != other.imageURL) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (imageURL?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Node1(id=$id, imageURL=$imageURL)"
  }

  class Title(
    val text: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Title) return false

      if (text != other.text) return false

      return true
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "Title(text=$text)"
  }

  /**
   * nextPageToken may be null; hasNextPage is the field that says whether another page exists.
   */
  class PageInfo(
    val nextPageToken: String?,
    val hasNextPage: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PageInfo) return false

      if (nextPageToken != other.nextPageToken) return false

      if (hasNextPage != other.hasNextPage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = nextPageToken?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(nextPageToken=$nextPageToken, hasNextPage=$hasNextPage)"
  }

  companion object {
    const val OPERATION_ID: String =
        "c6d9eb56e5c5bda556d7cd2036b5329f10afdfc7ec1579145ffe01284a11f860"

    /**
     * A getter rather than a const, so the text is returned on each access; the escaped dollar
     * signs keep the GraphQL variable names from being read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PopularBookLists(\$paginationInput: PaginationInput) { popularBookLists(paginationInput: \$paginationInput) { totalCount edges { node { id URI booksConnection(paginationInput: { limit: 5 } ) { edges { node { id imageURL } } totalCount } title { text } webURL } } pageInfo { nextPageToken hasNextPage } } }"

    const val OPERATION_NAME: String = "PopularBookLists"
  }
}
