package com.amazon.identity.auth.device.framework.crypto;

import android.content.Context;

import com.amazon.identity.auth.device.CallbackWrapper;
import com.amazon.identity.auth.device.EncryptionSupport;
import com.amazon.identity.auth.device.storage.CblStorage;
import com.amazon.identity.auth.device.storage.LocalDataStorage;
import com.amazon.identity.auth.device.storage.LocalStorageCleaner;
import com.amazon.identity.auth.device.utils.AppLogger;

public abstract class EncryptorFactory {
    private static final String LOG_TAG = "LocalDataStorageEncryptorFactory";
    private static final String ENCRYPTION_NAMESPACE = "EncryptionStatusNamespace";

    /***
     * Factory method to create the encryptor for local data storage.
     * @param context
     * @return the actual encryptor to be used.
     */
    public static StringEncryptor getEncryptor(Context context) {
        AppLogger.info(LOG_TAG, "Trying to get Local DataStorage Data Encryptor");

        if (EncryptionSupport.shouldEncrypt(context)) {
            try {
                return KeyStoreStringEncryptor.getInstance(context);
            } catch (final Exception e) {
                AppLogger.errorWithException(
                        LOG_TAG,
                        "Cannot create LocalDataStorageEncryptor, this shouldn't happen!",
                        e);

                // Delete the encrypted data and stop encrypting, falling back to plain storage.
                LocalDataStorage.deleteDatabase(context);

                LocalStorageCleaner.cleanUp(context);

                // Encryption is turned off for later calls, so a failing keystore is not retried
                // on every call.
                disableEncryption(context, "GetLocalDataStorageDataEncryptorFailed");
            }
        }

        return new PlainStringEncryptor();
    }

    /**
     * Clears the SHOULD_ENCRYPT flag so that local data storage is no longer encrypted.
     *
     * @param context the context used to access the encryption status storage
     * @param tag the reason recorded for disabling encryption
     */
    public static void disableEncryption(final Context context, final String tag) {
        final CblStorage encryptionNamespace =
                CblStorage.forNamespace(context, ENCRYPTION_NAMESPACE);
        encryptionNamespace.putBoolean("SHOULD_ENCRYPT", Boolean.FALSE);

        AppLogger.warn(LOG_TAG, "App shouldn't be encrypted due to " + tag);

        CallbackWrapper.incrementCounter("SetShouldEncryptFlagFalse:" + tag);
    }
}
