package com.selvivo.kindle.viewmodel

/**
 * No user reading challenge data found.
 */
object ReadingChallengeEmpty : ReadingChallengeFetchResult()
