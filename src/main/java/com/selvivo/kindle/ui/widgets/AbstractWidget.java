/*
 * Declares an empty abstract class that cannot be instantiated; subclasses inherit nothing beyond
 * Object.
 */
package com.selvivo.kindle.ui.widgets;

public abstract class AbstractWidget {

}
