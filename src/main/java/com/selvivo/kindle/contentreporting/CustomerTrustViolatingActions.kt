package com.selvivo.kindle.contentreporting

/**
 * Actions a customer can take against content that violates trust: report it, or block its author.
 */
enum class CustomerTrustViolatingActions {
    REPORT,
    BLOCK
}
