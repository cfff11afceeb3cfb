/*
 * Encrypts strings for local storage with an AES key whose only persistent copy is RSA-encrypted
 * under a key pair kept in the Android keystore. The synchronized getInstance builds a single
 * shared instance: the constructor first ensures the RSA pair exists, then unwraps the stored AES
 * key or generates and stores a new one, and builds one AESCipher from it. encrypt returns the
 * prefix plus Base64 of the cipher output, and decrypt reverses this. Values without the prefix
 * pass through decrypt unchanged. Construction failures are recorded, counted and rethrown.
 */
package com.amazon.identity.auth.device.framework.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import com.amazon.identity.auth.device.CallbackWrapper;
import com.amazon.identity.auth.device.framework.ApiRequest;
import com.amazon.identity.auth.device.storage.CblStorage;
import com.amazon.identity.auth.device.storage.LocalDataStorage;
import com.amazon.identity.auth.device.storage.LocalStorageCleaner;
import com.amazon.identity.auth.device.utils.Base64Utils;
import com.amazon.identity.auth.device.utils.AppLogger;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.security.auth.x500.X500Principal;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class KeyStoreStringEncryptor implements StringEncryptor{
    private static final String LOG_TAG = "LocalDataStorageEncryptor";
    private static final String AES_ENCRYPTION_KEY = "AES_ENCRYPTION_KEY";
    /**
     * Marks values produced by encrypt, so decrypt can tell them apart from values stored
     * unencrypted.
     */
    private static final String AESGCM_CIPHER_TEXT_PREFIX = "AES-GCM+";
    /**
     * PKCS1 padding matches the encryption padding declared in the key spec, and both wrapping and
     * unwrapping the AES key use it.
     */
    static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * Keystore alias of the RSA pair; whether it exists decides if a stored wrapped AES key can
     * still be unwrapped.
     */
    private final static String IDENTITY_MAP_KEYSTORE_ALIAS = "IDENTITY_MAP_KEYSTORE_ALIAS";

    /**
     * Assigned only after the constructor completes, so a failed construction leaves it null.
     */
    private static KeyStoreStringEncryptor instance;

    private final KeyStore keyStore;
    /**
     * Raw AES key bytes kept in memory only; storage holds just the RSA-encrypted Base64 form.
     */
    private final byte[] aesKey;
    private final Context context;
    /**
     * Holds the Base64 RSA-encrypted AES key under AES_ENCRYPTION_KEY.
     */
    private final CblStorage namespacedStorage;
    private final AESCipher cipher;

    /**
     * The RSA pair must be settled before the AES step, because that step either decrypts with the
     * private key or encrypts with the public key.
     */
    private KeyStoreStringEncryptor(final Context context)
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException {

        // Collects events and the success flag for this construction; the finally block finishes
        // it on every path.
        final ApiRequest apiRequest = ApiRequest.create("LocalDataStorageEncryptor:" +
                "InitiatingLocalDataStorageEncryptor");

        try {
            this.context = context;
            this.namespacedStorage = CblStorage.forNamespace(
                    context,
                    "LOCAL_DS_ENCRYPTION_KEY_NAMESPACE");
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore must be loaded, with a null parameter, before aliases or keys
            // can be queried.
            keyStore.load(null);

            // generate RSA key
            apiRequest.addEvent("generateRSAKeyIfNotExists");
            if (keyStore == null) {
                apiRequest.addEvent("NullKeystore");
                throw new IllegalArgumentException(
                        "Keystore is null! This should not happen");
            } else if (keyStore.containsAlias(IDENTITY_MAP_KEYSTORE_ALIAS)) {
                AppLogger.info(LOG_TAG, "RSA keypair exists, fast return.");
                apiRequest.addEvent("RSAKeyPairGenerated");
            } else {
                AppLogger.info(LOG_TAG, "Generating RSA keypair");

                // We don't have the RSA keypair, this is a clean environment. Check if we have AES
                // key generated and encrypted, if so, delete it and clear all database.
                final String encryptedaesKey = namespacedStorage.getValue(AES_ENCRYPTION_KEY);
                // A wrapped AES key with no RSA pair can never be unwrapped, so the key, the
                // database and other local data are removed before a new pair is made.
                if (!TextUtils.isEmpty(encryptedaesKey)) {
                    AppLogger.info(LOG_TAG, "AES key generated, deleting it and clearing db before " +
                            "generating new RSA keys");

                    // Clearing removes the wrapped key, so the AES step below takes the generate
                    // branch.
                    namespacedStorage.clear();
                    LocalDataStorage.deleteDatabase(context);
                    LocalStorageCleaner.cleanUp(context);

                    apiRequest.addEvent("DeleteExistAESKeyRegenerateRSAKey");
                }

                // generate the RSA key
                final KeyGenParameterSpec keyGenParameterSpec
                        = new KeyGenParameterSpec.Builder(
                        IDENTITY_MAP_KEYSTORE_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setCertificateSubject(new X500Principal("CN=" + IDENTITY_MAP_KEYSTORE_ALIAS))
                        .setCertificateSerialNumber(BigInteger.TEN)
                        .setKeySize(2048)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build();

                // Generation is tried twice; if the second attempt throws, the exception reaches
                // the outer catch and construction fails.
                try {
                    final KeyPairGenerator rsaKeyPairGenerator =
                            KeyPairGenerator.getInstance(
                                    KeyProperties.KEY_ALGORITHM_RSA,
                                    "AndroidKeyStore");
                    rsaKeyPairGenerator.initialize(keyGenParameterSpec);
                    rsaKeyPairGenerator.generateKeyPair();
                    apiRequest.addEvent("RSAKeyPairGeneration:Success");
                } catch (final Exception e) {
                    apiRequest.addEvent("RSAKeyPairGeneration:Retry");
                    AppLogger.warn(LOG_TAG, "Generating RSA key pair failed, retry once");
                    final KeyPairGenerator rsaKeyPairGenerator =
                            KeyPairGenerator.getInstance(
                                    KeyProperties.KEY_ALGORITHM_RSA,
                                    "AndroidKeyStore");
                    rsaKeyPairGenerator.initialize(keyGenParameterSpec);
                    rsaKeyPairGenerator.generateKeyPair();
                    apiRequest.addEvent("RSAKeyPairGeneration:Retry:Success");
                }

                // Counted once whichever attempt succeeded.
                CallbackWrapper.incrementCounter("RSAKeyPairGeneration:Success:Overall");
            }

            // Load or generate the AES key
            final String encryptedaesKeyString =
                    namespacedStorage.getValue(AES_ENCRYPTION_KEY);
            final byte[] decrpytedAesKey;
            // A stored wrapped key is decrypted with the private key; otherwise a new key is
            // generated and its wrapped form is stored.
            if (!TextUtils.isEmpty(encryptedaesKeyString)) {
                AppLogger.info(LOG_TAG, "AES key generated, decrypting");

                { // decrypt AES key
                    AppLogger.info(LOG_TAG, "Decrypting existed AES Key");
                    // Keystore-held keys are fetched with a null password.
                    final PrivateKey rsaPrivateKey = (PrivateKey) keyStore.getKey(
                            IDENTITY_MAP_KEYSTORE_ALIAS,
                            null);
                    final Cipher rsaCipher = createRsaCipher(
                            Cipher.DECRYPT_MODE,
                            RSA_TRANSFORMATION,
                            rsaPrivateKey);
                    final byte[] encryptedKey = Base64Utils.decode(encryptedaesKeyString);
                    // If the stored value cannot be decrypted, the exception leaves the
                    // constructor through the outer catch.
                    decrpytedAesKey = rsaCipher.doFinal(encryptedKey);
                }
            } else {
                AppLogger.info(LOG_TAG, "Generating AES encryption key");

                // A 256-bit key is 32 bytes, well under the 245 bytes that 2048-bit RSA with PKCS1
                // padding can encrypt (256 minus 11).
                decrpytedAesKey = AESCipher.generateKey(AESCipher.KeySize.KEY_SIZE_256_BITS);

                { // Encrypt AES key
                    AppLogger.info(LOG_TAG, "Encrypting AES Key");
                    // Only the certificate's public key is needed to wrap the key.
                    final String aesEncryptionKeyEncrypted = Base64Utils.encode(
                            createRsaCipher(
                                    Cipher.ENCRYPT_MODE,
                                    RSA_TRANSFORMATION,
                                    keyStore.getCertificate(
                                            IDENTITY_MAP_KEYSTORE_ALIAS).getPublicKey()).
                                    doFinal(decrpytedAesKey));
                    // Persisting the wrapped key means a later construction takes the decrypt
                    // branch and recovers the same AES key.
                    namespacedStorage.putValue(
                            AES_ENCRYPTION_KEY,
                            aesEncryptionKeyEncrypted);
                    apiRequest.addEvent("AESKeyGeneration:Success");
                }
            }

            this.aesKey = decrpytedAesKey;
            // One cipher built from the key serves every encrypt and decrypt call on the shared
            // instance.
            this.cipher = new AESCipher(aesKey);
            apiRequest.setSuccess(true);

            CallbackWrapper.incrementCounter("LocalDataStorageEncryptor:Initiation:Success");
        } catch (final Exception e) {
            // The exception's simple class name is appended, for example
            // "CreateFail:KeyStoreException", so failures are grouped by type.
            apiRequest.addEvent("CreateFail:" + e.getClass().getSimpleName());
            apiRequest.setSuccess(false);
            CallbackWrapper.incrementCounter(
                    "LocalDataStorageEncryptor:Initiation:Failed:" + e.getClass().getSimpleName());

            // Rethrowing keeps instance null in getInstance, so the next call tries construction
            // again.
            throw e;
        } finally {
            apiRequest.finish();
        }

    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context matters
     * only on the call that constructs it.
     */
    public synchronized static KeyStoreStringEncryptor getInstance(Context context)
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException {
        if (null == instance) {
            AppLogger.info(LOG_TAG, "Generating LocalDataStorageEncryptor instance");
            instance = new KeyStoreStringEncryptor(context);
            AppLogger.info(LOG_TAG, "Finish generating LocalDataStorageEncryptor instance");
        }

        return instance;
    }

    /**
     * Any failure to get or initialise the cipher becomes an unchecked IllegalStateException,
     * which the constructor's catch records and rethrows.
     */
    private static Cipher createRsaCipher(final int cipherMode,
                                          final String rsaTransformation,
                                          final Key key) {
        try {
            final Cipher rsaCipher = Cipher.getInstance(rsaTransformation);
            rsaCipher.init(cipherMode, key);
            return rsaCipher;
        } catch (final Exception e) {
            AppLogger.errorWithException(
                    LOG_TAG,
                    "Unable to create RSA cipher, this seems to be a system bug.",
                    e);
            throw new IllegalStateException("Unable to create RSA cipher.");
        }
    }

    @Override
    public String encrypt(String toEncrypt) {
        // Null maps to null, so absent values stay absent.
        if (toEncrypt == null) {
            return null;
        }

        AppLogger.debug(LOG_TAG);

        final byte[] plaintext = Base64Utils.toUtf8Bytes(toEncrypt);
        final String encryptedData = Base64Utils.encode(cipher.encrypt(plaintext));

        AppLogger.debug(LOG_TAG);
        // For example, the result is "AES-GCM+" followed by the Base64 text of the cipher output.
        return AESGCM_CIPHER_TEXT_PREFIX + encryptedData;
    }

    @Override
    public String decrypt(String toDecrypt) {
        if (toDecrypt == null) {
            return null;
        }

        AppLogger.debug(LOG_TAG);

        // Unprefixed input is returned as stored, so values written without encryption can still
        // be read.
        if (!toDecrypt.startsWith(AESGCM_CIPHER_TEXT_PREFIX)) {
            return toDecrypt;
        }

        final byte[] result;
        final String decrypted;
        try {
            // The prefix is 8 characters; the remainder is Base64-decoded and then decrypted.
            result = cipher.decrypt(
                    Base64Utils.decode(
                            toDecrypt.substring(AESGCM_CIPHER_TEXT_PREFIX.length())));

            decrypted = Base64Utils.toUtf8String(result);
            AppLogger.debug(LOG_TAG);

            return decrypted;

        } catch (BadPaddingException e) {
            AppLogger.error(LOG_TAG, "Bad padding shouldn't happen, just return null.");
            CallbackWrapper.incrementCounter("LocalDataStorageEncryptor:decryptData:BadPadding");
        }
        // Reached only after the bad-padding case.
        return null;
    }
}
