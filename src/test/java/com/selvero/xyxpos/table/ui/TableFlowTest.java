/*
 * Robolectric tests that drive the table screens through their real UI, starting from the main
 * screen's first card, with a local back-office server as the backend. Each test gets its server
 * from TestEnv.start in setUp and then checks both what the screens show and what the server's
 * store holds. The static helpers find views by visible text, wait while running the main looper's
 * clock, pick the newest matching dialog and launch whatever activity was started last.
 * TableOrderTest reuses them through static imports, so their signatures are shared by both test
 * classes.
 */
package com.selvero.xyxpos.table.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;
import com.selvero.xyxpos.table.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** The table grid from the main screen card, opening and closing a table. */
@RunWith(RobolectricTestRunner.class)
public class TableFlowTest {
    /**
     * The back office started for this test; its store holds the desk records and orders that the
     * tests assert on.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
    }

    @Test
    public void gridFiltersByStatusRegionModelAndName() {
        TableActivity tables = openTables();
        // The grid lists tiles in adapter order, so these list comparisons check order as well as
        // membership.
        until(() -> tiles(tables).equals(List.of("A1", "A2", "A3", "A4", "T1", "T2")));
        // Another terminal opens T2; the refresh icon brings it in.
        backOffice("POST", "item/desk/order/record", "{\"deskId\":6,\"shopId\":1,\"dinerNumber\":3,\"source\":1}");
        TestEnv.click(tables.findViewById(R.id.iv_refresh_desk));
        // Status is read from the adapter data rather than from the tile view, so the test does
        // not depend on T2 being laid out.
        until(() -> tileStatus(tables, "T2") == 1);
        // Tabs: all, idle, opened, ordered.
        clickText(tables.findViewById(R.id.rv_table_type), tables.getString(R.string.table_status_opened));
        until(() -> tiles(tables).equals(List.of("T2")));
        clickText(tables.findViewById(R.id.rv_table_type), tables.getString(R.string.table_status_idle));
        until(() -> tiles(tables).equals(List.of("A1", "A2", "A3", "A4", "T1")));
        clickText(tables.findViewById(R.id.rv_table_region), "Terrace");
        // The region filter is applied on top of the idle tab chosen above, so only the idle
        // terrace tables remain.
        until(() -> tiles(tables).equals(List.of("T1")));
        // The model spinner: large tables (A3, A4, T2) among the idle tables of the terrace: none.
        android.widget.AdapterView<?> models = tables.findViewById(R.id.sp_table_type);
        models.setSelection(2);
        until(() -> tiles(tables).isEmpty());
        // A name search ignores every filter.
        ((TextView) tables.findViewById(R.id.et_find_table)).setText("A3");
        until(() -> tiles(tables).equals(List.of("A3")));
        // While a name is being searched, the region list is hidden.
        assertEquals(View.GONE, tables.findViewById(R.id.rv_table_region).getVisibility());
    }

    @Test
    public void openingAnIdleTableThenClosingItWhileEmpty() {
        TableActivity tables = openTables();
        // A3 is idle, so tapping it opens the diner-count dialog instead of an order screen.
        clickTile(tables, "A3");
        Dialog select = dialogWith(R.id.rv_count);
        clickText(select.findViewById(R.id.rv_count), "3");
        ((TextView) select.findViewById(R.id.et_detail)).setText("window");
        TestEnv.click(select.findViewById(R.id.tv_table_selected_ensure));
        TestEnv.waitUntil(() -> !select.isShowing());
        // The new record is looked up by desk id 3, the id the store uses for A3.
        JSONObject record = server.store.find("records", "deskId", 3L);
        assertEquals(3, record.getIntValue("dinerNumber"));
        assertEquals("window", record.getString("remark"));
        // The order screen is started by the table screen, so it is built from the table screen's
        // pending intent.
        TableOrderActivity order = follow(tables);
        TestEnv.waitUntil(() -> text(order, R.id.tv_table_name).contains("A3"));
        // No order yet: the kill button closes the opened table.
        TestEnv.click(order.findViewById(R.id.tv_kill_order));
        // The confirmation dialog's button comes from the library module's resources, not from the
        // table module's.
        Dialog refund = dialogWith(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure);
        TestEnv.click(refund.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(order::isFinishing);
        assertTrue(server.requests.contains("PUT item/desk/order/record/cancelOpen/3"));
    }

    // ---- helpers

    /** Main screen, TABLE card (the first), then the table screen it starts, loaded. */
    static TableActivity openTables() {
        // Login starts the goods service, which loads the menu into memory.
        Robolectric.buildService(GoodsUpdateService.class).create().startCommand(0, 1);
        // The menu loads asynchronously; the table screens are only opened once the root category
        // list is filled.
        TestEnv.waitUntil(() -> !CategoryAndGoodsUtil.getInstance().getRootCategoryList().isEmpty());
        PosNewMainActivity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        // The card list is the first RecyclerView found inside the card container, searched
        // depth-first.
        RecyclerView cards = findRecycler(main.findViewById(com.selvero.xyxpos.pos.R.id.tl_main_card));
        TestEnv.waitUntil(() -> cards.getChildCount() > 0);
        TestEnv.click(cards.getChildAt(0));
        TableActivity tables = follow(main);
        until(() -> tiles(tables).size() > 0);
        return tables;
    }

