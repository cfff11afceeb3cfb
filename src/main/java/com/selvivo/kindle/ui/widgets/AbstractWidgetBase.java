/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selvivo.kindle.ui.widgets;

public abstract class AbstractWidgetBase {};
