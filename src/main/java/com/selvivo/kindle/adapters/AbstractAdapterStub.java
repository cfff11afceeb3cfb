/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractAdapterStub {}
