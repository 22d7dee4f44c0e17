/*
 * Runs a Robolectric test in which a caller outside the app's screens lists the saved printers and
 * prints on one through PrinterProviderHelper, while a PortPrinter records the commands and bytes
 * the printer receives. setUp starts the test environment, passes the activation check and clears
 * the printers. tearDown calls onDestroy on each started service, closes the port and clears the
 * printers again. The test saves two printers and starts the services, then waits for the network
 * printer's first command. It then checks the listing, a print with no screen open, the same print
 * with PrinterActivity open, and a refused unknown target.
 */
package com.selvero.xyxpos.library.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.deviceprovidor.PrinterProviderHelper;
import com.selvero.xyxpos.deviceprovidor.PrinterReportBean;
import com.selvero.xyxpos.library.bean.extradevice.ExtraDeviceConnectionType;
import com.selvero.xyxpos.library.bean.extradevice.ExtraDeviceType;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.PrintTest;
import com.selvero.xyxpos.setting.ui.PrinterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Another app lists the printers and prints on one through the provider, with PrinterProviderHelper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterContentProviderTest {
    /**
     * Set only by the test body; tearDown closes it only when it is non-null, so a test that never
     * opened one does not fail there.
     */
    private PrintTest.PortPrinter port;
    /**
     * Every service the test started, kept so tearDown can call onDestroy on each one.
     */
    private final List<Service> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.behindActivation(2, "alice");
        PrintTest.newProcessWithoutPrinters();
    }

    @After
    public void tearDown() throws IOException {
        services.forEach(Service::onDestroy);
        if (port != null) {
            port.close();
        }
        PrintTest.newProcessWithoutPrinters();
    }

    @Test
    public void anotherAppListsThePrintersAndPrintsATestPageOnOne() throws Exception {
        port = new PrintTest.PortPrinter();
        // The network printer, whose id code is the address the listing is later filtered by.
        DBUtil.savePrinter(PrintTest.printer(3, "127.0.0.1", 2, 2, 1));
        DBUtil.savePrinter(PrintTest.printer(1, "Receipt printer/4660", 1, 2, 1));
        services.addAll(PrintTest.startedServices());
        // The print services must have reached the network printer before the provider is queried.
        TestEnv.waitUntil(() -> port.commands().contains("init"));
        Application other = RuntimeEnvironment.getApplication();

        // Returns every saved printer, so both entries appear.
        List<PrinterReportBean> printers = PrinterProviderHelper.getAllPrinters(other);
        assertEquals(2, printers.size());
        // get() throws when no entry has this id code, which fails the test.
        PrinterReportBean network = printers.stream().filter(p -> p.getIdCode().equals("127.0.0.1")).findFirst().get();
        assertEquals("Printer 3", network.getDeviceName());
        assertEquals(ExtraDeviceConnectionType.CONNECT_NETWORK_PORT.getType(), network.getConnectionType());
        assertEquals(ExtraDeviceType.TYPE_DEVICE_PRINT_RECEIPT.getType(), network.getDeviceType());

        // Prints by the target id that the listing returned, not by the id code.
        assertTrue(PrinterProviderHelper.print(other, network.getTargetId()));
        TestEnv.waitUntil(() -> port.commands().contains("cut"));
        // The test page: 80 mm image and a full cut, on a new connection after the one opened at start.
        assertEquals(List.of("init", "codepage 0", "image 72", "cut"), port.commands());
        // The page printed while the app shows no screen has the texts it has with a screen open.
        byte[] withoutScreen = port.bytes();
        Robolectric.buildActivity(PrinterActivity.class).setup();
        assertTrue(PrinterProviderHelper.print(other, network.getTargetId()));
        // Seven commands in all means the second page has arrived in full.
        TestEnv.waitUntil(() -> port.commands().size() == 7);
        byte[] all = port.bytes();
        // The second page is everything after the first page's bytes. It must equal the same
        // number of bytes at the end of the first page, which may be longer by what its connection
        // sent first.
        byte[] withScreen = Arrays.copyOfRange(all, withoutScreen.length, all.length);
        assertArrayEquals(withScreen, Arrays.copyOfRange(withoutScreen, withoutScreen.length - withScreen.length,
                withoutScreen.length));
        // A printer it does not have: refused.
        assertFalse(PrinterProviderHelper.print(other, "0123456789abcdef0123456789abcdef"));
    }
}
