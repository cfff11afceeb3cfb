/*
 * Closed root type for every state ReadingChallengeViewModel posts to its observers.
 */
package app.valnezo

sealed class ReadingChallengeState
