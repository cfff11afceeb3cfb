/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.selvivo.kindle.ui;

public abstract class BaseUiComponent {
}
