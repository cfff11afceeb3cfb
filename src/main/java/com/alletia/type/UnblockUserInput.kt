package com.alletia.type

/**
 * Input of the unblockUser mutation: the profile to unblock.
 */
data class UnblockUserInput(
  val id: String
)
