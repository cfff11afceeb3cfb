/*
 * Read-only list iterator base: add and set throw UnsupportedOperationException here, and remove
 * throws the same through t_2.
 */
package W2;

import java.util.ListIterator;

public abstract class v_2 extends t_2 implements ListIterator {
    protected v_2() {
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
