/*
 * Declares an abstract type with no fields or methods; any behavior has to come from its
 * subclasses.
 */
package com.selvivo.kindle.ui.fragments.explore;

public abstract class ExploreFragmentBase {}
