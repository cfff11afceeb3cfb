/*
 * Reporting hook that takes a share link type; it can be written as a lambda.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

fun interface ReadingChallengeShareLinkMetrics {
    fun report(linkType: ReadingChallengeShareLinkType)
}
