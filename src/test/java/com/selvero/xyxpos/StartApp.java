package com.selvero.xyxpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvero.xyxpos.login.PermissionActivity;
import com.selvero.xyxpos.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the server stand-in and the broker on this machine, the app pointed at them,
 * PosApplication and the launcher activity under Robolectric, then on as the app goes (agreeing to the
 * permissions as a user would), and a PNG of the screen it ends on.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestEnv.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                continue; // a system screen (the special permissions' settings), visited and left
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            if (screen instanceof PermissionActivity) {
                TestEnv.click(screen.findViewById(com.selvero.xyxpos.login.R.id.tv_agree_permission_ensure));
                TestEnv.answerPermissionRequests(screen, true);
            }
        }
        Activity shown = screen;
        // Let the screen's first requests (the activation lookup) come back before the picture.
        TestEnv.waitUntil(() -> TestEnv.server.requests.size() > 0);
        Thread.sleep(500);
        TestEnv.waitUntil(() -> true);
        File png = TestEnv.screenshot(shown, "start-" + shown.getClass().getSimpleName());
        System.out.println("The screen is saved at " + png);
    }
}