    /** Waits for the condition while the main looper's clock runs on (delayed posts, debounced input). */
    static void until(java.util.function.BooleanSupplier condition) {
        TestEnv.waitUntil(() -> {
            // Each poll moves the looper clock 100 ms, so postDelayed work and debounced text
            // changes run while the test waits.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The newest showing dialog with a view of this id (a loading dialog may have come and gone after it). */
    static Dialog dialogWith(int id) {
        // A one-element array because the lambda can only write to an effectively final holder.
        Dialog[] found = new Dialog[1];
        until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searching from the newest dialog backwards stops at the first showing match, so
            // older dialogs that are still showing lose to it.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Builds the activity the given one started, as Android resolves its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        // Robolectric takes this intent off the started-activity queue, so a second call returns
        // the next intent or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        // The package manager resolves the intent to a class name, and the activity is then built
        // with the same intent so that its extras reach it.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0)
                .activityInfo.name;
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(name), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The status of a table in the grid's list (the rows below the first are off screen). */
    static int tileStatus(Activity tables, String name) {
        for (TableInfoBean bean : grid(tables)) {
            if (name.equals(bean.getDeskName())) {
                return bean.getRealStatus();
            }
        }
        // -1 means no desk with that name is in the adapter's data.
        return -1;
    }

    @SuppressWarnings("unchecked")
    static List<TableInfoBean> grid(Activity tables) {
        RecyclerView rv = tables.findViewById(R.id.rv_table);
        // An empty list while the RecyclerView or its adapter is missing, so polling predicates
        // can run before the screen has loaded.
        return rv == null || rv.getAdapter() == null ? List.of()
                : ((com.chad.library.adapter.base.BaseQuickAdapter<TableInfoBean, ?>) rv.getAdapter()).getData();
    }

    /** A call to the back office as another terminal (alice's session) would make it. */
    static JSONObject backOffice(String method, String path, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(TestEnv.server.baseUrl() + path)
                    .openConnection();
            c.setRequestMethod(method);
            // Authorization uses a session of a different user, so the request looks like it came
            // from another terminal.
            c.setRequestProperty("Authorization", "Bearer " + TestEnv.server.login("alice"));
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            JSONObject reply = JSONObject.parseObject(new String(c.getInputStream().readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8));
            // The JSON body must carry code 200; the whole reply becomes the failure message. An
            // HTTP error status makes getInputStream throw, and that surfaces as an
            // AssertionError.
            assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> tiles(Activity tables) {
        List<String> names = new ArrayList<>();
        for (TableInfoBean bean : grid(tables)) {
            names.add(bean.getDeskName());
        }
        return names;
    }

    static void clickTile(Activity tables, String name) {
        ViewGroup rv = tables.findViewById(R.id.rv_table);
        // Only attached child views are checked, so the tile has to be laid out on screen; a tile
        // scrolled out of view ends in "no tile".
        for (int i = 0; i < rv.getChildCount(); i++) {
            View tile = rv.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.tv_table_name)).getText().toString())) {
                TestEnv.click(tile.findViewById(R.id.ll_table_info));
                // The condition is true at once, so this gives TestEnv.waitUntil a single pass
                // after the click.
                TestEnv.waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Taps the clickable view (or its clickable parent) showing exactly this text. */
    static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull("no view with text " + text, found);
        // Climbs to the nearest ancestor that has a click listener; if there is none, the topmost
        // View ancestor is clicked.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        TestEnv.click(found);
    }

    static View findText(View root, String text) {
        // Matches exact text on a view that is itself VISIBLE; the parents' visibility is not
        // checked. The search is depth-first and returns the first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        // A non-ViewGroup that is not a RecyclerView ends the loop at once and gives null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView r = findRecycler(((ViewGroup) root).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
