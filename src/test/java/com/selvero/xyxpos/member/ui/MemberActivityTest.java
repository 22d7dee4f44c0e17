/*
 * Drives the member screens end to end against the test back office. Each test seeds members
 * straight into server.store and opens the member list from the main screen's member card. It then
 * works the list, the detail dialog, the create and edit form, the status dialog and the recharge
 * dialog by tapping views. Checks cover both what the screens show and what the server store and
 * the app's local payment rows hold. Helpers share the server, an optional receipt printer and the
 * list of activity controllers that tearDown closes. Store edits are made while holding its lock,
 * and anything added for one test is removed in a finally block.
 */
package com.selvero.xyxpos.member.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.selvero.xyxpos.ReceiptPrinter;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.member.R;
import com.selvero.xyxpos.member.adapter.MemberDetailAdapter;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backoffice.BackOfficeServer;
import backoffice.Endpoints;

/** Members from the main screen card, their detail, create, edit, status and recharge. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    /**
     * Started afresh by setUp; tests add members, payments and plans to its store and read back
     * what the app sent.
     */
    private BackOfficeServer server;
    /**
     * JUnit makes a new instance per test, so this stays null unless that test started a printer.
     */
    private ReceiptPrinter printer;
    /** The screens this test opened, closed after it so none stays registered for the next test's events. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "bob");
    }

    @After
    public void tearDown() throws Exception {
        // Closes the screens newest first, so the member screen goes before the main screen that
        // started it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        if (printer != null) {
            printer.close();
        }
    }

    @Test
    public void memberCardListsPagesAndSearchesMembersAndRetriesAFailedPage() {
        // Adds 22 members to those the store already holds, Dana Lee among them, which makes more
        // than one 20-row page.
        for (int i = 0; i < 22; i++) {
            newMember("Paged member " + i, 0, 0);
        }
        MemberActivity members = openMembers();
        RecyclerView rv = members.findViewById(R.id.rv_member);
        assertEquals(20, rows(members).size());
        assertNotNull(find(rv, "Dana Lee"));
        // The next page fails once (the back office cannot answer): the footer offers a retry.
        Object unreadable = "unreadable";
        // Adding and removing the entry under the store's lock, with the removal in finally, means
        // only the page load made meanwhile meets it.
        MemberDetailAdapter adapter = (MemberDetailAdapter) rv.getAdapter();
        synchronized (server.store) {
            server.store.list("members").add(unreadable);
        }
        try {
            // Scrolling to the last row triggers load-more; idling the main looper lets the scroll
            // and the request run, and the poll waits for the load-more state to become Fail.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            TestEnv.waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        } finally {
            synchronized (server.store) {
                server.store.list("members").remove(unreadable);
            }
        }
        // With the bad entry gone, the last adapter position is the load-more footer, and clicking
        // it retries the failed page.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        int all = server.store.where("members", "shopId", null).size();
        // The retry should bring the list to 40 rows, or fewer if the query above counts fewer
        // members.
        TestEnv.waitUntil(() -> rows(members).size() == Math.min(all, 40));
        // The ids must follow the store's order from its start, so the second page follows the
        // first with no gap or repeat after the failed attempt.
        List<Object> expected = new ArrayList<>();
        for (int i = 0; i < rows(members).size(); i++) {
            expected.add(server.store.list("members").getJSONObject(i).getLongValue("id"));
        }
        assertEquals(expected, ids(members));

        // search types the text and idles a second, long enough for the screen's search to run.
        search(members, "Dana");
        TestEnv.waitUntil(() -> rows(members).size() == 1 && rows(members).get(0).getName().equals("Dana Lee"));
    }

    @Test
    public void memberDetailShowsTheMemberWithTheGenderIcon() {
        // Amounts are stored scaled: a balance of 2500000 shows as 250, and sex 1 gets the female
        // icon while 0 gets the male one.
        JSONObject woman = newMember("Ida Shaw", 1, 2500000);
        JSONObject man = newMember("Jon Shaw", 0, 0);
        MemberActivity members = openMembers();
        Dialog detail = openDetail(members, "Ida Shaw");
        assertEquals(woman.getString("mobile"), text(detail, R.id.tv_member_tel));
        assertTrue(text(detail, R.id.tv_balance).contains("250"));
        assertEquals(members.getString(R.string.member_status_noamal), text(detail, R.id.tv_member_type));
        assertIcon(detail, com.selvero.xyxpos.library.R.drawable.icon_female);
        TestEnv.click(detail.findViewById(R.id.rl_outer));
        assertIcon(openDetail(members, man.getString("name")), com.selvero.xyxpos.library.R.drawable.icon_male);
    }

    @Test
    public void aMemberWithAnEmptyNameFromTheBackOfficeIsListedAndItsDetailOpens() {
        // The member is found by its userNo because the name is empty, and the detail is awaited
        // by mobile rather than by name as openDetail does.
        JSONObject blank = newMember("", 0, 0);
        MemberActivity members = openMembers();
        search(members, blank.getString("userNo"));
        TestEnv.waitUntil(() -> rows(members).size() == 1);
        RecyclerView rv = members.findViewById(R.id.rv_member);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestEnv.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_member_detail));
        Dialog detail = ShadowDialog.getLatestDialog();
        TestEnv.waitUntil(() -> blank.getString("mobile").equals(text(detail, R.id.tv_member_tel)));
        assertTrue(detail.isShowing());
        assertEquals("", text(detail, R.id.tv_member_name));
    }

    @Test
    public void createAMemberAndCreateThenRecharge() {
        MemberActivity members = openMembers();
        TestEnv.click(members.findViewById(R.id.tv_add_member));
        Dialog form = ShadowDialog.getLatestDialog();
        setText(form, R.id.et_member_name, "Kim Vale");
        setText(form, R.id.et_member_phone, "5550401");
        setText(form, R.id.et_member_card_number, "K0401");
        TestEnv.click(form.findViewById(R.id.rb_female));
        // The birthday picker closed by a tap outside it brings the form back as it was.
        TestEnv.click(form.findViewById(R.id.rl_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE touch at negative coordinates lands beyond the picker's window; idling
        // lets the dismissal and the form's return run.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals(View.VISIBLE, form.getWindow().getDecorView().getVisibility());
        assertEquals("Kim Vale", text(form, R.id.et_member_name));
        TestEnv.click(form.findViewById(R.id.tv_create_member));
        // The typed card number becomes the stored member's userNo, and the form closes once it is
        // saved.
        TestEnv.waitUntil(() -> server.store.find("members", "userNo", "K0401") != null && !form.isShowing());
        JSONObject created = server.store.find("members", "userNo", "K0401");
        assertEquals("Kim Vale", created.getString("name"));
        // Choosing the female button stores sex 1.
        assertEquals(1, created.getIntValue("sex"));
        search(members, "Kim Vale");
        TestEnv.waitUntil(() -> rows(members).size() == 1);

        TestEnv.click(members.findViewById(R.id.tv_add_member));
        // The same form dialog object is shown again with its fields cleared.
        assertEquals("", text(form, R.id.et_member_name));
        setText(form, R.id.et_member_name, "Lou Vale");
        setText(form, R.id.et_member_phone, "5550402");
        TestEnv.click(form.findViewById(R.id.tv_create_member_and_recharge));
        // Create-and-recharge saves the member and then opens a dialog containing the recharge
        // keypad.
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.view_simple_count) != null);
        assertNotNull(server.store.find("members", "mobile", "5550402"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editAMemberThenDisableAndEnableIt() {
        // The returned object is the one in the store, so changes the server makes to it, such as
        // the new name, can be read from it directly.
        JSONObject member = newMember("Max Orr", 0, 0);
        MemberActivity members = openMembers();
        Dialog detail = openDetail(members, "Max Orr");
        TestEnv.click(detail.findViewById(R.id.tv_change_info));
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Max Orr", text(form, R.id.et_member_name));
        setText(form, R.id.et_member_name, "Max Orrin");
        TestEnv.click(form.findViewById(R.id.tv_create_member));
        TestEnv.waitUntil(() -> "Max Orrin".equals(text(detail, R.id.tv_member_name)));
        assertEquals("Max Orrin", member.getString("name"));

        TestEnv.click(detail.findViewById(R.id.tv_change_status));
        Dialog status = ShadowDialog.getLatestDialog();
        setText(status, R.id.et_disable_remark, "Card lost");
        TestEnv.click(status.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        // Disabling sets status N on the stored member, relabels the detail and removes the
        // recharge button's click listener.
        TestEnv.waitUntil(() -> "N".equals(member.getString("status")));
        TestEnv.waitUntil(() -> members.getString(R.string.member_status_disable).equals(text(detail, R.id.tv_member_type)));
        assertFalse(detail.findViewById(R.id.tv_recharge).hasOnClickListeners());
        // The same status dialog object is confirmed again, which sets status A and restores the
        // recharge listener.
        TestEnv.click(detail.findViewById(R.id.tv_change_status));
        TestEnv.click(status.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        TestEnv.waitUntil(() -> "A".equals(member.getString("status")));
        TestEnv.waitUntil(() -> detail.findViewById(R.id.tv_recharge).hasOnClickListeners());
    }


    @Test
    public void rechargeByCashCreditsTheGiftAndPrintsAReceipt() throws Exception {
        printer = ReceiptPrinter.start();
        JSONObject member = newMember("Nia Roe", 1, 0);
        Dialog detail = openDetail(openMembers(), "Nia Roe");
        Dialog recharge = openRecharge(detail, "100");
        choose(recharge, R.id.rv_pay_type, "Cash");
        // The row tagged 1000000_100000 adds 100000 of gift to the 1000000 paid for the 100 typed,
        // so the dialog shows 110 and the balance ends at 1100000.
        choose(recharge, R.id.rv_recharge_welfare_list, "1000000_100000");
        assertTrue(text(recharge, R.id.tv_recharge_money).contains("110"));
        TestEnv.click(recharge.findViewById(R.id.tv_recharge));
        TestEnv.waitUntil(() -> member.getLongValue("balance") == 1100000L && !recharge.isShowing());
        JSONObject payment = last("payments");
        assertEquals(100000L, payment.getLongValue("giftAmount"));
        assertEquals(1000000L, payment.getLongValue("totalAmount"));
        // A completed cash payment is left with payStatus 1.
        assertEquals(1, payment.getIntValue("payStatus"));
        TestEnv.waitUntil(() -> text(detail, R.id.tv_balance).contains("110"));
        assertTrue(printer.printsMoreThan(0));
    }

    @Test
    public void giftRulesFollowThePlanAndPayTypeAndAQrRechargeWaitsForThePayment() throws Exception {
        JSONObject plan = new JSONObject();
        // At 12.5 percent, a 100 recharge gives 12.5.
        plan.put("giftPercent", "12.5");
        synchronized (server.store) {
            server.store.list("rechargePlans").add(plan);
        }
        try {
            printer = ReceiptPrinter.start();
            JSONObject member = newMember("Ola Roe", 0, 0);
            // An earlier payment of an order from this balance, as the app keeps it for that order's receipt.
            MemberPayBean paid = new MemberPayBean(77L, "Ola Roe", member.getString("mobile"), member.getString("userNo"),
                    member.getLongValue("id"), 0L, 0L, true, System.currentTimeMillis());
            // Stored both in the database and in the cache, because localBalances later reads the
            // balance back from both.
            ExtraInfoDBUtil.insertMemberPay(paid);
            ExtraInfoUtil.getInstance().insertOrRefreshMemberPay(paid);
            Dialog detail = openDetail(openMembers(), "Ola Roe");
            Dialog recharge = openRecharge(detail, "100");
            // A percentage plan gives its share to the cent.
            choose(recharge, R.id.rv_recharge_welfare_list, "12.5");
            assertTrue(text(recharge, R.id.tv_recharge_money), text(recharge, R.id.tv_recharge_money).contains("12.5"));
            // Another pay type drops the chosen plan, and its gift with it.
            choose(recharge, R.id.rv_pay_type, "Cash");
            choose(recharge, R.id.rv_recharge_welfare_list, "1000000_100000");
            choose(recharge, R.id.rv_pay_type, "Bank card");
            assertFalse(text(recharge, R.id.tv_recharge_money).contains("110"));
            TestEnv.click(recharge.findViewById(R.id.tv_recharge));
            TestEnv.waitUntil(() -> member.getLongValue("balance") == 1000000L && !recharge.isShowing());
            assertEquals(0L, last("payments").getLongValue("giftAmount"));
            // Bank card gives no gift, so the 1000000 paid leaves the balance at 1000000 in the
            // database row and in the cache alike.
            assertEquals(List.of(1000000L, 1000000L), localBalances(member));

            // By QR code: nothing is credited until the customer has paid.
            int printed = printer.bytes();
            Dialog again = openRecharge(detail, "50");
            choose(again, R.id.rv_pay_type, "WeChat Pay");
            TestEnv.click(again.findViewById(R.id.tv_recharge));
            // Waits for the 500000 recharge payment to reach the server; payStatus 0 and the
            // unchanged balance below show it is still pending.
            TestEnv.waitUntil(() -> "recharge".equals(last("payments").getString("channelType"))
                    && last("payments").getLongValue("totalAmount") == 500000L);
            JSONObject payment = last("payments");
            assertEquals(0, payment.getIntValue("payStatus"));
            assertEquals(1000000L, member.getLongValue("balance"));
            // Marks the payment paid on the server's side, after which the QR dialog shows its
            // paid action.
            Endpoints.customerPays(server, payment.getString("payNo"));
            Dialog qr = ShadowDialog.getLatestDialog();
            TestEnv.waitUntil(() -> qr.findViewById(com.selvero.xyxpos.library.R.id.tv_payed_action).isShown());
            TestEnv.click(qr.findViewById(com.selvero.xyxpos.library.R.id.tv_payed_action));
            TestEnv.waitUntil(() -> !again.isShowing());
            // 100 plus the 50 just paid gives 150 on the detail.
            TestEnv.waitUntil(() -> text(detail, R.id.tv_balance).contains("150"));
            assertTrue(printer.printsMoreThan(printed));
            assertEquals(List.of(1500000L, 1500000L), localBalances(member));

            // A code cancelled before it is paid is taken back, and nothing is credited.
            Dialog third = openRecharge(detail, "20");
            choose(third, R.id.rv_pay_type, "WeChat Pay");
            TestEnv.click(third.findViewById(R.id.tv_recharge));
            TestEnv.waitUntil(() -> last("payments").getLongValue("totalAmount") == 200000L);
            JSONObject unpaid = last("payments");
            Dialog code = ShadowDialog.getLatestDialog();
            TestEnv.waitUntil(() -> code.findViewById(com.selvero.xyxpos.library.R.id.tv_payed_action).isShown());
            TestEnv.click(code.findViewById(com.selvero.xyxpos.library.R.id.tv_cancel_pay));
            TestEnv.waitUntil(() -> !code.isShowing());
            // The cancelled payment is left with payStatus 3, and the balance stays at 1500000.
            assertEquals(3, unpaid.getIntValue("payStatus"));
            assertEquals(1500000L, member.getLongValue("balance"));
            assertTrue(text(detail, R.id.tv_balance).contains("150"));
        } finally {
            // Removes the plan whatever the outcome, so later tests see only the store's own
            // plans.
            synchronized (server.store) {
                server.store.list("rechargePlans").remove(plan);
            }
        }
    }

    // ---- helpers

    private MemberActivity openMembers() {
        // The main screen is kept in screens so tearDown closes it; tapping the clickable ancestor
        // of its shown member label starts MemberActivity.
        screens.add(Robolectric.buildActivity(PosNewMainActivity.class).setup());
        Activity main = screens.get(screens.size() - 1).get();
        TestEnv.click(clickable(find(main.getWindow().getDecorView(), main.getString(R.string.member))));
        // MemberActivity is built from the intent the main screen started, so it receives whatever
        // that intent carries.
        screens.add(Robolectric.buildActivity(MemberActivity.class, shadowOf(main).getNextStartedActivity()).setup());
        MemberActivity members = (MemberActivity) screens.get(screens.size() - 1).get();
        // Returns only once the first page of members has loaded.
        TestEnv.waitUntil(() -> rows(members).size() > 0);
        return members;
    }

    private Dialog openDetail(MemberActivity members, String name) {
        search(members, name);
        // Waits for exactly one row with that name; idling then lets the RecyclerView lay the row
        // out before its view holder is read.
        TestEnv.waitUntil(() -> rows(members).size() == 1 && rows(members).get(0).getName().equals(name));
        RecyclerView rv = members.findViewById(R.id.rv_member);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestEnv.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_member_detail));
        Dialog detail = ShadowDialog.getLatestDialog();
        // The detail is ready once its name field shows the member.
        TestEnv.waitUntil(() -> name.equals(text(detail, R.id.tv_member_name)));
        return detail;
    }

    private Dialog openRecharge(Dialog detail, String amount) {
        TestEnv.click(detail.findViewById(R.id.tv_recharge));
        Dialog recharge = ShadowDialog.getLatestDialog();
        View keypad = recharge.findViewById(R.id.view_simple_count);
        // Each character is tapped on the dialog's keypad through numKey, so amount must be digits
        // only.
        for (char c : amount.toCharArray()) {
            keypad.findViewById(numKey(c)).performClick();
        }
        // Waits until the row tagged 1000000_100000 is bound, since tests choose it later.
        TestEnv.waitUntil(() -> recharge.getWindow().getDecorView().findViewWithTag("1000000_100000") != null);
        return recharge;
    }

    /** Taps the row of the list with this tag or text, scrolling the list to it as a user would. */
    private static void choose(Dialog dialog, int listId, String tagOrText) {
        RecyclerView list = dialog.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The RecyclerView creates views only for rows near the screen, so each position is
            // scrolled into view first; a tag match wins over text, and text is clicked on its
            // nearest clickable ancestor.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.findViewWithTag(tagOrText);
            row = row != null ? row : clickable(find(list, tagOrText));
            if (row != null) {
                TestEnv.click(row);
                return;
            }
        }
        // Reached when no row has the tag or text.
        throw new AssertionError("no " + tagOrText + " to choose");
    }

    private static int numKey(char c) {
        int[] keys = {com.selvero.xyxpos.library.R.id.tv_num_0, com.selvero.xyxpos.library.R.id.tv_num_1,
                com.selvero.xyxpos.library.R.id.tv_num_2, com.selvero.xyxpos.library.R.id.tv_num_3,
                com.selvero.xyxpos.library.R.id.tv_num_4, com.selvero.xyxpos.library.R.id.tv_num_5,
                com.selvero.xyxpos.library.R.id.tv_num_6, com.selvero.xyxpos.library.R.id.tv_num_7,
                com.selvero.xyxpos.library.R.id.tv_num_8, com.selvero.xyxpos.library.R.id.tv_num_9};
        // c - '0' indexes the array, so '0' to '9' map to their keys and any other char throws.
        return keys[c - '0'];
    }

    private JSONObject newMember(String name, int sex, long balance) {
        // JSONObject(true) keeps keys in insertion order.
        JSONObject m = new JSONObject(true);
        synchronized (server.store) {
            // Each member gets a fresh id, and mobile and userNo are built from it so searches by
            // them find one member.
            long id = server.nextId();
            m.put("id", id);
            m.put("name", name);
            m.put("mobile", "57" + id);
            m.put("userNo", "T" + id);
            m.put("balance", balance);
            m.put("status", "A");
            m.put("sex", sex);
            m.put("birthday", "1992-3-4");
            m.put("address", "");
            m.put("remark", "");
            server.store.list("members").add(m);
        }
        return m;
    }

    /** The member's balance as the app's payment rows keep it: in the database, then in the cache. */
    private static List<Long> localBalances(JSONObject member) {
        long id = member.getLongValue("id");
        List<Long> balances = new ArrayList<>();
        // One balance per database row for this member, then the first cache entry; equal values
        // mean the database and the cache agree.
        for (MemberPayBean row : ExtraInfoDBUtil.getMemberPayList()) {
            if (row.getMemberId() == id) {
                balances.add(row.getMemberBalance());
            }
        }
        balances.add(ExtraInfoUtil.getInstance().getMemberById(id).get(0).getMemberBalance());
        return balances;
    }

    private JSONObject last(String list) {
        synchronized (server.store) {
            // Reads the newest entry of the named list while holding the store's lock.
            return server.store.list(list).getJSONObject(server.store.list(list).size() - 1);
        }
    }

    private static void search(MemberActivity members, String text) {
        ((TextView) members.findViewById(R.id.et_search_member)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<MemberBean> rows(MemberActivity members) {
        RecyclerView rv = members.findViewById(R.id.rv_member);
        // Empty until the list view and its adapter exist, so polls can call it early.
        return rv == null || rv.getAdapter() == null ? new ArrayList<>()
                : ((MemberDetailAdapter) rv.getAdapter()).getData();
    }

    private static List<Object> ids(MemberActivity members) {
        List<Object> ids = new ArrayList<>();
        for (MemberBean m : rows(members)) {
            ids.add(m.getId());
        }
        return ids;
    }

    private static void assertIcon(Dialog detail, int drawable) {
        ImageView gender = detail.findViewById(R.id.iv_gender);
        // Constant states are compared because each getDrawable call returns a new Drawable, while
        // drawables from the same resource share one state.
        assertEquals(detail.getContext().getDrawable(drawable).getConstantState(),
                gender.getDrawable().getConstantState());
    }

    private static void setText(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        // Depth-first search for the first shown TextView whose text equals the string exactly;
        // hidden views are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Climbs the parents to the first clickable view, returning null if there is none.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
