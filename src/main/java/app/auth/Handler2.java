/*
 * Disposable handler that takes a photo picker launcher and a continuation and returns an Object.
 */
package app.auth;

import l4.d_2;

import picker.PhotoPickerLauncher;

public interface Handler2 {
    void dispose();

    Object handle(PhotoPickerLauncher photoPickerLauncher, d_2 continuation);
}
