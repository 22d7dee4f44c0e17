/*
 * Drives the customer-facing display under Robolectric. The test registers an external
 * presentation display, waits for the app to open its CashierPresentation there, then pushes
 * SubScreenBus messages through PresentationManagerSingleton and inspects the single view left in
 * the presentation's container after each one. The helpers send, shown and text all work on the
 * container field, so it must be taken from the opened presentation before any of them is used.
 * The messages are checked in a fixed order because some of them act differently depending on
 * which view is already up.
 */
package com.selvero.xyxpos.library.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.presentation.bean.MemberType;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubCommitBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.pos.LazyInitializer;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The customer display on a second screen shows one view per SubScreenBus message. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest {
    /**
     * Assigned once the presentation is found; until then it is null, so shown() and text() must
     * not run before that point.
     */
    private ViewGroup container;

    @Test
    public void theSecondScreenShowsEachViewInTurnAndFallsBackToTheBackground() throws Exception {
        TestEnv.start();
        TestEnv.behindActivation(1, "alice");
        ShadowSettings.setCanDrawOverlays(false); // this terminal may not draw over other apps
        Application app = RuntimeEnvironment.getApplication();
        // Presentation-category display lookups filter on FLAG_PRESENTATION, so the next line sets
        // it; without it the display would not be offered for a presentation.
        int id = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        shadowOf(app.getSystemService(DisplayManager.class).getDisplay(id)).setFlags(Display.FLAG_PRESENTATION);
        // The app opens the display 1.5 s after its start; once per process, so a later start re-opens it.
        long end = System.currentTimeMillis() + 3000;
        // Each pass advances the paused main looper by 100 ms so delayed posts, such as the 1.5 s
        // open, can run. Past the 3 s deadline the presentation is forced open once, and end
        // becomes Long.MAX_VALUE so the force is not repeated and the loop then waits with no
        // limit.
        while (!(ShadowDialog.getLatestDialog() instanceof CashierPresentation)) {
            if (System.currentTimeMillis() > end) {
                LazyInitializer.forceReInitPresentation(app);
                end = Long.MAX_VALUE;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        CashierPresentation screen = (CashierPresentation) ShadowDialog.getLatestDialog();
        // Confirms the presentation landed on the display added above rather than on the default
        // display.
        assertEquals(id, screen.getDisplay().getDisplayId());
        // So the app has opened the screen where that permission is given.
        Intent started;
        // Started activities are drained in order until the overlay-permission intent turns up; if
        // it was never started, the loop stops on null and the assert below fails.
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started != null && !Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.getAction()));
        assertNotNull(started);
        container = screen.findViewById(R.id.show_some);
        // The main screen shows the background on the customer display.
        Robolectric.buildActivity(PosNewMainActivity.class).setup();
        // The check passes only if the container holds exactly one child and that child is the
        // background view.
        assertTrue(shown().findViewById(R.id.iv_ad_back) != null);

        SubDishBean dishes = new SubDishBean();
        dishes.setTableName("A1");
        dishes.setTotalCount(3);
        dishes.setTotalAmount(125000);
        dishes.setCreate(true);
        dishes.setTablePersonCount(2);
        UploadBean dish = new UploadBean();
        dish.setGoodsName("Noodles");
        dish.setQuantity(3);
        dish.setBasePrice(41667);
        dishes.setUploadBeanList(new ArrayList<>(List.of(dish)));
        // A dish change with create set fills the dish view; the total of 125000 is expected to
        // appear as text containing 12.5.
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_DISH, dishes));
        assertEquals("A1", text(R.id.tv_table_name));
        assertEquals("3", text(R.id.tv_count));
        assertTrue(text(R.id.tv_total_amount).contains("12.5"));
        // The same bean is sent again with only the person count changed; while the dish view is
        // up, the count lands in its own field.
        dishes.setTablePersonCount(4);
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_PERSON, dishes));
        assertEquals("4", text(R.id.tv_table_person_count));

        SubCommitBean commit = new SubCommitBean();
        commit.setTotalDishPrice(125000);
        commit.setNeedPayAmount(125000);
        commit.setStillShouldPayAmount(125000);
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_COMMIT, commit));
        assertTrue(text(R.id.tv_dish_price_amount).contains("12.5"));
        // A person-count update no longer takes over the display once another view is shown.
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_PERSON, dishes));
        assertTrue(shown().findViewById(R.id.tv_dish_price_amount) != null);

        MemberBean member = new MemberBean();
        member.setName("Dana");
        member.setUserNo("M0001");
        member.setMobile("13812345678");
        member.setBalance(500000);
        // The long argument is the amount due, checked in tv_should_pay.
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_PAY, member, 125000L));
        assertEquals("Dana", text(R.id.tv_member_name));
        assertEquals("M0001", text(R.id.tv_member_no));
        assertTrue(text(R.id.tv_should_pay).contains("12.5"));

        PayCodeBean code = new PayCodeBean();
        // The WeChat scan pay type selects the WeChat notice string checked below.
        code.setPayType("org_pay_wechat_scan");
        code.setQrCode("weixin://pay/1");
        code.setTotalAmount(125000);
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_PAY, code));
        assertEquals(app.getString(R.string.app_wx_pay_notice), text(R.id.tv_notice));
        assertTrue(text(R.id.tv_price).contains("12.5"));

        send(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_CREATE, "Erin", MemberType.NAME));
        assertEquals("Erin", text(R.id.tv_member_name));
        assertEquals(app.getString(R.string.app_create_member), text(R.id.tv_member_action_title));

        SubDishResultBean placed = new SubDishResultBean();
        placed.setCreate(true);
        placed.setType(1);
        placed.setTableName("A1");
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH_RESULT, placed));
        assertEquals(app.getString(R.string.app_order_success), text(R.id.tv_dish_success));

        SubResultBean paid = new SubResultBean();
        // A checkout-success result shows the balance-success detail, and the steps below depend
        // on it still being shown.
        paid.setResultType(ResultType.CHECK_OUT_SUCCESS);
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, paid));
        assertEquals(app.getString(R.string.app_balance_success), text(R.id.tv_success_detail));
        // A background request while the result shows is dropped; two seconds later the background returns.
        send(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
        assertTrue(shown().findViewById(R.id.tv_success_detail) != null);
        // Polls rather than asserting at once, since the background returns only after a delay.
        TestEnv.waitUntil(() -> shown().findViewById(R.id.iv_ad_back) != null);
    }

    private void send(SubScreenBus message) {
        // updateContent may post its work to the main thread; idling the main looper runs that
        // work so the caller can assert right after send returns.
        PresentationManagerSingleton.getInstance().updateContent(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one view the display shows. */
    private View shown() {
        // Every check fails here if a message added a view without the previous one being removed.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    private String text(int id) {
        // If the id is absent from the view being shown, findViewById returns null and this fails
        // with a NullPointerException, which is how a wrong view is caught.
        return ((TextView) shown().findViewById(id)).getText().toString();
    }
}
