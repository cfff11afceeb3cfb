/*
 * Base for read-only iterators: remove always throws UnsupportedOperationException, and subclasses
 * supply hasNext and next.
 */
package W2;

import java.util.Iterator;

public abstract class t_2 implements Iterator {
    protected t_2() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
