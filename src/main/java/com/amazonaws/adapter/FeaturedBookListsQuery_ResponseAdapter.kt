/*
 * Converts the JSON of a featured-book-lists response to and from the FeaturedBookListsQuery model
 * classes. Data reads the top-level array and hands each element to FeaturedBookList, which hands
 * its list_book_images object to List_book_images, so parsing descends one adapter per nested JSON
 * level. Every field in these adapters is nullable, so a missing key leaves null in the result
 * instead of failing. Each toJson writes its keys back in a fixed order.
 */
package com.amazonaws.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.amazonaws.FeaturedBookListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("UNCHECKED_CAST")
object FeaturedBookListsQuery_ResponseAdapter {
  /**
   * Adapter for the root of the response, whose only key is featuredBookLists.
   */
  object Data : Adapter<FeaturedBookListsQuery.Data> {
    val RESPONSE_NAMES = listOf("featuredBookLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedBookListsQuery.Data {
      var _featuredBookLists: List<FeaturedBookListsQuery.FeaturedBookList?>? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the branch
        // numbers must stay aligned with that list's order; any other result leaves the loop and
        // builds the object from what was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read inside out: obj() parses one object, nullable() lets that object be
          // null, list() makes an array of them, and the outer nullable() lets the whole array be
          // null. For example, [null, {...}] yields a two-element list whose first entry is null.
          0 -> _featuredBookLists = FeaturedBookList.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedBookListsQuery.Data(
        _featuredBookLists
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedBookListsQuery.Data) {
      writer.name("featuredBookLists")
      // Uses the same adapter chain as fromJson, so the written array has the shape fromJson
      // expects.
      FeaturedBookList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.featuredBookLists)
    }
  }

  object FeaturedBookList : Adapter<FeaturedBookListsQuery.FeaturedBookList> {
    val RESPONSE_NAMES = listOf("list_book_images", "id", "list_books_count", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedBookListsQuery.FeaturedBookList {
      // Each local starts as null and stays null if its key never appears; if a key appears twice,
      // the later value overwrites the earlier one.
      var _list_book_images: FeaturedBookListsQuery.List_book_images? = null
      var _id: String? = null
      var _list_books_count: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _list_book_images = List_book_images.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _list_books_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedBookListsQuery.FeaturedBookList(
        _list_book_images,
        _id,
        _list_books_count,
        _title
      )
    }

    /**
     * Writes only the name/value pairs; the surrounding braces come from the obj() wrapper that
     * callers such as Data put around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedBookListsQuery.FeaturedBookList) {
      writer.name("list_book_images")
      List_book_images.obj().nullable().toJson(writer, customScalarAdapters, value.list_book_images)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("list_books_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.list_books_count)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object List_book_images : Adapter<FeaturedBookListsQuery.List_book_images> {
    val RESPONSE_NAMES = listOf("image_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedBookListsQuery.List_book_images {
      var _image_url: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // image_url is an array that may itself be null and whose entries may be null strings,
          // hence List<String?>?.
          0 -> _image_url = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedBookListsQuery.List_book_images(
        _image_url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedBookListsQuery.List_book_images) {
      writer.name("image_url")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.image_url)
    }
  }
}
