/*
 * Declares an abstract class with no members; it carries no state or behaviour.
 */
package com.selvivo.kindle.ui.activity;

public abstract class EmptyActivityMarker {
}
