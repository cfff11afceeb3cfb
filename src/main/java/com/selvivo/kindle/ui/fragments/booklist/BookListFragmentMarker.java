/*
 * Declares an empty abstract class with no fields or methods, usable only as a type.
 */
package com.selvivo.kindle.ui.fragments.booklist;

public abstract class BookListFragmentMarker {
}
