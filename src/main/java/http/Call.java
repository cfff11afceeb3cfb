/*
 * Declares a cloneable call, and a factory that creates one call per Request.
 */
package http;

public interface Call extends Cloneable {
    void enqueue(Callback2 responseCallback);

    void cancel();

    Response execute();

    interface CallFactory {
        Call newCall(Request request);
    }
}
