/*
 * Declares a memberless abstract class, which cannot be created directly and must be extended
 * first.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

public abstract class ReadingChallengeItemBase {
}
