/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractListEntry {
}
