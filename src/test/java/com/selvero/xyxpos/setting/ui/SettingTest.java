/*
 * Robolectric tests that drive the settings grid as a user would, against a back-office test
 * server started fresh before each test. `openCard` prepares `TestEnv` for a device type and
 * account, builds the main activity and taps a card by its label. It then resolves the
 * `pos`-scheme intent that the card starts to an activity class and builds that activity. The tile
 * helpers read the `SettingBean` tag on each grid row's checkbox to list, tap or read tiles, and
 * `typePin` and `drag` act on the dialogs that tiles open. Assertions check the tile order per
 * device type, the intents and broadcasts tiles send, values saved through `SpUtil` and shared
 * preferences, and records and requests seen by the server.
 */
package com.selvero.xyxpos.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.login.LoginActivity;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.SettingBean;
import com.selvero.xyxpos.setting.bean.SettingItemType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.selvero.xyxpos.library.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** The settings grid from the main screen and from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Server for the current test; tests read its `store` for saved records and its `requests` log
     * for the calls the app made.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test gets its own server and starts from its records.
        server = TestEnv.start();
    }

    /** Finds the first view under root showing exactly this text. */
    static View findText(View root, String text) {
        // `contentEquals` compares the whole character sequence, so styled or non-`String` text
        // still matches; the search is depth-first in child order, so the first match in that
        // order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under root matches; callers assert on it or compare it with null.
        return null;
    }

    /** Finds the first view under root whose text contains this text. */
    static View findTextContaining(View root, String text) {
        // `contains` is true for an empty search text, so an empty text matches the first
        // `TextView` reached.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findTextContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a user can at the terminal's size: it is shown and lies at least partly on the screen. */
    static void tap(View view) {
        // `isShown` needs the view and every ancestor to be visible, and `getGlobalVisibleRect` is
        // false when the view is clipped entirely off the window, so a tap on a hidden or
        // off-screen view fails the test instead of clicking.
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect()));
        TestEnv.click(view);
    }

    /** Taps a main-screen card by its label and starts the activity it asks for. */
    static Activity openCard(int deviceType, String account, String label) {
        TestEnv.behindActivation(deviceType, account);
        PosNewMainActivity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        // The label is usually a `TextView` inside the card, while the click listener sits on an
        // ancestor, hence the walk upward below.
        View card = findText(main.getWindow().getDecorView(), label);
        assertNotNull(label, card);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        tap(card);
        // Pops the next intent the main activity started; the card must start its screen through a
        // `pos`-scheme intent rather than an explicit class.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("pos", next.getScheme());
        // The intent names no class, so `activityOf` finds the activity that handles it before
        // building it with that same intent.
        return Robolectric.buildActivity(activityOf(next), next).setup().get();
    }

    /**
     * `Class.forName` returns `Class<?>`, so the cast to an `Activity` subclass is unchecked.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityOf(Intent intent) {
        try {
            // Asks the application's package manager which activity the intent resolves to, with
            // no flags, and loads the class by its `activityInfo` name.
            return (Class<? extends Activity>) Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            // Wrapped as an `AssertionError` so a class that cannot be loaded fails the test
            // without a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Only rows the `RecyclerView` has laid out are its children, so the list holds the tiles it
     * has attached, in child order.
     */
    static List<SettingItemType> tiles(Activity setting) {
        RecyclerView grid = setting.findViewById(R.id.rv_setting);
        List<SettingItemType> types = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The `SettingBean` is the tag of each row's `cb_setting` view; its `type` identifies
            // the tile.
            types.add(((SettingBean) grid.getChildAt(i).findViewById(R.id.cb_setting).getTag()).type);
        }
        return types;
    }

    /**
     * Taps the first laid-out tile of this type through `tap`, so it must also be on screen.
     */
    static void tapTile(Activity setting, SettingItemType type) {
        RecyclerView grid = setting.findViewById(R.id.rv_setting);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i).findViewById(R.id.cb_setting);
            if (((SettingBean) tile.getTag()).type == type) {
                tap(tile);
                return;
            }
        }
        // Reached only when no attached row carries the type.
        throw new AssertionError("no tile " + type);
    }

    static String tileText(Activity setting, SettingItemType type) {
        RecyclerView grid = setting.findViewById(R.id.rv_setting);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((SettingBean) tile.findViewById(R.id.cb_setting).getTag()).type == type) {
                // Reads the row's first-feature label rather than the checkbox; for the `VERSION`
                // tile this is the device serial, e.g. `XYX0000TEST01`.
                return ((TextView) tile.findViewById(R.id.tv_setting_first_feature)).getText().toString();
            }
        }
        throw new AssertionError("no tile " + type);
    }

    /** Keys a PIN on the number pad of the password dialog on top. */
    static void typePin(String pin) {
        // Assumes the latest dialog is the number pad, so call it right after the step that opens
        // the pad.
        Dialog pad = ShadowDialog.getLatestDialog();
        // Ordered so that `keys[d]` is the key for digit `d`.
        int[] keys = {com.selvero.xyxpos.library.R.id.tv_num_0, com.selvero.xyxpos.library.R.id.tv_num_1, com.selvero.xyxpos.library.R.id.tv_num_2, com.selvero.xyxpos.library.R.id.tv_num_3, com.selvero.xyxpos.library.R.id.tv_num_4, com.selvero.xyxpos.library.R.id.tv_num_5,
                com.selvero.xyxpos.library.R.id.tv_num_6, com.selvero.xyxpos.library.R.id.tv_num_7, com.selvero.xyxpos.library.R.id.tv_num_8, com.selvero.xyxpos.library.R.id.tv_num_9};
        for (char digit : pin.toCharArray()) {
            // `digit - '0'` turns `'7'` into 7; a character that is not a digit gives an index
            // outside `keys` and throws.
            pad.findViewById(keys[digit - '0']).performClick();
        }
        TestEnv.waitUntil(() -> true);
    }

    @Test
    public void tilesDependOnDeviceTypeAndEntry() {
        // Device type 2 shows the longest grid.
        Activity setting = openCard(2, "alice", "Settings");
        // Twelve tiles for type 2, in this order.
        assertEquals(List.of(SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.WLAN,
                SettingItemType.TIME, SettingItemType.CASH_BOX, SettingItemType.PASSWORD,
                SettingItemType.TARIFF_CONFIG, SettingItemType.SUB_SCREEN, SettingItemType.SUB_BACK,
                SettingItemType.LANGUAGE, SettingItemType.VERSION, SettingItemType.REBOOT), tiles(setting));
        assertEquals("XYX0000TEST01", tileText(setting, SettingItemType.VERSION));
        // Type 1 shows seven tiles: no `TIME`, `CASH_BOX`, `TARIFF_CONFIG`, `SUB_SCREEN` or
        // `SUB_BACK`.
        assertEquals(List.of(SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.WLAN,
                SettingItemType.PASSWORD, SettingItemType.LANGUAGE, SettingItemType.VERSION, SettingItemType.REBOOT),
                tiles(openCard(1, "alice", "Settings")));
        // Type 3 shows ten tiles; `STALL_CONFIG`, `PRINTER` and `TIMEOUT_SETTING` appear only
        // here.
        assertEquals(List.of(SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.WLAN,
                SettingItemType.TIME, SettingItemType.STALL_CONFIG, SettingItemType.PRINTER,
                SettingItemType.TIMEOUT_SETTING, SettingItemType.LANGUAGE, SettingItemType.VERSION,
                SettingItemType.REBOOT), tiles(openCard(3, "alice", "Settings")));
        // The gear of the login screen opens the grid without the device's own tiles.
        TestEnv.behindActivation(2, "alice");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(com.selvero.xyxpos.login.R.id.iv_to_setting));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The default is false, so an intent without the extra fails this check.
        assertTrue(next.getBooleanExtra("isFromLogin", false));
        // For type 2 this is the main-screen list minus `CASH_BOX`, `PASSWORD`, `TARIFF_CONFIG`,
        // `SUB_SCREEN` and `SUB_BACK`: twelve tiles down to seven.
        assertEquals(List.of(SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.WLAN,
                SettingItemType.TIME, SettingItemType.LANGUAGE, SettingItemType.VERSION, SettingItemType.REBOOT),
                tiles(Robolectric.buildActivity(activityOf(next), next).setup().get()));
    }

    @Test
    public void systemTilesOpenTheSystemScreensAndShowTheNavigationBar() {
        Activity setting = openCard(2, "alice", "Settings");
        // Parallel to `actions`: `types[i]` must start `actions[i]`; `WLAN` is expected to open
        // the airplane-mode screen.
        SettingItemType[] types = {SettingItemType.VOICE, SettingItemType.LIGHT, SettingItemType.TIME,
                SettingItemType.WLAN};
        String[] actions = {Settings.ACTION_SOUND_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS,
                Settings.ACTION_DATE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS};
        for (int i = 0; i < types.length; i++) {
            // Cleared on each pass so that `get(0)` below is the broadcast from this tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
            tapTile(setting, types[i]);
            assertEquals(actions[i], shadowOf(setting).getNextStartedActivity().getAction());
            Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
            // Each system tile also broadcasts a status-bar command asking for `show`.
            assertEquals("com.fenravel.action.CONTROL_STATUSBAR", nav.getAction());
            assertEquals("show", nav.getStringExtra("cmd"));
        }
    }

    @Test
    public void theCashBoxTileChangesTheOpeningCash() {
        // The dialog and its manager password are MainScreenTest's (the same dialog opens on the main screen).
        Activity setting = openCard(2, "alice", "Settings");
        // The cash-box dialog opens over the settings screen and becomes the latest dialog.
        tapTile(setting, SettingItemType.CASH_BOX);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(com.selvero.xyxpos.library.R.id.et_amount)).setText("80");
        TestEnv.click(cash.findViewById(com.selvero.xyxpos.library.R.id.tv_change_cash_ensure));
        // The confirm button opens the password pad, and the manager PIN is keyed on it.
        typePin("888888");
        // The dialog closes only once the change has gone through, so wait for that before reading
        // the server.
        TestEnv.waitUntil(() -> !cash.isShowing());
        // The typed amount 80 is stored as 800,000, i.e. 80 × 10,000, on the server's record for
        // this device serial.
        assertEquals(800_000L, server.store.find("devices", "deviceSn", "XYX0000TEST01").getLongValue("initAmount"));
    }

    @Test
    public void screenLockSwitchAndItsPassword() {
        // Device type 1 has the `PASSWORD` tile too.
        Activity setting = openCard(1, "alice", "Settings");
        tapTile(setting, SettingItemType.PASSWORD);
        Dialog lock = ShadowDialog.getLatestDialog();
        CompoundButton lockSwitch = lock.findViewById(R.id.sb_lock_screen);
        // The lock starts switched off.
        assertTrue(!lockSwitch.isChecked());
        tap(lockSwitch);
        assertTrue(SpUtil.getInstance().isNeedScreenServer());
        // The first time, a notice tells the default password.
        assertTrue(ShadowDialog.getLatestDialog() != lock && ShadowDialog.getLatestDialog().isShowing());
        // Switching off asks for the lock password: a wrong one leaves the lock on.
        tap(lockSwitch);
        typePin("111111");
        // The wrong PIN `111111` leaves the flag set.
        assertTrue(SpUtil.getInstance().isNeedScreenServer());
        // The pad stays open after a wrong PIN; its clear key empties the typed digits before the
        // retry.
        ShadowDialog.getLatestDialog().findViewById(com.selvero.xyxpos.library.R.id.tv_pass_clear).performClick();
        // `SpUtil.DEFAULT_PASS` is accepted while no other password has been set, and switches the
        // lock off.
        typePin(SpUtil.DEFAULT_PASS);
        assertTrue(!SpUtil.getInstance().isNeedScreenServer());
        // Changing the password while it is the default one asks for the new one twice.
        lock.show();
        // Tapping the change row closes the lock dialog and opens the pad for the new password.
        tap(lock.findViewById(R.id.rl_change_lock_password));
        assertTrue(!lock.isShowing());
        typePin("135790");
        typePin("135790");
        // The password is saved only after the same six digits are keyed twice.
        assertEquals("135790", SpUtil.getInstance().getGesturePass());
    }

    @Test
    public void tariffRefreshReloadsFeesTaxesPayTypesAndPayMode() {
        Activity setting = openCard(2, "alice", "Settings");
        tapTile(setting, SettingItemType.TARIFF_CONFIG);
        Dialog tariff = ShadowDialog.getLatestDialog();
        // The tariff dialog already lists a `GST` tax before any refresh.
        assertNotNull(findText(tariff.getWindow().getDecorView(), "GST"));
        // Cleared so the checks below see only the calls the refresh makes.
        server.requests.clear();
        tap(tariff.findViewById(R.id.tv_refresh_config));
        String done = RuntimeEnvironment.getApplication().getString(R.string.setting_refresh_success);
        // The refresh answers asynchronously; its toast marks the end.
        TestEnv.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(done, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.requests.contains("GET organize/employee/shopAndEmployee"));
        assertTrue(server.requests.contains("GET organize/shop/cashierConfig/list"));
        // Scan-order config is fetched for shop id 1.
        assertTrue(server.requests.contains("GET organize/scanOrderConfig/getScanOrderConfigByShopId/1"));
    }

    @Test
    public void customerDisplayModeIsSaved() {
        Activity setting = openCard(2, "alice", "Settings");
        tapTile(setting, SettingItemType.SUB_SCREEN);
        Dialog screen = ShadowDialog.getLatestDialog();
        // In this dialog `tv_refresh_config` acts as the save button after a mode is picked.
        tap(screen.findViewById(R.id.sub_only_dish));
        tap(screen.findViewById(R.id.tv_refresh_config));
        // Dishes-only mode is saved as 2; ad mode below as 1.
        assertEquals(2, SpUtil.getInstance().getSubScreenConfig());
        tap(screen.findViewById(R.id.sub_ad));
        tap(screen.findViewById(R.id.tv_refresh_config));
        assertEquals(1, SpUtil.getInstance().getSubScreenConfig());
    }

    @Test
    public void versionShowsTheDeviceAndRebootAsksFirst() {
        Activity setting = openCard(2, "alice", "Settings");
        tapTile(setting, SettingItemType.VERSION);
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals("XYX0000TEST01", ((TextView) version.findViewById(R.id.tv_device_sn)).getText().toString());
        // The model shown is the build's own `android.os.Build.MODEL`.
        assertEquals(android.os.Build.MODEL, ((TextView) version.findViewById(R.id.tv_device_model)).getText().toString());
        // The manifest's version name and code, which the update check compares part by part.
        assertEquals("1.0.0.1", ((TextView) version.findViewById(R.id.tv_software_version)).getText().toString());
        version.dismiss();
        // The reboot tile asks first: it opens a dialog instead of acting at once.
        tapTile(setting, SettingItemType.REBOOT);
        // The reboot button itself runs the device's reboot command: it is not pressed here.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_reboot).getVisibility());
    }

    @Test
    public void kdsStallsAndTimeoutLevels() {
        Activity setting = openCard(3, "alice", "Settings");
        tapTile(setting, SettingItemType.STALL_CONFIG);
        Dialog stalls = ShadowDialog.getLatestDialog();
        // Stalls load asynchronously; wait until a row showing `Bar` exists.
        TestEnv.waitUntil(() -> findText(stalls.getWindow().getDecorView(), "Bar") != null);
        // The label's parent is the stall row that holds its checkbox.
        View bar = (View) findText(stalls.getWindow().getDecorView(), "Bar").getParent();
        // Checks `Bar`; `Kitchen` is left unchecked, as the asserts below show.
        tap(bar.findViewById(R.id.cb_stall_checked));
        tap(stalls.findViewById(R.id.tv_refresh_config));
        // Saving closes the dialog.
        assertTrue(!stalls.isShowing());
        assertTrue(SpUtil.getInstance().getStallInfo().contains("Bar"));
        assertTrue(!SpUtil.getInstance().getStallInfo().contains("Kitchen"));

        tapTile(setting, SettingItemType.TIMEOUT_SETTING);
        Dialog timeouts = ShadowDialog.getLatestDialog();
        SeekBar mild = timeouts.findViewById(R.id.seekbar_timeout_mild);
        SeekBar moderate = timeouts.findViewById(R.id.seekbar_timeout_moderate);
        // Mild's maximum becomes 45 minutes.
        drag(mild, 45);
        // A level cannot go below the one before it.
        drag(moderate, 20);
        // Dragging moderate to 20 lands at 46, one above mild's 45.
        assertEquals(46, moderate.getProgress());
        tap(timeouts.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("time_out_settings", Context.MODE_PRIVATE);
        // Minutes are stored as seconds: 45 × 60 = 2700, and 46 × 60 = 2760 below.
        assertEquals(45 * 60, prefs.getLong("type_time_out_mild_max", 0));
        assertEquals(46 * 60, prefs.getLong("type_time_out_moderate_max", 0));
        assertTrue(!timeouts.isShowing());
    }

    /** Moves a seek bar as a user's drag does (the change is reported as from the user). */
    static void drag(SeekBar bar, int progress) {
        // `setProgressInternal(progress, fromUser = true, animate = false)` is called through
        // reflection so that the listener sees a user change, which is what the level rules act
        // on.
        ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, bar, "setProgressInternal",
                ReflectionHelpers.ClassParameter.from(int.class, progress),
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        TestEnv.waitUntil(() -> true);
    }

    /** Taps the entry of the ad-background browser showing this name. */
    static void tapEntry(Dialog browser, String name) {
        View entry = findText(browser.getWindow().getDecorView(), name);
        // Climbs from the name label to the `cl_file` row that takes the tap.
        while (entry.getId() != R.id.cl_file) {
            entry = (View) entry.getParent();
        }
        tap(entry);
    }

    @Test
    public void adBackgroundIsPickedFromStorageAndCopiedForTheDisplay() throws Exception {
        java.io.File root = android.os.Environment.getExternalStorageDirectory();
        java.io.File pictures = new java.io.File(root, "Pictures");
        pictures.mkdirs();
        // A dot-named folder, which the browser is expected to leave out of its listing.
        new java.io.File(root, ".thumbs").mkdirs();
        // The same bytes go into both files, so only their names decide which ones the browser
        // lists.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        java.nio.file.Files.write(new java.io.File(pictures, "Promo.PNG").toPath(), image);
        java.nio.file.Files.write(new java.io.File(pictures, "notes.txt").toPath(), image);
        Activity setting = openCard(2, "alice", "Settings");
        tapTile(setting, SettingItemType.SUB_BACK);
        Dialog browser = ShadowDialog.getLatestDialog();
        // The browser first shows the storage root as an entry to open.
        tapEntry(browser, root.getAbsolutePath());
        assertTrue(findText(browser.getWindow().getDecorView(), ".thumbs") == null);
        tapEntry(browser, "Pictures");
        // The `.txt` file is not listed, while the upper-case `.PNG` name is.
        assertTrue(findText(browser.getWindow().getDecorView(), "notes.txt") == null);
        tapEntry(browser, "Promo.PNG");
        // Saving copies the picked file and then closes the browser.
        tap(browser.findViewById(R.id.lb_save_header));
        TestEnv.waitUntil(() -> !browser.isShowing());
        java.io.File[] saved = new java.io.File(setting.getExternalFilesDir(null), "adback").listFiles();
        // Exactly one file lands in the app's `adback` folder, and its bytes equal the source's.
        assertEquals(1, saved.length);
        assertTrue(java.util.Arrays.equals(image, java.nio.file.Files.readAllBytes(saved[0].toPath())));
    }
}
