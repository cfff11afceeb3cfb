/*
 * Defines an empty abstract base class whose subclasses inherit nothing beyond Object.
 */
package com.selvivo.kindle.ui.fragments;

public abstract class ViewStateHolder {}
