/*
 * Describes one GraphQL query that fetches the popular book lists, with optional pagination, and
 * the typed tree its response is read into. The Apollo runtime takes the query's document, id and
 * name, writes paginationInput through the variables adapter, and parses the JSON reply into Data
 * with the response adapter. Data holds PopularBookLists, whose edges wrap Node entries; each Node
 * may carry a BooksConnection of Edge1 and Node1 entries plus a Title, and PageInfo closes the
 * page. Every class compares and hashes by all of its fields, so two queries with equal variables
 * are equal.
 */
package com.amazonaws

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazonaws.adapter.BookListsByTagQuery_ResponseAdapter
import com.amazonaws.adapter.BookListsByTagQuery_VariablesAdapter
import com.amazonaws.selections.BookListsByTagQuerySelections
import com.amazonaws.type.PaginationInput

/**
 * tagID is required, as the ID! type in the document shows, while paginationInput is an Optional,
 * so a caller can leave it out of the variables instead of sending a value.
 */
class BookListsByTagQuery(
  val tagID: String,
  val paginationInput: Optional<PaginationInput?>,
) : Query<BookListsByTagQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant rather than anything derived from tagID or
   * paginationInput, so every instance of this query reports the same id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Reads the top-level data object of the reply into Data; obj() wraps the adapter so that it
   * parses a JSON object.
   */
  override fun adapter(): Adapter<Data> = BookListsByTagQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole query to the variables adapter, which reads tagID and paginationInput from
    // it, so a new constructor field also has to be written there or it never reaches the request.
    BookListsByTagQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds a root field named data, of the schema's Query type, that carries the prebuilt
   * selections, which follow the same shape the document string asks for.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.amazonaws.type.Query.type).selections(BookListsByTagQuerySelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BookListsByTagQuery) return false

    // Optional compares by value, so Absent and Present(null) are different: a query that omits
    // paginationInput is not equal to one that sends null.
    if (tagID != other.tagID) return false

    if (paginationInput != other.paginationInput) return false

    return true
  }

  override fun hashCode(): Int {
    // Mixes the two fields with the multiplier 31 in the same order that equals checks them; for
    // example, hashes 2 and 5 give 31 * 2 + 5 = 67.
    var result = tagID.hashCode()
    result = 31 * result + paginationInput.hashCode()
    return result
  }

  override fun toString(): String = "BookListsByTagQuery(tagID=$tagID, paginationInput=$paginationInput)"

  class Data(
    val bookListsByTag: BookListsByTag,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (bookListsByTag != other.bookListsByTag) return false

      return true
    }

    override fun hashCode(): Int = bookListsByTag.hashCode()

    override fun toString(): String = "Data(bookListsByTag=$bookListsByTag)"
  }

  /**
   * totalCount is read from the reply separately from edges, so it need not equal edges.size when
   * only one page of lists has arrived.
   */
  class BookListsByTag(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BookListsByTag) return false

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

    override fun toString(): String = "BookListsByTag(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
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
   * booksConnection is the only nullable field here, so equals compares nulls directly and
   * hashCode counts a null connection as 0.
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
   * Filled from the booksConnection selection, whose limit the document fixes at 5, so edges asks
   * for at most five books per list, while totalCount comes back on its own.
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
   * Named Edge1 and Node1 because Edge and Node are already taken inside this class by the outer
   * list level.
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
   * nextPageToken may be null, so hashCode starts from 0 in that case; hasNextPage is the field
   * that states whether another page exists.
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
        "f2be9e9de5a60e8a59d4c565218e7abecfccb120b0470fa1339d001c28275621"

    /**
     * This is a getter, not a const, so the string is produced on each access; the backslash
     * before each dollar sign stops Kotlin from treating the GraphQL variable names as templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query BookListsByTag(\$tagID: ID!, \$paginationInput: PaginationInput) { bookListsByTag(tagID: \$tagID, paginationInput: \$paginationInput) { totalCount edges { node { id URI booksConnection(paginationInput: { limit: 5 } ) { edges { node { id imageURL } } totalCount } title { text } webURL } } pageInfo { nextPageToken hasNextPage } } }"

    const val OPERATION_NAME: String = "BookListsByTag"
  }
}
