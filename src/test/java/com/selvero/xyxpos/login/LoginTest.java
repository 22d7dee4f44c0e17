/*
 * Drives LoginActivity under Robolectric against the back office server from TestEnv. Tests edit
 * the server's store lists (employees, workRecords, payTypes, sessions) before opening the screen
 * and restore them in finally blocks. The cases cover the employee reload, password login with
 * clock-in, kept pay types and an already open shift, and a forced login over another terminal's
 * session. They also cover offline work from the stored shop, settings tiles and Android settings,
 * a language switch that restarts the screen, and an update check whose outside requests go to a
 * closed port. Screens opened through open are torn down by closeScreens after every test. The
 * helpers lay out RecyclerViews at 1280x720 and find cards and tiles by their view tags.
 */
package com.selvero.xyxpos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;
import com.selvero.xyxpos.setting.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backoffice.BackOfficeServer;

/** The login screen behind the activation check (which stays in force). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set by setUp. Each test reads its request log and edits its store.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        // Registers binders for the services the login screen binds, here with an empty address.
        TestEnv.bindLoginServices("");
    }

    @Test
    public void anEmptyEmployeeListOffersAReloadThatFillsTheCarouselWithTheEmployeesOfThisDeviceType() {
        // A copy, so the employees can be restored in finally even if opening the screen throws.
        List<Object> staff = new java.util.ArrayList<>(server.store.list("employees"));
        server.store.list("employees").clear();
        LoginActivity login;
        try {
            // The list is empty only while the screen first loads. Because it is restored right
            // after, the reload click fetches the full list.
            login = loginBehindActivation(2);
        } finally {
            server.store.list("employees").addAll(staff);
        }
        // No employee: the panel with the reload shows, no password login.
        assertTrue(login.findViewById(R.id.tv_re_get_employee).isShown());
        assertFalse(login.findViewById(R.id.et_password).isShown());
        // The reload fetches the employees again, now restored.
        TestEnv.click(login.findViewById(R.id.tv_re_get_employee));
        TestEnv.waitUntil(() -> carousel(login).size() > 0);
        assertFalse(login.findViewById(R.id.tv_re_get_employee).isShown());
        assertTrue(login.findViewById(R.id.et_password).isShown() && login.findViewById(R.id.tv_login).isShown());
        // Device type 2 (cashier): Alice (1,2) and Bob (2); Carol is a waiter (1) only.
        List<String> names = carouselNames(login);
        assertTrue(names.contains("Alice Manager") && names.contains("Bob Cashier"));
        assertFalse(names.contains("Carol Waiter"));
        assertEquals("Corner Bistro", text(login, R.id.tv_shop_name));
        // The shop's currency unit is kept on the application once the shop is loaded.
        assertEquals("$", BaseApplication.baseApplication.getCurrencyUnit());
        // The shop and its employees are kept for the offline mode.
        List<ShopAndEmployeeBean> stored = DBUtil.getStoreEmployee();
        assertEquals(1, stored.size());
        assertEquals("Corner Bistro", stored.get(0).getShopName());
        // Only the employees of device type 2 are stored, so there are two of them.
        assertEquals(2, stored.get(0).getEmployeeInfos().size());
    }

    @Test
    public void passwordLoginClocksInAndOpensTheMainScreen() {
        // Removes any shift of employee 2, so the login has to clock in and create one.
        server.store.list("workRecords").removeIf(o -> ((JSONObject) o).getLongValue("employeeId") == 2);
        LoginActivity login = loginWithEmployees(2);
        pick(login, "bob");
        // An empty password is refused on the screen, nothing is sent.
        int sent = server.requests.size();
        TestEnv.click(login.findViewById(R.id.tv_login));
        assertEquals(login.getString(com.selvero.xyxpos.library.R.string.app_login_info_empty), lastToast());
        assertEquals(sent, server.requests.size());
        // A wrong password shows the server's refusal and stays here.
        ((EditText) login.findViewById(R.id.et_password)).setText("999999");
        TestEnv.click(login.findViewById(R.id.tv_login));
        TestEnv.waitUntil(() -> "Wrong account or password".equals(lastToast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_password)).setText("222222");
        TestEnv.click(login.findViewById(R.id.tv_login));
        // The screen finishes only after a successful login.
        TestEnv.waitUntil(login::isFinishing);
        assertTrue(server.requests.contains("GET organize/shop/cashierConfig/list"));
        // The clock-in asks for employee 2's first work record.
        assertTrue(server.requests.contains("GET organize/employee/workRecord/getFirstWorkRecord/2"));
        // The login created a work record for employee 2, and its start time is what the app
        // keeps.
        JSONObject work = server.store.find("workRecords", "employeeId", 2L);
        assertNotNull(work);
        assertEquals(work.getString("startTime"), SpUtil.getInstance().getEmployeeRecordTime());
        // The access token the app holds matches a session the server stored.
        assertNotNull(server.store.find("sessions", "token", BaseApplication.baseApplication.getAccessToken()));
        assertEquals("Bob Cashier",
                BaseApplication.baseApplication.getStoreConfigBean().getEmployeeInfoBean().getEmployeeName());
        assertFalse(BaseApplication.baseApplication.getStoreConfigBean().getPayTypeListBeanList().isEmpty());
        // The next started activity must resolve to the main screen.
        assertOpens(login, PosNewMainActivity.class);
    }

    @Test
    public void loginKeepsTheEnabledPayTypesAndAnAlreadyOpenShift() {
        // A pay type with status 0. The expected list below shows it kept, so status 0 counts as
        // enabled.
        JSONObject gem = new JSONObject();
        gem.put("id", 90);
        gem.put("payConfType", "org_pay_gemAggregate");
        gem.put("payConfName", "Gem");
        gem.put("status", 0);
        server.store.list("payTypes").add(gem);
        // Only the one shift added below remains for employee 1, so a second clock-in would show
        // up as two records.
        server.store.list("workRecords").removeIf(o -> ((JSONObject) o).getLongValue("employeeId") == 1);
        JSONObject shift = new JSONObject();
        shift.put("id", 91);
        shift.put("employeeId", 1);
        shift.put("startTime", "2026-01-02 08:00:00");
        server.store.list("workRecords").add(shift);
        // finally removes both additions, so later tests see the store as it was.
        try {
            LoginActivity login = loginWithEmployees(2);
            pick(login, "alice");
            ((EditText) login.findViewById(R.id.et_password)).setText("111111");
            TestEnv.click(login.findViewById(R.id.tv_login));
            TestEnv.waitUntil(login::isFinishing);
            // Already clocked in: the shift's start is kept and no second clock-in is sent.
            assertEquals("2026-01-02 08:00:00", SpUtil.getInstance().getEmployeeRecordTime());
            // Still one record, so no clock-in was sent.
            assertEquals(1, server.store.where("workRecords", "employeeId", 1).size());
            // Disabled pay types (NFC) are dropped; the aggregate one brings its two QR choices.
            List<String> kept = new java.util.ArrayList<>();
            for (com.selvero.xyxpos.library.bean.PayTypeListBean type
                    : BaseApplication.baseApplication.getStoreConfigBean().getPayTypeListBeanList()) {
                kept.add(type.getPayConfType());
            }
            // assertEquals on lists compares position by position, so the order of the kept types
            // is checked too.
            assertEquals(List.of("org_pay_cash", "org_pay_bankCard", "org_pay_member_balanceDeduction",
                    "org_pay_wechat_scan", "org_pay_gemAggregate", "org_pay_gemAggregate_wechat",
                    "org_pay_gemAggregate_ali"), kept);
        } finally {
            server.store.list("payTypes").remove(gem);
            server.store.list("workRecords").remove(shift);
        }
    }

    @Test
    public void anAccountSignedInElsewhereIsOfferedAForcedLogin() {
        // A session for employee 1 bound to another terminal's serial number, which the login
        // reports as signed in elsewhere.
        JSONObject elsewhere = new JSONObject();
        elsewhere.put("token", "elsewhere");
        elsewhere.put("employeeId", 1L);
        elsewhere.put("deviceSn", "ANOTHER-TERMINAL");
        server.store.list("sessions").add(elsewhere);
        LoginActivity login = loginWithEmployees(2);
        pick(login, "alice");
        ((EditText) login.findViewById(R.id.et_password)).setText("111111");
        TestEnv.click(login.findViewById(R.id.tv_login));
        // Waits for the confirm button of the dialog. The screen stays open until it is tapped.
        View force = dialogView(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure);
        assertFalse(login.isFinishing());
        TestEnv.click(force);
        TestEnv.waitUntil(login::isFinishing);
        // The forced login replaced the other terminal's session.
        assertEquals(null, server.store.find("sessions", "token", "elsewhere"));
        // The new session carries this terminal's serial number.
        assertEquals(LibAppUtils.getSn(), server.store.find("sessions", "token",
                BaseApplication.baseApplication.getAccessToken()).getString("deviceSn"));
        assertOpens(login, PosNewMainActivity.class);
    }

    @Test
    public void offlineWorkUsesTheStoredShopWhenTheServerCannotBeReached() throws Exception {
        // A first online login stores the shop and its employees, and finish then ends that
        // screen.
        loginWithEmployees(2).finish();
        LoginActivity login = offline();
        // Confirms going offline in the dialog.
        TestEnv.click(dialogView(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        assertTrue(BaseApplication.baseApplication.isOffLineMode);
        // The offline branch starts the main screen, which is built from that intent so it reads
        // the stored shop.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        PosNewMainActivity main = open(PosNewMainActivity.class, next);
        assertEquals("Corner Bistro", ((TextView) main.findViewById(com.selvero.xyxpos.pos.R.id.tv_shop_name)).getText().toString());
        assertEquals(main.getString(com.selvero.xyxpos.library.R.string.app_offline_mode),
                ((TextView) main.findViewById(com.selvero.xyxpos.pos.R.id.tv_mode_type)).getText().toString());
    }

    @Test
    public void offlineWorkNeedsAStoredEmployeeOfThisDeviceType() throws Exception {
        // The shop has no cashier (type 2) when the terminal stores it.
        List<Object> employees = server.store.list("employees");
        List<Object> before = new java.util.ArrayList<>(employees);
        // positionType holds the device types as a string, such as 1,2. Removing each entry that
        // contains 2 leaves no cashier.
        employees.removeIf(o -> ((JSONObject) o).getString("positionType").contains("2"));
        try {
            LoginActivity login = loginBehindActivation(2);
            // The reload stores the shop with no employee of type 2, and the wait sees the
            // no-employee panel again.
            TestEnv.click(login.findViewById(R.id.tv_re_get_employee));
            TestEnv.waitUntil(() -> login.findViewById(R.id.ll_no_employee).getVisibility() == View.VISIBLE);
            login.finish();
        } finally {
            // Clearing and refilling restores the original order as well as the entries.
            employees.clear();
            employees.addAll(before);
        }
        assertTrue(DBUtil.getStoreEmployee().get(0).getEmployeeInfos().isEmpty());
        LoginActivity login = offline();
        // Offline is refused with a toast, and offline mode stays off.
        assertEquals(login.getString(com.selvero.xyxpos.library.R.string.app_unlogin_offline), lastToast());
        assertFalse(BaseApplication.baseApplication.isOffLineMode);
    }

    /** The server cannot be reached any more; on a new login screen, Offline is tapped. */
    private LoginActivity offline() throws Exception {
        // The network is gone: the app's server setting now leads nowhere.
        String deadUrl;
        // Binding port 0 gets a free port. Closing it at once leaves an address where nothing
        // listens, so connections to it are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            deadUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Points both HTTP addresses and the MQTT address at places nothing listens on.
        com.selvero.xyxpos.library.util.config.ConfigUtil.updateDebugConfig(deadUrl, deadUrl,
                "tcp://127.0.0.1:1", "paduser", "paduser");
        // Opened after the change, so its requests go to the unreachable address.
        LoginActivity login = open(LoginActivity.class, null);
        TestEnv.click(login.findViewById(R.id.tv_offline));
        return login;
    }

    @Test
    public void settingsFromTheLoginScreenShowTheDeviceTilesAndLongPressOpensAndroidSettings() {
        LoginActivity login = loginBehindActivation(2);
        TestEnv.click(login.findViewById(R.id.iv_to_setting));
        SettingActivity settings = openSettings(login);
        // From login a cashier (type 2) gets the device tiles only: no cash box, lock or fee tiles.
        assertEquals(List.of(SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.WLAN, SettingItemType.TIME,
                SettingItemType.LANGUAGE, SettingItemType.VERSION, SettingItemType.REBOOT), tiles(settings));
        // The voice tile starts Android's sound settings.
        TestEnv.click(tile(settings, SettingItemType.VOICE));
        assertEquals(android.provider.Settings.ACTION_SOUND_SETTINGS,
                shadowOf(settings).getNextStartedActivity().getAction());
        // A long press on the settings icon opens Android's own settings.
        login.findViewById(R.id.iv_to_setting).performLongClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void aLanguagePickedInSettingsRestartsTheLoginScreenInThatLanguage() {
        LoginActivity login = loginBehindActivation(2);
        TestEnv.click(login.findViewById(R.id.iv_to_setting));
        SettingActivity settings = openSettings(login);
        TestEnv.click(tile(settings, SettingItemType.LANGUAGE));
        // The language list is a RecyclerView inside the dialog, and it only has children after
        // layOut.
        RecyclerView languages = (RecyclerView) dialogView(com.selvero.xyxpos.library.R.id.rv_language);
        layOut(languages);
        View arabic = null;
        // Each row's item_list view carries its LanguageBean as a tag. If no row matches Arabic,
        // arabic stays null and the click below fails.
        for (int i = 0; i < languages.getChildCount(); i++) {
            View item = languages.getChildAt(i).findViewById(com.selvero.xyxpos.library.R.id.item_list);
            if (((com.selvero.xyxpos.library.bean.LanguageBean) item.getTag()).languageType == LanType.LANGUAGE_ARABIC) {
                arabic = item;
            }
        }
        // Screens that earlier test classes left open in this JVM are no part of this run.
        forgetScreensOfEarlierTests(login, settings);
        // Picking the language finishes the login screen and starts it again.
        TestEnv.click(arabic);
        TestEnv.waitUntil(login::isFinishing);
        assertEquals(LanType.LANGUAGE_ARABIC.getValue(), SpUtil.getInstance().getLanguageType());
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no screen in the old language is left below it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Opened from the restart intent, the new screen reads the language kept in SpUtil.
        LoginActivity again = open(LoginActivity.class, restart);
        // The restarted screen reads its texts in Arabic and lays out right to left.
        assertEquals("تسجيل الدخول", text(again, R.id.tv_login));
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void theUpdateCheckRunsUpToTheOutsideUpdateHostAndReportsItUnreachable() throws Exception {
        // The update list lives on a fixed outside host that the settings cannot point here. No test may
        // reach outside: every request not for this machine goes to a closed local port instead.
        java.net.ProxySelector before = java.net.ProxySelector.getDefault();
        // Every outside URI that was asked for, in order. The list is thread-safe because the
        // app's HTTP calls run off the test thread.
        List<java.net.URI> outside = new java.util.concurrent.CopyOnWriteArrayList<>();
        int closed;
        // A free port that is closed at once, so the proxy below refuses every connection.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        java.net.Proxy dead = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                new java.net.InetSocketAddress("127.0.0.1", closed));
        // The default selector is shared by the whole process, and finally puts the original back.
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                // Loopback names go direct, so the back office stays reachable.
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return List.of(java.net.Proxy.NO_PROXY);
                }
                // Recorded before the request is sent to the closed proxy port, where the
                // connection is refused.
                outside.add(uri);
                return List.of(dead);
            }

            // Failed connections are not recorded or retried. The request simply fails.
            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) {
            }
        });
        try {
            // The app builds its HTTP client anew when its server setting changes: this machine under
            // another name, so the new client takes the selector above.
            com.selvero.xyxpos.library.util.config.ConfigUtil.updateDebugConfig(
                    server.baseUrl().replace("127.0.0.1", "localhost"), server.baseUrl(),
                    com.selvero.xyxpos.library.util.config.ConfigUtil.getMqttUrl(), "paduser", "paduser");
            // Opened after the server setting changed, so its HTTP client uses the selector above.
            LoginActivity login = loginBehindActivation(2);
            TestEnv.click(login.findViewById(R.id.iv_to_setting));
            SettingActivity settings = openSettings(login);
            TestEnv.click(tile(settings, SettingItemType.VERSION));
            // The version dialog's update button starts the check.
            TestEnv.click(dialogView(com.selvero.xyxpos.setting.R.id.tv_update));
            TextView status = (TextView) dialogView(com.selvero.xyxpos.library.R.id.tv_check_status);
            String failed = settings.getString(com.selvero.xyxpos.library.R.string.app_check_version_failed);
            // The status text becomes the failure string once the outside request fails.
            TestEnv.waitUntil(() -> failed.equals(status.getText().toString()));
            // The first outside request went to the host of the app's download URL.
            assertEquals(java.net.URI.create(com.selvero.xyxpos.library.util.config.ConfigUtil.getDownloadUrl()).getHost(),
                    outside.get(0).getHost());
        } finally {
            java.net.ProxySelector.setDefault(before);
        }
    }

    // ---- helpers

    private final List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Starts a screen by its intent; it is destroyed after the test, as leaving it would. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // A null intent lets Robolectric build a default intent for the class.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // Recorded, so closeScreens tears it down after the test.
        screens.add(screen);
        return screen.setup().get();
    }

    /**
     * Only screens opened through open are torn down. Each goes through pause, stop and destroy,
     * in that order.
     */
    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private SettingActivity openSettings(LoginActivity login) {
        // The settings screen must have been started from login with isFromLogin set, and the
        // tiles shown depend on that.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(next.getExtras().getBoolean("isFromLogin"));
        SettingActivity settings = open(SettingActivity.class, next);
        // Waits until the settings grid exists before the tiles are read.
        TestEnv.waitUntil(() -> settings.findViewById(com.selvero.xyxpos.setting.R.id.rv_setting) != null);
        return settings;
    }

    /**
     * Removes, by reflection, each Activity from CMDManager's private callbacks list except the
     * ones given, so commands reach only this test's screens. Callbacks that are not activities
     * stay. A missing field fails the test through the AssertionError.
     */
    private static void forgetScreensOfEarlierTests(android.app.Activity... current) {
        try {
            Field field = com.selvero.xyxpos.library.mqtt.CMDManager.class.getDeclaredField("callbacks");
            field.setAccessible(true);
            List<?> callbacks = (List<?>) field.get(com.selvero.xyxpos.library.mqtt.CMDManager.getInstance());
            callbacks.removeIf(c -> c instanceof android.app.Activity && !List.of(current).contains(c));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view of the showing dialog that holds it (the customer display is a dialog too). */
    private static View dialogView(int id) {
        // An array of one, so the lambda can set it. When several showing dialogs have the view,
        // the last one in the list wins.
        View[] found = new View[1];
        TestEnv.waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing is checked because getShownDialogs also returns dialogs that were
                // shown earlier and later dismissed.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void layOut(View view) {
        // A RecyclerView creates its child views only when it is measured and laid out. An exact
        // 1280x720 gives it room for the tiles and rows checked here.
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 720);
    }

    private static List<SettingItemType> tiles(SettingActivity settings) {
        RecyclerView grid = settings.findViewById(com.selvero.xyxpos.setting.R.id.rv_setting);
        layOut(grid);
        List<SettingItemType> types = new java.util.ArrayList<>();
        // Only the children the layout created are seen, so a tile that does not fit in 1280x720
        // would be missing from the result.
        for (int i = 0; i < grid.getChildCount(); i++) {
            types.add(((SettingBean) grid.getChildAt(i).findViewById(com.selvero.xyxpos.setting.R.id.cb_setting)
                    .getTag()).type);
        }
        return types;
    }

    private static View tile(SettingActivity settings, SettingItemType type) {
        RecyclerView grid = settings.findViewById(com.selvero.xyxpos.setting.R.id.rv_setting);
        layOut(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View box = grid.getChildAt(i).findViewById(com.selvero.xyxpos.setting.R.id.cb_setting);
            // Matched by the SettingBean tag on the checkbox view.
            if (((SettingBean) box.getTag()).type == type) {
                return box;
            }
        }
        // Thrown when no laid-out tile has the type.
        throw new AssertionError("no tile " + type);
    }

    /** The login screen once the back office has bound the terminal (TestEnv.activated). */
    private LoginActivity loginBehindActivation(int deviceType) {
        return TestEnv.activated(open(LoginActivity.class, null), deviceType);
    }

    private LoginActivity loginWithEmployees(int deviceType) {
        LoginActivity login = loginBehindActivation(deviceType);
        // Waits until the carousel has cards, so that pick can find them.
        TestEnv.waitUntil(() -> carousel(login).size() > 0);
        return login;
    }

    private static RecyclerView carouselView(LoginActivity login) {
        return login.findViewById(R.id.wv_header);
    }

    /** The employee cards the carousel shows now, by their tags. */
    private static List<View> carousel(LoginActivity login) {
        RecyclerView list = carouselView(login);
        List<View> cards = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each card's ll_login_save view carries the EmployeeInfoBean that pick and
            // carouselNames read.
            cards.add(list.getChildAt(i).findViewById(R.id.ll_login_save));
        }
        return cards;
    }

    private static List<String> carouselNames(LoginActivity login) {
        List<String> names = new java.util.ArrayList<>();
        for (View card : carousel(login)) {
            names.add(((EmployeeInfoBean) card.getTag()).getEmployeeName());
        }
        return names;
    }

    private static void pick(LoginActivity login, String account) {
        for (View card : carousel(login)) {
            // Matched by user name, not by the employee name shown on the card.
            if (account.equals(((EmployeeInfoBean) card.getTag()).getUserName())) {
                TestEnv.click(card);
                return;
            }
        }
        throw new AssertionError("no card for " + account);
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        // Null when no toast has been shown. Otherwise it is the text of the toast's view, which
        // the cast requires to be a TextView.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The screen the app opened resolves, through the manifest, to the given activity. */
    static void assertOpens(android.app.Activity from, Class<?> screen) {
        // The activity name comes from resolving the intent, not from its component, so implicit
        // intents are checked as well.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
    }
}
