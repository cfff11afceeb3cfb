/*
 * Extends X3.e's string binding with close, execute, and a() that returns an X3.b_2 cursor.
 */
package W3;

public interface f extends X3.e {
    void close();

    X3.b_2 a();
    void execute();
}
