/*
 * Declares an abstract class without members, so instances can exist only through concrete
 * subclasses.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

public abstract class ReadingChallengeStateBase {
}
