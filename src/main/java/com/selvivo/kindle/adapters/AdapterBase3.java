/*
 * Empty abstract class: subclasses inherit no fields or methods from it.
 */
package com.selvivo.kindle.adapters;

public abstract class AdapterBase3 {
}
