/*
 * Empty abstract base type; it declares no members, so subclasses share only the type.
 */
package com.selvivo.kindle.adapters;

public abstract class BaseThreadItem { }
