/*
 * Declares an empty abstract type with no members.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractViewHolderStub {
}
