/*
 * Stores string settings in PreferenceManager encrypted with an RSA key pair kept in the Android
 * keystore under one alias, saving each ciphertext as Base64. The constructor runs initialize to
 * load or create the pair; if that throws, it deletes the alias once per process and tries again,
 * and when retrying is not allowed or also fails it sets a persistent preference flag. While that
 * flag is set, put writes values as given and get returns stored strings as they are. Decrypted
 * values are kept in a static map shared by all instances: put drops the key from it and
 * clearCache empties it. encryptString and decryptString read the keyStore field that initialize
 * assigns.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.LocaleUtils;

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
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreManager {

    private static final String ENCODING = "UTF-8";

    private static final String TYPE_RSA = "RSA";

    private static final String KEYSTORE = "AndroidKeyStore";

    private static final String ALIAS = "GoodreadsAuthKeyStore";

    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * getCipher uses this transformation whenever isSdkMOrAfter returns true, which the shown code
     * does on every call.
     */
    private static final String ALGORITHM_M = "RSA/None/PKCS1Padding";

    private KeyStore keyStore;
    private AnalyticsReporter analyticsReporter;
    private PreferenceManager preferenceManager;
    private static final Log LOG = new Log("KeyStoreManager");

    /**
     * Static, so the count spans every instance in the process: once one constructor has retried,
     * a later constructor that fails skips the retry and goes straight to recordFailure.
     */
    private static AtomicInteger retryAttempts = new AtomicInteger(0);
    /**
     * Static map from preference key to decrypted plain text, shared by every instance. It is
     * filled by get and invalidated per key by put.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public KeyStoreManager(Context context,
                           PreferenceManager prefsManager,
                           AnalyticsReporter analyticsReporter) {
        this.analyticsReporter = analyticsReporter;
        this.preferenceManager = prefsManager;

        try {
            initialize(context);
        } catch (Exception e) {
            LOG.e(DataClassification.NONE, false, "Error occurred during KeyStoreManager initialization!", e);
            this.analyticsReporter.reportException(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreInitializationError");

            // Example: the first failure in a process with the flag unset sees a count of 0, so it
            // deletes the alias, raises the count to 1 and retries. A second instance that fails
            // later sees 1 and only records the failure.
            if (isUnrecoverableKeyStoreReported(prefsManager) || retryAttempts.get() >= 1) {
                recordFailure();
                return;
            }

            // There has been an issue initializing the keystore, attempt to retry the key store retrieval.
            this.analyticsReporter.recordError("KeystoreInitializationRetryAttempt",
                    AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() +
                    " - KeyStoreError: initialization failed, attempting to retry.");

            try {
                // Deleting the alias makes the next initialize find no entry and generate a fresh
                // pair. Values encrypted under the old pair will then fail to decrypt in get
                // unless they are already cached.
                restoreKeyStoreState();
            } catch (Exception ex) {
                // A failed delete is only reported; the retry below still runs.
                this.analyticsReporter.recordError("KeystoreDeleteAliasError",
                        AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() +
                        " - KeyStoreError: deleteEntry(ALIAS) failed!");
            }

            retryAttempts.incrementAndGet();
            attemptSecondKeyStoreRetrieval(context);
        }
    }

    private void attemptSecondKeyStoreRetrieval(Context context) {
        try {
            initialize(context);
        } catch (Exception e) {
            // A second failure sets the flag, so from then on put and get bypass encryption.
            recordFailure();
        }
    }

    private void recordFailure() {
        // Stored in preferences, so the flag outlives the process and is read by later
        // constructors and by every put and get.
        preferenceManager.setBoolean("grUnrecoverableKeyStoreReported", true);

        analyticsReporter.recordError("KeystoreNotSupported",
                AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() +
                " - KeyStore not supported on this device.");
    }

    /*
     * If the app reports that the keystore is unreadable, attempt to recover state by deleting the
     * keystore entry.
     */
    private void restoreKeyStoreState() throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException {
        final KeyStore androidKeystore = KeyStore.getInstance(KEYSTORE);
        if (androidKeystore == null) {
            return;
        }

        // The Android keystore must be loaded with a null parameter before its entries can be read
        // or deleted.
        androidKeystore.load(null);
        androidKeystore.deleteEntry(ALIAS);
    }

    private static boolean isUnrecoverableKeyStoreReported(PreferenceManager prefsManager) {
        return prefsManager.getBoolean("grUnrecoverableKeyStoreReported", false);
    }

    public void put(String key, String value) {
        // Guarded because ConcurrentHashMap rejects null keys.
        if (key != null) {
            cache.remove(key);
        }
        // A null value deletes the stored preference instead of encrypting anything.
        if (value == null) {
            preferenceManager.remove(key);
        } else {
            try {
                // Example: with the flag unset, the value is encrypted and its Base64 ciphertext
                // is stored. With the flag set, the value is stored unchanged.
                final String v = isUnrecoverableKeyStoreReported(preferenceManager) ? value : encryptString(value);
                preferenceManager.setString(key, v);
            } catch (KeyStoreManagerException e) {
                final String message =
                        "KeyStoreManager: error occurred while encrypting: " +
                                key;
                analyticsReporter.recordError("KeystoreEncryptingError",
                        AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName() + " - " +
                        message);
                LOG.e(DataClassification.NONE, false, "error occurred while encrypting", e);
                // Nothing is written in this case; callers get an unchecked exception that wraps
                // the failure.
                throw new RuntimeException(message, e);
            }
        }
    }

    public String get(String key) {
        // A missing key returns the "" default, so it is treated like an empty stored value and
        // leads to null.
        String debug = preferenceManager.getString(key, "");

        if (!TextUtils.isEmpty(debug)) {
            try {
                // Only the first read of a key decrypts; later reads return the cached plain text
                // until put or clearCache removes it.
                if (!cache.containsKey(key)) {
                    debug = isUnrecoverableKeyStoreReported(preferenceManager) ? debug : decryptString(debug);
                    cache.put(key, debug);
                }
                return cache.get(key);
            } catch (KeyStoreManagerException e) {
                // On failure nothing is cached, so the next call tries to decrypt again and
                // returns null meanwhile.
                analyticsReporter.reportException(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreDecryptingError");
                LOG.e(DataClassification.NONE, false, "error occurred while decrypting", e);
            }
        }
        return null;
    }

    /**
     * Forces flush on the cache
     */
    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Synchronized on the instance together with decryptString, so the two never use the keystore
     * at the same time.
     */
    public synchronized String encryptString(String initialText) throws KeyStoreManagerException {
        String encryptedText;
        try {
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(ALIAS, null);
            // Encryption uses the public key from the certificate stored under the alias; only
            // decryption needs the private key.
            PublicKey publicKey = keyStore.getCertificate(ALIAS).getPublicKey();
            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(initialText.getBytes(ENCODING));
            // Closing runs the cipher's final step; without it the RSA block would never be
            // written and the output would be empty.
            cipherOutputStream.close();

            byte[] bytes = outputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks, which the matching decode in decryptString
            // accepts.
            encryptedText = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (Exception e) {
            // Only the message and the cause's text are kept; the original exception is not
            // attached.
            throw new KeyStoreManagerException(e.getMessage() + ":   " + e.getCause());
        }
        return encryptedText;
    }

    private Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (isSdkMOrAfter()) {
            return Cipher.getInstance(ALGORITHM_M);
        } else {
            return Cipher.getInstance(ALGORITHM);
        }
    }

    public synchronized String decryptString(String encryptedText) throws KeyStoreManagerException {
        String decryptedText;
        try {
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(ALIAS, null);
            Cipher cipher = getCipher();
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encryptedText, Base64.DEFAULT)), cipher);
            ArrayList<Byte> values = new ArrayList<Byte>();
            int nextByte;
            // Reads one byte at a time into a growable list, because the decrypted length is not
            // known in advance.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            int size = values.size();
            byte[] byteArray = new byte[size];
            for (int i = 0; i < size; i++) {
                byteArray[i] = values.get(i);
            }
            // Decodes as UTF-8, the same charset encryptString used to produce the bytes.
            decryptedText = new String(byteArray, 0, size, "UTF-8");

        } catch (Exception e) {
            throw new KeyStoreManagerException(e.getMessage() + ":   " + e.getCause());
        }
        return decryptedText;
    }

    private void initialize(Context context) throws KeyStoreManagerException,
            KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        keyStore = KeyStore.getInstance(KEYSTORE);

        keyStore.load(null);
        // Create the key pair if none exists under ALIAS yet, then reload the keystore.
        if (!keyStore.containsAlias(ALIAS)) {
            // A freshly generated entry is read through a new, reloaded keystore instance.
            createKeys(context);
            keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
        }
        PrivateKey privateKey;
        try {
            privateKey = (PrivateKey) keyStore.getKey(ALIAS, null);
        } catch (UnrecoverableEntryException e) {
            analyticsReporter.reportException(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreUnrecoverableKey");
            throw new KeyStoreManagerException(e.getMessage());
        }

        // getKey returns null when the alias is absent, for example when createKeys caught an
        // IllegalArgumentException and generated nothing; this turns that case into a failure.
        if (privateKey == null) {
            throw new KeyStoreManagerException("Empty KeyStore entry!");
        }
    }

    private void createKeys(Context context) throws KeyStoreManagerException {
        Locale originalLocale = Locale.getDefault();
        boolean shouldResetLocale = false;
        try {
            // With isSdkMOrAfter returning true, this check is false for every locale, so the
            // default locale is left unchanged.
            if (shouldPerformLocaleWorkaround(originalLocale)) {
                LocaleUtils.setLocale(context, Locale.ENGLISH);
                shouldResetLocale = true;
            }
            AlgorithmParameterSpec algorithmParameterSpec = getAlgorithmParameterSpec(context);

            KeyPairGenerator keyPairGenerator;
            try {
                keyPairGenerator = KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE);
                keyPairGenerator.initialize(algorithmParameterSpec);
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                LOG.e(DataClassification.NONE, false, "createKeys error while initializing KeyPairGenerator ", e);
                throw new KeyStoreManagerException(e.getMessage());
            }

            keyPairGenerator.generateKeyPair();

        } catch (IllegalArgumentException e) {
            analyticsReporter.reportException(e, AnalyticsPage.KEYSTORE_INITIALIZATION.getPageName(), "KeystoreGenerationError");
            LOG.e(DataClassification.NONE, false, "createKeys error while generating key pair.", e);
        } finally {
            // Restores the original locale in finally, so it is reset even when generation throws.
            if (shouldResetLocale) {
                LocaleUtils.setLocale(context, originalLocale);
            }
        }
    }

    private boolean shouldPerformLocaleWorkaround(Locale originalLocale) {
        if (Locale.ENGLISH.equals(originalLocale)) {
            return false; //Locale is already in English
        }
        // Switching the locale to English is only done before Android M
        return !isSdkMOrAfter();

    }

    private AlgorithmParameterSpec getAlgorithmParameterSpec(Context context) {
        AlgorithmParameterSpec algorithmParameterSpec;
        GregorianCalendar notBefore = new GregorianCalendar();
        GregorianCalendar notAfter = new GregorianCalendar();
        notAfter.add(Calendar.YEAR, 25);
        BigInteger serialNumber = BigInteger.valueOf(4663);

        // Purposes and padding are fixed at generation; the PKCS1 padding listed here must match
        // the Cipher transformation, or the keystore refuses to init the cipher.
        algorithmParameterSpec = new KeyGenParameterSpec.Builder(ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN=" + ALIAS))
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build();

        return algorithmParameterSpec;
    }

    private boolean isSdkMOrAfter() {
        return true;
    }
}
