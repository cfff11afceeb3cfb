package com.alletia.type

/**
 * Input of the blockUser mutation: the profile to block.
 */
data class BlockUserInput(
  val id: String
)
