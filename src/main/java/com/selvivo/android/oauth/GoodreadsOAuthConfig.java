package com.selvivo.android.oauth;

import android.util.Base64;

/**
 * Class for retrieving Goodreads OAuth Config
 */
public final class GoodreadsOAuthConfig {

    /* Goodreads OAuth Keys [part, encoding] */
    private static final String[] GOODREADS_OAUTH_KEY = {"==f6fnacDH6hM7Zan/zqCZAh",
            "2RA0CdGF8MbtcSgzTcnMpc9foP3XmQ=="};

    /* Goodreads OAuth Secrets [part, encoding] */
    private static final String[] GOODREADS_OAUTH_SECRET = {
            "XvluHUeAIAa1CPlNow8tPsTfEOjvV0r2KQCbSgOh",
            "6v6Sx1zrSw5lCv4bk9x57Gh7B5a6mLLGeQKffXknUWmJ7TCbqUL/7g=="};

    /**
     * Method for retrieving Goodreads OAuth Key
     *
     * @return OAuth Key
     */
    public static String getOAuthKey() {
        return getKey(GOODREADS_OAUTH_KEY);
    }

    /**
     * Method for retrieving Goodreads OAuth Secret
     *
     * @return OAuth Secret
     */
    public static String getOAuthSecret() {
        return getKey(GOODREADS_OAUTH_SECRET);
    }

    /**
     * key[0] is the reversed Base64 data and key[1] is the Base64 XOR mask.
     */
    private static String getKey(String[] key) {
        return getKey(key[0], key[1]);
    }

    /**
     * Method for retrieving a Goodreads OAuth Key or Secret
     * The actual string is composed from the two parts provided.
     *
     * @param encodedData Reversed Base64 part of the value
     * @param encoding String used for the xor operation with key
     * @return OAuth Key/Secret
     */
    private static String getKey(String encodedData, String encoding) {

        // The encoded part is stored reversed, so it is reversed back before Base64 decoding.
        byte[] dataBytes = Base64.decode(new StringBuilder(encodedData).reverse().toString(), Base64.DEFAULT);
        byte[] encodingBytes = Base64.decode(encoding, Base64.DEFAULT);
        byte[] decodedBytes = xorValues(dataBytes, encodingBytes);
        // The result is re-encoded without padding or line breaks, so the returned key holds no
        // '=' or newline.
        return Base64.encodeToString(decodedBytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Method for xoring two byte arrays
     *
     * @param encoding The bytes to xor with
     * @return byte[] - the key xored with the encoding
     */
    private static byte[] xorValues(byte[] data, byte[] encoding) {
        // The output length follows data; the mask must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException.
        byte[] result = new byte[data.length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (byte) (data[i] ^ encoding[i]);
        }
        return result;
    }
}
