/*
 * An empty abstract base class, with no fields or methods.
 */
package com.selvivo.kindle.adapters;

public abstract class AdapterBase2 {
}
