/*
 * Wraps one fixed object and returns it from a() each time it is asked. Two wrappers are equal
 * when their held objects are the same reference or equal by equals.
 */
package com.google.android.gms.internal.measurement;

import java.io.Serializable;
import java.util.Arrays;

final class e3_2 implements Serializable, b3_2
{
    final Object a;
    
    e3_2(final Object a) {
        this.a = a;
    }
    
    @Override
    public final Object a() {
        return this.a;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof e3_2) {
            final e3_2 other = (e3_2)o;
            final Object instance = this.a;
            final Object instance2 = other.a;
            return instance == instance2 || instance.equals(instance2);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For a non-null held object this yields 31 + a.hashCode(), consistent with equals.
        return Arrays.hashCode(new Object[] { this.a });
    }
    
    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.a + ")";
    }
}
