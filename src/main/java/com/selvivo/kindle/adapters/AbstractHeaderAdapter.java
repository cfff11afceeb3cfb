/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractHeaderAdapter {
}
