/*
 * Converts the getBook query response through three nested objects, Data, GetBook and Details,
 * down to a single optional publicationTime number. Every level is nullable, so no key is required
 * and reading never hits a !! check.
 */
package com.alletia.adapter

import com.alletia.GetBookQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetBookQuery_ResponseAdapter {
  object Data : Adapter<GetBookQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getBook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.Data {
      var _getBook: GetBookQuery.GetBook? = null

      // selectName matches only "getBook" (index 0); any other result ends the loop with whatever
      // has been read so far.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getBook = GetBook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBookQuery.Data(
        getBook = _getBook
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.Data) {
      writer.name("getBook")
      // The getBook key is always written, with null when value.getBook is null.
      GetBook.obj().nullable().toJson(writer, customScalarAdapters, value.getBook)
    }
  }

  object GetBook : Adapter<GetBookQuery.GetBook> {
    val RESPONSE_NAMES: List<String> = listOf("details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.GetBook {
      var _details: GetBookQuery.Details? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // details may be null; a null here gives GetBook(details = null).
          0 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBookQuery.GetBook(
        details = _details
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.GetBook) {
      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Details : Adapter<GetBookQuery.Details> {
    /**
     * publicationTime is the only key read from details.
     */
    val RESPONSE_NAMES: List<String> = listOf("publicationTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBookQuery.Details {
      var _publicationTime: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter returns null for a JSON null, so a book without a publication
          // time still parses.
          0 -> _publicationTime = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty details object yields Details(publicationTime = null), since nothing sets the
      // variable.
      return GetBookQuery.Details(
        publicationTime = _publicationTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBookQuery.Details) {
      // A null publicationTime is written back as JSON null, so fromJson and toJson round-trip the
      // same shape.
      writer.name("publicationTime")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
    }
  }
}
