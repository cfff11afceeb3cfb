/*
 * Compiles a new Regex on every call for kca question-answer URIs; each .* segment can also match
 * slashes.
 */
package com.selvivo.kindle.workmanager

internal object QuestionAnswerRegexFactory : Function0<Regex> {
    override fun invoke(): Regex = Regex("kca://question/.*/answer/.*")
}
