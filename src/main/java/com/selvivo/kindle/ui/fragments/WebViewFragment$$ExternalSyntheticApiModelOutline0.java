/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.selvivo.kindle.ui.fragments;

public final class WebViewFragment$$ExternalSyntheticApiModelOutline0 {}
