/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package com.selvivo.kindle.ui.fragments.explore;

public abstract class ExploreBase {

}
