/*
 * Converts a BlockUser result to and from its single "blockUser" entry, whose value passes through
 * ActionResultAdapter wrapped by d_2 calls. The read loop and the write both follow
 * RESPONSE_NAMES.
 */
package app.graphql.adapters

import E.b_2
import E.d_2
import E.q_2
import I.f
import I.g_2
import app.graphql.ActionInputQuery

public object ActionInputQuery_BlockUserAdapter : b_2<ActionInputQuery.BlockUser> {
  private val RESPONSE_NAMES: List<String> = listOf("blockUser")

  public override fun a(reader: f, customScalarAdapters: q_2):
      ActionInputQuery.BlockUser {
    var blockUser: ActionInputQuery.ActionResult? = null
    // Each index u1 returns within RESPONSE_NAMES stores its value, and any other index ends the
    // loop. An absent key leaves blockUser null, and a repeated key keeps the last value.
    loop@ while (true) {
      when (reader.u1(RESPONSE_NAMES)) {
        0 -> blockUser = d_2.b(d_2.d(ActionResultAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return ActionInputQuery.BlockUser(
      blockUser = blockUser
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ActionInputQuery.BlockUser
  ) {
    writer.w("blockUser")
    d_2.b(d_2.d(ActionResultAdapter, false, 1, null)).b(writer, customScalarAdapters, value.blockUser)
  }
}
