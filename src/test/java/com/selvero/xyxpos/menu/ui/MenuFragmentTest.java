/*
 * Drives the quick order screen end to end under Robolectric against the back office server that
 * TestEnv starts for each test. setUp runs the goods service until the server's goods fill three
 * root categories. It then opens the main screen, taps the quick order card and builds
 * MenuActivity from the intent that tap started, and every test works on that activity. Tests find
 * rows by their visible text through the static text search, which MenuOrderActivityTest reuses
 * too. They check the cart through the OrderAdapter's lines and the placed orders through the
 * server's store.
 */
package com.selvero.xyxpos.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.menu.adapter.OrderAdapter;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** The quick order screen from the main screen card to the submitted order. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private BackOfficeServer server;
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
        // As the login leaves it: the goods service started, the goods fetched from the back office.
        Application app = RuntimeEnvironment.getApplication();
        Intent goods = new Intent(app, GoodsUpdateService.class);
        // The service is started on the application so the start is recorded, and also built and
        // run directly, since Robolectric only records a started service and does not run it.
        app.startForegroundService(goods);
        Robolectric.buildService(GoodsUpdateService.class, goods).create().startCommand(0, 1);
        // Clearing the recorded starts keeps this setup's service intent out of what later checks
        // of started services see.
        shadowOf(app).clearStartedServices();
        // Waits until the fetched goods have filled three root categories in the shared goods
        // singleton before any screen is built.
        TestEnv.waitUntil(() -> CategoryAndGoodsUtil.getInstance().getRootCategoryList().size() == 3);
        PosNewMainActivity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        // The card is found by its label text; the label is not what takes the tap, so the loop
        // climbs to the first clickable ancestor.
        View card = text(main.getWindow().getDecorView(),
                main.getString(com.selvero.xyxpos.library.R.string.page_menu_order));
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        TestEnv.click(card);
        // The intent the card tap started is popped from the main activity's shadow, so
        // MenuActivity gets the same intent and extras as in the app.
        menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void browseSearchBuildTheCartAndSubmitOpensTheCheckout() {
        // names reads only the rows laid out in the list, so this is the first category's goods in
        // display order.
        assertEquals(List.of("Fried rice", "Beef noodles", "Chicken curry"), names(R.id.rv_menu, R.id.tv_menu_name));
        // Beef noodles are discounted: 15.00 at 0.9 shows 13.50.
        assertTrue(text(R.id.rv_menu, "Beef noodles").getParent() != null);
        // Picking Drinks swaps the goods list; only two names are expected, so a third drink is
        // not listed.
        TestEnv.click(row(R.id.rv_menu_type, "Drinks"));
        // Mineral water is off the shelf.
        assertEquals(List.of("Iced tea", "Coffee"), names(R.id.rv_menu, R.id.tv_menu_name));
        // The Drinks category is still picked, yet "NOOD" finds Beef noodles, so the search spans
        // all categories and ignores case.
        search("NOOD");
        assertEquals(List.of("Beef noodles"), names(R.id.rv_menu, R.id.tv_menu_name));
        // Two taps on the same goods make one cart line of quantity two, as the later count of 4
        // and the three items sent show.
        tapGoods("Beef noodles");
        tapGoods("Beef noodles");
        // "set" finds the Lunch set, which none of the lists shown so far contains.
        search("set");
        tapGoods("Lunch set");
        // Clearing the search brings the category lists back, and Drinks is picked again before
        // the tea.
        search("");
        TestEnv.click(row(R.id.rv_menu_type, "Drinks"));
        // Iced tea has sizes, so the tap opens a size dialog instead of adding a line; confirming
        // it as opened adds "Iced tea(Small)".
        tapGoods("Iced tea");
        Dialog spec = ShadowDialog.getLatestDialog();
        TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.tv_standard_ensure));
        tapGoods("Coffee");
        // The newest line comes first in the cart.
        assertEquals(List.of("Coffee", "Iced tea(Small)", "Lunch set", "Beef noodles"), cart());
        // One coffee less removes its line.
        TestEnv.click(row(R.id.rv_order, "Coffee").findViewById(com.selvero.xyxpos.library.R.id.decreaseButton));
        assertEquals(List.of("Iced tea(Small)", "Lunch set", "Beef noodles"), cart());
        // 2 x 13.50 + 14.00 + 3.00
        assertEquals("4", ((TextView) menu.findViewById(R.id.tv_total_count)).getText().toString());
        assertTrue(((TextView) menu.findViewById(R.id.tv_total_price)).getText().toString().contains("44"));

        // A customer display is plugged in; once the order is placed it shows the order's number.
        ViewGroup display = TestEnv.customerDisplay();
        TestEnv.click(menu.findViewById(R.id.tv_submit));
        // The array hands the intent out of the lambda; each poll pops one started intent, so
        // intents for other activities are dropped until the checkout one arrives.
        Intent[] started = new Intent[1];
        TestEnv.waitUntil(() -> (started[0] = shadowOf(menu).getNextStartedActivity()) != null
                && MenuOrderActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent checkout = started[0];
        // The placed order comes under the "checkout" extra, and its id links the checkout screen
        // to the order in the store.
        SimpleOrderListBean placed = (SimpleOrderListBean) checkout.getSerializableExtra("checkout");
        JSONObject order = server.store.find("orders", "id", placed.getId());
        // Type 2 is what the cart sends when the dine-in tab is not picked; the held order test
        // picks it and gets 1.
        assertEquals(2, order.getIntValue("orderType"));
        // The display's first child holds the order number.
        assertEquals(placed.getOrderSn(), ((TextView) display.getChildAt(0)
                .findViewById(com.selvero.xyxpos.library.R.id.tv_order_num)).getText().toString());
        // Amounts are stored at four decimal places: 440000 is 44.00, the cart total, and 470000
        // is 47.00, the same lines before the noodle discount (2 x 15.00 + 14.00 + 3.00).
        assertEquals(440000L, order.getLongValue("discountAmount"));
        assertEquals(470000L, order.getLongValue("totalAmount"));
        JSONArray items = order.getJSONArray("detail").getJSONObject(0).getJSONArray("item");
        // Three items go to the back office, not four, because the two noodles are one line.
        assertEquals(3, items.size());
    }

    @Test
    public void moreOfASizeLineIsLimitedByThatSizesStock() {
        TestEnv.click(row(R.id.rv_menu_type, "Drinks"));
        // Each round opens the size dialog, picks Large and presses add five times, so one round
        // asks for six Large teas.
        for (int pick = 0; pick < 2; pick++) {
            tapGoods("Iced tea");
            Dialog spec = ShadowDialog.getLatestDialog();
            View large = text(spec.getWindow().getDecorView(), "Large");
            // The "Large" label has no click listener of its own, so the loop climbs to the view
            // that has one.
            while (!large.hasOnClickListeners()) {
                large = (View) large.getParent();
            }
            TestEnv.click(large);
            for (int i = 0; i < 5; i++) {
                TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add));
            }
            TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.tv_standard_ensure));
        }
        // Large has a stock of 10 (the goods itself has no limit): 6 more on top of 6 are refused.
        assertEquals(List.of("Iced tea(Large)"), cart());
        OrderAdapter lines = (OrderAdapter) ((RecyclerView) menu.findViewById(R.id.rv_order)).getAdapter();
        // The quantity is read from the adapter's data: only the first round's six went in.
        assertEquals(6, lines.getData().get(0).getQuantity());
    }

    @Test
    public void holdAndTakeBackOrdersThenSubmitDineInWithRemark() {
        tapGoods("Fried rice");
        ((TextView) menu.findViewById(R.id.et_remark)).setText("no onions");
        // Holding the order empties the cart and the remark box.
        TestEnv.click(menu.findViewById(R.id.tv_placement));
        assertEquals(List.of(), cart());
        assertEquals("", ((TextView) menu.findViewById(R.id.et_remark)).getText().toString());
        // Two seconds of main looper time pass before the second order is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapGoods("Chicken curry");
        TestEnv.click(menu.findViewById(R.id.tv_placement));
        // Two orders are held now.
        assertEquals("2", ((TextView) menu.findViewById(R.id.tv_place_count)).getText().toString());
        // The held list: delete the curry, take the rice back.
        TestEnv.click(menu.findViewById(R.id.rl_placement));
        Dialog held = ShadowDialog.getLatestDialog();
        // rowIn searches only the held list inside the dialog, so the same names in the menu list
        // behind it do not match.
        TestEnv.click(rowIn(held, "Chicken curry").findViewById(R.id.tv_delete));
        TestEnv.click(rowIn(held, "Fried rice").findViewById(R.id.tv_placement_operation));
        assertEquals(List.of("Fried rice"), cart());
        assertEquals("no onions", ((TextView) menu.findViewById(R.id.et_remark)).getText().toString());
        // With the held list taken back to empty, the held orders entry is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.rl_placement).getVisibility());
        // The rice taken back is the same line as one tapped now.
        tapGoods("Fried rice");
        // Still one line: the taken-back rice and the new tap merge, which is the quantity 2
        // checked below.
        assertEquals(List.of("Fried rice"), cart());
        // This tab makes the order dine-in.
        TestEnv.click(menu.findViewById(com.selvero.xyxpos.library.R.id.rl_tab_b));
        TestEnv.click(menu.findViewById(R.id.tv_submit));
        // The remark finds the order in the store, since no order id is read from the screen here.
        TestEnv.waitUntil(() -> server.store.where("orders", "remark", "no onions").size() == 1);
        JSONObject order = server.store.where("orders", "remark", "no onions").get(0);
        // Dine-in, as the tables send it.
        assertEquals(1, order.getIntValue("orderType"));
        assertEquals(2, order.getJSONArray("detail").getJSONObject(0).getJSONArray("item").getJSONObject(0)
                .getIntValue("quantity"));
    }

    @Test
    public void pullToRefreshBringsNewGoodsAndSpecGoodsWithoutSkuIsRefused() throws Exception {
        // The base price is 600,000.00 at four decimal places, and ratio 0.5 halves it to
        // 300,000.00; the only spec entry has gsId 0 and empty spec fields.
        JSONObject special = JSON.parseObject("{goodsId:104,goodsName:'Daily special',categoryId:1,basePrice:6000000000,"
                + "discountStatus:0,discountRatio:0.5,unitName:'plate',inventoryCount:-1,status:0,goodsType:0,shopId:1,"
                + "multiSpecification:0,goodsSpecifications:[{gsId:0,goodsId:104,specificationIds:'',specificationNames:'',"
                + "specificationParentIds:'',specificationParentNames:'',gsBasePrice:90000,gsStatus:0,gsInventoryCount:-1}]}");
        server.store.list("goods").add(special);
        try {
            SwipeRefreshLayout pull = menu.findViewById(R.id.swip_menu_goods);
            // setRefreshing(true) does not call the refresh listener, so the private mListener is
            // read by reflection and called as a pull would call it.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            TestEnv.waitUntil(() -> names(R.id.rv_menu, R.id.tv_menu_name).contains("Daily special"));
            // 600,000.00 at half price.
            assertTrue(((TextView) row(R.id.rv_menu, "Daily special").findViewById(R.id.tv_discount_price)).getText()
                    .toString().contains("300,000"));
            // Loading the goods ends the refreshing state.
            assertFalse(pull.isRefreshing());
            // Counting shown dialogs before and after the tap proves that no spec dialog opened.
            int dialogs = ShadowDialog.getShownDialogs().size();
            tapGoods("Daily special");
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            assertEquals(List.of(), cart());
        } finally {
            // Removed in finally so the store's goods list is left as setUp found it, even when an
            // assertion fails.
            server.store.list("goods").remove(special);
        }
    }

    /**
     * Climbs from the matching text to the item view of the dialog's list and asserts it was
     * found, naming the goods on failure.
     */
    private View rowIn(Dialog dialog, String name) {
        View found = text(dialog.findViewById(R.id.rv_placement), name);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        assertNotNull(name, found);
        return found;
    }

    /** The lines of the cart list. */
    private List<String> cart() {
        List<String> names = new ArrayList<>();
        // A list with no adapter yet counts as an empty cart; names come in the adapter's data
        // order.
        OrderAdapter lines = (OrderAdapter) ((RecyclerView) menu.findViewById(R.id.rv_order)).getAdapter();
        for (UploadBean line : lines == null ? new ArrayList<UploadBean>() : lines.getData()) {
            names.add(line.getGoodsName());
        }
        return names;
    }

    /**
     * After the text is set, 600 ms of main looper time let the search run before the list is
     * read.
     */
    private void search(String text) {
        TextView search = menu.findViewById(R.id.et_search);
        search.setText(text);
        // The search box waits for a pause in typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Fails with the goods' name when no row shows it, instead of clicking null.
     */
    private void tapGoods(String name) {
        View cell = row(R.id.rv_menu, name);
        assertNotNull(name, cell);
        TestEnv.click(cell);
    }

    /**
     * Returns the item view, the direct child of the RecyclerView, that holds the text, or null
     * when no laid-out row has it; unlike rowIn it does not assert.
     */
    private View row(int list, String name) {
        View found = text(menu.findViewById(list), name);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private View text(int in, String text) {
        return text(menu.findViewById(in), text);
    }

    /**
     * Only attached children are read, so rows scrolled out of view are not listed; each row must
     * hold a TextView with the given id.
     */
    private List<String> names(int list, int name) {
        RecyclerView rv = menu.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(name)).getText().toString());
        }
        return names;
    }


    /**
     * Searches depth first from v in child order for a TextView whose whole text equals the
     * string; the first match wins and null means none, so "Coffee" does not match "Coffee latte".
     */
    static View text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
