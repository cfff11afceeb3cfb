/*
 * Declares one callback with no arguments or result, so it carries no shelf details.
 */
package com.selvivo.kindle.ui.activity.shelver;

public interface OnShelfSelected {

    void onShelfSelected();
}
