/*
 * Single-element immutable set: membership, hashing, iteration and the text form all go straight
 * to the one stored element.
 */
package W2;

import java.util.Iterator;

final class s_2 extends o_2 {
    final transient Object c;

    s_2(Object element) {
        // getClass() is called only to throw NullPointerException on a null element, so c is never
        // null afterwards.
        element.getClass();
        this.c = element;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.c.equals(obj);
    }

    @Override
    final int f(Object[] dest, int offset) {
        // Writes the element at the given offset.
        dest[offset] = this.c;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        return this.c.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new p_2(this.c);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // Example: an element printing as 7 gives [7].
        return "[" + this.c.toString() + ']';
    }
}
