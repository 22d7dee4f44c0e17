package com.selvero.xyxpos.library.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.receiver.WifiBroadcastReceiver;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.view.BatteryView;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import backoffice.BackOfficeServer;

/** The system broadcasts and the scheduled update check reach the receivers the app registers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private BackOfficeServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        // The app registers its receivers from its start-up thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        TestEnv.waitUntil(() -> registered(TwelveOclockReceiver.class) && registered(WifiBroadcastReceiver.class));
    }

    @Test
    public void theMinuteTickAsksTheUpdateHostForTheUpdateListOnlyOnTheFullHoursZeroSixTwelveAndEighteen()
            throws Exception {
        // The update list lives on a fixed outside host: no test may reach it, requests not for this
        // machine go to a closed local port; the app's next HTTP client (its setting changed) takes that.
        List<URI> outside = new CopyOnWriteArrayList<>();
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(deadEndOutside(outside));
        try {
            ConfigUtil.updateDebugConfig(server.baseUrl().replace("127.0.0.1", "localhost"), server.baseUrl(),
                    ConfigUtil.getMqttUrl(), "paduser", "paduser");
            String updateHost = URI.create(ConfigUtil.getDownloadUrl()).getHost();
            // Calendar reads the machine's clock; the test moves the local zone instead, to 05:59 then 06:00.
            tickAt(5, 59);
            assertEquals(List.of(), asked(outside, updateHost));
            tickAt(6, 0);
            TestEnv.waitUntil(() -> !asked(outside, updateHost).isEmpty());
        } finally {
            ProxySelector.setDefault(before);
            TimeZone.setDefault(zone);
        }
    }

    private final TimeZone zone = TimeZone.getDefault();

    private static List<URI> asked(List<URI> outside, String host) {
        return outside.stream().filter(uri -> host.equals(uri.getHost())).collect(java.util.stream.Collectors.toList());
    }

    /** Sends the minute tick at a moment that is hour:minute in the (moved) local zone, then waits a second. */
    private void tickAt(int hour, int minute) {
        long now = System.currentTimeMillis();
        while (now / 1000 % 60 > 55) { // not across a minute's end
            now = System.currentTimeMillis();
        }
        long utcMinutes = now / 60_000 % 1440;
        long offset = Math.floorMod(hour * 60 + minute - utcMinutes + 720, 1440) - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60)));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        long end = System.currentTimeMillis() + 1000;
        TestEnv.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void batteryAndNetworkChangesReachTheMainScreen() {
        TestEnv.behindActivation(2, "bob");
        PosNewMainActivity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        // Battery: level 45 of 50 while charging shows 90 % and the charging mark; no battery hides it.
        app.sendBroadcast(battery(true));
        shadowOf(Looper.getMainLooper()).idle();
        BatteryView battery = main.findViewById(com.selvero.xyxpos.pos.R.id.iv_energy_status);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(90, (int) ReflectionHelpers.getField(battery, "progress"));
        assertTrue(ReflectionHelpers.getField(battery, "isBattery"));
        // Plugging the charger in says nothing of the battery itself: the indicator stays as it was.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, battery.getVisibility());
        app.sendBroadcast(battery(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, battery.getVisibility());

        // Network: coming up marks the app online and the main screen fetches the pending approvals again.
        String approvals = "GET item/order/approveRecord/list";
        TestEnv.waitUntil(() -> server.requests.contains(approvals));
        long fetched = server.requests.stream().filter(approvals::equals).count();
        network(true);
        assertTrue(BaseApplication.baseApplication.isNetEnabled);
        TestEnv.waitUntil(() -> server.requests.stream().filter(approvals::equals).count() == fetched + 1);
        network(false);
        assertFalse(BaseApplication.baseApplication.isNetEnabled);
        assertEquals(fetched + 1, server.requests.stream().filter(approvals::equals).count());
    }

    private boolean registered(Class<? extends BroadcastReceiver> type) {
        try {
            for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
                if (type.isInstance(w.broadcastReceiver)) {
                    return true;
                }
            }
        } catch (java.util.ConcurrentModificationException registeringNow) {
            // the start-up thread is registering one this moment: look again
        }
        return false;
    }

    private static Intent battery(boolean present) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PRESENT, present);
    }

    /** The system's network state changes, and Android tells the app so. */
    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends every request for a host other than this machine to a closed local port, noting it. */
    private static ProxySelector deadEndOutside(List<URI> outside) throws IOException {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Proxy dead = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed));
        return new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return List.of(Proxy.NO_PROXY);
                }
                outside.add(uri);
                return List.of(dead);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        };
    }
}
