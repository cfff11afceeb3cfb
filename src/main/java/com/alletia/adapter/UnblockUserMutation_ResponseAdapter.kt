/*
 * Converts the unblock-user mutation's response between JSON and UnblockUserMutation.Data, in both
 * directions. Data reads or writes the single "unblockUser" field and hands that field's object
 * body to the UnblockUser adapter through obj().nullable(), which handles the braces and a JSON
 * null. UnblockUser in turn reads or writes the "isSuccessful" boolean.
 */
package com.alletia.adapter

import com.alletia.UnblockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UnblockUserMutation_ResponseAdapter {
  object Data : Adapter<UnblockUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unblockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation.Data {
      var _unblockUser: UnblockUserMutation.UnblockUser? = null

      while (true) {
        // Any result other than 0 ends the loop, so a field not listed in RESPONSE_NAMES never
        // reaches a branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unblockUser = UnblockUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "unblockUser" never appeared, the property stays null and no error is raised; for
      // example, {"unblockUser":{"isSuccessful":true}} yields Data(UnblockUser(true)).
      return UnblockUserMutation.Data(
        unblockUser = _unblockUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutation.Data) {
      // Writes only this name/value pair; the enclosing object is opened and closed by whoever
      // calls this adapter.
      writer.name("unblockUser")
      UnblockUser.obj().nullable().toJson(writer, customScalarAdapters, value.unblockUser)
    }
  }

  object UnblockUser : Adapter<UnblockUserMutation.UnblockUser> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation.UnblockUser {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "isSuccessful" is missing, !! throws NullPointerException, because the field is
      // required.
      return UnblockUserMutation.UnblockUser(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnblockUserMutation.UnblockUser) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
