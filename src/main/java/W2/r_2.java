/*
 * Immutable set backed by two arrays: an ordered element array used for copying, iteration and
 * list views, and a separate hash table that contains() searches by probing. The caller supplies
 * both arrays, the precomputed hash and the mask, and nothing is recomputed later. C is a shared
 * empty instance whose zero-length table makes every lookup fail at once.
 */
package W2;

import java.util.Iterator;

final class r_2 extends o_2 {
    private static final Object[] B = new Object[0];

    static final r_2 C = new r_2(B, 0, B, 0, 0);

    final transient Object[] c;
    private final transient int d;
    private final transient int y;
    private final transient int A;
    final transient Object[] x;

    /**
     * Stores everything as given; the table must keep at least one null slot, since contains()
     * stops only on a match or a null.
     */
    r_2(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.c = elements;
        this.d = hash;
        this.x = table;
        this.y = mask;
        this.A = size;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] table = this.x;
        // An empty table, as in C, can hold nothing, so lookup ends before any probing.
        if (obj == null || table.length == 0) {
            return false;
        }
        // Linear probing from the spread hash until a match or an empty slot.
        for (int index = j_2.a(obj.hashCode()); ; index++) {
            // Masking wraps the ever-growing index back into the table's range.
            Object candidate = table[this.y & index];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
        }
    }

    @Override
    final int f(Object[] dest, int offset) {
        // Copies the first A elements; for example, offset 2 with size 3 fills dest[2..4] and
        // returns 5.
        System.arraycopy(this.c, 0, dest, offset, this.A);
        return offset + this.A;
    }

    @Override
    final int g() {
        return this.A;
    }

    @Override
    final int h() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Returns the hash passed to the constructor rather than recomputing it from the elements.
        return this.d;
    }

    @Override
    public final Iterator iterator() {
        return m().listIterator(0);
    }

    @Override
    final Object[] k() {
        return this.c;
    }

    @Override
    final n_2 p() {
        // Wraps the element array with its size, so the view covers only the first A entries.
        return n_2.m(this.c, this.A);
    }

    @Override
    final boolean r() {
        return true;
    }

    @Override
    public final int size() {
        return this.A;
    }
}
