/*
 * Declares an empty abstract class; it adds no state or behaviour.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

public abstract class ReadingChallengeMarkerB { }
