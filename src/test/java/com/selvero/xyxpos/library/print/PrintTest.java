package com.selvero.xyxpos.library.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.dialog.DialogChangeInitCash;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.view.floatview.PrinterRetryView;
import com.selvero.xyxpos.order.ui.OrderActivity;
import com.selvero.xyxpos.pos.activity.PosNewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import backoffice.BackOfficeServer;
import backoffice.Endpoints;

/**
 * Print jobs go from the screens through PrintManager, PrintService and the print queue to each kind
 * of printer. A local listener on 127.0.0.1:9100 plays the network and Wi-Fi printers, Robolectric's USB and
 * Bluetooth shadows carry the USB and Bluetooth printers (their far ends keep the bytes), and the serial
 * stand-in writes the built-in printer's bytes to its port file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PrintTest.UsbPrinterEnd.class, PrintTest.BluetoothPrinterEnd.class})
public class PrintTest {
    private static final File SERIAL_NODE = new File("dev/ttyS3");
    private static final File BUILT_IN_PORT = new File("dev/printer");

    private BackOfficeServer server;
    private PortPrinter port;
    private final List<Service> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.start();
        TestEnv.behindActivation(2, "alice");
        newProcessWithoutPrinters();
        UsbPrinterEnd.received.reset();
        BluetoothPrinterEnd.received.reset();
    }

    @After
    public void tearDown() throws IOException {
        // The process ends: its services are destroyed and stop taking print requests.
        services.forEach(Service::onDestroy);
        if (port != null) {
            port.close();
        }
        newProcessWithoutPrinters();
        BUILT_IN_PORT.delete();
        SERIAL_NODE.delete();
        SERIAL_NODE.getParentFile().delete();
    }

    @Test
    public void reprintFromTheOrderListPrintsTheBillCopiesOnTheNetworkPrinter() throws Exception {
        port = new PortPrinter();
        // Two copies of the bill, one of the handover slip.
        DBUtil.savePrinter(printer(3, "127.0.0.1", 2, 2, 2, 5, 1));
        startPrintService();
        placeOrder();

        reprintFirstOrder(openOrderList());

        TestEnv.waitUntil(() -> Collections.frequency(port.commands(), "cut") == 2);
        assertTrue(server.requests.contains("GET item/order/info/billOrderDetail"));
        // 80 mm paper: 576 dots, 72 bytes a raster row; each copy is one image and a full cut.
        assertEquals(List.of("init", "codepage 0", "image 72", "cut", "codepage 0", "image 72", "cut"),
                port.commands());
    }

    @Test
    public void checkoutPrintsTheBillAndTheKitchenSlipWithTheirCopiesAtEachPrintersPaperWidth() throws Exception {
        port = new PortPrinter();
        // A Wi-Fi printer on 58 mm paper with customer slip x1 and bill x2; an Ethernet one on 80 mm with kitchen x3.
        DBUtil.savePrinter(printer(5, "127.0.0.1", 1, 1, 1, 2, 2));
        DBUtil.savePrinter(printer(3, "127.0.0.1", 2, 7, 3));
        startPrintService();
        long orderId = placeOrder();
        openOrderList();

        // What the quick-order checkout asks for (997: bill and kitchen slip).
        PrintManager.getInstance().printBillRelated(997, orderId, -1);

        TestEnv.waitUntil(() -> Collections.frequency(port.commands(), "cut") == 5);
        List<String> printed = port.commands();
        // 58 mm paper is 384 dots (48 bytes a row): two bills and no customer slip; 80 mm: three kitchen slips.
        assertEquals(2, Collections.frequency(printed, "image 48"));
        assertEquals(3, Collections.frequency(printed, "image 72"));
    }

    @Test
    public void aFailedJobIsRetriedUntilThePrinterAnswersAndDroppedAfterThreeAttempts() throws Exception {
        // A loopback address of its own: while this printer is off, no other run's printer may answer for it.
        String address = "127.0.0.19";
        DBUtil.savePrinter(printer(3, address, 2, 2, 1));
        startPrintService();
        placeOrder();
        OrderActivity orders = openOrderList();

        // The printer is off: the first attempt fails and the retry window tells so; then it is switched on.
        reprintFirstOrder(orders);
        // The print thread adds and removes the window: each look keeps what it saw.
        TextView[] seen = new TextView[1];
        // (it is added before its text is set)
        TestEnv.waitUntil(() -> (seen[0] = retryWindow()) != null
                && seen[0].getText().toString().startsWith("Printing failed"));
        port = new PortPrinter(address);
        TestEnv.waitUntil(() -> port.commands().contains("cut"));
        TestEnv.waitUntil(() -> retryWindow() == null);
        assertEquals(List.of("codepage 0", "image 72", "cut"), port.commands());

        // Off for good: three attempts, then the window asks to check the printer and the job is dropped.
        port.close();
        reprintFirstOrder(orders);
        TestEnv.waitUntil(() -> (seen[0] = retryWindow()) != null && seen[0].getText().toString().contains("check"));
        String text = seen[0].getText().toString();
        assertEquals(3, text.split("Printing failed", -1).length - 1);
        closeRetryWindow();
        assertNull(retryWindow());

        // The queue goes on with the next job.
        port = new PortPrinter(address);
        reprintFirstOrder(orders);
        TestEnv.waitUntil(() -> port.commands().contains("cut"));
        assertEquals(List.of("codepage 0", "image 72", "cut"), port.commands());
    }

    @Test
    public void usbPrinterPluggedInAfterStartPrintsOverBulkTransfers() throws Exception {
        DBUtil.savePrinter(printer(1, "Receipt printer/4660", 2, 2, 1));
        startPrintService();
        placeOrder();
        OrderActivity orders = openOrderList();

        // Not plugged in yet: the job cannot print and is given up.
        reprintFirstOrder(orders);
        TestEnv.waitUntil(() -> retryWindow() != null && retryWindow().getText().toString().contains("check"));
        closeRetryWindow();

        Application app = RuntimeEnvironment.getApplication();
        UsbDevice device = usbPrinter(4660);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        TestEnv.waitUntil(() -> commands(UsbPrinterEnd.received.toByteArray()).contains("init"));

        reprintFirstOrder(orders);
        TestEnv.waitUntil(() -> commands(UsbPrinterEnd.received.toByteArray()).contains("cut"));
        assertEquals(List.of("init", "codepage 0", "codepage 0", "image 72", "cut"),
                commands(UsbPrinterEnd.received.toByteArray()));
    }

    @Test
    public void bondedBluetoothPrinterPrintsOverItsSocket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(adapter).setBondedDevices(Set.of(device));
        DBUtil.savePrinter(printer(4, "BT printer/00:11:22:33:AA:BB", 1, 2, 1));
        startPrintService();
        placeOrder();

        reprintFirstOrder(openOrderList());

        TestEnv.waitUntil(() -> commands(BluetoothPrinterEnd.received.toByteArray()).contains("cut"));
        assertEquals(List.of("init", "codepage 0", "image 48", "cut"),
                commands(BluetoothPrinterEnd.received.toByteArray()));
    }

    @Test
    public void builtInSerialPrinterIsFoundAtStartPrintsAndKicksTheCashDrawer() throws Exception {
        // The terminal's serial node and built-in printer port (the serial stand-in opens them as files).
        SERIAL_NODE.getParentFile().mkdirs();
        SERIAL_NODE.createNewFile();
        BUILT_IN_PORT.createNewFile();
        startPrintService();
        TestEnv.waitUntil(() -> commands(read(BUILT_IN_PORT)).contains("init"));
        placeOrder();

        // The main screen opens with the opening-cash dialog; its drawer button kicks the drawer.
        Robolectric.buildActivity(PosNewMainActivity.class).setup();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogChangeInitCash);
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(com.selvero.xyxpos.library.R.id.tv_open_drawer));
        reprintFirstOrder(openOrderList());
        TestEnv.waitUntil(() -> commands(read(BUILT_IN_PORT)).contains("cut"));

        // The drawer pulse on pin 2 and on pin 5, then the 58 mm receipt.
        assertEquals(List.of("init", "drawer 0", "drawer 1", "codepage 0", "image 48", "cut"),
                commands(read(BUILT_IN_PORT)));
    }

    // ---- helpers

    /**
     * A new app process: the printing singletons start empty (no print service registered, no printer known)
     * and no printer is stored.
     */
    public static void newProcessWithoutPrinters() {
        ReflectionHelpers.setStaticField(PrintManager.class, "instance", null);
        PrintManager.getInstance().init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(PrintUtil.class, "printUtil", null);
        ReflectionHelpers.setStaticField(PrintQueueManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PrinterRetryView.class, "instance", null);
        for (PrinterDeviceBean stored : DBUtil.getPrinterList()) {
            DBUtil.deletePrinter(stored);
        }
    }

    private void startPrintService() {
        services.addAll(startedServices());
    }

    /** Lets the app's start-up work run, then creates the services it started (PrintService) as Android would. */
    public static List<Service> startedServices() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.waitUntil(() -> {
            try {
                return shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent() != null
                        && i.getComponent().getClassName().equals(PrintService.class.getName()));
            } catch (java.util.ConcurrentModificationException startingNow) {
                return false; // the app's start-up thread is starting a service this moment: look again
            }
        });
        return TestEnv.runStartedServices();
    }

    /** An order of two fried rice placed at the counter, as another terminal would. */
    private long placeOrder() {
        JSONObject body = JSON.parseObject("{\"orderType\":1,\"source\":1,\"goodsItems\":[{\"goodsId\":101,"
                + "\"quantity\":2,\"basePrice\":120000,\"discountPrice\":120000}]}");
        synchronized (server.store) {
            return Endpoints.placeOrder(server, body, null).getLongValue("id");
        }
    }

    /** The order list (newest first), loaded. */
    private static OrderActivity openOrderList() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TestEnv.waitUntil(() -> firstReprintButton(orders) != null);
        return orders;
    }

    /** Taps "reprint" on the newest order of the list. */
    private static void reprintFirstOrder(OrderActivity orders) {
        TestEnv.waitUntil(() -> firstReprintButton(orders) != null);
        TestEnv.click(firstReprintButton(orders));
    }

    private static View firstReprintButton(OrderActivity orders) {
        RecyclerView list = orders.findViewById(com.selvero.xyxpos.order.R.id.rv_order);
        View row = list.getChildAt(0);
        return row == null ? null : row.findViewById(com.selvero.xyxpos.order.R.id.tv_order_reprint);
    }

    /** The text of the print-retry window the app shows over every screen; null while it is not shown. */
    private static TextView retryWindow() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            TextView text = view.findViewById(com.selvero.xyxpos.library.R.id.tv_retry_detail);
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void closeRetryWindow() {
        TestEnv.click(retryWindow().getRootView().findViewById(com.selvero.xyxpos.library.R.id.bt_ensure));
    }

    /**
     * A receipt printer as the printer settings store it: connection type, address, paper width (1 = 58 mm,
     * 2 = 80 mm) and the documents it prints, as pairs of document type and copies.
     */
    public static PrinterDeviceBean printer(int connection, String feature, int paperWidth, int... documents) {
        PrinterDeviceBean bean = new PrinterDeviceBean(connection, 1);
        bean.setPrinterName("Printer " + connection);
        bean.setPrinterFeature(feature);
        bean.setPaperWidth(paperWidth);
        bean.setFontStyle(1);
        bean.setOpen(true);
        ArrayList<PrinterDocumentBean> docs = new ArrayList<>();
        for (int i = 0; i < documents.length; i += 2) {
            docs.add(new PrinterDocumentBean(documents[i], documents[i + 1], true));
        }
        PrinterDetailBean detail = new PrinterDetailBean();
        detail.setUsed(true);
        detail.setPrinterDocumentBeans(docs);
        bean.setPrinterDetailBeans(new ArrayList<>(List.of(detail)));
        return bean;
    }

    /** A USB printer as it enumerates: one printer-class interface with a bulk OUT endpoint. */
    private static UsbDevice usbPrinter(int productId) {
        UsbInterface printerInterface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printerInterface.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{printerInterface});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, productId, 0, 0, 0, "Maker", "Receipt printer",
                "1.0", new UsbConfiguration[]{configuration}, "P1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "P1";
                    }
                });
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * The ESC/POS commands in the bytes a printer got, one word each: "init" (ESC @), "codepage n" (ESC t n),
     * "image w" (consecutive GS v 0 raster bands w bytes wide with ink; "blank w" without), "cut" (GS V),
     * "drawer m" (ESC p m), else "?".
     */
    public static List<String> commands(byte[] data) {
        List<String> out = new ArrayList<>();
        int raster = -2;
        int i = 0;
        while (i < data.length) {
            int b = data[i] & 0xff;
            int next = i + 1 < data.length ? data[i + 1] & 0xff : -1;
            if (b == 0x1B && next == '@') {
                out.add("init");
                i += 2;
            } else if (b == 0x1B && next == 't') {
                out.add("codepage " + (data[i + 2] & 0xff));
                i += 3;
            } else if (b == 0x1B && next == 'p') {
                out.add("drawer " + (data[i + 2] & 0xff));
                i += 5;
            } else if (b == 0x1D && next == 'V') {
                out.add("cut");
                i += 4;
            } else if (b == 0x1D && next == 'v') {
                int width = (data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8;
                int height = (data[i + 6] & 0xff) | (data[i + 7] & 0xff) << 8;
                boolean inked = raster == out.size() - 1 && out.get(raster).startsWith("image");
                for (int k = i + 8; k < Math.min(data.length, i + 8 + width * height) && !inked; k++) {
                    inked = data[k] != 0;
                }
                if (raster == out.size() - 1) {
                    out.remove(raster);
                }
                out.add((inked ? "image " : "blank ") + width);
                raster = out.size() - 1;
                i += 8 + width * height;
            } else {
                out.add("?");
                i++;
            }
        }
        return out;
    }

    /** The far end of a USB printer's connection: keeps what the bulk OUT transfers carry. */
    @Implements(UsbDeviceConnection.class)
    public static class UsbPrinterEnd extends ShadowUsbDeviceConnection {
        static final ByteArrayOutputStream received = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            received.write(buffer, 0, length);
            return length;
        }
    }

    /** The far end of a Bluetooth printer's RFCOMM socket: keeps what the app writes to it. */
    @Implements(BluetoothSocket.class)
    public static class BluetoothPrinterEnd extends ShadowBluetoothSocket {
        static final ByteArrayOutputStream received = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            return received;
        }

        /**
         * Robolectric hands out one socket for every connection, and a closed one cannot connect again, while
         * on a device each connection gets a new socket: here closing leaves it ready for the next one.
         */
        @Implementation
        @Override
        protected void close() {
        }
    }

    /** Plays a network printer: listens on port 9100 (fixed in the app) of 127.0.0.1 and keeps the bytes it gets. */
    public static final class PortPrinter implements Closeable {
        private final ServerSocket server = new ServerSocket();
        private final List<ByteArrayOutputStream> connections = new CopyOnWriteArrayList<>();

        public PortPrinter() throws IOException, InterruptedException {
            this("127.0.0.1");
        }

        /** The printer on another loopback address. */
        public PortPrinter(String address) throws IOException, InterruptedException {
            server.setReuseAddress(true);
            long end = System.currentTimeMillis() + 60_000;
            while (true) {
                try {
                    server.bind(new InetSocketAddress(address, 9100));
                    break;
                } catch (BindException busy) {
                    // Another run on this machine plays a printer now: wait for the port.
                    if (System.currentTimeMillis() > end) {
                        throw busy;
                    }
                    Thread.sleep(200);
                }
            }
            Thread accept = new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        connections.add(bytes);
                        Thread read = new Thread(() -> {
                            try (InputStream in = socket.getInputStream()) {
                                in.transferTo(bytes);
                            } catch (IOException closed) {
                                // the app closed the connection
                            }
                        });
                        read.setDaemon(true);
                        read.start();
                    }
                } catch (IOException closed) {
                    // the printer was switched off
                }
            });
            accept.setDaemon(true);
            accept.start();
        }

        /** What the printer got so far, connection after connection. */
        public List<String> commands() {
            return PrintTest.commands(bytes());
        }

        /** The bytes the printer got so far, connection after connection. */
        public byte[] bytes() {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (ByteArrayOutputStream c : connections) {
                all.writeBytes(c.toByteArray());
            }
            return all.toByteArray();
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }
}
