/*
 * Declares an empty abstract class that cannot be instantiated, only subclassed as a shared base
 * type.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

public abstract class AbstractViewStateHolder {
}
