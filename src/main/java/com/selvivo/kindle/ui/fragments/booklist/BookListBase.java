/*
 * Declares an empty abstract type with no fields or methods, so it cannot be instantiated
 * directly.
 */
package com.selvivo.kindle.ui.fragments.booklist;

public abstract class BookListBase {

}
