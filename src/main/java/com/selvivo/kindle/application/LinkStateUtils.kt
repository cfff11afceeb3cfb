/*
 * Maps an exact, case-sensitive state name to a LinkState; any other string, such as "linked",
 * throws UnknownError.
 */
package com.selvivo.kindle.application

internal fun toLinkState(linkStateName: String): LinkState {
    return when (linkStateName) {
        "LINKED" -> LinkState.LINKED
        "UNLINKED" -> LinkState.UNLINKED
        "UNKNOWN" -> LinkState.UNKNOWN
        else -> {
            throw UnknownError("linkStateName should be LINKED, UNLINKED or UNKNOWN")
        }
    }
}
