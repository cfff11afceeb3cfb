/*
 * Declares an abstract base class that has no fields or methods.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractHolderBase {
}
