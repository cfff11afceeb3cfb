package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.kindle.analytics.AnalyticsReporter

/** Reports one CloudWatch metric per share link, named [LINK_PREFIX] plus the link type's id. */
class CloudWatchReadingChallengeShareLinkMetrics(
    private val analyticsReporter: AnalyticsReporter,
) : ReadingChallengeShareLinkMetrics {

    override fun report(linkType: ReadingChallengeShareLinkType) {
        // An id of `story` gives the metric name `social_share_link_story`.
        analyticsReporter.report("$LINK_PREFIX${linkType.id}", "")
    }

    companion object {
        const val LINK_PREFIX = "social_share_link_"
    }
}
