/*
 * Declares a sealed root type whose subclasses form a closed set.
 */
package com.selvivo.kindle.viewmodel

/**
 * Being sealed lets a when over its subtypes omit an else branch.
 */
sealed class ReadingChallengeFetchResult
