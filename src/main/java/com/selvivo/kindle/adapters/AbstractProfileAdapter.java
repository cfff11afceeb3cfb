/*
 * Declares an empty abstract type with no fields, methods or constructors of its own.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractProfileAdapter {
}
