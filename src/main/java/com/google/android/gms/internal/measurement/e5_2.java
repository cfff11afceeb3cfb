package com.google.android.gms.internal.measurement;

final class e5_2 extends IllegalArgumentException
{
    e5_2(final int index, final int length) {
        super("Unpaired surrogate at index " + index + "" + length);
    }
}
