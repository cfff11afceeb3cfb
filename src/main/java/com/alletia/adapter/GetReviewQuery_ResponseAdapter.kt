/*
 * Maps the JSON response of GetReviewQuery to its models and back. Data carries a nullable
 * getReview. GetReview reads the review fields plus a required Creator and Book, and Book
 * delegates to the contributor-edge, shelving, work and feature-flag adapters, with each edge
 * pointing at its own node adapter. Every fromJson consumes the keys of an object already opened
 * by obj(), keeps them in locals and builds the model at the end, so required fields are checked
 * only once the object is fully read. Every toJson writes all keys back in RESPONSE_NAMES order,
 * including nulls.
 */
package com.alletia.adapter

import com.alletia.GetReviewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetReviewQuery_ResponseAdapter {
  object Data : Adapter<GetReviewQuery.Data> {
    /**
     * Index 0 in this list is the only branch handled in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("getReview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Data {
      var _getReview: GetReviewQuery.GetReview? = null

      // selectName gives the index of the next key in RESPONSE_NAMES, and any result without a
      // branch ends the loop. A key absent from the response leaves its local at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // getReview is nullable, so a JSON null here yields Data(getReview = null) rather than
          // an error.
          0 -> _getReview = GetReview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.Data(
        getReview = _getReview
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Data) {
      writer.name("getReview")
      GetReview.obj().nullable().toJson(writer, customScalarAdapters, value.getReview)
    }
  }

  object GetReview : Adapter<GetReviewQuery.GetReview> {
    /**
     * Eleven names map to indexes 0 to 10, and the when branches below must follow exactly this
     * order. Only id, creator and book are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "spoilerStatus", "viewerHasLiked", "id", "likeCount", "commentCount", "lastRevisionAt", "rating", "comments", "creator", "book")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.GetReview {
      var _text: String? = null
      var _spoilerStatus: Boolean? = null
      var _viewerHasLiked: Boolean? = null
      var _id: String? = null
      var _likeCount: Int? = null
      var _commentCount: Int? = null
      var _lastRevisionAt: Double? = null
      var _rating: Int? = null
      var _comments: GetReviewQuery.Comments? = null
      var _creator: GetReviewQuery.Creator? = null
      var _book: GetReviewQuery.Book? = null

      // Keys may arrive in any order because each branch only stores into its local. A repeated
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _spoilerStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _viewerHasLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _likeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _commentCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _lastRevisionAt = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // comments is wrapped in nullable(), but creator and book on the next lines are not, so
          // those two must be present as objects.
          8 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _creator = Creator.obj().fromJson(reader, customScalarAdapters)
          10 -> _book = Book.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, creator and book are asserted with !!. If any of them is missing, NullPointerException
      // is thrown after the whole object has been consumed, and no partial GetReview is returned.
      return GetReviewQuery.GetReview(
        text = _text,
        spoilerStatus = _spoilerStatus,
        viewerHasLiked = _viewerHasLiked,
        id = _id!!,
        likeCount = _likeCount,
        commentCount = _commentCount,
        lastRevisionAt = _lastRevisionAt,
        rating = _rating,
        comments = _comments,
        creator = _creator!!,
        book = _book!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.GetReview) {
      // All eleven keys are written unconditionally. A model whose optional fields are null still
      // produces every key, with null values.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("spoilerStatus")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.spoilerStatus)
      writer.name("viewerHasLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasLiked)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("likeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("commentCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)
      writer.name("lastRevisionAt")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lastRevisionAt)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("comments")
      Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
      writer.name("creator")
      Creator.obj().toJson(writer, customScalarAdapters, value.creator)
      writer.name("book")
      Book.obj().toJson(writer, customScalarAdapters, value.book)
    }
  }

  /**
   * Both counts are optional.
   */
  object Comments : Adapter<GetReviewQuery.Comments> {
    val RESPONSE_NAMES: List<String> = listOf("viewerCanComment", "totalCount")

    /**
     * An empty object {} yields Comments(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Comments {
      var _viewerCanComment: Boolean? = null
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewerCanComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.Comments(
        viewerCanComment = _viewerCanComment,
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Comments) {
      writer.name("viewerCanComment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanComment)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Creator : Adapter<GetReviewQuery.Creator> {
    /**
     * This Creator selection has no legacyId, so every field is optional. An empty object gives
     * Creator(null, null, null) instead of throwing.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "webUrl", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Creator {
      var _name: String? = null
      var _webUrl: String? = null
      var _imageUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.Creator(
        name = _name,
        webUrl = _webUrl,
        imageUrl = _imageUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Creator) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  object Book : Adapter<GetReviewQuery.Book> {
    /**
     * Nine names map to indexes 0 to 8. Only id at index 0 is asserted with !!, and the other
     * eight fields default to null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl", "title", "webUrl", "primaryContributorEdge", "secondaryContributorEdges", "viewerShelving", "work", "featureFlags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Book {
      var _id: String? = null
      var _imageUrl: String? = null
      var _title: String? = null
      var _webUrl: String? = null
      var _primaryContributorEdge: GetReviewQuery.PrimaryContributorEdge? = null
      var _secondaryContributorEdges: List<GetReviewQuery.SecondaryContributorEdge>? = null
      var _viewerShelving: GetReviewQuery.ViewerShelving? = null
      var _work: GetReviewQuery.Work? = null
      var _featureFlags: GetReviewQuery.FeatureFlags? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The primary edge may be null, but when it is present its node is required, as
          // PrimaryContributorEdge shows.
          4 -> _primaryContributorEdge = PrimaryContributorEdge.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list may be null, but its elements are read through obj() with no nullable()
          // wrapper. Compare edges in the reviews query, where elements may be null. For example,
          // "secondaryContributorEdges": null gives null and [] gives an empty list.
          5 -> _secondaryContributorEdges = SecondaryContributorEdge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _viewerShelving = ViewerShelving.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _work = Work.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _featureFlags = FeatureFlags.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is asserted; a Book with just {"id": "x"} builds with every other field null.
      return GetReviewQuery.Book(
        id = _id!!,
        imageUrl = _imageUrl,
        title = _title,
        webUrl = _webUrl,
        primaryContributorEdge = _primaryContributorEdge,
        secondaryContributorEdges = _secondaryContributorEdges,
        viewerShelving = _viewerShelving,
        work = _work,
        featureFlags = _featureFlags
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Book) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("webUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
      writer.name("primaryContributorEdge")
      PrimaryContributorEdge.obj().nullable().toJson(writer, customScalarAdapters, value.primaryContributorEdge)
      writer.name("secondaryContributorEdges")
      // The writer chain matches the reader chain, so a value written here can be read back by
      // fromJson with the same nullability rules.
      SecondaryContributorEdge.obj().list().nullable().toJson(writer, customScalarAdapters, value.secondaryContributorEdges)
      writer.name("viewerShelving")
      ViewerShelving.obj().nullable().toJson(writer, customScalarAdapters, value.viewerShelving)
      writer.name("work")
      Work.obj().nullable().toJson(writer, customScalarAdapters, value.work)
      writer.name("featureFlags")
      FeatureFlags.obj().nullable().toJson(writer, customScalarAdapters, value.featureFlags)
    }
  }

  object PrimaryContributorEdge : Adapter<GetReviewQuery.PrimaryContributorEdge> {
    /**
     * node is required and role is an optional plain string.
     */
    val RESPONSE_NAMES: List<String> = listOf("node", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.PrimaryContributorEdge {
      var _node: GetReviewQuery.Node? = null
      var _role: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          1 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing node key throws NullPointerException here; a missing role stays null.
      return GetReviewQuery.PrimaryContributorEdge(
        node = _node!!,
        role = _role
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.PrimaryContributorEdge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    }
  }

  object Node : Adapter<GetReviewQuery.Node> {
    /**
     * id is required and read with the non-null StringAdapter; name may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Node {
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.Node(
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object SecondaryContributorEdge : Adapter<GetReviewQuery.SecondaryContributorEdge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.SecondaryContributorEdge {
      // SecondaryContributorEdge uses Node1, a separate model with the same id and name keys as
      // Node. The two node adapters cannot be swapped without changing the declared types.
      var _node: GetReviewQuery.Node1? = null
      var _role: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj().fromJson(reader, customScalarAdapters)
          1 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.SecondaryContributorEdge(
        node = _node!!,
        role = _role
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.SecondaryContributorEdge) {
      writer.name("node")
      Node1.obj().toJson(writer, customScalarAdapters, value.node)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    }
  }

  /**
   * This adapter has the same keys and rules as Node but builds a GetReviewQuery.Node1.
   */
  object Node1 : Adapter<GetReviewQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Node1 {
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Node, a missing id throws NullPointerException here.
      return GetReviewQuery.Node1(
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Node1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object ViewerShelving : Adapter<GetReviewQuery.ViewerShelving> {
    /**
     * Both viewerShelving in Book and shelf here are nullable, so reaching a shelf name crosses
     * three null checks: viewerShelving, shelf and name.
     */
    val RESPONSE_NAMES: List<String> = listOf("shelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.ViewerShelving {
      var _shelf: GetReviewQuery.Shelf? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shelf = Shelf.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty object gives ViewerShelving(shelf = null).
      return GetReviewQuery.ViewerShelving(
        shelf = _shelf
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.ViewerShelving) {
      writer.name("shelf")
      Shelf.obj().nullable().toJson(writer, customScalarAdapters, value.shelf)
    }
  }

  object Shelf : Adapter<GetReviewQuery.Shelf> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Shelf {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewQuery.Shelf(
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Shelf) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Work : Adapter<GetReviewQuery.Work> {
    /**
     * Work carries only a required id.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.Work {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // {} for work throws NullPointerException here, even though work itself is nullable in Book.
      return GetReviewQuery.Work(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.Work) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object FeatureFlags : Adapter<GetReviewQuery.FeatureFlags> {
    /**
     * Both flags are nullable booleans.
     */
    val RESPONSE_NAMES: List<String> = listOf("noNewRatings", "noNewTextReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewQuery.FeatureFlags {
      var _noNewRatings: Boolean? = null
      var _noNewTextReviews: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _noNewRatings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _noNewTextReviews = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing flag stays null rather than becoming false, so code reading these models has to
      // decide how to treat null.
      return GetReviewQuery.FeatureFlags(
        noNewRatings = _noNewRatings,
        noNewTextReviews = _noNewTextReviews
      )
    }

    /**
     * Both keys are always written, with null written for an unset flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewQuery.FeatureFlags) {
      writer.name("noNewRatings")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noNewRatings)
      writer.name("noNewTextReviews")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noNewTextReviews)
    }
  }
}
