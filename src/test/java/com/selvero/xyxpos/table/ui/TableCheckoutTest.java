package com.selvero.xyxpos.table.ui;

import static com.selvero.xyxpos.table.ui.TableFlowTest.dialogWith;
import static com.selvero.xyxpos.table.ui.TableFlowTest.findText;
import static com.selvero.xyxpos.table.ui.TableFlowTest.text;
import static com.selvero.xyxpos.table.ui.TableFlowTest.until;
import static com.selvero.xyxpos.table.ui.TableOrderTest.enterAmount;
import static com.selvero.xyxpos.table.ui.TableOrderTest.openTable;
import static com.selvero.xyxpos.table.ui.TableOrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Service;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.print.PrintTest;
import com.selvero.xyxpos.table.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;

/** At the table order screen: order discounts with fees and tax, cancelling the order, reprint, drawer. */
@RunWith(RobolectricTestRunner.class)
public class TableCheckoutTest {
    private static final String DRINKS = "Coffee x1 + Iced tea(Large) x1 + Iced tea(Small) x1";
    private static final int LIB_ENSURE = com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure;
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
    }

    @Test
    public void orderDiscountsWithEveryKindOfFeeServiceFeeAndTax() {
        JSONObject shop = server.store.shop();
        Object fees = shop.get("additionalFeeConfigs");
        Object taxes = shop.get("taxFeeConfigs");
        // Per order (only under 30.00, in the service base), 5 % capped at 1.00 (in the tax base), 0.50 a
        // diner, 0.20 an item; a disabled fee and a take-away fee are not charged. GST 6 % on the service fee
        // too; a disabled tax and a tax of another kind are not charged.
        shop.put("additionalFeeConfigs", JSON.parseArray("["
                + fee(1, 1, 10000, 2, -1, 300000, 1, 0, "1") + "," + fee(2, 2, 50000, 1, 10000, 0, 0, 1, "1,2") + ","
                + fee(3, 3, 5000, 1, -1, 0, 1, 1, "1") + "," + fee(4, 4, 2000, 1, -1, 0, 1, 1, "1") + ","
                + fee(5, 1, 990000, 1, -1, 0, 1, 1, "1").replace("\"status\":0", "\"status\":1") + ","
                + fee(6, 1, 990000, 1, -1, 0, 1, 1, "2") + "]"));
        shop.put("taxFeeConfigs", JSON.parseArray("[{\"id\":1,\"taxName\":\"GST\",\"taxRate\":0.06,\"taxStatus\":0,"
                + "\"paymentType\":1,\"serviceTaxable\":0},{\"id\":2,\"taxName\":\"Off\",\"taxRate\":0.5,\"taxStatus\":1,"
                + "\"paymentType\":1,\"serviceTaxable\":0},{\"id\":3,\"taxName\":\"Other\",\"taxRate\":0.5,"
                + "\"taxStatus\":0,\"paymentType\":2,\"serviceTaxable\":0}]"));
        TestEnv.behindActivation(2, "bob");
        try {
            TableOrderActivity screen = openTable("A1", "2");
            tap(screen, R.id.rv_menu, "Fried rice");
            tap(screen, R.id.rv_menu, "Fried rice");
            TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
            until(() -> order(1) != null && TableOrderTest.shown(screen, R.id.rv_ordered_goods, "Fried rice"));
            TestEnv.click(screen.findViewById(R.id.tv_check_out));
            // 24.00 + fees 1.00 + 1.00 + 1.00 + 0.40 + service 10 % of 25.00 (2.50) + GST 6 % of 27.50 (1.65).
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$31.55"));
            // 5.00 off: 19.00; the percentage fee falls to 0.95, service 2.00, GST 6 % of 21.95 (1.32).
            discount(screen, false, "5");
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$25.67"));
            assertEquals("$5", text(screen, R.id.tv_discount_change_amount));
            // Tapping "discount" again takes it off.
            withPassword(screen, R.id.tv_discount);
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$31.55"));
            // A free order: nothing to pay, no fee, no tax; the whole 24.00 is waived.
            withPassword(screen, R.id.tv_free);
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$0"));
            assertEquals("$0", text(screen, R.id.tv_table_extra));
            assertEquals("$0", text(screen, R.id.tv_tax));
            assertEquals("$24", text(screen, R.id.tv_discount_change_amount));
            withPassword(screen, R.id.tv_free);
            // 15 % off: 20.40; service 2.14, GST 6 % of 23.54 (1.41).
            discount(screen, true, "15");
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$27.35"));
            assertEquals("$3.60", text(screen, R.id.tv_discount_change_amount));
            // Paid in cash and settled: the back office keeps the discount, fees and tax.
            tap(screen, R.id.rv_pay_type, "Cash");
            enterAmount(screen, "27.35");
            TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
            TestEnv.click(screen.findViewById(R.id.tv_continue));
            until(screen::isFinishing);
            JSONObject settled = order(1);
            assertEquals(3, settled.getIntValue("orderStatus"));
            assertEquals(2, settled.getIntValue("orderDiscountType"));
            assertEquals(0.15, settled.getDoubleValue("orderDiscountValue"), 1e-9);
            assertEquals(36000L, settled.getLongValue("orderDiscountDiffAmount"));
            assertEquals(21400L, settled.getLongValue("serviceFee"));
            assertEquals(List.of(10000L, 10000L, 10000L, 4000L), amounts(settled, "additionalRecords", "additionalAmount"));
            assertEquals(List.of(14100L), amounts(settled, "taxRecords", "taxAmount"));
        } finally {
            shop.put("additionalFeeConfigs", fees);
            shop.put("taxFeeConfigs", taxes);
        }
    }

    @Test
    public void cancellingTheWholeOrderRefundsPaymentsBehindTheManagerPassword() {
        // Nothing paid: cancelled at once (status 6).
        TableOrderActivity unpaid = openTable("A2", "2");
        tap(unpaid, R.id.rv_menu, "Fried rice");
        TestEnv.click(unpaid.findViewById(R.id.tv_place_or_add));
        until(() -> order(2) != null);
        until(() -> text(unpaid, R.id.tv_kill_order).equals(unpaid.getString(R.string.table_refund)));
        TestEnv.click(unpaid.findViewById(R.id.tv_kill_order));
        TestEnv.click(dialogWith(com.selvero.xyxpos.library.R.id.rg_table_refund).findViewById(LIB_ENSURE));
        until(unpaid::isFinishing);
        assertEquals(6, order(2).getIntValue("orderStatus"));
        // Part paid in cash: the manager password first, then the order is refunded (status 7).
        TableOrderActivity paid = openTable("A3", "2");
        tap(paid, R.id.rv_menu, "Fried rice");
        TestEnv.click(paid.findViewById(R.id.tv_place_or_add));
        until(() -> order(3) != null && TableOrderTest.shown(paid, R.id.rv_ordered_goods, "Fried rice"));
        long orderId = order(3).getLongValue("id");
        TestEnv.click(paid.findViewById(R.id.tv_check_out));
        tap(paid, R.id.rv_pay_type, "Cash");
        enterAmount(paid, "5");
        TestEnv.click(paid.findViewById(R.id.tv_ensure_checkout));
        until(() -> server.store.where("payments", "orderId", orderId).size() == 1);
        TestEnv.click(paid.findViewById(R.id.tv_kill_order));
        Dialog reason = dialogWith(com.selvero.xyxpos.library.R.id.rg_table_refund);
        TestEnv.click(reason.findViewById(com.selvero.xyxpos.library.R.id.rb_refund_two));
        TestEnv.click(reason.findViewById(LIB_ENSURE));
        enterPassword("888888");
        until(paid::isFinishing);
        JSONObject refunded = order(3);
        assertEquals(7, refunded.getIntValue("orderStatus"));
        assertEquals(paid.getString(com.selvero.xyxpos.library.R.string.app_refund_reason_shop),
                refunded.getString("refundReason"));
        assertEquals(-1, server.store.where("payments", "orderId", orderId).get(0).getIntValue("payStatus"));
    }

    @Test
    public void reprintOfAPaidOrderAndTheCashDrawer() throws Exception {
        File drawerPort = new File("dev/printer");
        PrintTest.newProcessWithoutPrinters();
        List<Service> services = new ArrayList<>();
        try (PrintTest.PortPrinter printer = new PrintTest.PortPrinter("127.0.0.23")) {
            // A network printer for the bill (document type 1), and the drawer on the built-in printer's port.
            DBUtil.savePrinter(PrintTest.printer(3, "127.0.0.23", 2, 1, 1));
            services.addAll(PrintTest.startedServices());
            drawerPort.getParentFile().mkdirs();
            drawerPort.createNewFile();
            TableOrderActivity screen = openTable("A4", "2");
            tap(screen, R.id.rv_menu, "Fried rice");
            TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
            until(() -> order(4) != null);
            // Placing the order prints its bill once.
            until(() -> printer.commands().contains("cut"));
            TestEnv.click(screen.findViewById(R.id.tv_check_out));
            // Choosing cash kicks the drawer (both pins).
            tap(screen, R.id.rv_pay_type, "Cash");
            until(() -> drawer(drawerPort).size() == 2);
            enterAmount(screen, "15");
            TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$0"));
            TestEnv.click(screen.findViewById(R.id.tv_reprint));
            until(() -> printer.commands().stream().filter("cut"::equals).count() == 2);
            assertTrue(server.requests.stream().filter("GET item/order/info/billOrderDetail"::equals).count() >= 2);
            // The drawer button asks for the manager password.
            withPassword(screen, R.id.tv_open_cash_drawer);
            until(() -> drawer(drawerPort).size() == 4);
            assertEquals(List.of("drawer 0", "drawer 1", "drawer 0", "drawer 1"),
                    drawer(drawerPort));
        } finally {
            services.forEach(Service::onDestroy);
            PrintTest.newProcessWithoutPrinters();
            drawerPort.delete();
        }
    }

    @Test
    public void splitMovesSomeOfADishIntoNewAndExistingChildOrders() throws Exception {
        // Fried rice in two batches, a coffee, and a small and a large iced tea.
        TableOrderActivity screen = openTable("T1", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        for (String size : new String[]{"Small", "Large"}) {
            tap(screen, R.id.rv_menu, "Iced tea");
            Dialog spec = dialogWith(com.selvero.xyxpos.library.R.id.tv_standard_ensure);
            TableFlowTest.clickText(spec.getWindow().getDecorView(), size);
            TestEnv.click(spec.findViewById(com.selvero.xyxpos.library.R.id.tv_standard_ensure));
        }
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> order(5) != null);
        tap(screen, R.id.rv_menu_type, "Mains");
        tap(screen, R.id.rv_menu, "Fried rice");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> order(5).getJSONArray("detail").size() == 2);
        until(() -> text(screen, R.id.tv_table_ordered_count).equals("5"));
        // The drinks to a new child order: the two iced teas are two rows.
        Dialog split = openSplit(screen, 5);
        pick(column(split, "Coffee"), "Coffee", 0);
        pick(column(split, "Coffee"), "Iced tea", 0);
        pick(column(split, "Coffee"), "Iced tea", 0);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        confirm(split);
        until(() -> children().equals(List.of(DRINKS, "Fried rice x2")));
        // One fried rice to the coffee's child order, which holds none yet.
        split = openSplit(screen, 5);
        pick(column(split, "Fried rice"), "Fried rice", 1);
        TestEnv.click(column(split, "Coffee").findViewById(R.id.add_to_another_order));
        confirm(split);
        until(() -> children().equals(List.of(DRINKS.replace("Coffee x1", "Coffee x1 + Fried rice x1"), "Fried rice x1")));
        // That fried rice on to a new child order: the other child order keeps its own.
        split = openSplit(screen, 5);
        pick(column(split, "Coffee"), "Fried rice", 0);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        confirm(split);
        until(() -> children().equals(List.of(DRINKS, "Fried rice x1", "Fried rice x1")));
        // The third child order shown, paid in cash and urged: both go to it.
        androidx.recyclerview.widget.RecyclerView tabs = screen.findViewById(R.id.rv_child_orders);
        until(() -> tabs.getChildCount() == 3);
        long third = server.store.where("orders", "deskId", 5L).stream().filter(o -> o.getIntValue("sort") == 2)
                .findFirst().get().getLongValue("id");
        TestEnv.click(tabs.getChildAt(2).findViewById(R.id.ll_child_order));
        TestEnv.click(screen.findViewById(R.id.tv_check_out));
        tap(screen, R.id.rv_pay_type, "Cash");
        enterAmount(screen, "14.99");
        TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
        until(() -> server.store.where("payments", "orderId", third).size() == 1);
        TestEnv.click(screen.findViewById(R.id.tv_urge));
        until(() -> server.store.find("orders", "id", third).get("rushTime") != null);
    }

    @Test
    public void partOfTheOnlyDishSplitsIntoANewChildOrder() throws Exception {
        TableOrderActivity screen = openTable("A1", "2");
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        tap(screen, R.id.rv_menu, "Coffee");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> children(1).equals(List.of("Coffee x2")));
        // One of the two coffees to a new child order: not refused as the same order, the other one stays.
        Dialog split = openSplit(screen, 1);
        pick(column(split, "Coffee"), "Coffee", 1);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        assertEquals(3, columns(split).getAdapter().getItemCount());
        confirm(split);
        until(() -> children(1).equals(List.of("Coffee x1", "Coffee x1")));
        cancelOpenOrders(1); // the table free again for the other cases
    }

    @Test
    public void theSameDishFromTwoChildOrdersIntoAThirdLosesNone() throws Exception {
        TableOrderActivity screen = openTable("A1", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> children(1).equals(List.of("Coffee x1 + Fried rice x2")));
        // In one go: a fried rice to a new child order, the coffee to another, then both fried rice to the coffee's.
        Dialog split = openSplit(screen, 1);
        pick(column(split, "Fried rice"), "Fried rice", 1);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        pick(column(split, "Coffee"), "Coffee", 0);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        for (int p = 0; p < 2; p++) { // the two fried rice child orders
            columns(split).scrollToPosition(p);
            until(() -> true);
            pick(columns(split).getLayoutManager().findViewByPosition(p), "Fried rice", 0);
        }
        TestEnv.click(column(split, "Coffee").findViewById(R.id.add_to_another_order));
        assertEquals("3 items", ((android.widget.TextView) column(split, "Coffee").findViewById(R.id.tv_dish_count)).getText().toString());
        confirm(split);
        until(() -> children(1).equals(List.of("Coffee x1 + Fried rice x2")));
        cancelOpenOrders(1);
    }

    @Test
    public void dishReturnAndCancelAfterASplitGoToTheChildOrderShown() throws Exception {
        // Fried rice and two coffees; the coffees to a second child order, which is then shown.
        TableOrderActivity screen = openTable("A2", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        tap(screen, R.id.rv_menu, "Coffee");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> order(2) != null && order(2).getIntValue("orderStatus") < 3);
        long first = order(2).getLongValue("id");
        Dialog split = openSplit(screen, 2);
        pick(column(split, "Coffee"), "Coffee", 0);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        confirm(split);
        until(() -> order(2).getLongValue("id") != first);
        long second = order(2).getLongValue("id");
        androidx.recyclerview.widget.RecyclerView tabs = screen.findViewById(R.id.rv_child_orders);
        until(() -> tabs.getChildCount() == 2);
        TestEnv.click(tabs.getChildAt(1).findViewById(R.id.ll_child_order));
        until(() -> !TableOrderTest.shown(screen, R.id.rv_ordered_goods, "Fried rice"));
        // One coffee returned, then the child order cancelled: both go to it; the first stays open.
        tap(screen, R.id.rv_ordered_goods, "Coffee");
        Dialog back = dialogWith(R.id.tv_select_table_ensure);
        TestEnv.click(back.findViewById(com.selvero.xyxpos.library.R.id.iv_delete));
        TestEnv.click(back.findViewById(R.id.tv_select_table_ensure));
        until(() -> TableOrderTest.item(server.store.find("orders", "id", second), 202).getIntValue("quantity") == 1);
        TestEnv.click(screen.findViewById(R.id.tv_kill_order));
        TestEnv.click(dialogWith(com.selvero.xyxpos.library.R.id.rg_table_refund).findViewById(LIB_ENSURE));
        until(screen::isFinishing);
        assertEquals(6, server.store.find("orders", "id", second).getIntValue("orderStatus"));
        assertEquals(1, server.store.find("orders", "id", first).getIntValue("orderStatus"));
        // The table again: the first child order shown and cancelled, which frees the table.
        TableActivity tables = TableFlowTest.openTables();
        TableFlowTest.clickTile(tables, "A2");
        until(() -> org.robolectric.Shadows.shadowOf(tables).peekNextStartedActivity() != null);
        TableOrderActivity again = TableFlowTest.follow(tables);
        until(() -> TableOrderTest.shown(again, R.id.rv_ordered_goods, "Fried rice"));
        TestEnv.click(again.findViewById(R.id.tv_kill_order));
        TestEnv.click(dialogWith(com.selvero.xyxpos.library.R.id.rg_table_refund).findViewById(LIB_ENSURE));
        until(() -> server.store.find("orders", "id", first).getIntValue("orderStatus") == 6);
    }

    @Test
    public void theDiscountIsClearedToAddDishesAndOnEnteringTheTableAgain() {
        TableOrderActivity screen = openTable("T2", "2");
        tap(screen, R.id.rv_menu, "Fried rice");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> order(6) != null && TableOrderTest.shown(screen, R.id.rv_ordered_goods, "Fried rice"));
        TestEnv.click(screen.findViewById(R.id.tv_check_out));
        // 12.00 + service 1.20 + packing fee 1.00 + GST 0.79; 5.00 off: 7.00 + 0.70 + 1.00 + 0.46.
        until(() -> text(screen, R.id.tv_pay_amount_need).equals("$14.99"));
        discount(screen, false, "5");
        until(() -> text(screen, R.id.tv_pay_amount_need).equals("$9.16"));
        // Back to the menu to add dishes: confirmed, with the manager password, it clears the discount.
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        TestEnv.click(dialogWith(LIB_ENSURE).findViewById(LIB_ENSURE));
        enterPassword("888888");
        until(() -> screen.findViewById(R.id.view_pay).getVisibility() == View.GONE);
        TestEnv.click(screen.findViewById(R.id.tv_check_out));
        until(() -> text(screen, R.id.tv_pay_amount_need).equals("$14.99"));
        // Entering the table again from the grid clears it too.
        discount(screen, false, "5");
        until(() -> text(screen, R.id.tv_pay_amount_need).equals("$9.16"));
        TestEnv.click(screen.findViewById(R.id.ll_table_order_back));
        TableActivity tables = TableFlowTest.openTables();
        TableFlowTest.clickTile(tables, "T2");
        until(() -> org.robolectric.Shadows.shadowOf(tables).peekNextStartedActivity() != null);
        TableOrderActivity again = TableFlowTest.follow(tables);
        until(() -> text(again, R.id.tv_table_ordered_amount).equals("$12"));
        TestEnv.click(again.findViewById(R.id.tv_check_out));
        until(() -> text(again, R.id.tv_pay_amount_need).equals("$14.99"));
    }

    @Test
    public void afterASplitTheBillsReceiptAndFeeLinesAreThoseOfTheChildOrderShown() throws Exception {
        PrintTest.newProcessWithoutPrinters();
        List<Service> services = new ArrayList<>();
        List<String> prints = new java.util.concurrent.CopyOnWriteArrayList<>();
        try (PrintTest.PortPrinter printer = new PrintTest.PortPrinter("127.0.0.24")) {
            // One printer for the bill, the checkout receipt and the pre-checkout bill (document types 1, 2, 4).
            DBUtil.savePrinter(PrintTest.printer(3, "127.0.0.24", 2, 1, 1, 2, 1, 4, 1));
            services.addAll(PrintTest.startedServices());
            PrintManager.getInstance().addPrintRequestCallback(TableOrderTest.recorder(prints));
            TableOrderActivity screen = openTable("A2", "2");
            long[] children = coffeeToANewChildOrderShown(screen, 2L);
            // Reprint, the pre-checkout bill, then paid in cash and settled: all of the second child order.
            prints.clear();
            TestEnv.click(screen.findViewById(R.id.tv_reprint));
            TestEnv.click(screen.findViewById(R.id.tv_check_out));
            TestEnv.click(screen.findViewById(R.id.tv_print_payed_action));
            tap(screen, R.id.rv_pay_type, "Cash");
            enterAmount(screen, "10");
            TestEnv.click(screen.findViewById(R.id.tv_ensure_checkout));
            until(() -> text(screen, R.id.tv_pay_amount_need).equals("$0"));
            TestEnv.click(screen.findViewById(R.id.tv_continue));
            JSONObject settled = server.store.find("orders", "id", children[1]);
            until(() -> settled.getIntValue("orderStatus") == 3);
            String second = ", " + children[1] + ", -1]";
            until(() -> prints.size() == 3); // the receipt is asked for once the settle is answered
            assertEquals(List.of("onBillPrintRequest[1" + second, "onBillPrintRequest[4" + second,
                    "onBillPrintRequest[2" + second), prints);
            // With the bill printed on placing the order: four documents.
            until(() -> printer.commands().stream().filter("cut"::equals).count() == 4);
            assertEquals(List.of(children[1]), amounts(settled, "additionalRecords", "orderId"));
            assertEquals(List.of(children[1]), amounts(settled, "taxRecords", "orderId"));
            TableFlowTest.backOffice("PUT", "item/order/info/cancel", "{\"id\":" + children[0] + ",\"orderStatus\":6}");
        } finally {
            services.forEach(Service::onDestroy);
            PrintTest.newProcessWithoutPrinters();
        }
    }

    // ---- helpers

    /**
     * Fried rice and a coffee ordered at the table, the coffee moved to a new child order, which is then shown;
     * returns the ids of the two child orders.
     */
    static long[] coffeeToANewChildOrderShown(TableOrderActivity screen, long deskId) throws InterruptedException {
        int orders = TestEnv.server.store.where("orders", "deskId", deskId).size();
        tap(screen, R.id.rv_menu, "Fried rice");
        tap(screen, R.id.rv_menu_type, "Drinks");
        tap(screen, R.id.rv_menu, "Coffee");
        TestEnv.click(screen.findViewById(R.id.tv_place_or_add));
        until(() -> TableOrderTest.shown(screen, R.id.rv_ordered_goods, "Coffee"));
        Dialog split = openSplit(screen, deskId);
        pick(column(split, "Coffee"), "Coffee", 0);
        TestEnv.click(split.findViewById(R.id.cl_add_new_sort));
        confirm(split);
        until(() -> TestEnv.server.store.where("orders", "deskId", deskId).size() == orders + 2);
        List<JSONObject> placed = TestEnv.server.store.where("orders", "deskId", deskId).subList(orders, orders + 2);
        androidx.recyclerview.widget.RecyclerView tabs = screen.findViewById(R.id.rv_child_orders);
        until(() -> tabs.getChildCount() == 2);
        TestEnv.click(tabs.getChildAt(1).findViewById(R.id.ll_child_order));
        until(() -> !TableOrderTest.shown(screen, R.id.rv_ordered_goods, "Fried rice"));
        return new long[]{placed.get(0).getLongValue("id"), placed.get(1).getLongValue("id")};
    }

    private static String fee(int id, int paymentType, long value, int chargeType, long limit, long over, int inGst,
                              int inService, String applicable) {
        return "{\"id\":" + id + ",\"shopId\":1,\"feeName\":\"Fee " + id + "\",\"status\":0,\"applicableType\":\""
                + applicable + "\",\"paymentType\":" + paymentType + ",\"paymentValue\":" + value + ",\"chargeType\":"
                + chargeType + ",\"feeLimit\":" + limit + ",\"purchasesOver\":" + over + ",\"inGst\":" + inGst
                + ",\"inService\":" + inService + "}";
    }

    /** Confirms the split; the dialog closes once the back office has answered. */
    private static void confirm(Dialog split) {
        TestEnv.click(split.findViewById(R.id.tv_splite_order_ensure));
        until(() -> !split.isShowing());
    }

    /**
     * Opens the split dialog once it shows every open order of the table. The screen loads the table's orders
     * in the background after each change (an order placed, a split): the dialog opened before they are in
     * shows only those loaded (or, with none, the screen answers there is nothing to split). That, on a slow
     * first run, is what made this wait time out; so the dialog is closed and opened again until it shows them.
     */
    private static Dialog openSplit(TableOrderActivity screen, long deskId) {
        long open = TestEnv.server.store.where("orders", "deskId", deskId).stream()
                .filter(o -> o.getIntValue("orderStatus") < 3).count();
        Dialog[] split = new Dialog[1];
        until(() -> {
            if (split[0] != null && split[0].isShowing()) {
                TestEnv.click(split[0].findViewById(R.id.tv_splite_order_cancel));
            }
            TestEnv.click(screen.findViewById(R.id.tv_split_order));
            split[0] = null;
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                split[0] = d.isShowing() && d.findViewById(R.id.tv_splite_order_ensure) != null ? d : split[0];
            }
            // a column for each open order, and one for a new order
            return split[0] != null && columns(split[0]).getAdapter().getItemCount() == open + 1;
        });
        return split[0];
    }

    private static androidx.recyclerview.widget.RecyclerView columns(Dialog split) {
        return split.findViewById(R.id.rv_child_order_info);
    }

    /** The split dialog's first column (child order) holding this dish, scrolled into view. */
    private static View column(Dialog split, String dish) {
        androidx.recyclerview.widget.RecyclerView columns = columns(split);
        for (int p = 0; p < columns.getAdapter().getItemCount(); p++) {
            columns.scrollToPosition(p);
            until(() -> true);
            View column = columns.getLayoutManager().findViewByPosition(p);
            if (column != null && findText(column, dish) != null) {
                return column;
            }
        }
        throw new AssertionError("no column with " + dish);
    }

    /** Ticks a dish of a column (the first row not ticked yet), taking `fewer` off its counter (which starts at the whole quantity). */
    private static void pick(View column, String dish, int fewer) {
        View row = null;
        androidx.recyclerview.widget.RecyclerView dishes = column.findViewById(R.id.rv_child_dish);
        for (int p = 0; row == null && p < dishes.getAdapter().getItemCount(); p++) {
            dishes.scrollToPosition(p); // the column's list scrolls to the rows below
            until(() -> true);
            View candidate = dishes.getLayoutManager().findViewByPosition(p);
            if (findText(candidate, dish) != null && !((android.widget.CheckBox) candidate.findViewById(R.id.cb_dish)).isChecked()) {
                row = candidate;
            }
        }
        TestEnv.click(row.findViewById(R.id.cb_dish));
        System.gc(); // a collection between showing the row and counting must not lose the count
        for (int i = 0; i < fewer; i++) {
            TestEnv.click(row.findViewById(com.selvero.xyxpos.library.R.id.decreaseButton));
        }
    }

    /** The open orders of T1 in the back office: their dishes, as "name x quantity" by name. */
    private List<String> children() {
        return children(5);
    }

    /** The same for the open orders of a table. */
    private List<String> children(long deskId) {
        List<String> out = new ArrayList<>();
        for (JSONObject o : server.store.where("orders", "deskId", deskId)) {
            if (o.getIntValue("orderStatus") >= 3) {
                continue;
            }
            java.util.TreeMap<String, Integer> dishes = new java.util.TreeMap<>();
            for (Object d : o.getJSONArray("detail")) {
                for (Object i : ((JSONObject) d).getJSONArray("item")) {
                    String spec = ((JSONObject) i).getString("specificationNames");
                    dishes.merge(((JSONObject) i).getString("goodsName") + (spec == null || spec.isEmpty() ? "" : "(" + spec + ")"),
                            ((JSONObject) i).getIntValue("quantity"), Integer::sum);
                }
            }
            List<String> parts = new ArrayList<>();
            dishes.forEach((name, n) -> parts.add(name + " x" + n));
            out.add(String.join(" + ", parts));
        }
        java.util.Collections.sort(out);
        return out;
    }

    /** Cancels the open orders of a table in the back office, which frees it. */
    private void cancelOpenOrders(long deskId) {
        for (JSONObject o : server.store.where("orders", "deskId", deskId)) {
            if (o.getIntValue("orderStatus") < 3) {
                TableFlowTest.backOffice("PUT", "item/order/info/cancel", "{\"id\":" + o.get("id") + ",\"orderStatus\":6}");
            }
        }
    }

    /** Taps a button that asks for the manager password, and gives it. */
    private static void withPassword(TableOrderActivity screen, int button) {
        TestEnv.click(screen.findViewById(button));
        enterPassword("888888");
    }

    private static void enterPassword(String password) {
        Dialog dialog = dialogWith(com.selvero.xyxpos.library.R.id.tv_num_0);
        for (char c : password.toCharArray()) {
            dialog.findViewById(dialog.getContext().getResources().getIdentifier("tv_num_" + c, "id",
                    dialog.getContext().getPackageName())).performClick();
        }
        until(() -> !dialog.isShowing());
    }

    /** An order discount chosen on the discount dialog: an amount off, or a percentage off. */
    private static void discount(TableOrderActivity screen, boolean percent, String value) {
        withPassword(screen, R.id.tv_discount);
        Dialog dialog = dialogWith(com.selvero.xyxpos.library.R.id.et_discount_detail);
        if (percent) {
            TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_discount_percent));
        }
        ((EditText) dialog.findViewById(com.selvero.xyxpos.library.R.id.et_discount_detail)).setText(value);
        TestEnv.click(dialog.findViewById(LIB_ENSURE));
        until(() -> !dialog.isShowing());
    }

    /** What the drawer's port got, as commands. */
    private static List<String> drawer(File port) {
        try {
            return PrintTest.commands(Files.readAllBytes(port.toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Long> amounts(JSONObject order, String records, String key) {
        List<Long> out = new ArrayList<>();
        for (Object r : order.getJSONArray(records)) {
            out.add(((JSONObject) r).getLongValue(key));
        }
        return out;
    }

    /** The last order of a desk in the back office. */
    private JSONObject order(long deskId) {
        List<JSONObject> orders = server.store.where("orders", "deskId", deskId);
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }
}
