/*
 * Starts the app and runs its started services until the speech service exists. It then points
 * ConfigUtil.BASE_WEBSOCKET_URL at a local MockWebServer that upgrades one request to a websocket.
 * Signing in on the login screen opens the channel. The server side sends two orderRemark frames
 * with a non-JSON frame between them, and each desk's announcement is read back from the
 * SpeechSynthesizer log. The channel is unbound at the end, and try-with-resources shuts the
 * server down.
 */
package com.selvero.xyxpos.library.websocket.socket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.service.AruzeSpeechService;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The websocket command channel; its text frames reach the command handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketChannelTest {

    @Test
    public void framesFromTheBackOfficeSocketReachTheCommandHandlers() throws Exception {
        TestEnv.start();
        // The app starts its services just after its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The app's services only run once this loop has started them, and the speech service must
        // exist before anything is announced.
        TestEnv.waitUntil(() -> TestEnv.runStartedServices().stream().anyMatch(s -> s instanceof AruzeSpeechService));
        // Holds the server side of the socket. It is set on the listener's thread when the app
        // connects and read from the test thread.
        AtomicReference<WebSocket> office = new AtomicReference<>();
        try (MockWebServer socketServer = new MockWebServer()) {
            // Only one response is queued, so only the first connection is upgraded.
            socketServer.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    office.set(webSocket);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Answers the client's close with the same code and reason, which completes
                    // the close handshake.
                    webSocket.close(code, reason);
                }
            }));
            socketServer.start();
            // Set before the services are bound and before the login, so the channel connects to
            // this port.
            ConfigUtil.BASE_WEBSOCKET_URL = "ws://127.0.0.1:" + socketServer.getPort() + "/websocket/";
            // Android's part: the bound services get their binders.
            TestEnv.bindLoginServices(ConfigUtil.BASE_WEBSOCKET_URL + LibAppUtils.getSn());

            // Signing in opens the channel.
            LoginActivity login = TestEnv.activated(Robolectric.buildActivity(LoginActivity.class).setup().get(), 1);
            ((EditText) login.findViewById(com.selvero.xyxpos.login.R.id.et_password)).setText("111111");
            TestEnv.click(login.findViewById(com.selvero.xyxpos.login.R.id.tv_login));
            TestEnv.waitUntil(() -> office.get() != null);
            // The request path ends with the terminal's serial number, matching the address given
            // to bindLoginServices.
            assertEquals("/websocket/" + LibAppUtils.getSn(), socketServer.takeRequest().getPath());
            // msg is a JSON string inside the JSON frame, so its quotes are escaped twice: once
            // for Java and once for the outer JSON.
            office.get().send("{\"type\":\"order\",\"cmd\":\"orderRemark\",\"msg\":\"{\\\"deskName\\\":\\\"C3\\\"}\"}");
            // A new announcement cancels one not yet started, so the next frame waits for this one.
            TestEnv.waitUntil(() -> spoken().contains("Table C3 changed a remark"));
            // After a frame that is not JSON, the next frame must still be announced.
            office.get().send("not json");
            office.get().send("{\"type\":\"order\",\"cmd\":\"orderRemark\",\"msg\":\"{\\\"deskName\\\":\\\"C4\\\"}\"}");
            TestEnv.waitUntil(() -> spoken().contains("Table C4 changed a remark"));
            // Closes the app's side before the try block shuts the server down.
            WebSocketServiceBinder.unbindService();
        }
    }

    /**
     * Joins every SpeechSynthesizer log message of the run, one per line, so earlier announcements
     * stay visible to contains.
     */
    private static String spoken() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }
}
