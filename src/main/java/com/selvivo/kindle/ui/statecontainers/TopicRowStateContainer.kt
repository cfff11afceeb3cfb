package com.selvivo.kindle.ui.statecontainers

import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.Topic

/**
 * Holds a topic and the profile of its starter for a topic row.
 */
class TopicRowStateContainer(
    val topic: Topic,
    val topicStarter: Profile?
)
