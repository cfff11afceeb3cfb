package com.amazon.identity.auth.device.framework.crypto;

import android.content.Context;
import android.util.Base64;

import com.amazon.identity.auth.device.framework.ApplicationContexts;
import com.amazon.identity.auth.device.framework.DeviceKeyProvider;
import com.amazon.identity.auth.device.storage.EncryptionKeyProvider;
import com.amazon.identity.auth.device.utils.AppLogger;

/**
 * Caches the decoded MAP only key in a static field shared by every instance, so the key provider
 * is asked at most once per process once it succeeds.
 */
public class MapCipherKeyProvider extends EncryptionKeyProvider {

    private static final String LOG_TAG = "com.amazon.identity.auth.device.framework.crypto.a";

    private final Context appContext;
    private static byte[] cachedKey = null;

    /**
     * A key provider which is seeded with the MAP only app key.
     * @param context the current context
     */
    public MapCipherKeyProvider(final Context context) {
        appContext = ApplicationContexts.wrap(context.getApplicationContext());
    }

    /**
     * Gets the encryption key to be used.
     * @return the key to encrypt with
     */
    @Override
    protected synchronized byte[] getEncryptionKey() {
        // A null result is not cached, so each later call asks the key provider again until a key
        // comes back.
        if (null == cachedKey) {
            final String key = DeviceKeyProvider.getInstance(appContext).getMapOnlyKey();
            // On a missing key this returns null rather than throwing, so callers must handle a
            // null key.
            if (null == key) {
                AppLogger.error(
                        LOG_TAG,
                        "Could not generate a MAP only encryption key. Aborting.");
                cachedKey = null;
            } else {
                cachedKey = Base64.decode(key, Base64.DEFAULT);
            }
        }

        return cachedKey;
    }
}
