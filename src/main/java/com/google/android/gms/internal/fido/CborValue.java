package W2;

/**
 * Tagged value type; a returns the kind tag for each subtype.
 */
public abstract class x_2 implements Comparable {
    public static w_2 f(String str) {
        return new w_2(str);
    }

    protected abstract int a();
}
