package com.selvero.xyxpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.EnvironmentDes;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.service.DMSService;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.websocket.socket.WebSocketService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backoffice.BackOfficeServer;
import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * What the tests and the start share: the back-office stand-in and an MQTT broker on this machine, the app
 * pointed at them through its own server setting, and waiting on the app's main looper.
 */
public final class TestEnv {
    public static BackOfficeServer server;
    private static Server broker;
    private static int mqttPort;
    /** The topics that each client of the broker is subscribed to now. */
    private static final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    private TestEnv() {
    }

    /**
     * Starts the server stand-in and the broker once, and points the app (already created) at them. It also
     * plays the part of Android that Robolectric leaves out: the app's own bound services get their binders.
     */
    public static BackOfficeServer start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("ro.serialno", "XYX0000TEST01");
        for (Class<? extends Service> bound : List.of(DMSService.class)) {
            Intent intent = new Intent(app, bound);
            // created without running the main looper, which would let the app bind before the binder is set
            Service service = Robolectric.buildService(bound, intent).get();
            service.onCreate();
            IBinder binder = service.onBind(intent);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, bound),
                    binder);
        }
        if (server == null) {
            server = new BackOfficeServer().start();
            try (ServerSocket free = new ServerSocket(0)) {
                mqttPort = free.getLocalPort();
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(mqttPort));
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false"); // it would report to an outside host
            broker = new Server();
            broker.startServer(config);
            broker.addInterceptHandler(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "subscriptions";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onConnect(InterceptConnectMessage message) {
                    subscriptions.remove(message.getClientID());
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage message) {
                    subscriptions.remove(message.getClientID());
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage message) {
                    subscriptions.remove(message.getClientID());
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage message) {
                    subscriptions.computeIfAbsent(message.getClientID(), id -> ConcurrentHashMap.newKeySet())
                            .add(message.getTopicFilter());
                }
            });
            Runtime.getRuntime().addShutdownHook(new Thread(() -> broker.stopServer()));
        }
        ConfigUtil.setCurrentEnvironment(EnvironmentDes.STAGING);
        ConfigUtil.updateDebugConfig(server.baseUrl(), server.baseUrl(), "tcp://127.0.0.1:" + mqttPort,
                "paduser", "paduser");
        ConfigUtil.BASE_WEBSOCKET_URL = server.baseUrl().replace("http", "ws") + "websocket/";
        return server;
    }

    /**
     * The services that the login binds get their binders, as Android would give them: the push service, and
     * the command channel's, its socket at this address ("" for none; WebSocketChannelTest plays one).
     */
    public static void bindLoginServices(String channelUrl) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = com.selvero.xyxpos.library.push.AliMqttPushService.createIntent(app);
        IBinder binder = Robolectric.buildService(com.selvero.xyxpos.library.push.AliMqttPushService.class, intent)
                .create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        Intent channel = WebSocketService.createIntent(app, channelUrl);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(channel, channel.getComponent(),
                Robolectric.buildService(WebSocketService.class, channel).create().get().onBind(channel));
    }

    /** Creates and starts each service that the app has started since the last call, as Android would. */
    public static List<Service> runStartedServices() {
        List<Service> started = new ArrayList<>();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue; // a bind to another package's service (DMSService's), which is not here
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class);
                started.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return started;
    }

    /**
     * Answers the permission requests the activity makes, as a user would: the runtime permissions dialog,
     * then the settings screens of the special permissions (overlay, install unknown apps), until none is
     * left. A user who agrees grants all; one who does not refuses the runtime permissions.
     */
    public static void answerPermissionRequests(Activity activity, boolean agree) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity screen = shadowOf(activity);
        int answered = -1;
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
            if (request != null && request.requestCode != answered) {
                answered = request.requestCode;
                int[] results = new int[request.requestedPermissions.length];
                if (agree) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                continue;
            }
            ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
            if (settings == null) {
                return;
            }
            if (agree && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(settings.intent.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
            } else if (agree) {
                shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            }
            screen.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        }
    }

    /** Publishes a command to the broker as the back office would. */
    public static void publish(String topic, String payload) throws Exception {
        // The app's client says it is connected before its subscription is made; a push sent
        // before then would be lost.
        waitUntil(() -> subscriptions.values().stream().anyMatch(topics -> topics.contains(topic)));
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + mqttPort, "backoffice-" + System.nanoTime(),
                new MemoryPersistence());
        client.connect();
        client.publish(topic, new MqttMessage(payload.getBytes(StandardCharsets.UTF_8)));
        client.disconnect();
        client.close();
    }

    /**
     * The state that a successful activation and password login leave (the activation check itself stays
     * in force): shop id and device type in the preferences and the application, the access token, and the
     * store configuration with the logged-in employee, all taken from the server stand-in's data.
     */
    public static void behindActivation(int deviceType, String account) {
        ShadowSettings.setCanDrawOverlays(true); // granted on the permission screen before the login
        JSONObject shop = server.store.shop();
        long shopId = shop.getLongValue("shopId");
        SpUtil.getInstance().setShopId(shopId);
        SpUtil.getInstance().setDeviceType(deviceType);
        BaseApplication app = BaseApplication.baseApplication;
        app.setShopId(shopId);
        app.setDeviceType(deviceType);
        ShopAndEmployeeBean store = shop.toJavaObject(ShopAndEmployeeBean.class);
        EmployeeInfoBean employee = server.store.find("employees", "userName", account)
                .toJavaObject(EmployeeInfoBean.class);
        String token = server.login(account);
        StoreConfigBean config = new StoreConfigBean();
        config.setAccessToken(token);
        config.setStoreAndEmployeeBean(store);
        config.setEmployeeInfoBean(employee);
        ArrayList<PayTypeListBean> payTypes = new ArrayList<>();
        for (Object o : server.store.list("payTypes")) {
            payTypes.add(((JSONObject) o).toJavaObject(PayTypeListBean.class));
        }
        config.setPayTypeListBeanList(payTypes);
        app.setAccessToken(token);
        app.setStoreConfigBean(config);
    }

    /**
     * The login screen as the activation check leaves it once the back office has bound the terminal: the
     * check itself still answers "not activated" here, so after that first answer this does what its success
     * branch does (LoginActivity.getActiveStatus): shop id and device type in the preferences and the
     * application, the polling stopped, the screen's device type; then, as that branch goes on for a cashier
     * or waiter terminal, the employee area and the employee list.
     */
    public static com.selvero.xyxpos.login.LoginActivity activated(com.selvero.xyxpos.login.LoginActivity login,
                                                                   int deviceType) {
        waitUntil(() -> server.requests.contains("GET organize/agentDevice/info/" + LibAppUtils.getSn()));
        // Its answer ("not activated") is in: a later one would undo what follows.
        waitUntil(() -> login.findViewById(com.selvero.xyxpos.login.R.id.ll_active).isShown());
        long shopId = server.store.shop().getLongValue("shopId");
        SpUtil.getInstance().setShopId(shopId);
        SpUtil.getInstance().setDeviceType(deviceType);
        BaseApplication.baseApplication.setShopId(shopId);
        BaseApplication.baseApplication.setDeviceType(deviceType);
        try {
            Class<?> screen = login.getClass();
            java.lang.reflect.Field poll = screen.getDeclaredField("activeDis");
            poll.setAccessible(true);
            ((io.reactivex.disposables.Disposable) poll.get(login)).dispose();
            java.lang.reflect.Field type = screen.getDeclaredField("deviceType");
            type.setAccessible(true);
            type.setInt(login, deviceType);
            java.lang.reflect.Method activeView = screen.getDeclaredMethod("setActiveView");
            activeView.setAccessible(true);
            activeView.invoke(login);
            java.lang.reflect.Method employees = screen.getDeclaredMethod("getEmployeeList", boolean.class);
            employees.setAccessible(true);
            employees.invoke(login, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> login.findViewById(com.selvero.xyxpos.login.R.id.ll_login).isShown()
                || login.findViewById(com.selvero.xyxpos.login.R.id.ll_no_employee).isShown());
        return login;
    }

    /** A second screen is plugged in and the app opens the customer display on it: the display's content. */
    public static android.view.ViewGroup customerDisplay() {
        Application app = RuntimeEnvironment.getApplication();
        int second = org.robolectric.shadows.ShadowDisplayManager.addDisplay("w1024dp-h600dp",
                android.view.Display.TYPE_EXTERNAL);
        shadowOf(app.getSystemService(android.hardware.display.DisplayManager.class).getDisplay(second))
                .setFlags(android.view.Display.FLAG_PRESENTATION);
        com.selvero.xyxpos.pos.LazyInitializer.forceReInitPresentation(app);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return org.robolectric.shadows.ShadowDialog.getLatestDialog()
                    instanceof com.selvero.xyxpos.library.presentation.CashierPresentation;
        });
        return org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.selvero.xyxpos.library.R.id.show_some);
    }

    /** Taps a view as a user would: not within the app's 500 ms double-tap guard of the last tap. */
    public static void click(View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The guard reads System.currentTimeMillis, which Robolectric serves from its own clock.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(550));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a PNG under target/ (needs native graphics) and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1280;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
