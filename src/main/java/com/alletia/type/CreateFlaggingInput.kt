package com.alletia.type

/**
 * Input of the createFlagging mutation: what is reported and why.
 */
data class CreateFlaggingInput(
  val flaggedExplanation: String,
  val reportingReason: String,
  val contentUri: String,
  val reportingReasonOfficialName: String
)
