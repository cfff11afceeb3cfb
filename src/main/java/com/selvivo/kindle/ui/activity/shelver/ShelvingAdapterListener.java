/*
 * Callbacks for choosing one shelf by name or toggling one tag.
 */
package com.selvivo.kindle.ui.activity.shelver;

public interface ShelvingAdapterListener {
    void onShelfSelected(String shelfName);

    void onTagSelected(String tag, boolean selected);
}
