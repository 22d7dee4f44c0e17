/*
 * Keeps at most one websocket open. onBind stores the URL and calls connect, which opens a socket
 * only when shutdown has not been requested, no socket is held and the URL is not empty. If there
 * is no network, connect retries after 5 s. Once a socket opens, a heartbeat loop on the main
 * thread sends a message every 30 s. On close or failure, onSocketGone drops the socket, stops the
 * heartbeat and schedules a reconnect. prepareShutDown, which onDestroy also runs, blocks
 * reconnects, closes the socket and stops the service.
 */
package com.selvero.xyxpos.library.websocket.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Bound service holding the websocket to the back office (the URL given to createIntent). It
 * passes every frame and state change to the WsStatusListener, sends the kAlive heartbeat while
 * open, and reconnects after a close or failure until prepareShutDown is called.
 */
public class WebSocketService extends Service {

    private static final String EXTRA_URL = "websocket_url";
    private static final long HEARTBEAT_MILLIS = 30_000;
    private static final long RECONNECT_MILLIS = 5_000;

    private final WebsocketBinder binder = new WebsocketBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * pingInterval also makes OkHttp send protocol pings every 30 s and fail the socket when they
     * go unanswered, which leads to onFailure and a reconnect.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(HEARTBEAT_MILLIS, TimeUnit.MILLISECONDS)
            .build();

    private String url;
    private WebSocket webSocket;
    private WsStatusListener statusListener;
    /**
     * Set by prepareShutDown and cleared only by onBind; while it is set, connect and
     * scheduleReconnect do nothing.
     */
    private boolean shuttingDown;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // Reads the field once because callbacks may clear it; the runnable reposts itself
            // only while a socket exists, so the loop ends once the socket is gone.
            WebSocket socket = webSocket;
            if (socket != null) {
                socket.send(JSON.toJSONString(WsObjectPool.newPongRequest()));
                handler.postDelayed(this, HEARTBEAT_MILLIS);
            }
        }
    };

    /**
     * A single instance, so that removeCallbacks can find and drop a pending retry.
     */
    private final Runnable reconnect = this::connect;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        // Binding again after a shutdown allows the service to connect once more.
        shuttingDown = false;
        connect();
        return binder;
    }

    public void setWebSocketStatusListener(WsStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * Closes the socket for good: no more reconnects, and the service stops.
     */
    public void prepareShutDown() {
        shuttingDown = true;
        // A null token removes every pending heartbeat and reconnect.
        handler.removeCallbacksAndMessages(null);
        WebSocket socket = webSocket;
        // Clearing the field first means the later close callback finds no matching socket, and
        // shuttingDown stops it from scheduling a reconnect.
        webSocket = null;
        if (socket != null) {
            socket.close(1000, "shutdown");
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        prepareShutDown();
        super.onDestroy();
    }

    /**
     * synchronized because OkHttp callbacks reach onSocketGone on OkHttp's own threads while
     * connect runs on the main thread.
     */
    private synchronized void connect() {
        if (shuttingDown || webSocket != null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!Networks.isNetworkConnected(this)) {
            scheduleReconnect();
            return;
        }
        XLog.i("WebSocketService connect " + url);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
    }

    private void scheduleReconnect() {
        // Removing before posting keeps at most one retry pending.
        handler.removeCallbacks(reconnect);
        if (!shuttingDown) {
            handler.postDelayed(reconnect, RECONNECT_MILLIS);
        }
    }

    private synchronized void onSocketGone(WebSocket socket) {
        // Clears the field only if it still holds this socket, so a late callback from an old
        // socket leaves a newer one in place.
        if (webSocket == socket) {
            webSocket = null;
        }
        handler.removeCallbacks(heartbeat);
        scheduleReconnect();
    }

    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            // Removing and then posting restarts the heartbeat at once and keeps a single loop
            // running.
            handler.removeCallbacks(heartbeat);
            handler.post(heartbeat);
            if (statusListener != null) statusListener.onOpen(socket, response);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (statusListener != null) statusListener.onMessage(socket, text);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            if (statusListener != null) statusListener.onMessage(socket, bytes);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close frame so the closing handshake completes and onClosed
            // follows.
            socket.close(code, reason);
            if (statusListener != null) statusListener.onClosing(socket, code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onSocketGone(socket);
            if (statusListener != null) statusListener.onClosed(socket, code, reason);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            XLog.w("WebSocketService failure: " + t);
            onSocketGone(socket);
            if (statusListener != null) statusListener.onFailure(socket, t, response);
        }
    }

    public class WebsocketBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
}
