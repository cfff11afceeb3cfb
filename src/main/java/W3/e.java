/*
 * Exposes a fixed constant, 20, through a static getter.
 */
package W3;

public abstract class e {
    private static final int a = 20;

    public static final int a() {
        return a;
    }
}
