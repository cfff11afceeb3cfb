/*
 * Base for CBOR values: each subclass reports its type tag through a(), and the static f builds a
 * text string value.
 */
package com.google.android.gms.internal.fido;

public abstract class CborValue implements Comparable {
    public static CborTextString f(String str) {
        return new CborTextString(str);
    }

    protected abstract int a();
}
