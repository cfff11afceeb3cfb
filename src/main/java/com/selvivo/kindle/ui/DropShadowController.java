package com.selvivo.kindle.ui;

/**
 * Used to show or hide a drop shadow.
 */
public interface DropShadowController {
    public void showDropShadow();
    public void hideDropShadow();
}
