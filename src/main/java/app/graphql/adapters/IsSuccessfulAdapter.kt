/*
 * Converts an ActionResult with one required isSuccessful entry. ActionInputQuery_BlockUserAdapter
 * uses it for its nested blockUser value.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ActionInputQuery

public object ActionResultAdapter : b_2<ActionInputQuery.ActionResult> {
  private val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

  public override fun a(reader: f, customScalarAdapters: q_2):
      ActionInputQuery.ActionResult {
    var isSuccessful: Boolean? = null
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> isSuccessful = d_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // isSuccessful must be present: if u1 never returns 0, isSuccessful!! throws
    // NullPointerException, so an empty object fails here instead of yielding false.
    return ActionInputQuery.ActionResult(
      isSuccessful = isSuccessful!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ActionInputQuery.ActionResult
  ) {
    writer.w("isSuccessful")
    d_2.f.b(writer, customScalarAdapters, value.isSuccessful)
  }
}
