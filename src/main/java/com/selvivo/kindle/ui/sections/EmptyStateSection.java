/*
 * Declares an abstract type with no fields, methods or constructors of its own.
 */
package com.selvivo.kindle.ui.sections;

public abstract class EmptyStateSection {
}
