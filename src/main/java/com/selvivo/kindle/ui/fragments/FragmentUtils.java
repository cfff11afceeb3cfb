/*
 * Declares an abstract class with no members, so nothing here runs or stores data.
 */
package com.selvivo.kindle.ui.fragments;

public abstract class FragmentUtils {
}
