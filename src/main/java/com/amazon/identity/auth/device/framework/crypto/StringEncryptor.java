/*
 * Two-way string transform in which decrypt undoes encrypt.
 */
package com.amazon.identity.auth.device.framework.crypto;

public interface StringEncryptor {
    public String encrypt(final String toEncrypt);
    public String decrypt(final String toDecrypt);
}
