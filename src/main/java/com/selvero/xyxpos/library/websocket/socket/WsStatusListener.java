/*
 * Callbacks matching OkHttp WebSocket events: open, a text or binary message, closing, closed and
 * failure, each given the socket it came from.
 */
package com.selvero.xyxpos.library.websocket.socket;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

public interface WsStatusListener {
    void onOpen(WebSocket webSocket, Response response);

    void onMessage(WebSocket webSocket, String text);

    void onMessage(WebSocket webSocket, ByteString bytes);

    void onClosing(WebSocket webSocket, int code, String reason);

    void onClosed(WebSocket webSocket, int code, String reason);

    void onFailure(WebSocket webSocket, Throwable t, Response response);
}
