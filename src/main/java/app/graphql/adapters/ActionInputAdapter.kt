/*
 * Writes an ActionInputQuery's variables as a single "input" entry, handing the value to
 * ActionInputTypeAdapter; the read side is refused outright.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ActionInputQuery
import app.graphql.type.adapters.ActionInputTypeAdapter

public object ActionInputQuery_InputAdapter : b_2<ActionInputQuery> {
  /**
   * Calling a always throws IllegalStateException through error, so this object can only be used
   * for writing through b.
   */
  public override fun a(reader: f, customScalarAdapters: q_2) :
      ActionInputQuery = error("Input type used in output position")

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ActionInputQuery
  ) {
    writer.w("input")
    d_2.d(ActionInputTypeAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
  }
}
