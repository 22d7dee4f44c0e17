/*
 * Tests ordering at a table, changes to an opened table, splitting into child orders, checkout and
 * the handling of pushed back-office commands, again through the UI against the local back office.
 * Every test opens an idle table through openTable, which reuses TableFlowTest's helpers, and then
 * checks the screen against the orders, records and payments in the server's store. Print requests
 * are captured by a dynamic proxy registered in setUp. Pushed commands go out through
 * TestEnv.publish on a topic built from the agent id, shop 1 and the device serial, with an inner
 * JSON message encoded as a string.
 */
package com.selvero.xyxpos.table.ui;

import static com.selvero.xyxpos.table.ui.TableFlowTest.clickText;
import static com.selvero.xyxpos.table.ui.TableFlowTest.clickTile;
import static com.selvero.xyxpos.table.ui.TableFlowTest.dialogWith;
import static com.selvero.xyxpos.table.ui.TableFlowTest.follow;
import static com.selvero.xyxpos.table.ui.TableFlowTest.findText;
import static com.selvero.xyxpos.table.ui.TableFlowTest.openTables;
import static com.selvero.xyxpos.table.ui.TableFlowTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.table.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** Ordering for a table, changes, split, checkout and live updates. */
@RunWith(RobolectricTestRunner.class)
public class TableOrderTest {
    private BackOfficeServer server;
    /** Print requests the app hands to the print manager: method name and arguments. */
    private final List<String> prints = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
        // Registered once per test; JUnit builds a new instance for each test, so every test
        // starts with an empty list.
        PrintManager.getInstance().addPrintRequestCallback(recorder(prints));
    }

    @Test
    public void orderAddReturnPartOfADishAndUrge() {
        TableOrderActivity screen = openTable("A1", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu, "Beef noodles");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        // order(1) gives the last order the store lists for desk 1, or null until the placed order
        // arrives.
        until(() -> order(1) != null);
        JSONObject order = order(1);
        // 2 x 12.00 + 1 x 15.00 at 90 %.
        assertEquals(390000L, order.getLongValue("totalAmount"));
        assertEquals(375000L, order.getLongValue("discountAmount"));
        // Add a drink: a second batch on the same order.
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        // The detail array has one batch per placement, so the added coffee makes it two.
        until(() -> order(1).getJSONArray("detail").size() == 2);
        until(() -> shown(screen, R.id.rv_ordered_goods, "Coffee"));
        // Return one of the two fried rice.
        prints.clear();
        tap(screen, R.id.rv_ordered_goods, "Fried rice");
        // The return dialog is identified by its ensure button; iv_delete is a library view inside
        // it.
        Dialog back = dialogWith(R.id.tv_select_table_ensure);
        TestEnv.click(back.findViewById(com.selvero.xyxpos.library.R.id.iv_delete));
        TestEnv.click(back.findViewById(R.id.tv_select_table_ensure));
        // goodsId 101 is the fried rice, so its quantity falls from 2 to 1.
        until(() -> item(order(1), 101).getIntValue("quantity") == 1);
        until(() -> !prints.isEmpty());
        // The proxy formats arguments with Arrays.toString, which is why the desk name, dish and
        // count appear in brackets.
        assertEquals(List.of("onDishCancelPrintRequest[A1, Fried rice, 1]"), dishCancelPrints());
        // Urge the kitchen.
        TestEnv.click(screen.findViewById(R.id.tv_urge));
        until(() -> order(1).get("rushTime") != null);
    }

    @Test
    public void splitIntoChildOrdersSwitchAndUrgeTheOneShown() throws Exception {
        TableOrderActivity screen = openTable("A4", "2");
        // The shared helper hands back the two child order ids in the order they were created.
        long[] children = TableCheckoutTest.coffeeToANewChildOrderShown(screen, 4L);
        JSONObject first = server.store.find("orders", "id", children[0]);
        JSONObject second = server.store.find("orders", "id", children[1]);
        assertEquals(1, item(first, 101).getIntValue("quantity"));
        assertEquals(1, item(second, 202).getIntValue("quantity"));
        // item returns an empty object for goods that are absent, so isEmpty shows that the coffee
        // (202) left the first child order.
        assertTrue(item(first, 202).isEmpty());
        // The second child order is shown: urge it.
        until(() -> shown(screen, R.id.rv_ordered_goods, "Coffee"));
        TestEnv.click(screen.findViewById(R.id.tv_urge));
        until(() -> server.store.find("orders", "id", second.get("id")).get("rushTime") != null);
        // Only the child order shown on screen is urged; the other one keeps a null rushTime.
        assertEquals(null, server.store.find("orders", "id", first.get("id")).get("rushTime"));
    }

    @Test
    public void changeDinersRemarkAndTable() {
        TableOrderActivity screen = openTable("A3", "2");
        List<JSONObject> records = server.store.where("records", "deskId", 3L);
        // The last record the store lists for desk 3 is used as the record of the table just
        // opened.
        long recordId = records.get(records.size() - 1).getLongValue("recordId");
        TestEnv.click(screen.findViewById(R.id.tv_person_modification));
        Dialog diners = dialogWith(R.id.rv_count);
        clickText(diners.findViewById(R.id.rv_count), "5");
        TestEnv.click(diners.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        until(() -> server.store.find("records", "recordId", recordId).getIntValue("dinerNumber") == 5);
        TestEnv.click(screen.findViewById(R.id.tv_order_remark));
        Dialog remark = dialogWith(R.id.et_remark);
        ((android.widget.EditText) remark.findViewById(R.id.et_remark)).setText("birthday");
        TestEnv.click(remark.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        until(() -> "birthday".equals(server.store.find("records", "recordId", recordId).getString("remark")));
        TestEnv.click(screen.findViewById(R.id.tv_change_table));
        Dialog change = dialogWith(R.id.tv_table_change_ensure);
        until(() -> findText(change.getWindow().getDecorView(), "T1") != null);
        clickText(change.getWindow().getDecorView(), "T1");
        TestEnv.click(change.findViewById(R.id.tv_table_change_ensure));
        // Moving to T1 rewrites the deskId of the same record to 5 instead of creating a new
        // record.
        until(() -> server.store.find("records", "recordId", recordId).getLongValue("deskId") == 5L);
        until(() -> TableFlowTest.text(screen, R.id.tv_table_name).equals("T1"));
    }

    @Test
    public void confirmingDinersWithoutATapKeepsTheCount() {
        // Opened with 4 diners, so the later assertion can tell the kept count apart from any
        // default.
        TableOrderActivity screen = openTable("A3", "4");
        List<JSONObject> records = server.store.where("records", "deskId", 3L);
        long recordId = records.get(records.size() - 1).getLongValue("recordId");
        TestEnv.click(screen.findViewById(R.id.tv_person_modification));
        Dialog diners = dialogWith(R.id.rv_count);
        // Confirming without picking a count must leave the stored dinerNumber at 4.
        TestEnv.click(diners.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        until(() -> !diners.isShowing());
        assertEquals(4, server.store.find("records", "recordId", recordId).getIntValue("dinerNumber"));
    }

    @Test
    public void aSizeIsNotOrderedPastItsOwnStock() {
        TableOrderActivity screen = openTable("T2", "2");
        tap(screen, R.id.rv_menu_type, "Drinks");
        for (int pick = 0; pick < 2; pick++) {
            tap(screen, R.id.rv_menu, "Iced tea");
            Dialog spec = dialogWith(com.selvero.xyxpos.library.R.id.tv_standard_ensure);
            clickText(spec.getWindow().getDecorView(), "Large");
            for (int i = 0; i < 5; i++) {
                // Starting from 1, five taps ask for 6 Large per pick, which is 12 in total over
                // the two picks.
                TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add));
            }
            TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.tv_standard_ensure));
            until(() -> !spec.isShowing());
        }
        // Large has a stock of 10 (the goods itself has no limit): 6 more on top of 6 are refused.
        assertEquals("6", TableFlowTest.text(screen, R.id.tv_table_ordered_count));
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> order(6) != null);
        // goodsId 201 is the iced tea; only 6 are on the order.
        assertEquals(6, item(order(6), 201).getIntValue("quantity"));
        // Cancelled, which frees T2 for the pushed order case.
        TableFlowTest.backOffice("PUT", "item/order/info/cancel", "{\"id\":" + order(6).get("id") + ",\"orderStatus\":6}");
    }

    @Test
    public void checkOutWithCashAndAQrPaymentThenSettle() {
        TableOrderActivity screen = openTable("A2", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu, "Fried rice");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        // Checkout once the screen shows the order placed (until then it has no order to check out).
        until(() -> order(2) != null && shown(screen, R.id.rv_ordered_goods, "Fried rice"));
        long orderId = order(2).getLongValue("id");
        // The order screen has no order to check out until it shows the placed dishes, so the wait
        // above must come first.
        TestEnv.click(screen.findViewById(R.id.tv_check_out));
        until(() -> screen.findViewById(R.id.view_pay).getVisibility() == View.VISIBLE);
        // 24.00 + service 10 % (2.40) + packing fee 1.00 + GST 6 % of 26.40 (1.58) = 28.98.
        until(() -> TableFlowTest.text(screen, R.id.tv_pay_amount_need).equals("$28.98"));
        // Pay 10.00 by QR code: it waits for the customer, so it is not yet paid (payStatus 0).
        tap(screen, R.id.rv_pay_type, "WeChat Pay");
        enterAmount(screen, "10");
        TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
        until(() -> server.store.where("payments", "orderId", orderId).size() == 1);
        JSONObject qr = server.store.where("payments", "orderId", orderId).get(0);
        assertEquals("org_pay_wechat_scan", qr.getString("payType"));
        // A payment at payStatus 0 has been recorded but is still waiting for the customer.
        assertEquals(0, qr.getIntValue("payStatus"));
        // The rest in cash, 30.00 given: 1.02 change. Then settle: the order is closed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        tap(screen, R.id.rv_pay_type, "Cash");
        enterAmount(screen, "30");
        TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
        until(() -> server.store.where("payments", "orderId", orderId).size() == 2);
        JSONObject cash = server.store.where("payments", "orderId", orderId).get(1);
        assertEquals(1, cash.getIntValue("payStatus"));
        assertEquals(300000L, cash.getLongValue("totalAmount"));
        // 30.00 - 28.98 = 1.02, which is the full due amount, so the pending QR payment does not
        // lower what the cash must cover.
        until(() -> TableFlowTest.text(screen, R.id.tv_changed_amount).equals("$1.02"));
        TestEnv.click(screen.findViewById(R.id.tv_continue));
        until(screen::isFinishing);
        assertEquals(3, server.store.find("orders", "id", orderId).getIntValue("orderStatus"));
        // The change is stored in the same ten-thousandths: 1.02 is 10200.
        assertEquals(10200L, server.store.find("orders", "id", orderId).getLongValue("changeAmount"));
    }

    @Test
    public void aPushedOrderCommandReloadsTheGrid() throws Exception {
        TableActivity tables = openTables();
        com.selvero.xyxpos.library.mqtt.MyMqttHelper mqtt = com.selvero.xyxpos.library.mqtt.MyMqttHelper.getInstance();
        mqtt.connect();
        // The push test only works while the MQTT client is connected, so the test waits for the
        // connection first.
        until(mqtt::isMqttConnected);
        // A waiter terminal orders at T2; the back office pushes the command.
        TableFlowTest.backOffice("POST", "item/order/info", "{\"deskId\":6,\"source\":1,\"deskName\":\"T2\","
                + "\"shopId\":1,\"orderStatus\":0,\"orderType\":1,\"goodsItems\":[{\"goodsId\":103,"
                + "\"goodsName\":\"Chicken curry\",\"quantity\":1,\"basePrice\":180000,\"discountPrice\":180000,"
                + "\"amount\":180000,\"specificationName\":\"goods\"}]}");
        // Creating the order on the back office alone does not update the grid; the status stays
        // below 2 until the push arrives.
        assertTrue(TableFlowTest.tileStatus(tables, "T2") < 2);
        TestEnv.publish("/V1/CATERING/PAD/" + com.selvero.xyxpos.library.BaseApplication.baseApplication.getAgentId()
                + "/1/" + com.selvero.xyxpos.library.util.LibAppUtils.getSn(), "{\"type\":\"order\",\"cmd\":\"orderCreate\","
                + "\"msg\":\"{\\\"batchNo\\\":\\\"e7-1\\\",\\\"deskId\\\":6}\"}");
        // Handling the pushed orderCreate reloads the grid, and T2 shows status 2.
        until(() -> TableFlowTest.tileStatus(tables, "T2") == 2);
    }

    @Test
    public void afterASplitOnlyThePushesOfTheChildOrderShownReachIt() throws Exception {
        com.selvero.xyxpos.library.mqtt.MyMqttHelper mqtt = com.selvero.xyxpos.library.mqtt.MyMqttHelper.getInstance();
        mqtt.connect();
        until(mqtt::isMqttConnected);
        TableOrderActivity screen = openTable("A3", "2");
        long[] children = TableCheckoutTest.coffeeToANewChildOrderShown(screen, 3L);
        // Another terminal cancels the first child order and adds beef noodles to the second one: the screen
        // stays open and reloads the second one.
        TableFlowTest.backOffice("PUT", "item/order/info/cancel", "{\"id\":" + children[0] + ",\"orderStatus\":6}");
        TableFlowTest.backOffice("PUT", "item/order/info/addDish", "{\"id\":" + children[1] + ",\"shopId\":1,"
                + "\"source\":1,\"goodsItems\":[{\"goodsId\":102,\"quantity\":1,\"basePrice\":150000,\"discountPrice\":135000}]}");
        // The push for the cancelled first child order does not close the screen, because that
        // order is not the one shown.
        push("orderCancel", children[0]);
        push("addDish", children[1]);
        // The addDish push for the shown child order reloads it, so the noodles appear.
        until(() -> shown(screen, R.id.rv_ordered_goods, "Beef noodles"));
        assertFalse(screen.isFinishing());
        TableFlowTest.backOffice("PUT", "item/order/info/cancel", "{\"id\":" + children[1] + ",\"orderStatus\":6}");
    }

    // ---- helpers

    /** The back office's command about an order to this terminal (each command once: its batch number). */
    static void push(String cmd, long orderId) throws Exception {
        TestEnv.publish("/V1/CATERING/PAD/" + com.selvero.xyxpos.library.BaseApplication.baseApplication.getAgentId()
                + "/1/" + com.selvero.xyxpos.library.util.LibAppUtils.getSn(), "{\"type\":\"order\",\"cmd\":\"" + cmd
                + "\",\"msg\":\"{\\\"batchNo\\\":\\\"" + cmd + orderId + "\\\",\\\"orderId\\\":" + orderId + "}\"}");
    }

    /** Records the print requests the app hands to the print manager: method name and arguments. */
    static PrintManager.PrintRequestCallback recorder(List<String> prints) {
        return (PrintManager.PrintRequestCallback) Proxy.newProxyInstance(TableOrderTest.class.getClassLoader(),
                new Class<?>[]{PrintManager.PrintRequestCallback.class}, (proxy, method, args) -> {
                    // Only calls declared on the callback interface are recorded; Object methods
                    // such as hashCode and equals fall through to the reply below.
                    if (method.getDeclaringClass() == PrintManager.PrintRequestCallback.class) {
                        prints.add(method.getName() + java.util.Arrays.toString(args));
                    }
                    // hashCode returns a constant and equals compares identity, so the print
                    // manager can keep the proxy in a collection and remove it. Every other call
                    // returns null.
                    return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : null;
                });
    }

    /** Types an amount on the pay pad after clearing what it shows. */
    static void enterAmount(android.app.Activity screen, String amount) {
        View pad = screen.findViewById(R.id.view_simple_count);
        for (int i = 0; i < 12; i++) {
            // Twelve backspaces clear up to twelve characters already on the pad.
            pad.findViewById(com.selvero.xyxpos.library.R.id.tv_num_back_input).performClick();
        }
        for (char ch : amount.toCharArray()) {
            int id = ch == '.' ? com.selvero.xyxpos.library.R.id.tv_num_point
                    : screen.getResources().getIdentifier("tv_num_" + ch, "id", screen.getPackageName());
            pad.findViewById(id).performClick();
        }
    }

    /** From the main screen card: opens an idle table for the given number of diners. */
    static TableOrderActivity openTable(String name, String diners) {
        TableActivity tables = openTables();
        clickTile(tables, name);
        Dialog select = dialogWith(R.id.rv_count);
        // The diner count is picked by its visible text in the count list.
        clickText(select.findViewById(R.id.rv_count), diners);
        TestEnv.click(select.findViewById(R.id.tv_table_selected_ensure));
        until(() -> !select.isShowing());
        TableOrderActivity screen = follow(tables);
        // The order screen is ready once its menu shows Fried rice, which tap needs before it can
        // find menu rows.
        until(() -> findText(screen.findViewById(R.id.rv_menu), "Fried rice") != null);
        return screen;
    }

    /** Whether the list holds a row with this text, scrolling it there as a user would. */
    static boolean shown(android.app.Activity screen, int list, String text) {
        androidx.recyclerview.widget.RecyclerView rv = screen.findViewById(list);
        // Checks before each scroll and idles the looper after it, so rows bound by the scroll are
        // searched on the next pass.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            if (findText(rv, text) != null) {
                return true;
            }
            rv.scrollToPosition(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // A last check after the final scroll, which is also the whole search when the adapter is
        // null.
        return findText(rv, text) != null;
    }

    static void tap(android.app.Activity screen, int list, String text) {
        // Waits until shown has scrolled the row into view, since clickText only searches attached
        // views.
        until(() -> shown(screen, list, text));
        clickText(screen.findViewById(list), text);
        // One more 100 ms of looper time, so the effects of the tap run before the caller
        // continues.
        until(() -> true);
    }

    private List<String> dishCancelPrints() {
        // Lets pending looper work run so that prints posted after the return are recorded.
        until(() -> true);
        List<String> out = new ArrayList<>();
        for (String p : prints) {
            if (p.startsWith("onDishCancelPrintRequest")) {
                out.add(p);
            }
        }
        return out;
    }

    /** The open order of a desk in the back office. */
    JSONObject order(long deskId) {
        JSONObject found = null;
        for (JSONObject o : server.store.where("orders", "deskId", deskId)) {
            // Keeps the last match, so this gives the most recently listed order for the desk, or
            // null when there is none.
            found = o;
        }
        return found;
    }

    static JSONObject item(JSONObject order, long goodsId) {
        // Walks each placement batch in detail and then its items, returning the first item with
        // the goods id.
        for (Object d : order.getJSONArray("detail")) {
            for (Object i : ((JSONObject) d).getJSONArray("item")) {
                if (((JSONObject) i).getLongValue("goodsId") == goodsId) {
                    return (JSONObject) i;
                }
            }
        }
        // An empty object instead of null, so getIntValue reads 0 and isEmpty tells that the goods
        // is missing.
        return new JSONObject();
    }
}
