/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

public abstract class ReadingChallengeConstants {
}
