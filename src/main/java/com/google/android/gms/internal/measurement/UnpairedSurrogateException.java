/*
 * Exception for an unpaired surrogate at a given position, with a message built from that index
 * and the length.
 */
package com.google.android.gms.internal.measurement;

final class UnpairedSurrogateException extends IllegalArgumentException
{
    UnpairedSurrogateException(final int index, final int length) {
        super("Unpaired surrogate at index " + index + "" + length);
    }
}
