/*
 * Reads and writes the JSON response of ShelveBookMutation through a chain of nested adapters:
 * Data, then an optional shelveBook, then an optional shelving with a required id, then an
 * optional shelf with an optional name. Each fromJson collects listed keys through selectName, in
 * any order, until none are left, and then builds the model. Each toJson writes every field back
 * and writes JSON null for optional objects that are null. obj() opens and closes each nested
 * object, and nullable() lets each of the three nested levels be null.
 */
package com.alletia.adapter

import com.alletia.ShelveBookMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShelveBookMutation_ResponseAdapter {
  object Data : Adapter<ShelveBookMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shelveBook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation.Data {
      var _shelveBook: ShelveBookMutation.ShelveBook? = null

      while (true) {
        // selectName gives 0 for shelveBook, the only key this level reads.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a Data with shelveBook null, and no deeper level is read.
          0 -> _shelveBook = ShelveBook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShelveBookMutation.Data(
        shelveBook = _shelveBook
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation.Data) {
      writer.name("shelveBook")
      ShelveBook.obj().nullable().toJson(writer, customScalarAdapters, value.shelveBook)
    }
  }

  object ShelveBook : Adapter<ShelveBookMutation.ShelveBook> {
    val RESPONSE_NAMES: List<String> = listOf("shelving")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation.ShelveBook {
      var _shelving: ShelveBookMutation.Shelving? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // shelving may also be null, so a shelveBook whose shelving is null parses without
          // error.
          0 -> _shelving = Shelving.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShelveBookMutation.ShelveBook(
        shelving = _shelving
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation.ShelveBook) {
      writer.name("shelving")
      Shelving.obj().nullable().toJson(writer, customScalarAdapters, value.shelving)
    }
  }

  object Shelving : Adapter<ShelveBookMutation.Shelving> {
    /**
     * Index 0 reads id and index 1 reads shelf.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "shelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation.Shelving {
      var _id: String? = null
      var _shelf: ShelveBookMutation.Shelf? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _shelf = Shelf.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id must be present: a shelving object without it leaves _id null and !! throws
      // NullPointerException, while a missing shelf just stays null.
      return ShelveBookMutation.Shelving(
        id = _id!!,
        shelf = _shelf
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation.Shelving) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("shelf")
      Shelf.obj().nullable().toJson(writer, customScalarAdapters, value.shelf)
    }
  }

  object Shelf : Adapter<ShelveBookMutation.Shelf> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation.Shelf {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The shelf name is optional and may be JSON null.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ShelveBookMutation.Shelf(
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation.Shelf) {
      // name is always written, as JSON null when the model holds null.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
