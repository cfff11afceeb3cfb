/*
 * Declares an empty abstract class; it adds no fields, methods or constructors.
 */
package com.selvivo.kindle.ui.fragments;

public abstract class ChallengeFragmentBase {}
