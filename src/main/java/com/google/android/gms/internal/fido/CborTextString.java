package W2;

import java.util.Arrays;

/**
 * String-valued node whose type tag is 3.
 */
public final class w_2 extends x_2 {
    private final String a;

    w_2(String value) {
        this.a = value;
    }

    @Override
    protected final int a() {
        return 3;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast to w_2 throws ClassCastException for any other x_2 subtype.
        x_2 other = (x_2) obj;
        other.a();
        w_2 otherString = (w_2) other;
        String str = this.a;
        // Shorter strings sort first, so "zz" precedes "aaa"; equal lengths fall back to
        // lexicographic order.
        return str.length() != otherString.a.length() ? str.length() - otherString.a.length() : str.compareTo(otherString.a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || w_2.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((w_2) obj).a);
    }

    @Override
    public final int hashCode() {
        // Including the tag 3 keeps the hash distinct from other tagged kinds holding the same
        // value.
        return Arrays.hashCode(new Object[]{3, this.a});
    }

    @Override
    public final String toString() {
        return '\"' + this.a + '\"';
    }
}
