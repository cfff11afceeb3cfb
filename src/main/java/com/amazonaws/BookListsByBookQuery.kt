/*
 * Describes a GraphQL query, through Apollo Kotlin's Query interface, that fetches the book lists
 * containing one book, with a few books from each list and paging data. Apollo calls
 * serializeVariables to write bookURI and paginationInput, sends the text from document(), and
 * reads the reply through adapter() into Data. Data then holds the tree BookListsByBook → Edge →
 * Node → BooksConnection → Edge1 → Node1, with Title and PageInfo alongside. Every class compares
 * and hashes by value over all of its fields, so two queries with equal variables are equal and
 * share a hash code.
 */
package com.amazonaws

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.amazonaws.adapter.BookListsByBookQuery_ResponseAdapter
import com.amazonaws.adapter.BookListsByBookQuery_VariablesAdapter
import com.amazonaws.selections.BookListsByBookQuerySelections
import com.amazonaws.type.PaginationInput

/**
 * bookURI maps to the required ID! variable. paginationInput is an Apollo Optional wrapping a
 * nullable PaginationInput, so Absent and Present(null) are different values, and equals tells
 * them apart.
 */
class BookListsByBookQuery(
  @get:JvmName("bookURI")
  val bookURI: String,
  @get:JvmName("paginationInput")
  val paginationInput: Optional<PaginationInput?>
) : Query<BookListsByBookQuery.Data> {
  /**
   * obj() wraps the Data adapter so that the reply's "data" object is read into a Data instance.
   */
  override fun adapter(): Adapter<Data> = BookListsByBookQuery_ResponseAdapter.Data.obj()

  /**
   * Writes the variables through the variables adapter, which reads bookURI and paginationInput
   * from this query object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    BookListsByBookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Returns the full query text, which must agree with the selections used by rootField and the
   * response adapter.
   */
  override fun document(): String = OPERATION_DEFINITION

  /**
   * Builds the selection tree for the root "data" field, typed as the schema's Query type. Its
   * fields must match those listed in OPERATION_DEFINITION.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.amazonaws.type.Query.type).selections(BookListsByBookQuerySelections.selections).build()

  /**
   * A fixed identifier string for this operation, returned as is with no computation here.
   */
  override fun id(): String = "865088158dbd595387222aee9c6fd95a2e83981562a7ed89292a6ebd2de35676"

  override fun name(): String = "BookListsByBook"

  /**
   * Equality checks identity first, then the type, then each variable in turn, and returns false
   * at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is BookListsByBookQuery) {
      return false
    }
    if(bookURI != other.bookURI) {
      return false
    }
    if(paginationInput != other.paginationInput) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = bookURI.hashCode()
    // With hash codes 1 for bookURI and 2 for paginationInput, the result is 31 * 1 + 2 = 33.
    result = 31 * result + paginationInput.hashCode()
    return result
  }

  override fun toString(): String = "BookListsByBookQuery(bookURI=$bookURI, paginationInput=$paginationInput)"

  companion object {
    /**
     * The getter builds the string again on each access. ${'$'} emits a literal dollar sign so
     * Kotlin does not interpolate $bookURI or $paginationInput. The nested booksConnection asks
     * for at most five books per list, while paging of the lists themselves comes from the
     * paginationInput variable.
     */
    val OPERATION_DEFINITION: String
      get() = "query BookListsByBook(${'$'}bookURI: ID!, ${'$'}paginationInput: PaginationInput) { bookListsByBook(bookURI: ${'$'}bookURI, paginationInput: ${'$'}paginationInput) { totalCount edges { node { id URI booksConnection(paginationInput: { limit: 5 } ) { edges { node { id imageURL } } totalCount } title { text } webURL } } pageInfo { nextPageToken hasNextPage } } }"
  }

  /**
   * Root of the parsed reply, holding the single bookListsByBook result.
   */
  class Data(
    @get:JvmName("bookListsByBook")
    val bookListsByBook: BookListsByBook
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Data) {
        return false
      }
      if(bookListsByBook != other.bookListsByBook) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = bookListsByBook.hashCode()

    override fun toString(): String = "Data(bookListsByBook=$bookListsByBook)"
  }

  /**
   * totalCount counts the matching lists, while edges holds only the page that was returned.
   * pageInfo says whether more pages follow.
   */
  class BookListsByBook(
    val totalCount: Int,
    @get:JvmName("edges")
    val edges: List<Edge>,
    @get:JvmName("pageInfo")
    val pageInfo: PageInfo
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is BookListsByBook) {
        return false
      }
      if(totalCount != other.totalCount) {
        return false
      }
      if(edges != other.edges) {
        return false
      }
      if(pageInfo != other.pageInfo) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Starts from the Int totalCount itself, then folds in edges and pageInfo with the usual
      // factor of 31.
      var result = totalCount
      result = 31 * result + edges.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "BookListsByBook(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
  }

  class Edge(
    @get:JvmName("node")
    val node: Node
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Edge) {
        return false
      }
      if(node != other.node) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * One book list. booksConnection may be null, while id, URI, title and webURL are always
   * present.
   */
  class Node(
    @get:JvmName("id")
    val id: String,
    @get:JvmName("URI")
    val URI: String,
    @get:JvmName("booksConnection")
    val booksConnection: BooksConnection?,
    @get:JvmName("title")
    val title: Title,
    @get:JvmName("webURL")
    val webURL: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Node) {
        return false
      }
      if(id != other.id) {
        return false
      }
      if(URI != other.URI) {
        return false
      }
      if(booksConnection != other.booksConnection) {
        return false
      }
      if(title != other.title) {
        return false
      }
      if(webURL != other.webURL) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + URI.hashCode()
      // A null booksConnection adds 0. This keeps hashCode consistent with equals, which treats
      // two nulls as equal.
      result = 31 * result + (booksConnection?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + webURL.hashCode()
      return result
    }

    override fun toString(): String =
        "Node(id=$id, URI=$URI, booksConnection=$booksConnection, title=$title, webURL=$webURL)"
  }

  /**
   * Books sampled from one list. Because the query caps them at five, totalCount can be larger
   * than edges.size.
   */
  class BooksConnection(
    @get:JvmName("edges")
    val edges: List<Edge1>,
    val totalCount: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is BooksConnection) {
        return false
      }
      if(edges != other.edges) {
        return false
      }
      if(totalCount != other.totalCount) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = edges.hashCode()
      result = 31 * result + totalCount
      return result
    }

    override fun toString(): String = "BooksConnection(edges=$edges, totalCount=$totalCount)"
  }

  /**
   * Kept apart from Edge because it wraps the smaller Node1 shape of the nested selection.
   */
  class Edge1(
    @get:JvmName("node")
    val node: Node1
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Edge1) {
        return false
      }
      if(node != other.node) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "Edge1(node=$node)"
  }

  /**
   * A book in a list, carrying only its id and an imageURL that may be null.
   */
  class Node1(
    @get:JvmName("id")
    val id: String,
    @get:JvmName("imageURL")
    val imageURL: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Node1) {
        return false
      }
      if(id != other.id) {
        return false
      }
      if(imageURL != other.imageURL) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (imageURL?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Node1(id=$id, imageURL=$imageURL)"
  }

  /**
   * Holds the list's title text as its own object, matching the title { text } selection.
   */
  class Title(
    @get:JvmName("text")
    val text: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is Title) {
        return false
      }
      if(text != other.text) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "Title(text=$text)"
  }

  /**
   * Paging state for the outer list query. nextPageToken may be null.
   */
  class PageInfo(
    @get:JvmName("nextPageToken")
    val nextPageToken: String?,
    @get:JvmName("hasNextPage")
    val hasNextPage: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) {
        return true
      }
      if(other !is PageInfo) {
        return false
      }
      if(nextPageToken != other.nextPageToken) {
        return false
      }
      if(hasNextPage != other.hasNextPage) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // For a null token with hasNextPage true, the result is 31 * 0 + true.hashCode() = 1231.
      var result = nextPageToken?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(nextPageToken=$nextPageToken, hasNextPage=$hasNextPage)"
  }
}
