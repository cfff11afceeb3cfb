/*
 * Empty abstract class with no members, fields or behaviour of its own.
 */
package com.selvivo.kindle.adapters;

public abstract class AdapterBase {
}
