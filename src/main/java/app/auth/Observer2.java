/*
 * Disposable observer whose handle call also receives a Listener2; the nested observe helper does
 * nothing with its argument.
 */
package app.auth;

import l4.d_2;

import picker.PhotoPickerLauncher;

public interface Observer2 {
    abstract class Observers {
        public static void observe(Observer2 observer) {
        }
    }

    void dispose();

    Object handle(PhotoPickerLauncher photoPickerLauncher, Listener2 listener, d_2 continuation);
}
