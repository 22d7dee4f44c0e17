/*
 * Tests the checkout screen of a quick order against the test back office. setUp places an order
 * through the server and opens MenuOrderActivity with that order's id and number. It then waits
 * for 46.47 to pay, the bill every test starts from. Tests tap pay types, the number pad and
 * dialogs, and enter the manager password where a pad asks for it. They check the screen and the
 * order, payment, refund and member records in the server's store. QR payments are completed by
 * the server-side customer payment together with pushed MQTT messages or by asking the back
 * office.
 */
package com.selvero.xyxpos.menu.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.mqtt.MyMqttHelper;
import com.selvero.xyxpos.library.push.AliMqttPushService;
import com.selvero.xyxpos.library.push.PushServiceBinder;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.menu.R;
import com.selvero.xyxpos.order.bean.OrderListBean;
import com.selvero.xyxpos.order.ui.OrderActivity;
import com.selvero.xyxpos.library.R.id;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backoffice.BackOfficeServer;
import backoffice.Endpoints;

/** The checkout screen of a submitted quick order. */
@RunWith(RobolectricTestRunner.class)
public class MenuOrderActivityTest {
    /**
     * The number pad's back key; five presses clear the five characters of a prefilled 46.47
     * before an amount is typed.
     */
    private static final int LIB_NUM_BACK = com.selvero.xyxpos.library.R.id.tv_num_back_input;
    private BackOfficeServer server;
    /**
     * Later assertions read status and amounts from this object without fetching it again, so they
     * see the server's changes to the stored order.
     */
    private JSONObject order;
    private MenuOrderActivity checkout;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
        // Two beef noodles at 13.50 (15.00 at 0.9) and a fried rice at 12.00, as the cart submits them.
        order = Endpoints.placeOrder(server, JSON.parseObject("{orderType:2,source:2,remark:'',goodsItems:["
                + "{goodsId:102,goodsName:'Beef noodles',quantity:2,basePrice:150000,discountPrice:135000,discountRatio:0.9},"
                + "{goodsId:101,goodsName:'Fried rice',quantity:1,basePrice:120000,discountPrice:120000,discountRatio:1}]}"),
                null);
        // The bean carries just the id and order number of the order placed above; its amounts are
        // at four decimal places, so 150000 is 15.00 and 135000 is 13.50.
        SimpleOrderListBean placed = new SimpleOrderListBean();
        placed.setId(order.getLongValue("id"));
        placed.setOrderSn(order.getString("orderSn"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuOrderActivity.class);
        intent.putExtra("checkout", placed);
        intent.putExtra("needCancel", true);
        checkout = Robolectric.buildActivity(MenuOrderActivity.class, intent).setup().get();
        // The bill is loaded once 46.47 shows as the amount to pay.
        TestEnv.waitUntil(() -> shown(R.id.tv_menu_to_pay).contains("46.47"));
    }

    @Test
    public void cashWithChangeThenSettleSendsTheBill() {
        // Dishes 39.00 (42.00 before the dish discount), packing fee 1.00, service fee 10% = 3.90,
        // GST 6% on dishes and service fee = 25.74 -> 25.70 (rounded to cents): 46.47 to pay.
        assertTrue(shown(R.id.tv_menu_total_price).contains("39"));
        assertTrue(shown(R.id.tv_menu_discount).contains("3"));
        assertTrue(shown(R.id.tv_menu_preferential).contains("3.9"));
        assertTrue(shown(R.id.tv_extra).contains("1"));
        assertTrue(shown(R.id.tv_tax).contains("2.57"));
        payType("Cash");
        // Picking cash prefills the whole amount due.
        assertEquals("46.47", shown(com.selvero.xyxpos.library.R.id.et_checkout));
        for (int i = 0; i < 5; i++) {
            TestEnv.click(checkout.findViewById(LIB_NUM_BACK));
        }
        // With the field cleared, 5 then 0 types 50.
        keys(id.tv_num_5, id.tv_num_0);
        TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
        TestEnv.waitUntil(() -> server.store.where("payments", "orderId", order.get("id")).size() == 1);
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains("50"));
        // 500000 is the 50.00 handed over, and the change is 50.00 - 46.47 = 3.53.
        assertEquals(500000L, server.store.where("payments", "orderId", order.get("id")).get(0).getLongValue("totalAmount"));
        assertEquals("$3.53", shown(R.id.tv_changed_amount));

