/*
 * Robolectric tests that open the POS main screen through the same view intent the login sends,
 * against a back office that TestEnv starts fresh for each test with an activated session for
 * "alice". They drive the screen's cards, the opening-cash dialog and its password keypad, the
 * approval of a pending scan order, the store QR code, the goods reload and the screen-off lock.
 * Each activity is built through open(), which records its controller in screens so that
 * closeScreens can tear it down after the test. Dialogs are found by polling ShadowDialog for one
 * that is showing and contains a given view id. Results are checked both in the app's local state
 * (SpUtil, GoodsDBUtil) and in the server's request log and stored records.
 */
package com.selvero.xyxpos.pos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.push.AliMqttPushService;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.router.RouterConfig;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;
import com.selvero.xyxpos.setting.ui.SettingActivity;
import com.selvero.xyxpos.table.ui.TableOrderActivity;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backoffice.BackOfficeServer;
import backoffice.Endpoints;

/** The main screen behind the activation check, opened as the login opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Returned by TestEnv.start. Tests read its requests list to see which calls the app made, and
     * its store to see the records those calls changed.
     */
    private BackOfficeServer server;
    /**
     * Holds every controller created by open(), in creation order, so that closeScreens can finish
     * each one after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs before each test, so every test gets its own server and session instead of one carried
     * over from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "alice");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Follows the activity lifecycle order of pause, then stop, then destroy, so that no
            // screen built by a test stays alive into the next one.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theCardsOfTheMainScreenEachOpenTheirModule() {
        PosNewMainActivity main = openMain();
        assertEquals("Alice Manager", text(main, com.selvero.xyxpos.pos.R.id.tv_employee_name));
        assertEquals("Corner Bistro", text(main, R.id.tv_shop_name));
        assertEquals(main.getString(com.selvero.xyxpos.library.R.string.app_online_mode), text(main, com.selvero.xyxpos.pos.R.id.tv_mode_type));
        // Maps each visible card name to the class name of the activity its tap started, or to
        // null when the tap started no activity.
        Map<String, String> opened = new LinkedHashMap<>();
        for (String name : cardNames(main)) {
            tapCard(main, name);
            // getNextStartedActivity removes the intent it returns, so each card's check sees only
            // the start caused by its own tap.
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.put(name, next == null ? null : main.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        }
        // Map equality ignores insertion order. The check therefore covers the set of visible
        // cards and their targets, and any extra, missing or redirected card fails it.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put(main.getString(R.string.page_table_order), "com.selvero.xyxpos.table.ui.TableActivity");
        expected.put(main.getString(R.string.page_menu_order), "com.selvero.xyxpos.menu.ui.MenuActivity");
        expected.put(main.getString(R.string.page_orde), "com.selvero.xyxpos.order.ui.OrderActivity");
        expected.put(main.getString(R.string.page_goods), "com.selvero.xyxpos.goods.ui.GoodsActivity");
        expected.put(main.getString(com.selvero.xyxpos.member.R.string.member), "com.selvero.xyxpos.member.ui.MemberActivity");
        expected.put(main.getString(R.string.page_handover), "com.selvero.xyxpos.handover.ui.HandoverActivity");
        // The store card shows a dialog instead of opening a screen.
        expected.put(main.getString(com.selvero.xyxpos.setting.R.string.app_store_config), null);
        expected.put(main.getString(com.selvero.xyxpos.setting.R.string.setting_printer_management),
                "com.selvero.xyxpos.setting.ui.PrinterActivity");
        expected.put(main.getString(R.string.page_setting), SettingActivity.class.getName());
        assertEquals(expected, opened);
    }

    @Test
    public void theOpeningCashFloatNeedsTheManagerPasswordAndIsSentToTheBackOffice() {
        PosNewMainActivity main = openMain();
        // The opening-cash dialog comes up by itself on the first showing, so it is found by its
        // confirm button and is not opened by a tap.
        Dialog cash = waitForDialog(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure);
        ((EditText) cash.findViewById(com.selvero.xyxpos.library.R.id.et_amount)).setText("150.5");
        TestEnv.click(cash.findViewById(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure));
        // Confirming the amount brings up a password keypad dialog, which is found by its "0" key.
        Dialog password = waitForDialog(com.selvero.xyxpos.library.R.id.tv_num_0);
        // A wrong password keeps the dialog and sends nothing.
        type(password, "123456");
        assertEquals(View.VISIBLE, password.findViewById(com.selvero.xyxpos.library.R.id.tv_pass_error).getVisibility());
        assertFalse(server.requests.contains("PUT organize/agentDevice/info/deviceConfig"));
        // Clears the six wrong digits first, so the next six form a fresh entry and are not
        // appended to the old one.
        TestEnv.click(password.findViewById(com.selvero.xyxpos.library.R.id.tv_pass_clear));
        type(password, "888888");
        // The cash dialog closing is the sign that the second password was accepted.
        TestEnv.waitUntil(() -> !cash.isShowing());
        // The 150.5 typed is stored as 1505000, which is the amount times 10000. Both the local
        // preference and the server's device record, keyed by this device's serial, must hold that
        // scaled value.
        assertEquals(1505000L, SpUtil.getInstance().getInitCash());
        assertEquals(1505000L, server.store.find("devices", "deviceSn", LibAppUtils.getSn()).getLongValue("initAmount"));
    }

    @Test
    public void anOpeningFloatTypedFromThePointIsKeptToTheCent() {
        openMain();
        Dialog cash = waitForDialog(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure);
        EditText amount = cash.findViewById(com.selvero.xyxpos.library.R.id.et_amount);
        // A lone point is entered first, as a user starting with the decimal point would, and the
        // full amount then replaces it.
        amount.setText(".");
        amount.setText("19.99");
        TestEnv.click(cash.findViewById(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure));
        type(waitForDialog(com.selvero.xyxpos.library.R.id.tv_num_0), "888888");
        TestEnv.waitUntil(() -> !cash.isShowing());
        // 19.99 times 10000 gives 199900, so both decimals survive the conversion with no rounding
        // to a whole unit.
        assertEquals(199900L, SpUtil.getInstance().getInitCash());
        assertEquals(199900L, server.store.find("devices", "deviceSn", LibAppUtils.getSn()).getLongValue("initAmount"));
    }

    @Test
    public void aPendingScanOrderIsListedAndApprovedFromTheMainScreen() {
        // The order is placed on the server before the main screen opens, so it is already waiting
        // for approval when the list loads.
        JSONObject order = scanOrder();
        // A shop whose guests pay after eating (pay model 1): approving opens the table's order screen.
        BaseApplication.baseApplication.getStoreConfigBean().getStoreAndEmployeeBean().setPayModel(1);
        PosNewMainActivity main = openMain();
        dismissCashDialog();
        // The notice icon opens the dialog that lists the orders waiting for approval.
        TestEnv.click(main.findViewById(com.selvero.xyxpos.pos.R.id.iv_notice));
        Dialog list = waitForDialog(com.selvero.xyxpos.pos.R.id.rv_approve_list);
        RecyclerView rows = list.findViewById(com.selvero.xyxpos.pos.R.id.rv_approve_list);
        // The list fills after a request completes, so the test waits for at least one row before
        // scanning.
        TestEnv.waitUntil(() -> rows.getChildCount() > 0);
        View row = null;
        // Keeps the last visible row whose tag is an ApproveBean with this order's id. If no row
        // matches, row stays null and the assertNotNull below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i).findViewById(com.selvero.xyxpos.pos.R.id.rl_approve);
            row = r != null && r.getTag() instanceof com.selvero.xyxpos.library.bean.ApproveBean
                    && ((com.selvero.xyxpos.library.bean.ApproveBean) r.getTag()).getOrderId() == order.getLongValue("id")
                    ? r : row;
        }
        assertNotNull(row);
        TestEnv.click(row);
        // After the row is tapped, the confirm button is looked up from the activity's decor view,
        // not from the list dialog.
        View approve = main.getWindow().getDecorView().findViewById(com.selvero.xyxpos.library.R.id.tv_confirm);
        assertNotNull(approve);
        TestEnv.click(approve);
        // Waits for three things in turn: the audit request reaching the server, the server
        // marking the order's first detail line with approveStatus 1, and the screen starting an
        // activity. The second wait can only pass if the server changes the same JSON object that
        // placeOrder returned.
        TestEnv.waitUntil(() -> server.requests.contains("POST item/order/approveRecord/audit"));
        TestEnv.waitUntil(() -> order.getJSONArray("detail").getJSONObject(0).getIntValue("approveStatus") == 1);
        TestEnv.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TableOrderActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(shadowOf(main).getNextStartedActivity(), 0).activityInfo.name);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theStoreCardShowsTheBackOfficeAddressAsAQrCode() {
        PosNewMainActivity main = openMain();
        dismissCashDialog();
        tapCard(main, main.getString(com.selvero.xyxpos.setting.R.string.app_store_config));
        Dialog qr = waitForDialog(com.selvero.xyxpos.pos.R.id.iv_phone_url);
        ImageView image = qr.findViewById(com.selvero.xyxpos.pos.R.id.iv_phone_url);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
        // Shown at the size it is drawn at, large enough to scan.
        TestEnv.waitUntil(() -> image.getWidth() >= image.getDrawable().getIntrinsicWidth());
        // The decoded text must equal the phone URL from ConfigUtil exactly.
        String decoded = decodeQr(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(com.selvero.xyxpos.library.util.config.ConfigUtil.getPhoneUrl(), decoded);
    }

    @Test
    public void tappingTheShopNameReloadsAllGoodsFromTheBackOffice() {
        // The login leaves the goods service running; it loads the goods once as it starts.
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is called on the service. Per the existing comment, that is the point
        // where it loads the goods once.
        Robolectric.buildService(GoodsUpdateService.class, new Intent(app, GoodsUpdateService.class)).create();
        // Goods id 101, "Fried rice", must reach the local goods database before the main screen
        // opens.
        TestEnv.waitUntil(() -> goodsNamed("Fried rice") != null);
        PosNewMainActivity main = openMain();
        dismissCashDialog();
        // Only the server's record is renamed, so the new name can appear locally only through a
        // reload.
        server.store.find("goods", "goodsId", 101).put("goodsName", "Fried rice special");
        TestEnv.click(main.findViewById(R.id.tv_shop_name));
        TestEnv.waitUntil(() -> goodsNamed("Fried rice special") != null);
    }

    @Test
    public void withTheLockOnScreenOffShowsTheLockScreenWhichThePinOpens() {
        PosNewMainActivity main = openMain();
        dismissCashDialog();
        // The lock is switched on in the settings (PASSWORD tile).
        tapCard(main, main.getString(R.string.page_setting));
        // The settings screen is built from the intent that the settings card started, so it opens
        // as the app itself would open it.
        SettingActivity settings = open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView grid = settings.findViewById(com.selvero.xyxpos.setting.R.id.rv_setting);
        // Measures and lays out the grid at 1280 by 720, so its tiles exist as children before
        // they are scanned.
        layOut(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View box = grid.getChildAt(i).findViewById(com.selvero.xyxpos.setting.R.id.cb_setting);
            // Each tile's checkbox carries its SettingBean as a tag, and only the tile of type
            // PASSWORD is clicked.
            if (((SettingBean) box.getTag()).type == SettingItemType.PASSWORD) {
                TestEnv.click(box);
            }
        }
        Dialog lock = waitForDialog(com.selvero.xyxpos.setting.R.id.sb_lock_screen);
        ((CompoundButton) lock.findViewById(com.selvero.xyxpos.setting.R.id.sb_lock_screen)).setChecked(true);
        // Turning on the switch must persist the screen-lock flag straight away, before the screen
        // goes off.
        assertTrue(SpUtil.getInstance().isNeedScreenServer());

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper lets the screen-off receiver run. The lock screen is then read
        // from the application's started activities, not from the main screen's.
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(ScreenServerActivity.class.getName(), shown.getComponent().getClassName());
        ScreenServerActivity screen = open(ScreenServerActivity.class, shown);
        // The error line stays hidden until a wrong PIN is typed.
        assertFalse(screen.findViewById(com.selvero.xyxpos.library.R.id.tv_pass_error).isShown());
        type(screen.getWindow().getDecorView(), "111111");
        assertEquals(View.VISIBLE, screen.findViewById(com.selvero.xyxpos.library.R.id.tv_pass_error).getVisibility());
        assertFalse(screen.isFinishing());
        TestEnv.click(screen.findViewById(com.selvero.xyxpos.library.R.id.tv_pass_clear));
        // The correct PIN is the gesture password stored in SpUtil, and typing it finishes the
        // lock screen.
        type(screen.getWindow().getDecorView(), SpUtil.getInstance().getGesturePass());
        assertTrue(screen.isFinishing());
    }

    // ---- helpers

    /** Opens the main screen by the intent the login's jump sends (pos://main). */
    private PosNewMainActivity openMain() {
        Intent intent = new Intent(Intent.ACTION_VIEW, RouterConfig.getPosMainActivityUri());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the intent resolves to PosNewMainActivity before the screen is built, so a
        // routing change fails here and does not go unnoticed.
        assertEquals(PosNewMainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return open(PosNewMainActivity.class, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is registered before setup(), which takes the activity through create,
        // start, post-create, resume and visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** The opening cash dialog comes up on the first showing of the main screen. */
    private static void dismissCashDialog() {
        waitForDialog(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure).dismiss();
        // Idling after the dismiss lets the dismiss callbacks run before the test carries on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog waitForDialog(int viewId) {
        // A one-element array lets the lambda hand the matching dialog back out. getShownDialogs
        // also keeps dismissed dialogs, which is why isShowing is checked.
        Dialog[] found = new Dialog[1];
        TestEnv.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types digits on the keypad (tv_num_0 … tv_num_9) of a dialog or screen. */
    private static void type(Object keypad, String digits) {
        int[] keys = {com.selvero.xyxpos.library.R.id.tv_num_0, com.selvero.xyxpos.library.R.id.tv_num_1,
                com.selvero.xyxpos.library.R.id.tv_num_2, com.selvero.xyxpos.library.R.id.tv_num_3,
                com.selvero.xyxpos.library.R.id.tv_num_4, com.selvero.xyxpos.library.R.id.tv_num_5,
                com.selvero.xyxpos.library.R.id.tv_num_6, com.selvero.xyxpos.library.R.id.tv_num_7,
                com.selvero.xyxpos.library.R.id.tv_num_8, com.selvero.xyxpos.library.R.id.tv_num_9};
        for (char c : digits.toCharArray()) {
            // Subtracting '0' maps the digits '0' to '9' onto indexes 0 to 9. For example, '8'
            // picks tv_num_8. Any other character falls outside the array and throws.
            int id = keys[c - '0'];
            // keypad must be either a Dialog or a View. Anything else fails the cast.
            View key = keypad instanceof Dialog ? ((Dialog) keypad).findViewById(id) : ((View) keypad).findViewById(id);
            key.performClick();
            // Idling after each key lets the keypad handle one digit before the next, including
            // the check it makes once the entry is complete.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The cards' names, in the grid's order. */
    private static List<String> cardNames(PosNewMainActivity main) {
        // The grid is the first RecyclerView found in a depth-first search under tl_main_card.
        RecyclerView grid = findRecycler(main.findViewById(com.selvero.xyxpos.pos.R.id.tl_main_card));
        List<String> names = new ArrayList<>();
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            View card = card(grid, position);
            // Only visible cards are named, so hidden cards are left out of the map that the first
            // test compares.
            if (card.getVisibility() == View.VISIBLE) {
                names.add(((TextView) card.findViewById(R.id.tv_card_name)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the card with this name. */
    private static void tapCard(PosNewMainActivity main, String name) {
        RecyclerView grid = findRecycler(main.findViewById(com.selvero.xyxpos.pos.R.id.tl_main_card));
        // Unlike cardNames, this matches a card whatever its visibility, and throws an
        // AssertionError when no card has the name.
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            View card = card(grid, position);
            if (name.equals(((TextView) card.findViewById(R.id.tv_card_name)).getText().toString())) {
                TestEnv.click(card);
                return;
            }
        }
        throw new AssertionError("no card " + name);
    }

    /** The card at this position as the screen lays it out: all cards are on the one page. */
    private static View card(RecyclerView grid, int position) {
        // The wait ends only once the position has a bound view holder. A position that is never
        // laid out keeps it waiting.
        TestEnv.waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView findRecycler(ViewGroup group) {
        // A depth-first search that returns the first RecyclerView met, or null when none lies
        // under group. A nested match is found once to test for it and again to return it.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup && findRecycler((ViewGroup) child) != null) {
                return findRecycler((ViewGroup) child);
            }
        }
        return null;
    }

    private static void layOut(View view) {
        // The exact 1280 by 720 specs force a full measure and layout pass, even though the view
        // was never attached to a shown window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 720);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A customer's order placed by scanning table A1's code (source 3): it waits for approval. */
    private JSONObject scanOrder() {
        // The order is for desk 1 with source 3 and order type 1. It has one line: goods 101,
        // "Fried rice", with a quantity of 1 and both prices set to 120000.
        JSONObject body = new JSONObject();
        body.put("deskId", 1);
        body.put("source", 3);
        body.put("orderType", 1);
        JSONObject line = new JSONObject();
        line.put("goodsId", 101);
        line.put("goodsName", "Fried rice");
        line.put("quantity", 1);
        line.put("discountPrice", 120000);
        line.put("basePrice", 120000);
        JSONArray lines = new JSONArray();
        lines.add(line);
        body.put("goodsItems", lines);
        // Holding the store's lock keeps this direct call to placeOrder from interleaving with
        // other code that locks the same store.
        synchronized (server.store) {
            return Endpoints.placeOrder(server, body, null);
        }
    }

    private static MdGoodsInfoBean goodsNamed(String name) {
        // Scans every category, then every goods item in it, and returns the first item whose name
        // matches exactly, or null when none does.
        for (com.selvero.xyxpos.library.bean.goods.CategoryBean category : GoodsDBUtil.getAllCategoryList()) {
            for (MdGoodsInfoBean goods : GoodsDBUtil.getGoodsByCategory(category.getCategoryId())) {
                if (name.equals(goods.getGoodsName())) {
                    return goods;
                }
            }
        }
        return null;
    }

    private static String decodeQr(android.graphics.Bitmap bitmap) {
        // Reads the whole bitmap as ARGB ints in row order. The unsigned shift then isolates the
        // alpha byte, so 0 means fully clear.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // As drawn on the dialog's white background: clear pixels show white.
            pixels[i] = (pixels[i] >>> 24) == 0 ? 0xffffffff : pixels[i];
        }
        try {
            // The pixels go through a luminance source, a hybrid binarizer and the QR reader. Any
            // ReaderException from not finding or not decoding a code fails the test as an
            // AssertionError.
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                            bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError(e);
        }
    }
}
