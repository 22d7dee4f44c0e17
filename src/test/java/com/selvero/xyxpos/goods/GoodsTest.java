package com.selvero.xyxpos.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.goods.ui.GoodsActivity;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.login.LoginActivity;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** The goods card, the catalogue screen, shelf status and stock, behind activation as a cashier. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private BackOfficeServer server;
    /**
     * Kept as JSON text rather than as a list reference, because tests change stored records in
     * place (putting a new inventoryCount, for example); parsing the text back gives fresh objects
     * untouched by those edits.
     */
    private String seedGoods;
    private String seedPackages;
    /**
     * Filled by openGoods through runStartedServices, so tearDown can call onDestroy on every
     * service a test started.
     */
    private final List<Service> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by openGoods; every helper that reads the catalogue screen goes through it, so they need
     * openGoods to have run first.
     */
    private GoodsActivity goods;

    @Before
    public void setUp() throws Exception {
        // start creates the server and broker only once per JVM, but it rebinds the app's bound
        // service on every call, and the application is new for each test.
        server = TestEnv.start();
        // Writes the shop id, this device type, the token and the store configuration for the
        // account into the preferences and the application, so the screens open as if after a
        // login.
        TestEnv.behindActivation(2, "bob");
        // Taken before the test runs, so the snapshot is the seed data that tearDown puts back.
        seedGoods = server.store.list("goods").toJSONString();
        seedPackages = server.store.list("packages").toJSONString();
    }

    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
        services.forEach(Service::onDestroy);
        // Holds the same lock the catalogue test takes when it adds a record, so the restore is
        // not interleaved with other code synchronized on the store.
        synchronized (server.store) {
            restore("goods", seedGoods);
            restore("packages", seedPackages);
        }
    }

    /**
     * The added hdpi qualifier makes the density differ from Robolectric's default, so the
     * text-size check below catches a size that is never scaled or is scaled twice.
     */
    @Test
    @Config(qualifiers = "+hdpi")
    public void goodsCardShowsTheCatalogueBySearchAndCategoryAndReloadsIt() throws Exception {
        openGoods();
        // Each chip reads as its name and count, as built by chips().
        assertEquals(List.of("Mains 3", "Drinks 3", "Set meals 1"), chips());
        // Root chips are 14sp, scaled once for the screen's density.
        assertEquals(goods.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.sp_14),
                ((TextView) find(rv(R.id.rv_goods_type), "Mains")).getTextSize(), 0.01f);
        assertEquals(List.of("Fried rice", "Beef noodles", "Chicken curry"), names());
        chip("Drinks");
        assertEquals(List.of("Iced tea", "Coffee", "Mineral water"), names());
        assertEquals("Take off the shelf", text(row("Mineral water"), R.id.tv_status));

        // Upper-case "TEA" still finds "Iced tea", so the search ignores case; while a search is
        // active, the category chips are hidden.
        search("TEA");
        assertEquals(View.GONE, goods.findViewById(R.id.rv_goods_type).getVisibility());
        assertEquals(List.of("Iced tea"), names());
        // Clearing the search shows the Mains goods again, although Drinks was the chip chosen
        // before the search.
        search("");
        assertEquals(List.of("Fried rice", "Beef noodles", "Chicken curry"), names());

        // The back office adds a drink; a pull on the list reloads the catalogue.
        JSONObject lemonade = JSON.parseObject(server.store.find("goods", "goodsId", 202).toJSONString());
        // The record is copied from 202 by reparsing it, so the new drink shares no nested objects
        // with the stored one.
        lemonade.put("goodsId", 204);
        lemonade.put("goodsName", "Lemonade");
        synchronized (server.store) {
            server.store.list("goods").add(lemonade);
        }
        SwipeRefreshLayout swipe = goods.findViewById(R.id.swip_goods);
        // The refresh listener sits in a private field of SwipeRefreshLayout; calling it directly
        // stands in for a pull gesture, and turning refreshing on first lets the wait below see
        // the screen switch it off when the reload ends.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Both conditions are needed: the new count proves the reload reached the chips, and the
        // spinner being off means the screen has finished handling it.
        TestEnv.waitUntil(() -> chips().contains("Drinks 4") && !swipe.isRefreshing());
        chip("Drinks");
        assertTrue(names().contains("Lemonade"));
    }

    @Test
    public void pricesShowTheDiscountTheBasePriceAndLargeAmountsInFull() {
        // The copy of 102 gets a base price above int's largest value (2,147,483,647) and a ratio
        // of 0.8, so the discounted text shows whether the price survives the arithmetic and
        // formatting without overflow; the expected text keeps its thousands separators.
        JSONObject banquet = JSON.parseObject(server.store.find("goods", "goodsId", 102).toJSONString());
        banquet.put("goodsId", 105);
        banquet.put("goodsName", "Banquet");
        banquet.put("basePrice", 3_000_000_000L);
        banquet.put("discountRatio", 0.8);
        // Added before openGoods, so the first catalogue load includes it; tearDown's restore
        // removes it afterwards.
        server.store.list("goods").add(banquet);
        openGoods();
        // Discounted: struck base price and the price after the ratio.
        assertEquals("$15/bowl", text(row("Beef noodles"), R.id.tv_goods_price));
        assertEquals("$13.50/bowl", text(row("Beef noodles"), R.id.tv_discount_price));
        assertEquals("$240,000/bowl", text(row("Banquet"), R.id.tv_discount_price));
        // No discount: only the base price.
        assertEquals(View.GONE, row("Fried rice").findViewById(R.id.tv_goods_price).getVisibility());
        assertEquals("$12/plate", text(row("Fried rice"), R.id.tv_discount_price));
        chip("Set meals");
        assertEquals("$14", text(row("Lunch set"), R.id.tv_discount_price));
    }

    @Test
    public void takingItemsOffTheShelfAndBackReachesServerScreenMenuCacheAndLocalDb() {
        openGoods();
        // The goods service fills the local database asynchronously; waiting for the three
        // on-shelf Mains first means the count of 2 below shows the take-off, not a load that had
        // not finished.
        TestEnv.waitUntil(() -> GoodsDBUtil.getOnShelfGoodsByCategory(1).size() == 3);
        TestEnv.click(row("Fried rice").findViewById(R.id.tv_on_list));
        // The screen reuses this one dialog: the later taps find it showing again, so the same
        // reference is used for every confirmation in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Take off the shelf", text(dialog.getWindow().getDecorView(), R.id.tv_change_title));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        // The stored status goes to 1 on taking off and back to 0 on putting back, as the two
        // checks read it.
        assertEquals(1, server.store.find("goods", "goodsId", 101).getIntValue("status"));
        // After the take-off, the status label reads "Take off the shelf" while the action button
        // changes to "Put on the shelf".
        assertEquals("Take off the shelf", text(row("Fried rice"), R.id.tv_status));
        assertEquals("Put on the shelf", text(row("Fried rice"), R.id.tv_on_list));
        assertFalse(onShelf(1).contains("Fried rice"));
        assertEquals(2, GoodsDBUtil.getOnShelfGoodsByCategory(1).size());

        TestEnv.click(row("Fried rice").findViewById(R.id.tv_on_list));
        // The second tap on the same row opens the reused dialog with the put-back question.
        assertEquals("Put this dish back on the shelf?", text(dialog.getWindow().getDecorView(), R.id.tv_change_config));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(0, server.store.find("goods", "goodsId", 101).getIntValue("status"));
        assertEquals("On sale", text(row("Fried rice"), R.id.tv_status));
        assertTrue(onShelf(1).contains("Fried rice"));

        // A package goes off the shelf too, and the order screens stop offering it.
        chip("Set meals");
        TestEnv.click(row("Lunch set").findViewById(R.id.tv_on_list));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        // Packages are found by "id" rather than "goodsId"; 301 is the Lunch set in category 3.
        assertEquals(1, server.store.find("packages", "id", 301).getIntValue("status"));
        assertFalse(onShelf(3).contains("Lunch set"));
        assertTrue(GoodsDBUtil.getOnShelfPackageByCategory(3).isEmpty());
    }

    @Test
    public void setMealsComeBackWhenTheIndexIsReloadedFromTheStoredCatalogue() {
        openGoods();
        // The reload below reads the database, so it must already hold category 3's package.
        TestEnv.waitUntil(() -> !GoodsDBUtil.getPackageByCategory(3).isEmpty());
        // A tap on the login screen's shop name reloads the index from the database, as a start and
        // the offline mode do.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Added so tearDown destroys the login screen as well.
        screens.add(login);
        TestEnv.click(login.get().findViewById(com.selvero.xyxpos.login.R.id.tv_shop_name));
        // Read without a wait: TestEnv.click idles the main looper after the tap, so the reload
        // has to finish within that idle.
        assertEquals(List.of("Lunch set"), onShelf(3));
    }

    @Test
    public void stockOfAPlainItemAndAPackageIsSetOrMadeUnlimited() {
        // Changed in place before the screen opens, so Chicken curry loads with no stock; the JSON
        // snapshot undoes it.
        server.store.find("goods", "goodsId", 103).put("inventoryCount", 0);
        openGoods();
        assertEquals("Sold out", text(row("Chicken curry"), R.id.tv_status));
        TestEnv.click(row("Beef noodles").findViewById(R.id.tv_on_inventory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The counter belongs to the reused dialog, so this reference is still the one shown when
        // later rows open it.
        View counter = dialog.findViewById(R.id.cv_inventory);
        assertEquals("20", text(counter, com.selvero.xyxpos.library.R.id.tv_count));
        // The minus button takes Beef noodles' stock from 20 to 19, which is the value saved on
        // the server.
        TestEnv.click(counter.findViewById(com.selvero.xyxpos.library.R.id.iv_delete));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(19, server.store.find("goods", "goodsId", 102).getIntValue("inventoryCount"));

        // Sold out: the counter cannot go below 0, so ensure keeps 0 rather than sending -1 (unlimited).
        TestEnv.click(row("Chicken curry").findViewById(R.id.tv_on_inventory));
        assertEquals("0", text(counter, com.selvero.xyxpos.library.R.id.tv_count));
        TestEnv.click(counter.findViewById(com.selvero.xyxpos.library.R.id.iv_delete));
        assertEquals("0", text(counter, com.selvero.xyxpos.library.R.id.tv_count));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(0, server.store.find("goods", "goodsId", 103).getIntValue("inventoryCount"));

        // An unlimited package gets a stock of 2: switch on (starts at 1), then +.
        chip("Set meals");
        TestEnv.click(row("Lunch set").findViewById(R.id.tv_on_inventory));
        // For an unlimited package, the count area stays hidden until the switch is turned on.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_set_inventory).getVisibility());
        TestEnv.click(dialog.findViewById(R.id.sb_set_inventory));
        TestEnv.click(counter.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(2, server.store.find("packages", "id", 301).getIntValue("inventoryCount"));
        // Category 3 holds only the Lunch set, so get(0) in the local database is that package.
        assertEquals(2, GoodsDBUtil.getPackageByCategory(3).get(0).getInventoryCount());

        // Back to unlimited: switch off.
        TestEnv.click(row("Lunch set").findViewById(R.id.tv_on_inventory));
        TestEnv.click(dialog.findViewById(R.id.sb_set_inventory));
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(-1, server.store.find("packages", "id", 301).getIntValue("inventoryCount"));
    }

    @Test
    public void stockPerSpecificationSendsOnlyTheChangedSpecifications() {
        openGoods();
        chip("Drinks");
        TestEnv.click(row("Iced tea").findViewById(R.id.tv_on_inventory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing changed, ensure only shows a toast and leaves the dialog open.
        TestEnv.click(dialog.findViewById(R.id.tv_multi_inventory_ensure));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.goods_multi_no_change), toast());
        assertTrue(dialog.isShowing());

        // Each row of this list is one specification, found by the name it shows.
        RecyclerView specs = dialog.findViewById(R.id.rv_multi);
        View small = rowOf(specs, R.id.tv_gs_name, "Small");
        View large = rowOf(specs, R.id.tv_gs_name, "Large");
        assertEquals("No limit", text(small, R.id.tv_max_inventory));
        assertEquals("10", text(large, com.selvero.xyxpos.library.R.id.tv_count));
        // Small goes from no limit to a limit and its count is left alone; Large goes from 10 to
        // 11. As the checks read the stored array, Small is first, saved as 0, and Large second,
        // saved as 11.
        TestEnv.click(small.findViewById(R.id.sb_set_inventory));
        TestEnv.click(large.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add));
        TestEnv.click(dialog.findViewById(R.id.tv_multi_inventory_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        JSONArray saved = server.store.find("goods", "goodsId", 201).getJSONArray("goodsSpecifications");
        assertEquals(0, saved.getJSONObject(0).getIntValue("gsInventoryCount"));
        assertEquals(11, saved.getJSONObject(1).getIntValue("gsInventoryCount"));
        // Iced tea is the first item of category 2 in the local database, and its second
        // specification carries the new stock.
        assertEquals(11, GoodsDBUtil.getGoodsByCategory(2).get(0).getGoodsSpecifications().get(1)
                .getGsInventoryCount());
    }

    @Test
    public void aSpecificationLimitTurnedOffAndOnCountsOnFromTheRestoredStock() {
        openGoods();
        chip("Drinks");
        TestEnv.click(row("Iced tea").findViewById(R.id.tv_on_inventory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View large = rowOf(dialog.findViewById(R.id.rv_multi), R.id.tv_gs_name, "Large");
        View add = large.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add);
        // Worked example: the plus button takes Large from 10 to 11; switching it off and on
        // brings back 10, and one more plus saves 11, not 12.
        TestEnv.click(add);
        assertEquals("11", text(large, com.selvero.xyxpos.library.R.id.tv_count));
        // Off, then on again: the stock the row was opened with (10) comes back, on screen too.
        TestEnv.click(large.findViewById(R.id.sb_set_inventory));
        TestEnv.click(large.findViewById(R.id.sb_set_inventory));
        assertEquals("10", text(large, com.selvero.xyxpos.library.R.id.tv_count));
        TestEnv.click(add);
        TestEnv.click(dialog.findViewById(R.id.tv_multi_inventory_ensure));
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals(11, server.store.find("goods", "goodsId", 201).getJSONArray("goodsSpecifications")
                .getJSONObject(1).getIntValue("gsInventoryCount"));
    }

    // ---- helpers

    /** Starts what login leaves running (the goods service), the main screen, and taps its goods card. */
    private void openGoods() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting the service only records the intent; runStartedServices then creates and starts
        // it, as login would have left it running.
        app.startService(new Intent(app, GoodsUpdateService.class));
        services.addAll(TestEnv.runStartedServices());
        ActivityController<PosNewMainActivity> main = Robolectric.buildActivity(PosNewMainActivity.class).setup();
        screens.add(main);
        // Taps the parent of the text that shows the goods page's name, so the card is tapped
        // rather than its label.
        TestEnv.click((View) find(main.get().getWindow().getDecorView(), app.getString(com.selvero.xyxpos.library.R.string.page_goods))
                .getParent());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The started intent is resolved through the package manager, so this passes whether the
        // main screen names GoodsActivity directly or reaches it by another route.
        assertEquals(GoodsActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Built from the intent the main screen started, so the goods screen gets whatever extras
        // the main screen passed.
        ActivityController<GoodsActivity> screen = Robolectric.buildActivity(GoodsActivity.class, intent).setup();
        screens.add(screen);
        goods = screen.get();
        // Loading is asynchronous; three chips and at least one goods row mean the first category
        // has been filled.
        TestEnv.waitUntil(() -> chips().size() == 3 && !names().isEmpty());
    }

    private void restore(String name, String seed) {
        // Clearing and refilling keeps the same list object, replacing only its contents.
        server.store.list(name).clear();
        server.store.list(name).addAll(JSON.parseArray(seed));
    }

    private void search(String text) {
        TextView box = goods.findViewById(R.id.et_search);
        box.setText(text);
        // Moves the main looper's clock on by 600 ms, so text-change work that is posted with a
        // delay runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void chip(String name) {
        // Taps the parent of the chip's name view, so the whole chip gets the tap.
        TestEnv.click((View) find(rv(R.id.rv_goods_type), name).getParent());
    }

    private RecyclerView rv(int id) {
        return goods.findViewById(id);
    }

    private List<String> chips() {
        List<String> chips = new ArrayList<>();
        RecyclerView rv = rv(R.id.rv_goods_type);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Shows as name and count joined by a space, "Mains 3" for example; only chips that
            // are laid out are counted.
            chips.add(text(rv.getChildAt(i), R.id.tv_type_name) + " " + text(rv.getChildAt(i), R.id.tv_type_count));
        }
        return chips;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView rv = rv(R.id.rv_goods);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children without a goods-name view are skipped, so the list holds names only.
            if (rv.getChildAt(i).findViewById(R.id.tv_goods_name) != null) {
                names.add(text(rv.getChildAt(i), R.id.tv_goods_name));
            }
        }
        return names;
    }

    private View row(String name) {
        return rowOf(rv(R.id.rv_goods), R.id.tv_goods_name, name);
    }

    /** Names of what the order screens offer in a category (the cache's on-shelf list). */
    private static List<String> onShelf(long categoryId) {
        List<String> names = new ArrayList<>();
        // The cache mixes goods and packages; any entry that is not goods is read as a package.
        for (MultiItemEntity item : CategoryAndGoodsUtil.getInstance().getOnShelfGoodsAndPackageList(categoryId)) {
            names.add(item instanceof MdGoodsInfoBean ? ((MdGoodsInfoBean) item).getGoodsName()
                    : ((MdPackageInfoBean) item).getPackageName());
        }
        return names;
    }

    private static View rowOf(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // The id check comes first, so a row without that view is skipped instead of failing
            // inside text().
            if (child.findViewById(id) != null && text.equals(text(child, id))) {
                return child;
            }
        }
        // Fails the test with the text it looked for, so a missing or not-yet-laid-out row reads
        // as "no row <name>".
        throw new AssertionError("no row " + text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Assumes the latest toast's view is a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The first view in the tree showing this text. */
    private static View find(View view, String text) {
        // Searches depth first, parent before children, and returns the first match or null;
        // callers take getParent of the result, so a missing text ends in a NullPointerException.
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
