package com.selvivo.kindle.viewmodel

/**
 * Unable to fetch reading challenge data.
 */
object ReadingChallengeFetchError : ReadingChallengeFetchResult()
