/*
 * Passes strings through unchanged in both directions; EncryptorFactory returns it when encryption
 * is off.
 */
package com.amazon.identity.auth.device.framework.crypto;

public class PlainStringEncryptor implements StringEncryptor {

    @Override
    public String encrypt(final String toEncrypt) {
        return toEncrypt;
    }

    @Override
    public String decrypt(final String toDecrypt) {
        return toDecrypt;
    }
}
