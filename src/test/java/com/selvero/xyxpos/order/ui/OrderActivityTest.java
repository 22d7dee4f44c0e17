/*
 * Robolectric tests that drive the order list screen, opened through the main screen's card, and
 * the order detail screen against the back office server that TestEnv starts before each test.
 * Each test seeds orders straight into the server store through Endpoints.placeOrder, then pays
 * and squares them over HTTP, so the records exist before any activity loads them. Each test then
 * opens activities from the intents the previous screen started and polls until the UI shows the
 * server state. Helpers read rows from the list adapter, find views by their visible text, and
 * type digits on the keypad dialog.
 */
package com.selvero.xyxpos.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.selvero.xyxpos.ReceiptPrinter;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.menu.ui.MenuOrderActivity;
import com.selvero.xyxpos.order.R;
import com.selvero.xyxpos.order.adapter.OrderListAdapter;
import com.selvero.xyxpos.order.bean.OrderListBean;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backoffice.BackOfficeServer;
import backoffice.Endpoints;

/** The order list from the main screen card, the detail and its tabs, paying on, refund, reprint. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Assigned in setUp; tests read its store for expected counts and its request log to see which
     * calls a screen made.
     */
    private BackOfficeServer server;
    /**
     * Stays null unless a test starts a printer, which only the refund test does.
     */
    private ReceiptPrinter printer;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
    }

    @After
    public void tearDown() throws Exception {
        // Guards the tests that never start a printer.
        if (printer != null) {
            printer.close();
        }
    }

    @Test
    public void orderCardListsFiltersSearchesAndPagesOrders() {
        // Twenty-one orders plus the two below make 23, more than one page of 20, so the list
        // needs a second page to show them all.
        for (int i = 0; i < 21; i++) {
            placeOrder(2, 101, 1);
        }
        JSONObject dineIn = placeOrder(1, 102, 2);
        JSONObject done = placeOrder(2, 103, 1);
        // Only this order is paid by bank card, which the pay type filter below relies on.
        pay(done, "org_pay_bankCard", "Bank card", 180000);
        square(done, 180000);
        OrderActivity list = openOrderList();
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // Newest first, one page of 20.
        assertEquals(20, rows(list).size());
        // done was placed last, so newest-first ordering puts it at position 0.
        assertEquals(done.getLongValue("id"), rows(list).get(0).getId());
        assertEquals(list.getString(R.string.order_status_complete), text(rv.getChildAt(0), R.id.tv_order_status_desc));
        // Scrolling to the end loads the next page once, and no page is skipped.
        int all = server.store.list("orders").size();
        scrollToEnd(rv);
        TestEnv.waitUntil(() -> rows(list).size() == Math.min(all, 40));
        // A set of the ids is as large as the list only when no order was loaded twice.
        assertEquals(new java.util.HashSet<>(ids(rows(list))).size(), rows(list).size());

        // count caps at 20 because a filtered list shows only its first page.
        select(list, R.id.sp_order_source, list.getString(R.string.order_status_complete));
        TestEnv.waitUntil(() -> rows(list).size() == count("orderStatus", 3));
        // Each filter is put back to All before the next one is set, so the checks never combine
        // two filters.
        select(list, R.id.sp_order_source, "All");
        select(list, R.id.sp_order_pay_type, "Bank card");
        TestEnv.waitUntil(() -> ids(rows(list)).equals(Collections.singletonList(done.getLongValue("id"))));
        select(list, R.id.sp_order_pay_type, "All");
        // Other stored orders may share orderType 1, so the check asks for the count and for
        // dineIn to be among the rows, not for dineIn alone.
        select(list, R.id.sp_order_by_type, list.getString(com.selvero.xyxpos.library.R.string.app_dinein));
        TestEnv.waitUntil(() -> rows(list).size() == count("orderType", 1)
                && ids(rows(list)).contains(dineIn.getLongValue("id")));

        TextView search = list.findViewById(R.id.et_search_order);
        search.setText(dineIn.getString("orderSn"));
        // Advances the main looper clock by a second so a search posted with a delay after the
        // text change gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEnv.waitUntil(() -> ids(rows(list)).equals(Collections.singletonList(dineIn.getLongValue("id"))));
        assertEquals(View.GONE, list.findViewById(R.id.sp_order_by_type).getVisibility());
        // Clearing the search brings the filters back with all orders.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dine-in type filter is still selected, so the full list is capped by the orderType 1
        // count again.
        TestEnv.waitUntil(() -> rows(list).size() == count("orderType", 1));
        assertEquals(View.VISIBLE, list.findViewById(R.id.sp_order_by_type).getVisibility());
    }

    @Test
    public void detailTabsOpenedBeforeTheBillArrivesShowIt() {
        JSONObject order = placeOrder(2, 101, 2);
        pay(order, "org_pay_cash", "Cash", 250000);
        JSONObject fee = new JSONObject();
        fee.put("additionalName", "Packing fee");
        fee.put("additionalAmount", 10000);
        square(order, 250000, fee);
        OrderActivity list = openOrderList();
        OrderDetailActivity detail;
        TabLayout tabs;
        // The back office answers slowly: the user opens the dish and extra tabs before the bill comes.
        synchronized (server.store) {
            detail = openDetail(list, order);
            tabs = detail.findViewById(R.id.tl_order_classification);
            // Tab 2 holds the extra fees, tab 1 the dishes and tab 0 the payments, as the checks
            // below show.
            TestEnv.click(tabs.getTabAt(2).view);
            TestEnv.click(tabs.getTabAt(1).view);
        }
        TestEnv.waitUntil(() -> shown(detail.findViewById(R.id.rv_goods_info), "Fried rice"));
        TestEnv.click(tabs.getTabAt(2).view);
        TestEnv.waitUntil(() -> shown(detail.findViewById(R.id.rv_pay_extra), "Packing fee"));
        TestEnv.click(tabs.getTabAt(0).view);
        TestEnv.waitUntil(() -> shown(detail.findViewById(R.id.rv_pay_info), "Cash"));
        assertEquals(order.getString("orderSn"), text(detail.getWindow().getDecorView(), R.id.tv_order_id));
        // Only the digits 25 are required, so the check holds for any display scale of the 250000
        // paid.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_order_actual_payment).contains("25"));
    }

    @Test
    public void payOnAnOpenOrderOpensCheckout() {
        JSONObject order = placeOrder(2, 102, 1);
        OrderActivity list = openOrderList();
        View row = rowOf(list, order);
        assertEquals(list.getString(R.string.order_pay), text(row, R.id.tv_order_list_operation));
        TestEnv.click(row.findViewById(R.id.tv_order_list_operation));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MenuOrderActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        // The default is true, so the check fails both when the extra is true and when it is
        // missing.
        assertFalse(next.getBooleanExtra("needCancel", true));
        // Only requests made after this point count, so the bill request must come from the
        // checkout screen built next.
        int before = server.requests.size();
        Robolectric.buildActivity(MenuOrderActivity.class, next).setup();
        TestEnv.waitUntil(() -> server.requests.subList(before, server.requests.size())
                .contains("GET item/order/info/billOrderDetail"));
    }

    @Test
    public void refundNeedsTheManagerPasswordAndAReasonAndAnUnpaidOrderIsCancelled() throws Exception {
        printer = ReceiptPrinter.start();
        JSONObject paid = placeOrder(2, 103, 1);
        pay(paid, "org_pay_cash", "Cash", 200000);
        square(paid, 200000);
        OrderActivity list = openOrderList();
        OrderDetailActivity detail = openDetail(list, paid);
        TestEnv.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_actual_payment).contains("20"));
        TestEnv.click(detail.findViewById(R.id.tv_refund));
        // A wrong password must leave the order at status 3 and create no refund record.
        enterPassword("123456");
        assertEquals(3, paid.getIntValue("orderStatus"));
        assertTrue(server.store.where("refunds", "orderId", paid.get("id")).isEmpty());
        // Clears the digits already typed so the next entry starts empty.
        ShadowDialog.getLatestDialog().findViewById(com.selvero.xyxpos.library.R.id.tv_pass_clear).performClick();
        // After the accepted password the latest dialog is the refund one, holding the reasons and
        // the confirm button.
        enterPassword("888888");
        Dialog refund = ShadowDialog.getLatestDialog();
        String reason = ((TextView) refund.findViewById(com.selvero.xyxpos.library.R.id.rb_refund_one)).getText()
                .toString();
        TestEnv.click(refund.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(detail::isFinishing);
        // The refund sets status 7, stores the chosen reason and records the full 200000 paid.
        assertEquals(7, paid.getIntValue("orderStatus"));
        assertEquals(reason, paid.getString("refundReason"));
        assertEquals(200000L, server.store.where("refunds", "orderId", paid.get("id")).get(0).getLongValue("totalAmount"));
        assertTrue(printer.printsMoreThan(0));

        // Nothing paid: the same button cancels the order.
        JSONObject free = placeOrder(2, 101, 1);
        // Squared with nothing paid, so the refund button cancels the order instead.
        square(free, 0);
        OrderDetailActivity second = openDetail(openOrderList(), free);
        // Waits until the detail has requested its bill and idles so the reply is applied before
        // the button is pressed.
        TestEnv.waitUntil(() -> server.requests.get(server.requests.size() - 1).contains("billOrderDetail"));
        shadowOf(Looper.getMainLooper()).idle();
        TestEnv.click(second.findViewById(R.id.tv_refund));
        enterPassword("888888");
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(second::isFinishing);
        // A cancelled order ends at status 6 and leaves no refund record.
        assertEquals(6, free.getIntValue("orderStatus"));
        assertTrue(server.store.where("refunds", "orderId", free.get("id")).isEmpty());
    }


    // ---- helpers

    private OrderActivity openOrderList() {
        // The card is found by its visible label, and the click goes to its nearest clickable
        // ancestor, since the label itself may not take clicks.
        Activity main = Robolectric.buildActivity(PosNewMainActivity.class).setup().get();
        TestEnv.click(clickable(find(main.getWindow().getDecorView(), main.getString(
                com.selvero.xyxpos.library.R.string.page_orde))));
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // Returns once the first page is in the adapter, so at least one order must be listed.
        TestEnv.waitUntil(() -> rows(list).size() > 0);
        return list;
    }

    private OrderDetailActivity openDetail(OrderActivity list, JSONObject order) {
        // The same button opens checkout for an open order; these callers pass orders that were
        // already squared.
        View row = rowOf(list, order);
        TestEnv.click(row.findViewById(R.id.tv_order_list_operation));
        return Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup()
                .get();
    }

    private View rowOf(OrderActivity list, JSONObject order) {
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // The order must be in the loaded rows: otherwise indexOf gives -1 and no view holder
        // exists for it.
        int position = ids(rows(list)).indexOf(order.getLongValue("id"));
        rv.scrollToPosition(position);
        // Lets the RecyclerView lay out after the scroll so the holder at that position is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void enterPassword(String password) {
        // Taken once at the start, so every digit goes to the dialog that was showing when typing
        // began.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] keys = {com.selvero.xyxpos.library.R.id.tv_num_0, com.selvero.xyxpos.library.R.id.tv_num_1,
                com.selvero.xyxpos.library.R.id.tv_num_2, com.selvero.xyxpos.library.R.id.tv_num_3,
                com.selvero.xyxpos.library.R.id.tv_num_4, com.selvero.xyxpos.library.R.id.tv_num_5,
                com.selvero.xyxpos.library.R.id.tv_num_6, com.selvero.xyxpos.library.R.id.tv_num_7,
                com.selvero.xyxpos.library.R.id.tv_num_8, com.selvero.xyxpos.library.R.id.tv_num_9};
        for (char c : password.toCharArray()) {
            // Maps each character to its key, e.g. '8' minus '0' is 8 for tv_num_8; only the
            // digits 0 to 9 have a key.
            dialog.findViewById(keys[c - '0']).performClick();
            // Each press is handled before the next one, so the dialog sees the digits in order.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<OrderListBean> rows(OrderActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // Before the first load there is no adapter, so callers get an empty list instead of a
        // crash.
        return rv.getAdapter() == null ? new ArrayList<>() : ((OrderListAdapter) rv.getAdapter()).getData();
    }

    /**
     * Keeps row order, so an index in the result is the adapter position.
     */
    private static List<Long> ids(List<OrderListBean> rows) {
        List<Long> ids = new ArrayList<>();
        for (OrderListBean row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    private int count(String key, int value) {
        // E.g. 23 stored orders with orderType 2 give 20, the size of the one filtered page.
        return Math.min(20, server.store.where("orders", key, value).size());
    }

    private static void scrollToEnd(RecyclerView rv) {
        // The first idle settles pending layout; the second lets reaching the last item start the
        // next page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void select(Activity activity, int spinnerId, String label) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by their string form, so the label must match the spinner's text
            // exactly.
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // Lets the selection listener run and send the filtered request before the caller
                // waits.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test at once instead of waiting on a filter that was never applied.
        throw new AssertionError("no " + label + " in the spinner");
    }

    private JSONObject placeOrder(int orderType, long goodsId, int quantity) {
        JSONObject goods = server.store.find("goods", "goodsId", goodsId);
        JSONObject line = new JSONObject();
        line.put("goodsId", goodsId);
        line.put("quantity", quantity);
        line.put("goodsName", goods.getString("goodsName"));
        line.put("basePrice", goods.getLongValue("basePrice"));
        // Discount price equals the base price, so the order carries no discount.
        line.put("discountPrice", goods.getLongValue("basePrice"));
        JSONObject body = new JSONObject();
        body.put("source", 2);
        body.put("orderStatus", 0);
        body.put("orderType", orderType);
        body.put("goodsItems", Collections.singletonList(line));
        // Takes the same monitor as the test's other writes to the store, so this direct write
        // cannot interleave with them.
        synchronized (server.store) {
            // The tests later read status changes from this returned object, which relies on it
            // being the record the store keeps.
            return Endpoints.placeOrder(server, body, null);
        }
    }

    private void pay(JSONObject order, String payType, String payName, long amount) {
        JSONObject body = new JSONObject();
        body.put("orderId", order.get("id"));
        body.put("totalAmount", amount);
        body.put("shopId", 1);
        body.put("payType", payType);
        body.put("payName", payName);
        // Sent as a completed payment of the given amount for this order.
        body.put("payStatus", 1);
        body.put("channelType", "order");
        call("POST", "item/payment/pay/order", body);
    }

    private void square(JSONObject order, long paid, JSONObject... fees) {
        JSONObject body = new JSONObject();
        body.put("id", order.get("id"));
        body.put("orderType", order.get("orderType"));
        // Taken from the stored order's discountAmount, which placeOrder filled in.
        body.put("payAmount", order.get("discountAmount"));
        body.put("actualAmount", paid);
        // With no fees the varargs array is empty, so the request carries an empty
        // additionalRecords array.
        body.put("additionalRecords", new JSONArray(java.util.Arrays.asList((Object[]) fees)));
        call("POST", "item/order/info/square", body);
    }

    private void call(String method, String path, JSONObject body) {
        try {
            // Blocks until the server replies, so the payment or settlement is stored before the
            // test goes on.
            HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create(server.baseUrl() + path)).header("Content-Type", "application/json")
                    .method(method, HttpRequest.BodyPublishers.ofString(body.toJSONString())).build(),
                    HttpResponse.BodyHandlers.ofString());
            // Checks the code field inside the JSON reply and uses the raw body as the failure
            // message.
            assertEquals(reply.body(), 200, JSONObject.parseObject(reply.body()).getIntValue("code"));
        } catch (Exception e) {
            // The assertion failure above is an Error, not an Exception, so it passes through
            // unwrapped; only I/O and parse failures are wrapped here.
            throw new AssertionError(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        // isShown needs the whole ancestor chain to be visible, so text in hidden tabs or gone
        // views is skipped.
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first: the first matching view in child order wins, and null means no
                // visible match anywhere below root.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the text is on screen once the next frames are drawn. */
    private static boolean shown(View root, String text) {
        // Each call advances the clock, so repeated polling lets adapter updates posted to the
        // main looper be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(root, text) != null;
    }

    private static View clickable(View view) {
        // Climbs from the view to its first clickable ancestor, or returns the view itself if it
        // is clickable.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
