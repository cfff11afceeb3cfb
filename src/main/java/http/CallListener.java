/*
 * Declares the callbacks a WebSocket user implements for open, text and l6.f messages, closing,
 * closed and failure events. onFailure receives a Response alongside the Throwable.
 */
package http;

import l6.f;

public abstract class CallListener {
    public abstract void onClosing(WebSocket webSocket, int code, String reason);

    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public abstract void onFailure(WebSocket webSocket, Throwable t, Response response);

    public abstract void onMessage(WebSocket webSocket, String messageString);

    public abstract void onMessage(WebSocket webSocket, f messageBinary);

    public abstract void onOpen(WebSocket webSocket, Response response);
}
