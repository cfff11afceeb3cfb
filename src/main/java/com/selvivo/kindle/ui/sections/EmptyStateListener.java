/*
 * Declares a one-method callback, onAdapterEmpty, taking no arguments and returning nothing.
 */
package com.selvivo.kindle.ui.sections;

public interface EmptyStateListener {
    void onAdapterEmpty();
}