        // Continue settles the order, which finishes the screen.
        TestEnv.click(checkout.findViewById(R.id.tv_continue));
        TestEnv.waitUntil(checkout::isFinishing);
        // Status 3 after settling, against 6 for a cancelled order; stored are 46.47 due, 50.00
        // received, 3.53 change, 3.90 service fee, 1.00 packing and 2.57 tax.
        assertEquals(3, order.getIntValue("orderStatus"));
        assertEquals(464700L, order.getLongValue("payAmount"));
        assertEquals(500000L, order.getLongValue("actualAmount"));
        assertEquals(35300L, order.getLongValue("changeAmount"));
        assertEquals(39000L, order.getLongValue("serviceFee"));
        assertEquals(10000L, order.getJSONArray("additionalRecords").getJSONObject(0).getLongValue("additionalAmount"));
        assertEquals(25700L, order.getJSONArray("taxRecords").getJSONObject(0).getLongValue("taxAmount"));
        // Result code 2 after settling and killing, and 1 when adding goods sends the cashier back
        // to the cart.
        assertEquals(2, shadowOf(checkout).getResultCode());
    }

    @Test
    public void qrPaymentsAreCompletedByPushCommands() throws Exception {
        // As the login leaves it: the push service started and bound, connected to the broker.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly and its binder registered for this intent, so a later
        // bind to the intent gets that binder.
        Intent push = AliMqttPushService.createIntent(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(push, push.getComponent(),
                Robolectric.buildService(AliMqttPushService.class, push).create().get().onBind(push));
        PushServiceBinder.bind();
        shadowOf(app).clearStartedServices();
        // The pay results below arrive over the broker, so the connection must be up first.
        TestEnv.waitUntil(() -> MyMqttHelper.getInstance().isMqttConnected());
        // Two codes of 20.00, each paid by the customer and told by the back office; the dialog is reused.
        for (String received : new String[]{"20", "40"}) {
            Dialog qr = showQrCode();
            customerPays();
            // Success is pushed only after the server has the payment marked paid.
            pushPayResult("wxPaySuccess");
            TestEnv.waitUntil(() -> !qr.isShowing());
            TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains(received));
        }
        // 46.47 - 40.00 leaves 6.47 to pay.
        assertTrue(shown(R.id.tv_should_pay_exist).contains("6.47"));
        // A failed payment is told once, and the code stays open to be paid.
        Dialog qr = showQrCode();
        // No customerPays here: the error arrives for a code still unpaid.
        pushPayResult("wxPayError");
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The pushed result is handled off the test thread; this loop waits up to ten seconds of
        // real time for work to reach the main looper, and the next runs at most 50 tasks until it
        // is idle again.
        for (long end = System.currentTimeMillis() + 10_000; main.isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        for (int task = 0; task < 50 && !main.isIdle(); task++) {
            main.runOneTask();
        }
        assertTrue(main.isIdle());
        // Still showing after that work, so the error did not close the code.
        assertTrue(qr.isShowing());
        // Cancelled before it is paid, the code is taken back and nothing more is received.
        JSONObject unpaid = lastPayment();
        TestEnv.click(qr.findViewById(id.tv_cancel_pay));
        TestEnv.waitUntil(() -> !qr.isShowing());
        // Pay status 3 marks the code taken back, and the received total stays at 40.
        assertEquals(3, unpaid.getIntValue("payStatus"));
        assertTrue(shown(R.id.tv_checkout_received).contains("40"));
    }

    @Test
    public void theCodeArrivingAfterTheCashierCancelledItsWaitIsShown() {
        payType("WeChat Pay");
        Dialog qr;
        // The back office is still making the code while the cashier cancels the waiting dialog.
        synchronized (server.store) {
            // The block holds the store's monitor, so server code that locks the store cannot
            // finish making the code until the cancel has been clicked.
            TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
            qr = ShadowDialog.getLatestDialog();
            // Waiting for the request to be logged puts the cancel after the code was asked for.
            TestEnv.waitUntil(() -> server.requests.contains("POST item/payment/pay/order"));
            TestEnv.click(qr.findViewById(id.tv_cancel_pay));
            assertFalse(qr.isShowing());
        }
        // Once the block exits the code comes back, and the dialog shows again with the paid-check
        // action visible.
        TestEnv.waitUntil(() -> qr.findViewById(id.tv_payed_action).getVisibility() == View.VISIBLE);
        assertTrue(qr.isShowing());
    }

    /** The customer pays the newest code in their wallet app. */
    private void customerPays() {
        // The payNo of the newest payment names the code the customer pays.
        Endpoints.customerPays(server, lastPayment().getString("payNo"));
    }

    private JSONObject lastPayment() {
        // The newest payment is the last in store order; with no payment for this order, get(-1)
        // throws.
        List<JSONObject> payments = server.store.where("payments", "orderId", order.get("id"));
        return payments.get(payments.size() - 1);
    }

    @Test
    public void discountsFreeOrderRefundAndKill() {
        // Half off the dishes: 39.00 -> 19.50 off; service fee 1.95, packing 1.00, GST 6% of 21.45 = 1.287 -> 1.29.
        halfOff();
        assertTrue(shown(R.id.tv_discount_change_amount).contains("19.5"));
        assertTrue(shown(R.id.tv_menu_to_pay).contains("23.74"));
        // Free order: nothing to pay, the whole dish amount is waived.
        TestEnv.click(checkout.findViewById(R.id.tv_free));
        // Free is guarded by the manager password.
        managerPassword();
        assertTrue(shown(R.id.tv_menu_to_pay).contains("0"));
        assertTrue(shown(R.id.tv_should_pay_exist).contains("0"));
        // On failure the message is the amount shown.
        assertTrue(shown(R.id.tv_discount_change_amount), shown(R.id.tv_discount_change_amount).contains("39"));
        // Free again takes it back; then 10.00 in cash is paid and refunded.
        TestEnv.click(checkout.findViewById(R.id.tv_free));
        managerPassword();
        // Back to 46.47, the full bill.
        assertTrue(shown(R.id.tv_menu_to_pay).contains("46.47"));
        payType("Cash");
        for (int i = 0; i < 5; i++) {
            TestEnv.click(checkout.findViewById(LIB_NUM_BACK));
        }
        keys(id.tv_num_1, id.tv_num_0);
        TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains("10"));
        // Revoking a payment asks for a confirmation and then the manager password.
        TestEnv.click(row(R.id.rv_payed_list, "Cash").findViewById(id.tv_revoke_pay));
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(id.tv_judge_dialog_ensure));
        managerPassword();
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).equals(shown(R.id.tv_changed_amount)));
        // Status -1 on the refunded cash payment, and one refund record.
        assertEquals(-1, server.store.where("payments", "orderId", order.get("id")).get(0).getIntValue("payStatus"));
        assertEquals(1, server.store.where("refunds", "orderId", order.get("id")).size());
        // Killing the unpaid order cancels it.
        TestEnv.click(checkout.findViewById(R.id.tv_kill_order));
        // Killing needs no password here, unlike the discount, free, refund and drawer actions.
        TestEnv.waitUntil(checkout::isFinishing);
        assertEquals(6, order.getIntValue("orderStatus"));
        assertEquals(2, shadowOf(checkout).getResultCode());
    }

    @Test
    public void aDiscountAmountTypedFromThePointDoesNotCrashAndAPercentIsCappedAtAHundred() {
        TestEnv.click(checkout.findViewById(R.id.tv_discount));
        managerPassword();
        Dialog discount = ShadowDialog.getLatestDialog();
        TextView field = discount.findViewById(id.et_discount_detail);
        // A lone point becomes "0.", so the amount never starts with a bare point.
        field.setText(".");
        assertEquals("0.", field.getText().toString());
        // In percent mode, values above 100 are capped at 100.
        TestEnv.click(discount.findViewById(id.tv_discount_percent));
        field.setText("150");
        assertEquals("100", field.getText().toString());
    }

    @Test
    public void memberBalancePaysTheRestAndItsRefundGivesTheBalanceBack() {
        payType("Member balance");
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(id.et_member_card_number)).setText("M0001");
        // The member rows come from a lookup, so the test waits for Dana's row.
        TestEnv.waitUntil(() -> MenuFragmentTest.text(pay.findViewById(id.rv_member), "Dana Lee") != null);
        View member = MenuFragmentTest.text(pay.findViewById(id.rv_member), "Dana Lee");
        // Climbs to the member row, found by its id, which takes the tap.
        while (member.getId() != id.rl_member_detail) {
            member = (View) member.getParent();
        }
        TestEnv.click(member);
        // Dana (sex 1) is a woman.
        assertEquals(com.selvero.xyxpos.library.R.drawable.icon_female,
                shadowOf(((ImageView) pay.findViewById(id.iv_gender)).getDrawable()).getCreatedFromResId());
        // Due 46.47, balance 50.00: the smaller is offered.
        assertEquals("46.47", ((TextView) pay.findViewById(id.et_member_pay_amount)).getText().toString());
        TestEnv.click(pay.findViewById(id.tv_pay));
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains("46.47"));
        JSONObject dana = server.store.find("members", "id", 1);
        // 50.00 - 46.47 leaves 3.53 on the balance, 35300 at four decimal places.
        assertEquals(35300L, dana.getLongValue("balance"));
        assertTrue(shown(R.id.tv_should_pay_exist).contains("0"));
        // The member payment is revoked: the balance is given back.
        TestEnv.click(row(R.id.rv_payed_list, "Member balance").findViewById(id.tv_revoke_pay));
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(id.tv_judge_dialog_ensure));
        managerPassword();
        // Revoking restores the full 50.00.
        TestEnv.waitUntil(() -> dana.getLongValue("balance") == 500000L);
        TestEnv.waitUntil(() -> shown(R.id.tv_should_pay_exist).contains("46.47"));
        // The screen then fetches the member again.
        TestEnv.waitUntil(() -> server.requests.contains("GET member/memUser/1"));
    }

    @Test
    public void theCustomerDisplayMirrorsTheBillAndThePayments() {
        Application app = RuntimeEnvironment.getApplication();
        // shownOn reads the display's newest child, as each screen it shows is added on top.
        ViewGroup display = TestEnv.customerDisplay();
        payType("Cash");
        for (int i = 0; i < 5; i++) {
            TestEnv.click(checkout.findViewById(LIB_NUM_BACK));
        }
        keys(id.tv_num_1, id.tv_num_0);
        TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains("10"));
        // The bill: dishes 42.00 before their discount, 46.47 in all, 36.47 still to pay.
        assertTrue(shownOn(display, id.tv_dish_price_amount).contains("42"));
        assertTrue(shownOn(display, id.tv_total_amount).contains("46.47"));
        // After 10.00 in cash: 46.47 - 10.00 = 36.47.
        assertTrue(shownOn(display, id.tv_still_pay_amount).contains("36.47"));
        // The QR code of a code payment; once paid, the bill again with nothing left to pay.
        payType("WeChat Pay");
        TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
        Dialog qr = ShadowDialog.getLatestDialog();
        TestEnv.waitUntil(() -> qr.findViewById(id.tv_payed_action).getVisibility() == View.VISIBLE);
        // While the code is up, the display shows the WeChat notice.
        assertEquals(app.getString(com.selvero.xyxpos.library.R.string.app_wx_pay_notice), shownOn(display, id.tv_notice));
        // Asked before the customer has paid, the back office says not yet, and the code stays.
        TestEnv.click(qr.findViewById(id.tv_payed_action));
        String notYet = app.getString(com.selvero.xyxpos.library.R.string.app_pay_judge_no_success);
        TestEnv.waitUntil(() -> ShadowToast.getLatestToast() != null
                && notYet.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertTrue(qr.isShowing());
        // The payment is now marked paid at the server, so the next ask closes the dialog.
        customerPays();
        TestEnv.click(qr.findViewById(id.tv_payed_action));
        TestEnv.waitUntil(() -> !qr.isShowing());
        TestEnv.waitUntil(() -> shown(R.id.tv_checkout_received).contains("46.47"));
        // The bill is shown again with 0 left to pay.
        assertTrue(shownOn(display, id.tv_still_pay_amount).contains("0"));
        assertFalse(shownOn(display, id.tv_still_pay_amount).contains("36.47"));
    }

    /** What the customer display shows now: the view it put on top last. */
    private static String shownOn(ViewGroup display, int id) {
        return ((TextView) display.getChildAt(display.getChildCount() - 1).findViewById(id)).getText().toString();
    }

    @Test
    public void theDrawerOpensAndAddGoodsCancelsTheUnpaidOrderBackToTheCart() throws Exception {
        // The drawer hangs on the built-in printer port (a file here): two kicks, pin 2 and pin 5.
        File port = new File("dev/printer");
        // mkdirs returns true only when it made the directory, and only then is the directory
        // deleted in finally; the path is relative to the working directory.
        boolean newDir = port.getParentFile().mkdirs();
        assertTrue(port.createNewFile());
        try {
            TestEnv.click(checkout.findViewById(R.id.tv_open_cash_drawer));
            managerPassword();
            // The file was just created empty, so its bytes are exactly what the drawer action
            // wrote.
            assertArrayEquals(new byte[]{0x1B, 0x70, 0, 0x19, (byte) 0xFA, 0x1B, 0x70, 1, 0x19, (byte) 0xFA},
                    Files.readAllBytes(port.toPath()));
        } finally {
            port.delete();
            if (newDir) {
                port.getParentFile().delete();
            }
        }
        // Nothing paid: adding goods cancels this order and goes back to the cart.
        TestEnv.click(checkout.findViewById(R.id.tv_add_goods));
        // Adding goods to an unpaid order cancels it (status 6) and ends with result code 1.
        TestEnv.waitUntil(checkout::isFinishing);
        assertEquals(6, order.getIntValue("orderStatus"));
        assertEquals(1, shadowOf(checkout).getResultCode());
    }

    @Test
    public void continuingFromTheOrderListStartsWithoutTheEarlierDiscount() {
        // The order list loads this order from the server, and its row is paid from there.
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class).setup().get();
        checkout = continueFromList(list);
        halfOff();
        assertTrue(shown(R.id.tv_menu_to_pay).contains("23.74"));
        // Back finishes the screen at once, without a wait.
        TestEnv.click(checkout.findViewById(R.id.ll_menu_order_back));
        assertTrue(checkout.isFinishing());
        // The list drops the discount of an order it opens again.
        checkout = continueFromList(list);
        // On failure the message is the amount shown.
        assertTrue(shown(R.id.tv_discount_change_amount), shown(R.id.tv_discount_change_amount).contains("0"));
        assertTrue(shown(R.id.tv_menu_to_pay), shown(R.id.tv_menu_to_pay).contains("46.47"));
    }

    /** Taps "pay" on this order's row of the order list and opens the checkout it asks for. */
    private MenuOrderActivity continueFromList(OrderActivity list) {
        // The array hands the button out of the lambda; the wait lasts until the list has laid out
        // this order's row.
        View[] pay = new View[1];
        TestEnv.waitUntil(() -> (pay[0] = payButton(list)) != null);
        TestEnv.click(pay[0]);
        Intent[] next = new Intent[1];
        // Each poll pops one started intent, and only one whose data has the host menu_order is
        // taken, so others are dropped.
        TestEnv.waitUntil(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null
                && next[0].getData() != null && "menu_order".equals(next[0].getData().getHost()));
        MenuOrderActivity opened = Robolectric.buildActivity(MenuOrderActivity.class, next[0]).setup().get();
        // Waits for the full bill, as setUp does.
        TestEnv.waitUntil(() -> ((TextView) opened.findViewById(R.id.tv_menu_to_pay)).getText().toString().contains("46.47"));
        return opened;
    }

    /**
     * Matches the row by the OrderListBean in the button's tag, comparing ids with the placed
     * order; null when that row is not laid out.
     */
    private View payButton(OrderActivity list) {
        RecyclerView rows = list.findViewById(com.selvero.xyxpos.order.R.id.rv_order);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View pay = rows.getChildAt(i).findViewById(com.selvero.xyxpos.order.R.id.tv_order_list_operation);
            if (pay != null && pay.getTag() instanceof OrderListBean
                    && ((OrderListBean) pay.getTag()).getId() == order.getLongValue("id")) {
                return pay;
            }
        }
        return null;
    }

    /** A manager gives half off the dishes. */
    private void halfOff() {
        TestEnv.click(checkout.findViewById(R.id.tv_discount));
        managerPassword();
        Dialog discount = ShadowDialog.getLatestDialog();
        // The percent tab is picked before 50 is typed, so 50 means percent, not 50.00.
        TestEnv.click(discount.findViewById(id.tv_discount_percent));
        ((TextView) discount.findViewById(id.et_discount_detail)).setText("50");
        TestEnv.click(discount.findViewById(id.tv_judge_dialog_ensure));
    }

    /** The manager types the control password (888888) on the password pad that just opened. */
    private void managerPassword() {
        // The pad is taken as the newest dialog, so this must run right after the guarded tap; six
        // taps fill it.
        Dialog pad = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) {
            TestEnv.click(pad.findViewById(id.tv_num_8));
        }
        TestEnv.waitUntil(() -> true);
    }

    /** Picks the QR pay type (again: a second tap on the selected type unselects it), 20.00, confirm. */
    private Dialog showQrCode() {
        payType("WeChat Pay");
        // The amount row shows only while a pay type is picked; if the first tap unpicked the type
        // left from the last round, a second tap picks it again.
        if (checkout.findViewById(R.id.ll_pay_count).getVisibility() != View.VISIBLE) {
            payType("WeChat Pay");
        }
        // Five back presses empty the field before 2 and 0 type 20.
        for (int i = 0; i < 5; i++) {
            TestEnv.click(checkout.findViewById(LIB_NUM_BACK));
        }
        keys(id.tv_num_2, id.tv_num_0);
        TestEnv.click(checkout.findViewById(R.id.tv_ensure_checkout));
        Dialog qr = ShadowDialog.getLatestDialog();
        // The paid-check action becomes visible once the code has come back.
        TestEnv.waitUntil(() -> qr.findViewById(id.tv_payed_action).getVisibility() == View.VISIBLE);
        return qr;
    }

    /** The back office tells the terminal what became of the code payment. */
    private void pushPayResult(String cmd) throws Exception {
        // The topic joins the agent id, shop id and device serial; msg is itself a JSON string,
        // and each message gets a new batchNo from System.nanoTime().
        TestEnv.publish("/V1/CATERING/PAD/" + BaseApplication.baseApplication.getAgentId() + "/"
                + BaseApplication.baseApplication.getShopId() + "/" + LibAppUtils.getSn(),
                "{\"type\":\"pay\",\"cmd\":\"" + cmd + "\",\"msg\":\"{\\\"batchNo\\\":\\\"" + System.nanoTime()
                        + "\\\"}\"}");
    }

    private void payType(String name) {
        // Fails, naming the type, when the list has no such row.
        TestEnv.click(row(R.id.rv_pay_type, name));
    }

    private void keys(int... keys) {
        for (int key : keys) {
            // Keys are looked up inside the number pad view, so the id resolves to the pad's key
            // and not to another view with the same id.
            TestEnv.click(checkout.findViewById(R.id.view_simple_count).findViewById(key));
        }
    }

    private String shown(int id) {
        return ((TextView) checkout.findViewById(id)).getText().toString();
    }

    private View row(int list, String name) {
        // The same climb as MenuFragmentTest's row, but here a missing row fails the test.
        View found = MenuFragmentTest.text(checkout.findViewById(list), name);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        assertNotNull(name, found);
        return found;
    }
}
