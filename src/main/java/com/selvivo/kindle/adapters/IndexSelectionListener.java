package com.selvivo.kindle.adapters;

/**
 * Callback reporting which index was selected.
 */
public interface IndexSelectionListener {
    void onIndexSelected(int index);
}
