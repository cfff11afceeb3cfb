package com.selvivo.kindle.workmanager

/**
 * Provides the regex that matches answer deep links.
 */
internal object AnswerUriRegexProvider : () -> Regex {
    override fun invoke(): Regex {
        return Regex("kca://question/.*/answer/.*")
    }
}
