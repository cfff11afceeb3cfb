/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

public abstract class MyBooksBase {

}
