package com.selvero.xyxpos.library.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.base.Constants;
import com.selvero.xyxpos.library.bean.DownloadReportBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backoffice.BackOfficeServer;
import update.bean.UpdateBean;

/**
 * Downloads through CommonDownloadService, from the server stand-in. One test: the downloader
 * library keeps its connection in statics that a second test in this JVM would find stale.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private BackOfficeServer server;

    @Test
    public void theInvoiceLogoAndAnUpdateAreDownloadedAndTheUpdateHandedToTheInstallerOnce() throws Exception {
        startDownloadService();
        // The shop's invoice logo: fetched when the login screen loads the shop, kept for the receipts.
        server.store.shop().put("invoiceLogo", server.baseUrl() + "files/invoice-logo.png");
        loginBehindActivation(2);
        waitFor(() -> !SpUtil.getInstance().getInvoiceLogo().isEmpty());
        File logo = new File(Constants.DEFAULT_DOWNLOAD_LOGO_DIR + "invoice-logo.png");
        assertEquals(logo.getPath(), SpUtil.getInstance().getInvoiceLogo());
        assertArrayEquals(server.store.find("files", "name", "invoice-logo.png").getBytes("data"),
                Files.readAllBytes(logo.toPath()));
        // Loaded again on the next login screen, the kept logo is not fetched again; once the shop has
        // none, the file goes; a logo the back office does not have is not kept.
        loginBehindActivation(2);
        waitFor(() -> fetches("organize/employee/shopAndEmployee") == 2);
        settle();
        assertEquals(2, fetches("files/invoice-logo.png"));
        server.store.shop().put("invoiceLogo", "");
        loginBehindActivation(2);
        waitFor(() -> SpUtil.getInstance().getInvoiceLogo().isEmpty());
        assertFalse(logo.exists());
        server.store.shop().put("invoiceLogo", server.baseUrl() + "files/gone.png");
        loginBehindActivation(2);
        waitFor(() -> fetches("files/gone.png") > 0);
        settle();
        assertEquals("", SpUtil.getInstance().getInvoiceLogo());
        server.store.shop().put("invoiceLogo", "");

        // An update: the list lives on a fixed outside host, so the test starts where the dialog's update
        // button hands on an entry of it (read as the app reads the list), its package on this machine.
        byte[] apk = "PK\3\4 not a real package, only its bytes".getBytes(StandardCharsets.ISO_8859_1);
        JSONObject file = new JSONObject();
        file.put("name", "xyxpos-9.9.9.apk");
        file.put("data", apk);
        server.store.list("files").add(file);
        UpdateBean.InfoListDTO entry = JSON.parseObject("{\"packageName\":\"com.selvero.xyxpos\","
                + "\"versionName\":\"9.9.9\",\"apkName\":\"xyxpos-9.9.9.apk\",\"fileSize\":" + apk.length
                + ",\"apkUrl\":\"" + server.baseUrl() + "files/xyxpos-9.9.9.apk\"}", UpdateBean.InfoListDTO.class);
        File landed = new File(Constants.DEFAULT_DOWNLOAD_APK_DIR + "xyxpos-9.9.9.apk");
        installerLaunches();
        EventBus.getDefault().post(new DownloadReportBean(2, entry));
        waitFor(() -> landed.length() == apk.length);
        settle();
        assertArrayEquals(apk, Files.readAllBytes(landed.toPath()));
        assertEquals(1, installerLaunches().size());
        assertEquals(2, fetches("files/xyxpos-9.9.9.apk")); // the downloader's trial and its download
        // Asked again: the complete file is installed as it is, without a download.
        EventBus.getDefault().post(new DownloadReportBean(2, entry));
        settle();
        assertEquals(1, installerLaunches().size());
        assertEquals(2, fetches("files/xyxpos-9.9.9.apk"));
        // A file of another size (a broken earlier download) is fetched anew before it is installed.
        Files.write(landed.toPath(), "PK".getBytes(StandardCharsets.ISO_8859_1));
        EventBus.getDefault().post(new DownloadReportBean(2, entry));
        waitFor(() -> landed.length() == apk.length);
        settle();
        assertArrayEquals(apk, Files.readAllBytes(landed.toPath()));
        assertEquals(1, installerLaunches().size());
        assertEquals(4, fetches("files/xyxpos-9.9.9.apk"));
    }

    /** The app starts its download service once it is up; Android creates it, and binds FileDownloader's. */
    private void startDownloadService() throws Exception {
        server = TestEnv.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create()
                .get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        List<Service> services = new ArrayList<>();
        TestEnv.waitUntil(() -> {
            services.addAll(TestEnv.runStartedServices());
            return services.stream().anyMatch(s -> s instanceof CommonDownloadService);
        });
    }

    /** The installer screens the app has opened since the last call. */
    private static List<Intent> installerLaunches() {
        List<Intent> found = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())
                    && "application/vnd.android.package-archive".equals(i.getType())) {
                found.add(i);
            }
        }
        return found;
    }

    private long fetches(String path) {
        return server.requests.stream().filter(("GET " + path)::equals).count();
    }

    /** Runs the main looper, its clock moving on (the downloader reports after short delays), until cond. */
    private static void waitFor(BooleanSupplier cond) {
        TestEnv.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cond.getAsBoolean();
        });
    }

    /** Lets the downloader's last reports of a finished download arrive (a second). */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * The login screen as the activation check leaves it once the back office has bound the terminal (the
     * check itself stays in force): after its first answer, what its success branch sets.
     */
    private LoginActivity loginBehindActivation(int deviceType) {
        LoginActivity login = TestEnv.activated(Robolectric.buildActivity(LoginActivity.class).setup().get(), deviceType);
        TestEnv.behindActivation(deviceType, "bob");
        return login;
    }
}
