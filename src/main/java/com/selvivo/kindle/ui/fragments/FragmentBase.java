/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package com.selvivo.kindle.ui.fragments;

public abstract class FragmentBase {
}
