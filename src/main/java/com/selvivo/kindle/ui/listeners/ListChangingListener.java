/*
 * Lets callers remove an item or replace the one at a position.
 */
package com.selvivo.kindle.ui.listeners;

public interface ListChangingListener<T> {
    void removeItem(final T item);
    void replaceItem(final int position, final T item);
}
