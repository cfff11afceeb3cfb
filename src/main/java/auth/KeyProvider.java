/*
 * Rebuilds two key strings at runtime from the pairs of Base64 constants held here, and each pair
 * goes through decodeKey. OAuthRequestBuilder passes both results to N0.c_2 when it creates its
 * default client.
 */
package auth;

import android.util.Base64;

public abstract class KeyProvider {

    private static final String[] keyPartsA = {
            "==w7irqdUT3mB4Aoz/aaBXNr",
            "2RA0CdGF8MbtcSgzTcnMpc9foP3XmQ=="
    };

    private static final String[] keyPartsB = {
            "XvluHUeAIAa1CPlNow8tPsTfEOjvV0r2KQCbSgOh",
            "6v6Sx1zrSw5lCv4bk9x57Gh7B5a6mLLGeQKffXknUWmJ7TCbqUL/7g=="
    };


    // The first part is stored reversed; both parts are Base64 and XORed together.
    private static String decodeKey(String encodedKey, String mask) {
        String reversed = new StringBuilder(encodedKey).reverse().toString();
        byte[] decoded = Base64.decode(reversed, Base64.DEFAULT);
        byte[] decodedKey = xorBytes(decoded, Base64.decode(mask, Base64.DEFAULT));
        // NO_WRAP and NO_PADDING keep the returned string on one line, with no line breaks and no
        // trailing = signs.
        return Base64.encodeToString(decodedKey, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String decodeKeyParts(String[] parts) {
        return decodeKey(parts[0], parts[1]);
    }

    public static String getFirstKey() {
        return decodeKeyParts(keyPartsA);
    }

    public static String getSecondKey() {
        return decodeKeyParts(keyPartsB);
    }

    /**
     * The result has the length of a, and b is read at the same indexes, so b must be at least as
     * long as a.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // performing bitwise XOR operation and storing the output in c array.
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }
}
