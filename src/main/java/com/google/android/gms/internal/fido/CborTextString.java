/*
 * CBOR text string value that wraps a Java String and reports type tag 3, the CBOR major type for
 * text strings. Ordering puts shorter strings first and compares strings of equal length with
 * String.compareTo. Hashing mixes the tag in with the text.
 */
package com.google.android.gms.internal.fido;

import java.util.Arrays;

public final class CborTextString extends CborValue {
    private final String a;

    CborTextString(String value) {
        this.a = value;
    }

    @Override
    protected final int a() {
        return 3;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast to CborTextString throws ClassCastException for any other CborValue subtype.
        CborValue other = (CborValue) obj;
        other.a();
        CborTextString otherString = (CborTextString) other;
        String str = this.a;
        // Example: "zz" sorts before "aaa" because 2 < 3, while "ab" against "ac" falls through to
        // compareTo and gives a negative result.
        return str.length() != otherString.a.length() ? str.length() - otherString.a.length() : str.compareTo(otherString.a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CborTextString.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((CborTextString) obj).a);
    }

    @Override
    public final int hashCode() {
        // Hashes the pair (3, text), so the tag takes part in the hash along with the string.
        return Arrays.hashCode(new Object[]{3, this.a});
    }

    @Override
    public final String toString() {
        // Example: the text hi prints as "hi", and inner quotes are not escaped.
        return '\"' + this.a + '\"';
    }
}
