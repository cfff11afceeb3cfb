/*
 * Declares an empty abstract class with no fields or methods, so only subclasses can be
 * instantiated.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

public abstract class ReadingChallengeEventBase {
}
