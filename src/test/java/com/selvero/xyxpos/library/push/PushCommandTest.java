/*
 * Tests, under Robolectric and with the MQTT broker at ConfigUtil.getMqttUrl(), several things
 * about push. Commands published on the terminal's topic must reach their handlers, and push
 * registration must switch the main screen's status icon. Status reports must arrive every 30 s,
 * and the MQTT connection must come back after it is taken over and after an unbind followed by a
 * new login. RxJava's computation scheduler is replaced by a TestScheduler, so timers run only
 * when advance or passUntil move it; tearDown restores the default. login and runStarted play
 * Android's part in starting and binding services. Results are read from the back office request
 * log, the speech log and the icon's resource id.
 */
package com.selvero.xyxpos.library.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.dialog.DialogJudgeRefreshGoods;
import com.selvero.xyxpos.library.mqtt.MyMqttHelper;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.pos.R;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backoffice.BackOfficeServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Push registration and icon, commands over MQTT to their handlers, status reports, reconnects. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandTest {
    /**
     * The request line the back office logs when a print fetches an order's detail, so counting it
     * counts prints.
     */
    private static final String PRINT_FETCH = "GET item/order/info/billOrderDetail";
    /**
     * Installed as RxJava's computation scheduler, so timers on it fire only when advance moves
     * it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Created by the first login and reused, so later logins reach the same service instance.
     */
    private ServiceController<AliMqttPushService> push;
    /**
     * Set by runStarted once PrintService has been created and started, and it stays true after
     * that.
     */
    private boolean printServiceRuns;
    private BackOfficeServer server;

    @After
    public void tearDown() {
        // Removes the scheduler hook, so later tests get RxJava's real computation scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void commandsReachTheirHandlersOnceAndPushComesBackAfterLossAndReLogin() throws Exception {
        server = TestEnv.start();
        // Must be set before the activity and services create their timers, or those timers would
        // run on the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TestEnv.behindActivation(2, "alice");
        PosNewMainActivity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        // Push is not up before login, so the disabled icon shows.
        assertEquals(com.selvero.xyxpos.library.R.drawable.ic_report_disable, iconRes(main));
        List<String> reports = new CopyOnWriteArrayList<>();
        MqttClient office = new MqttClient(ConfigUtil.getMqttUrl(), "office", new MemoryPersistence());
        office.connect();
        // Collects each status report the terminal publishes, as text.
        office.subscribe("/CATERING/SERVER/DEVICE/STATUS", (t, m) -> reports.add(new String(m.getPayload())));

        // runStarted is called on each poll, so services started at app start keep being run until
        // PrintService has run.
        TestEnv.waitUntil(() -> printServiceRuns || runStarted());
        login();
        // The first command may come while the main thread is still busy with the start.
        long end = System.currentTimeMillis() + 10_000;
        // Waits at most 10 s of real time. If MQTT never connects, the wait for the announcement
        // below fails instead.
        while (!MyMqttHelper.getInstance().isMqttConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        command("order", "orderRemark", "{\"deskName\":\"A7\",\"batchNo\":\"r1\"}");
        // The orderRemark handler announces the desk by speech, and the text is read back from the
        // SpeechSynthesizer log.
        TestEnv.waitUntil(() -> spoken().contains("Table A7 changed a remark"));

        // Push registration (Aliyun stand-in) binds the account two seconds later; the icon shows push is up.
        passUntil(AliMqttPushService::isAliPushConnected);
        // A device id is present once registration has run.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        assertEquals(com.selvero.xyxpos.library.R.drawable.ic_report_able, iconRes(main));

        // A waiter's added dish prints once (the print fetches the order); the same batch again is dropped.
        int fetches = count(PRINT_FETCH);
        // fetches is taken just before this command, so the wait below sees this command's print
        // whatever earlier tests left in the log.
        command("order", "addDish", "{\"source\":\"waiter\",\"orderId\":7,\"lotNum\":2,\"batchNo\":\"a1\"}");
        TestEnv.waitUntil(() -> count(PRINT_FETCH) > fetches);
        Thread.sleep(500);
        int printed = count(PRINT_FETCH); // one per main screen the process holds (earlier tests leave theirs)
        // Same batch number as the command above.
        command("order", "addDish", "{\"source\":\"waiter\",\"orderId\":7,\"lotNum\":2,\"batchNo\":\"a1\"}");
        // Its source is pos rather than waiter, and the unchanged count below shows it prints
        // nothing.
        command("order", "addDish", "{\"source\":\"pos\",\"orderId\":8,\"lotNum\":1,\"batchNo\":\"a2\"}");
        command("goods", "goodsRefresh", "{\"batchNo\":\"g1\"}");
        // The dialog shows once the goods command is handled, which gives the two addDish commands
        // before it time to be handled before the count is compared.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogJudgeRefreshGoods);
        assertEquals(printed, count(PRINT_FETCH));

        // Status goes to the back office while push is up, every 30 s.
        TestEnv.waitUntil(() -> !reports.isEmpty());
        // The reports seen so far, so the next one can only come from advancing the clock by 30 s.
        int sent = reports.size();
        advance(30_000);
        TestEnv.waitUntil(() -> reports.size() == sent + 1);
        // The new report is a JSON object that carries the device's remaining memory.
        assertTrue(JSONObject.parseObject(reports.get(sent)).containsKey("remainingMemory"));

        // A lost connection (another client takes the terminal's id) is restored by the 30 s check.
        MqttClient thief = new MqttClient(ConfigUtil.getMqttUrl(), LibAppUtils.getSn(), new MemoryPersistence());
        // Connecting with the terminal's own client id makes the broker drop the terminal's
        // session, as MQTT requires for a duplicate client id.
        thief.connect();
        TestEnv.waitUntil(() -> !MyMqttHelper.getInstance().isMqttConnected());
        // Frees the id, so the terminal can take it back on its next check.
        thief.disconnect();
        // Moves app time a second at a time, up to 90 s, so the 30 s check gets its turn.
        passUntil(() -> MyMqttHelper.getInstance().isMqttConnected());

        // Handover unbinds push; the next login brings it back.
        PushServiceBinder.unBind();
        // Unbinding drops the MQTT connection, and this wait confirms that before the new login.
        TestEnv.waitUntil(() -> !MyMqttHelper.getInstance().isMqttConnected());
        // Binds again and starts the same push service instance.
        login();
        passUntil(() -> MyMqttHelper.getInstance().isMqttConnected());
        Thread.sleep(500);
        command("order", "orderRemark", "{\"deskName\":\"B2\",\"batchNo\":\"r2\"}");
        TestEnv.waitUntil(() -> spoken().contains("Table B2 changed a remark"));
        // Only the office client is still connected at this point; the thief has already
        // disconnected.
        office.disconnect();
    }

    /** What the login does (PushServiceBinder.bind) with Android's part played: one service, started and bound. */
    private void login() {
        Application app = RuntimeEnvironment.getApplication();
        // Built once. The created service's binder is registered for its intent, so the
        // bindService call inside PushServiceBinder.bind gets it.
        if (push == null) {
            Intent intent = AliMqttPushService.createIntent(app);
            push = Robolectric.buildService(AliMqttPushService.class, intent).create();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, AliMqttPushService.class), push.get().onBind(intent));
        }
        // bind finds the registered binder, and runStarted then runs any service start it queued.
        PushServiceBinder.bind();
        runStarted();
    }

    /** Starts the services the app started; a start of the running push service reaches that one. */
    private boolean runStarted() {
        Intent intent;
        // Drains the started-service queue. Each intent is handled once, so a later call sees only
        // new starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue; // another app's service
            }
            String name = intent.getComponent().getClassName();
            if (name.equals(AliMqttPushService.class.getName())) {
                // Starts the one existing push service instance instead of building a second, with
                // flags 0 and start id 2.
                push.startCommand(0, 2);
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                // Other services are built fresh, created and started once with start id 1. They
                // are not destroyed here.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                // |= keeps the flag true once any PrintService has run.
                printServiceRuns |= type == PrintService.class;
            } catch (ClassNotFoundException e) {
                // A started class that cannot be loaded fails the test.
                throw new AssertionError(e);
            }
        }
        return printServiceRuns;
    }

    /**
     * Wraps the command in the JSON the handlers read: type, cmd, and msg, where msg is itself a
     * JSON string. It is published on the terminal's topic built from agent id, shop id and serial
     * number, as /V1/CATERING/PAD/<agent>/<shop>/<sn>.
     */
    private void command(String type, String cmd, String msg) throws Exception {
        BaseApplication app = BaseApplication.baseApplication;
        JSONObject bean = new JSONObject();
        bean.put("type", type);
        bean.put("cmd", cmd);
        bean.put("msg", msg);
        TestEnv.publish("/V1/CATERING/PAD/" + app.getAgentId() + "/" + app.getShopId() + "/" + LibAppUtils.getSn(),
                bean.toJSONString());
    }

    /**
     * advanceTimeBy runs the due actions, and the looper then runs what they posted.
     * triggerActions then runs anything that work scheduled for the current time, and the looper
     * runs once more for its posts.
     */
    private void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass, a second per step, until the condition holds (at most 90 s of app time). */
    private void passUntil(BooleanSupplier condition) {
        // The condition is checked before each step, so one that is already true costs no time. 90
        // steps allow at most 90 s of scheduler time.
        for (int second = 0; second < 90 && !condition.getAsBoolean(); second++) {
            advance(1_000);
            TestEnv.waitUntil(() -> true);
            try {
                // Real time for the MQTT client threads to act on what the step triggered.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails if the condition still does not hold after 90 steps.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Joins every SpeechSynthesizer log message of the run, one per line, so contains also sees
     * announcements from earlier in the test.
     */
    private static String spoken() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    private int count(String request) {
        // Counts while holding the request list's lock and matches whole lines only, such as the
        // full GET line in PRINT_FETCH.
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(request::equals).count();
        }
    }

    private static int iconRes(PosNewMainActivity main) {
        // Robolectric records which drawable resource the icon's drawable was created from, and
        // that id is what is compared.
        ImageView icon = main.findViewById(R.id.iv_push_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
