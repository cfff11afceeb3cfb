/*
 * Describes one GraphQL mutation that sends a CreateFlaggingInput to the server and reads back a
 * single success flag. The Apollo client takes the operation text from document() or the
 * identifier from id(). It writes the input as the variables JSON through serializeVariables(),
 * then parses the response's data object into Data through adapter(). rootField() builds the root
 * field over the generated selections, which Apollo's normalized cache uses to read and write the
 * result.
 */
package com.alletia

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.alletia.adapter.CreateFlaggingMutation_ResponseAdapter
import com.alletia.adapter.CreateFlaggingMutation_VariablesAdapter
import com.alletia.selections.CreateFlaggingMutationSelections
import com.alletia.type.CreateFlaggingInput

data class CreateFlaggingMutation(
  val input: CreateFlaggingInput
) : Mutation<CreateFlaggingMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CreateFlaggingMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CreateFlaggingMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.alletia.type.Mutation.type)
      .selections(CreateFlaggingMutationSelections.__root)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "cb1345f43d359883cf9c0cede7a2740a9d05f94f7908e7d8671da830875d6725"

    /**
     * The backslash stops Kotlin from treating \$input as a string template, so the sent text
     * keeps the literal GraphQL variable.
     */
    val OPERATION_DOCUMENT: String = "mutation CreateFlagging(\$input: CreateFlaggingInput!) { createFlagging(input: \$input) { isSuccessful } }"

    const val OPERATION_NAME: String = "CreateFlagging"
  }

  /**
   * createFlagging is nullable, so a response whose field is null still parses into Data and
   * callers must check it before reading isSuccessful.
   */
  data class Data(
    val createFlagging: CreateFlagging?
  ) : Mutation.Data

  data class CreateFlagging(
    val isSuccessful: Boolean
  )
}
