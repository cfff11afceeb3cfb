/*
 * Declares an empty abstract base type that holds no state or behavior.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

public abstract class AbstractViewState {

}
