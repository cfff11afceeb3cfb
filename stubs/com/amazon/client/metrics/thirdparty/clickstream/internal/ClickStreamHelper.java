// Stand-in for Amazon client metrics' (third-party flavour, not served) ClickStreamHelper: c() makes a request id.
package com.amazon.client.metrics.thirdparty.clickstream.internal;

import java.security.SecureRandom;

public final class ClickStreamHelper {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ClickStreamHelper() {
    }

    /** A new 20-character request id. */
    public static String c() {
        char[] id = new char[20];
        for (int i = 0; i < id.length; i++) {
            id[i] = ALPHABET[RANDOM.nextInt(ALPHABET.length)];
        }
        return new String(id);
    }
}
