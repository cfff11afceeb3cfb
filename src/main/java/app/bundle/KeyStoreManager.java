/*
 * Keeps string secrets in a preference store, encrypted with an RSA key pair held in the Android
 * key store under one fixed alias. Construction loads or generates the key pair. If that fails, it
 * deletes the alias and retries once per process; a second failure sets a persisted flag that
 * marks the key store as unsupported. While that flag is set, putSecret and getSecret store and
 * return values unencrypted. getSecret keeps decrypted values in a static map shared by all
 * instances, and putSecret and clearCache invalidate it.
 */
package app.bundle;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import logging.Logger;

import app.common2.LocaleUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreManager {

    private static final Logger logger = new Logger("KeyStoreManager");
    private static final String ALIAS = "GoodreadsAuthKeyStore";
    private static final int YEARS = 25;
    private static final BigInteger MANIFEST_NUMBER = BigInteger.valueOf(4663L);
    /**
     * Static, so only one retry is allowed per process across all instances, not one per instance.
     */
    private static AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Maps preference keys to decrypted values; it is static and shared by every instance.
     */
    private static ConcurrentHashMap cache = new ConcurrentHashMap();
    private KeyStore keyStore;
    private AnalyticsReporter analytics;
    private PreferenceStore preferences;

    public KeyStoreManager(Context context, PreferenceStore preferences, AnalyticsReporter analytics) {
        this.analytics = analytics;
        this.preferences = preferences;
        try {
            this.initKeyStore(context);
        } catch (Exception e) {
            logger.e(DataClassification.NONE, false, "Error occurred during KeyStoreManager initialization!", e);
            analytics.logError(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreInitializationError");
            // The retry runs only when the unsupported flag is not yet persisted and no retry has
            // happened in this process; otherwise the flag is set.
            if (!isUnrecoverableKeyReported(preferences) && retryCount.get() < 1) {
                analytics.logWarning("KeystoreInitializationRetryAttempt", AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() + " - KeyStoreError: initialization failed, attempting to retry.");
                // attempt to delete alias
                try {
                    // Deleting the alias makes initKeyStore generate a fresh key pair on the
                    // retry; if the delete fails, the failure is logged and the retry still runs.
                    this.deleteKey();
                } catch (Exception deleteException) {
                    analytics.logWarning("KeystoreDeleteAliasError", AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() + " - KeyStoreError: deleteEntry(ALIAS) failed!");
                }
                retryCount.incrementAndGet();
                this.retryInit(context);
            } else {
                this.reportUnsupported();
            }
        }

    }

    /**
     * A second failure is not retried; it only persists the unsupported flag.
     */
    private void retryInit(Context context) {
        try {
            this.initKeyStore(context);
        } catch (Exception e) {
            this.reportUnsupported();
        }
    }

    /**
     * Only IllegalArgumentException is swallowed and logged here. Provider lookup errors are
     * rethrown as KeyStoreManagerException, and other exceptions propagate out of initKeyStore.
     * When the exception is swallowed no pair exists, so initKeyStore then finds a null key and
     * throws "Empty KeyStore entry!".
     */
    private void createKeys(Context context) throws KeyStoreManagerException {
        boolean localHasBeenReset = false;
        Locale currentLocale = Locale.getDefault();

        AlgorithmParameterSpec spec;
        try {
            if (isEnglish(currentLocale)) {
                LocaleUtils.setLocale(context, Locale.ENGLISH);
                localHasBeenReset = true;
            }

            spec = buildKeySpec(context);

            KeyPairGenerator gen = null;
            try {
                gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                gen.initialize(spec);
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                logger.e(DataClassification.NONE, false, "createKeys error while initializing KeyPairGenerator ", e);
                throw new KeyStoreManagerException(e.getMessage());
            }

            gen.generateKeyPair();
        } catch (IllegalArgumentException ex) {
            analytics.logError(ex, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreGenerationError");
            logger.e(DataClassification.NONE, false, "createKeys error while generating key pair.", ex);
        } finally {
            // The default locale is restored only when it was switched above, and the finally
            // block does this even when generation throws.
            if (localHasBeenReset) {
                LocaleUtils.setLocale(context, currentLocale);
            }
        }
    }

    /**
     * Builds an encrypt/decrypt RSA spec for the fixed alias, with SHA-256 and SHA-512 digests and
     * PKCS#1 padding; the certificate subject is CN= followed by the alias.
     */
    private AlgorithmParameterSpec buildKeySpec(Context context) {
        AlgorithmParameterSpec spec;
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, YEARS);
        BigInteger serial = MANIFEST_NUMBER;

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN=" + ALIAS))
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
        spec = builder.build();
        return spec;
    }

    private Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // usesNoneTransform always returns true, so "RSA/None/PKCS1Padding" is the transformation
        // requested.
        final String transformation = usesNoneTransform() ? "RSA/None/PKCS1Padding" : "RSA/ECB/PKCS1Padding";
        return Cipher.getInstance(transformation);
    }

    private void initKeyStore(Context context) throws KeyStoreManagerException, IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store provider is opened by loading with null, because it takes no
        // stream or password.
        this.keyStore.load(null);
        if (!this.keyStore.containsAlias(ALIAS)) {
            this.createKeys(context);
            // After generation, a fresh instance is loaded before the entry is read back.
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore.load(null);
        }
        PrivateKey key;
        try {
            key = (PrivateKey) this.keyStore.getKey(ALIAS, null);
        } catch (UnrecoverableEntryException e) {
            analytics.logError(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreUnrecoverableKey");
            throw new KeyStoreManagerException(e.getMessage());
        }
        // getKey returns null when the alias has no entry. That case is turned into an exception
        // so the constructor treats it as a failed initialization.
        if (key == null) {
            throw new KeyStoreManagerException("Empty KeyStore entry!");
        }
    }

    private boolean usesNoneTransform() {
        return true;
    }

    /**
     * The flag is persisted, so once it is set it lasts across restarts and secrets keep being
     * stored as given.
     */
    private static boolean isUnrecoverableKeyReported(PreferenceStore prefs) {
        return prefs.getBoolean("grUnrecoverableKeyStoreReported", false);
    }

    private void reportUnsupported() {
        preferences.putBoolean("grUnrecoverableKeyStoreReported", true);
        analytics.logWarning("KeystoreNotSupported", AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() + " - KeyStore not supported on this device.");
    }

    private void deleteKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        final KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        if (ks != null) {
            ks.load(null);
            ks.deleteEntry(ALIAS);
        }
    }

    // Switching to the English locale for key generation is turned off: always false.
    private boolean isEnglish(Locale currentLocale) {
        Locale.ENGLISH.equals(currentLocale);
        return false;
    }

    public void clearCache(){
        // Clears the static map that every instance shares.
        if (cache != null){
            cache.clear();
        }
    }

    /**
     * Base64-decodes the text, reads it through the cipher one byte at a time into a list, copies
     * the list into an array and decodes that as UTF-8. Any failure becomes a
     * KeyStoreManagerException whose message joins the original message and its cause.
     */
    public synchronized String decrypt(final String encryptedText) throws KeyStoreManagerException {
        try {
            final PrivateKey privateKey = (PrivateKey)this.keyStore.getKey(ALIAS, null);
            final Cipher cipher = this.createCipher();
            // Decryption uses the private key.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            final CipherInputStream inputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(encryptedText, Base64.DEFAULT)), cipher);
            final List byteList = new ArrayList();
            int readByte;
            while ((readByte = inputStream.read()) != -1) {
                byteList.add((byte)readByte);
            }
            final byte[] bytes = new byte[byteList.size()];
            for (int j = 0, len = bytes.length; j < len; ++j) {
                bytes[j] = (byte)byteList.get(j);
            }
            return new String(bytes, 0, bytes.length, "UTF-8");
        }
        catch (Exception e) {
            throw new KeyStoreManagerException(e.getMessage() + ":   " + e.getCause());
        }
    }

    /**
     * Encodes the text as UTF-8, encrypts it and returns the ciphertext as Base64 with the DEFAULT
     * flags, which wrap the output with line breaks. Failures are wrapped as in decrypt.
     */
    public synchronized String encrypt(final String plaintext) throws KeyStoreManagerException {
        try {
            final PrivateKey privateKey = (PrivateKey)this.keyStore.getKey(ALIAS, null);
            final PublicKey publicKey = this.keyStore.getCertificate(ALIAS).getPublicKey();
            final Cipher cipher = this.createCipher();
            // Encryption uses the certificate's public key; PKCS1 limits plain
            // text to the key size minus 11 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(plaintext.getBytes("UTF-8"));
            // Closing the cipher stream finishes the cipher, so outputStream holds the ciphertext
            // only after this call.
            cipherOutputStream.close();
            final byte[] encryptedBytes = outputStream.toByteArray();
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        }
        catch (Exception e) {
            throw new KeyStoreManagerException(e.getMessage() + ":   " + e.getCause());
        }
    }

    public String getSecret(final String key) {
        // A missing preference and an empty one both return null without touching the cache.
        final String raw = this.preferences.getString(key,  "");
        if (TextUtils.isEmpty((CharSequence)raw)) {
            return null;
        }
        try {
            String val;
            if (!cache.containsKey(key)) {
                // The first read of a key decrypts the stored value, or takes it as stored when
                // the unsupported flag is set. Later reads come from the cache until putSecret or
                // clearCache drops the entry.
                val = !isUnrecoverableKeyReported(this.preferences) ? this.decrypt(raw) : raw;
                cache.put(key, val);
            }
            return (String)cache.get(key);
        }
        catch (KeyStoreManagerException e) {
            analytics.logError(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreDecryptingError");
            logger.e(DataClassification.NONE, false, "error occurred while decrypting", e);

            // A failed decryption is logged and returns null; nothing is cached, so the next call
            // tries again.
            return null;
        }
    }

    public void putSecret(final String key, final String value) {
        if (key != null) {
            // Dropping the cached entry first makes the next getSecret decrypt the newly stored
            // value.
            cache.remove(key);
        }
        if (value == null) {
            // A null value deletes the preference instead of storing anything.
            this.preferences.remove(key);
        }
        else {
            try {
                String encrypted = !isUnrecoverableKeyReported(this.preferences) ? encrypt(value) : value;
                this.preferences.putString(key, encrypted);
            }
            catch (KeyStoreManagerException e) {
                final String err = "KeyStoreManager: error occurred while encrypting: " + key;
                analytics.logWarning("KeystoreEncryptingError", AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() + " - " + err);
                logger.e(DataClassification.NONE, false, "error occurred while encrypting", e);
                // An encryption failure is rethrown unchecked with the key in its message, and
                // nothing is written.
                throw new RuntimeException(err, e);
            }
        }
    }
}
