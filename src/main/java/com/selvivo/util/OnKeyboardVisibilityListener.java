package com.selvivo.util;

/**
 * Listens for changes in the visibility of the keyboard.
 */
public interface OnKeyboardVisibilityListener {
  /**
   * Receives true when the keyboard is shown and false when it is hidden.
   */
  void onVisibilityChanged(boolean visible);
}
