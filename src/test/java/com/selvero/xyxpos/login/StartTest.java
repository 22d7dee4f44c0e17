/*
 * Starts the test back office before each test and drives the launch screens under Robolectric.
 * The splash sends a device without permissions to the permission screen, and one that has them to
 * login. The permission screen goes on to login only when the requests are granted. Login asks the
 * back office about this device's serial and keeps its activation panel up instead of the sign-in
 * fields. Each test builds its activities fresh, reads the next started intent through the shadow,
 * and polls with TestEnv.waitUntil for work done off the main thread.
 */
package com.selvero.xyxpos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.pos.PosApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backoffice.BackOfficeServer;

/** The start, the permissions, and the activation check that stays in force. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Back office brought up by TestEnv.start; the login test reads its recorded requests to see
     * the device lookup arrive.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the environment TestEnv.start sets up.
        server = TestEnv.start();
    }

    @Test
    public void startInitialisesTheAppAndSplashSendsANewUserToThePermissionScreen() {
        // The application Robolectric created must be the POS one, and the same object the
        // library's static baseApplication field holds.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PosApplication);
        assertTrue(BaseApplication.baseApplication == RuntimeEnvironment.getApplication());
        // setup() runs create, start, resume and visible, so the splash has already chosen and
        // started its next screen when get() returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // The start-up thread registers the app's receivers, the removed storage card's last.
        TestEnv.waitUntil(() -> {
            try {
                // The receiver list is read while the start-up thread may still be adding to it,
                // so a ConcurrentModificationException counts as "not yet" and waitUntil polls
                // again.
                return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                        .anyMatch(r -> r.intentFilter.hasAction(Intent.ACTION_MEDIA_EJECT));
            } catch (java.util.ConcurrentModificationException registeringNow) {
                return false;
            }
        });
    }

    @Test
    public void agreeingToThePermissionsLeadsToLogin() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Tapping agree issues the permission requests; answerPermissionRequests then grants every
        // one, which is what lets the screen start login.
        TestEnv.click(screen.findViewById(R.id.tv_agree_permission_ensure));
        TestEnv.answerPermissionRequests(screen, true);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With every permission granted the splash goes straight to login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingThePermissionsStaysOnThePermissionScreen() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        TestEnv.click(screen.findViewById(R.id.tv_agree_permission_ensure));
        TestEnv.answerPermissionRequests(screen, false);
        // Drains every intent the screen started after the refusal; intents with no component
        // pass, and only one naming LoginActivity fails the test.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void loginShowsTheSerialAndTheActivationPanelWhileTheServerKeepsItUnbound() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The lookup path ends with the device serial, so finding it among the server's recorded
        // requests shows login asked about this device.
        String lookup = "GET organize/agentDevice/info/" + LibAppUtils.getSn();
        TestEnv.waitUntil(() -> server.requests.contains(lookup));
        // Polling lets the server's reply reach the screen before the panel is checked.
        TestEnv.waitUntil(() -> login.findViewById(R.id.ll_active).getVisibility() == View.VISIBLE);
        android.widget.TextView sn = login.findViewById(R.id.tv_sn);
        assertEquals(LibAppUtils.getSn(), sn.getText().toString());
        assertTrue(sn.isShown());
        // The panel tells why; nothing to sign in with is shown.
        android.view.ViewGroup panel = login.findViewById(R.id.ll_active);
        assertEquals(login.getString(R.string.login_not_active_title),
                ((android.widget.TextView) panel.getChildAt(0)).getText().toString());
        assertEquals(login.getString(R.string.login_not_active),
                ((android.widget.TextView) panel.getChildAt(1)).getText().toString());
        assertFalse(login.findViewById(R.id.et_password).isShown());
        assertFalse(login.findViewById(R.id.tv_login).isShown());
        assertFalse(login.findViewById(R.id.wv_header).isShown());
        // No shop id was stored while the device stays unbound.
        assertEquals(0L, SpUtil.getInstance().getShopId());
        assertFalse(LibAppUtils.getSn().isEmpty());
    }
}
