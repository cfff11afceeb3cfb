/*
 * Declares sending text or l6.f bytes and closing with a code and reason, plus a factory that
 * takes a CallListener.
 */
package http;

import l6.f;

public interface WebSocket {
    boolean send(String text);

    boolean send(f bytes);

    boolean close(int code, String reason);

    interface WebSocketFactory {
        WebSocket newWebSocket(Request request, CallListener listener);
    }
}
