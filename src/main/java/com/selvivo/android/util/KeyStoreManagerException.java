/*
 * Signals key setup, encryption or decryption failure, carrying only a message.
 */
package com.selvivo.android.util;

public class KeyStoreManagerException extends Exception {
    public KeyStoreManagerException(String message) {
        super(message);
    }
}
