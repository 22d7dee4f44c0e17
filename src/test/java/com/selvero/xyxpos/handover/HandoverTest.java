/*
 * Drives the handover screen end to end against the local back-office test server. setUp seeds one
 * shift into the server's store and the saved login time, and tearDown puts every touched store
 * list back from the JSON text saved first. Each test reaches the screen through the main screen's
 * handover card, through open and openHandover, and then reads the on-screen totals, corrects the
 * counted cash through the row's dialogs, or hands over. The handover test also stands up a local
 * socket on the printer port and a bound push service, so that the slip, the unbinding and the
 * return to login can be checked.
 */
package com.selvero.xyxpos.handover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.handover.ui.HandoverActivity;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.push.AliMqttPushService;
import com.selvero.xyxpos.library.push.PushServiceBinder;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.login.LoginActivity;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;
import com.selvero.xyxpos.router.RouterConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backoffice.BackOfficeServer;

/** The handover card, the shift totals, the cash drawer and count, and the handover itself. */
@RunWith(RobolectricTestRunner.class)
public class HandoverTest {
    /**
     * The store lists the tests add to; tearDown restores exactly these, so a test that seeds
     * another list must add its name here.
     */
    private static final String[] SHIFT = {"workRecords", "devices", "orders", "payments", "handovers"};
    private BackOfficeServer server;
    /**
     * Each list's JSON text before the test; keeping it as text means the adds made later cannot
     * change the snapshot.
     */
    private final Map<String, String> seed = new HashMap<>();
    /**
     * Services and activity controllers built during a test, destroyed in tearDown in that order.
     */
    private final List<Service> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private HandoverActivity handover;
    /**
     * One hour before now in the server's time format; used as both the work record's start and
     * the saved login time, and expected back verbatim on the card.
     */
    private String start;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        // Employee 2, named bob, matches employeeId 2 of the seeded work record and the handover
        // record's expected name.
        TestEnv.behindActivation(2, "bob");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        start = LocalDateTime.now().minusHours(1).format(time);
        String now = LocalDateTime.now().format(time);
        // The seed and restore change the store's lists while holding the store's monitor.
        synchronized (server.store) {
            for (String name : SHIFT) {
                seed.put(name, server.store.list(name).toJSONString());
            }
            // Bob's shift: clocked in an hour ago on a terminal with a 50.00 float, one paid order of
            // 25.00: 20.00 cash (2.00 given back as change) and 7.00 by card.
            add("workRecords", "{id:1,employeeId:2,startTime:'" + start + "'}");
            // Amounts are scaled by 10000, as the comment above bears out: 500000 is the 50.00
            // float and 250000 the 25.00 order.
            add("devices", "{deviceSn:'XYX0000TEST01',initAmount:500000}");
            add("orders", "{id:1,createTime:'" + now + "',orderStatus:3,totalAmount:250000,payAmount:250000,"
                    + "discountAmount:250000,changeAmount:20000}");
            add("payments", "{createTime:'" + now + "',payStatus:1,payType:'org_pay_cash',payName:'Cash',"
                    + "totalAmount:200000}");
            add("payments", "{createTime:'" + now + "',payStatus:1,payType:'org_pay_bankCard',"
                    + "payName:'Bank card',totalAmount:70000}");
        }
        // What the clock-in at login leaves.
        SpUtil.getInstance().setLoginTime(start);
        // Both saved times must equal start, or the card's start time would not match the work
        // record.
        SpUtil.getInstance().setEmployeeRecordTime(start);
    }

    @After
    public void tearDown() {
        // Controllers are destroyed before services so that activities unbind or stop while their
        // services still exist.
        screens.forEach(ActivityController::destroy);
        services.forEach(Service::onDestroy);
        synchronized (server.store) {
            for (String name : SHIFT) {
                // Clearing and refilling the existing lists, rather than replacing them, keeps the
                // server's references to them valid.
                server.store.list(name).clear();
                server.store.list(name).addAll(JSON.parseArray(seed.get(name)));
            }
        }
    }

    @Test
    public void handoverCardShowsTheShiftTotalsAndRefreshesThem() {
        openHandover();
        assertEquals("Bob Cashier", text(handover.getWindow().getDecorView(), R.id.tv_cashier_name));
        assertEquals("Cashier", text(handover.getWindow().getDecorView(), R.id.tv_role));
        // The card shows the login time unchanged, with the same pattern as the seed.
        assertEquals(start, screen(R.id.tv_handover_start_time));
        assertEquals(View.GONE, handover.findViewById(R.id.tv_multi_login).getVisibility());
        assertEquals("$25", screen(R.id.tv_order_amount));
        assertEquals("$25", screen(R.id.tv_real_income));
        assertEquals("1 orders", screen(R.id.tv_order_total_count));
        // Cash first: taken 20, float 50, change 2, so 68 in the box; other types show no box.
        assertEquals(List.of("Cash $20 $50 $2 $68", "Bank card $7 -- -- --"), incomeRows());

        synchronized (server.store) {
            // A further 10.00 cash payment (100000); after refresh the box becomes 30 + 50 - 2 =
            // 78.
            add("payments", "{createTime:'" + LocalDateTime.now().format(DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd HH:mm:ss")) + "',payStatus:1,payType:'org_pay_cash',payName:'Cash',totalAmount:100000}");
        }
        TestEnv.click(handover.findViewById(R.id.tv_refresh_date));
        // The refresh is asynchronous, so the test polls until the cash row changes before it
        // checks the toast.
        TestEnv.waitUntil(() -> incomeRows().get(0).equals("Cash $30 $50 $2 $78"));
        assertEquals("Data refreshed", toast());
    }

    @Test
    public void drawerOpensAndTheCountedCashCanBeCorrectedTypedOrCounted() throws Exception {
        openHandover();
        File port = new File("dev/printer");
        port.getParentFile().mkdirs();
        // The drawer command is written to this empty file, relative to the working directory; the
        // exact comparison below fails on any extra or repeated bytes.
        Files.write(port.toPath(), new byte[0]);
        try {
            TestEnv.click(handover.findViewById(R.id.tv_cash_box));
            assertArrayEquals(new byte[]{0x1B, 0x70, 0, 0x19, (byte) 0xFA, 0x1B, 0x70, 1, 0x19, (byte) 0xFA},
                    Files.readAllBytes(port.toPath()));
        } finally {
            // The file goes first, because the directory can only be deleted once it is empty.
            port.delete();
            port.getParentFile().delete();
        }

        // The dialog first shows the computed 68; typing 70.456 shows 70.45, so the third decimal
        // is dropped, not rounded.
        assertEquals("68.0", correctCash("70.456"));
        assertEquals("Cash $20 $50 $2 $70.45", incomeRows().get(0));
        correctCash("68");
        assertEquals("Cash $20 $50 $2 $68", incomeRows().get(0));
        // An empty amount is taken as zero rather than refused.
        correctCash("");
        assertEquals("Cash $20 $50 $2 $0", incomeRows().get(0));

        // The cash counter: 3 x 50 + 2 x 1000 (bills) = 2150, written into the amount box.
        TestEnv.click(rv().getChildAt(0).findViewById(R.id.tv_modify));
        // getChildAt(0) is the cash row because cash is listed first; the amount dialog's
        // cancel-labelled button opens the counter, so the latest dialog changes between these
        // lines.
        Dialog amount = ShadowDialog.getLatestDialog();
        TestEnv.click(amount.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_cancel));
        Dialog counter = ShadowDialog.getLatestDialog();
        ((TextView) counter.findViewById(R.id.et_unit_50)).setText("3");
        ((TextView) counter.findViewById(R.id.et_unit_1000_bill)).setText("2");
        assertEquals("Total cash: 2150", text(counter.getWindow().getDecorView(), R.id.tv_total));
        TestEnv.click(counter.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        // Confirming the counter writes its total into the still-open amount dialog, and
        // confirming that dialog sets the row, grouped as 2,150.
        assertEquals("2150", text(amount.getWindow().getDecorView(), R.id.et_change_amount));
        TestEnv.click(amount.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        assertEquals("Cash $20 $50 $2 $2,150", incomeRows().get(0));
    }

    @Test
    public void handingOverRecordsTheShiftPrintsTheSlipUnbindsPushAndReturnsToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Try-with-resources closes the socket at the end, which makes accept in keep throw and
        // ends the reader thread.
        try (ServerSocket printer = listen()) {
            ByteArrayOutputStream slip = new ByteArrayOutputStream();
            Thread reader = new Thread(() -> keep(printer, slip));
            // A daemon reader cannot keep the JVM alive if the socket is never closed.
            reader.setDaemon(true);
            reader.start();
            // The printer must be saved before PrintService starts, since the service loads the
            // printers when it starts.
            DBUtil.savePrinter(ethernetPrinter());
            // The app starts its print service a moment after it starts; the service loads the printers.
            TestEnv.waitUntil(() -> {
                // Advancing the main looper lets the app's delayed service start run; the started
                // services are then created by hand.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                services.addAll(TestEnv.runStartedServices());
                return services.stream().anyMatch(s -> s instanceof PrintService);
            });
            openHandover();
            Intent push = AliMqttPushService.createIntent(app);
            AliMqttPushService pushService = Robolectric.buildService(AliMqttPushService.class, push).create().get();
            services.add(pushService);
            // Maps the push intent to the already built service's binder, so that bindService
            // connects to this instance.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(push,
                    new ComponentName(app, AliMqttPushService.class), pushService.onBind(push));
            PushServiceBinder.bind(); // as the login does
            TestEnv.waitUntil(PushServiceBinder::isServiceConnected);

            correctCash("70");
            TestEnv.click(handover.findViewById(R.id.tv_handover));
            TestEnv.click(ShadowDialog.getLatestDialog().findViewById(
                    com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
            // The handover finishes the activity only after the record is sent, so waiting for
            // finishing orders the checks below after it.
            TestEnv.waitUntil(handover::isFinishing);

            JSONObject record = server.store.find("handovers", "employeeId", 2);
            assertEquals("bob", record.getString("employeeName"));
            assertEquals(2, record.getIntValue("positionType"));
            assertEquals(1, record.getIntValue("orderNum"));
            assertEquals("500000", record.getString("initialAmount"));
            // The typed 70 is stored as 700000 on the same scale as the float, both for the total
            // and for the cash row's box amount.
            assertEquals(700000, record.getLongValue("handoverAmount"));
            assertEquals(700000, record.getJSONArray("handoverIncomeDetailsList").getJSONObject(0)
                    .getLongValue("cashBoxAmount"));
            assertEquals(0, SpUtil.getInstance().getInitCash());
            assertFalse(PushServiceBinder.isServiceConnected());
            assertEquals(GoodsUpdateService.class.getName(),
                    shadowOf(app).getNextStoppedService().getComponent().getClassName());
            Intent next = shadowOf(handover).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(),
                    app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
            // The slip reaches the printer as a raster image (GS v 0) followed by a cut (GS V).
            TestEnv.waitUntil(() -> indexOf(slip, 0x1D, 0x56) > indexOf(slip, 0x1D, 0x76, 0x30));
            // Needed because an absent raster gives -1, which any cut would pass in the wait
            // above.
            assertTrue(indexOf(slip, 0x1D, 0x76, 0x30) >= 0);
        }
    }

    @Test
    public void offlineCashierWithNoEmployeeOpensHandoverWithoutAskingTheServer() {
        // An offline login keeps only the stored shop in the configuration, no employee.
        StoreConfigBean offline = new StoreConfigBean();
        // Only the shop part is copied; leaving the employee unset is the case under test.
        offline.setStoreAndEmployeeBean(BaseApplication.baseApplication.getStoreConfigBean().getStoreAndEmployeeBean());
        BaseApplication.baseApplication.setStoreConfigBean(offline);
        BaseApplication.baseApplication.isOffLineMode = true;
        int before = server.requests.size();
        // The screen is built from its router URI directly, not from the main screen's card.
        Intent route = new Intent(Intent.ACTION_VIEW, RouterConfig.getHandoverActivityUri());
        ActivityController<HandoverActivity> screen = Robolectric.buildActivity(HandoverActivity.class, route).setup();
        screens.add(screen);
        handover = screen.get();
        TestEnv.click(handover.findViewById(R.id.tv_handover));
        assertEquals("JACK", screen(R.id.tv_cashier_name));
        // Only requests made after the screen opened are checked for any path containing
        // "handover".
        assertFalse(server.requests.subList(before, server.requests.size()).stream()
                .anyMatch(r -> r.contains("handover")));
        assertFalse(handover.isFinishing());
    }

    // ---- helpers

    /** Taps the main screen's handover card and waits for the shift's totals. */
    private void openHandover() {
        open();
        // The shift totals load asynchronously; the single seeded order showing as 1 marks them as
        // loaded.
        TestEnv.waitUntil(() -> "1".equals(screen(R.id.tv_handover_order_count)));
    }

    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        // Started here because handover later stops it and the test checks that stop.
        app.startService(new Intent(app, GoodsUpdateService.class)); // started by the login
        services.addAll(TestEnv.runStartedServices());
        ActivityController<PosNewMainActivity> main = Robolectric.buildActivity(PosNewMainActivity.class).setup();
        screens.add(main);
        // find returns the first TextView with the card's label, and the click goes to its parent,
        // the card.
        TestEnv.click((View) find(main.get().getWindow().getDecorView(),
                app.getString(com.selvero.xyxpos.library.R.string.page_handover)).getParent());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HandoverActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Robolectric records the started intent but does not launch it, so the screen is built
        // from that same intent.
        ActivityController<HandoverActivity> screen = Robolectric.buildActivity(HandoverActivity.class, intent).setup();
        screens.add(screen);
        handover = screen.get();
    }

    /** Opens the cash row's correction, types the amount and confirms; returns the amount first shown. */
    private String correctCash(String amount) {
        TestEnv.click(rv().getChildAt(0).findViewById(R.id.tv_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView box = dialog.findViewById(R.id.et_change_amount);
        // Read before typing, so the caller sees the amount the dialog proposed.
        String shown = box.getText().toString();
        box.setText(amount);
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        return shown;
    }

    private void add(String list, String json) {
        server.store.list(list).add(JSON.parseObject(json));
    }

    private RecyclerView rv() {
        return handover.findViewById(R.id.rv_handover_income);
    }

    private List<String> incomeRows() {
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read; every seeded shift fits on screen.
        for (int i = 0; i < rv().getChildCount(); i++) {
            View row = rv().getChildAt(i);
            rows.add(text(row, R.id.tv_income_pay_type) + " " + text(row, R.id.tv_shift_income) + " "
                    + text(row, R.id.tv_income_init_amount) + " " + text(row, R.id.tv_income_change_amount) + " "
                    + text(row, R.id.tv_cashbox_income));
        }
        return rows;
    }

    private String screen(int id) {
        return text(handover.getWindow().getDecorView(), id);
    }

    /** An Ethernet printer on this machine that prints the handover slip (document type 5). */
    private static PrinterDeviceBean ethernetPrinter() {
        PrinterDeviceBean printer = new PrinterDeviceBean(3, 1);
        PrinterDetailBean cashier = new PrinterDetailBean();
        ArrayList<PrinterDocumentBean> documents = new ArrayList<>();
        documents.add(new PrinterDocumentBean(5, 1, true));
        cashier.setPrintLocation(0);
        cashier.setUsed(true);
        cashier.setPrinterDocumentBeans(documents);
        printer.setPrinterDetailBeans(new ArrayList<>(List.of(cashier)));
        printer.setPrinterConnectionType(3);
        // The local address where listen binds port 9100.
        printer.setPrinterFeature("127.0.0.1");
        printer.setPrinterName("Counter");
        printer.setPaperWidth(1);
        printer.setOpen(true);
        return printer;
    }

    /** The printer's port (9100, fixed in the app); waits while another build holds it. */
    private static ServerSocket listen() throws Exception {
        // Up to 121 attempts 500 ms apart, about 60 s, before the last BindException is rethrown.
        for (int i = 0; ; i++) {
            try {
                return new ServerSocket(9100, 5, InetAddress.getByName("127.0.0.1"));
            } catch (java.net.BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    private static void keep(ServerSocket printer, ByteArrayOutputStream bytes) {
        try {
            while (true) {
                Socket client = printer.accept();
                // Each connection gets its own reader, so a connection the app leaves open cannot
                // block the next one.
                new Thread(() -> {
                    try (InputStream in = client.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            // Same lock as indexOf, so a snapshot never sees a half-written
                            // buffer.
                            synchronized (bytes) {
                                bytes.write(buffer, 0, n);
                            }
                        }
                    } catch (Exception ignored) {
                        // the app closed the connection
                    }
                }).start();
            }
        } catch (Exception closed) {
            // the test is over
        }
    }

    private static int indexOf(ByteArrayOutputStream bytes, int... pattern) {
        byte[] data;
        synchronized (bytes) {
            data = bytes.toByteArray();
        }
        // Scans backwards from the last start where the pattern fits; an empty buffer or a longer
        // pattern returns -1 straight away.
        for (int i = data.length - pattern.length; i >= 0; i--) {
            int j = 0;
            // The pattern ints are cast to byte so that values such as 0x76 compare with signed
            // data bytes.
            while (j < pattern.length && data[i + j] == (byte) pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static View find(View view, String text) {
        // A depth-first search in child order, returning the first match or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
