/*
 * Robolectric tests of the printer management screen, which is reached through
 * SettingTest.openCard. They add ethernet and Wi-Fi printers that print to local TCP listeners,
 * then disable, rename, resize, convert and delete a printer. They also pick USB and Bluetooth
 * printers from devices injected into the platform shadows. Adding always goes through startAdding
 * (the "+" card, the type dialog, then the config dialog on page 1), then through page 2 by
 * nextAndBuild or explicit taps. Saved printers are read back with DBUtil.getPrinterByFeature,
 * using an IP address or a "name/id" string. The PrintUtil singleton is reset before each test,
 * and every listener opened is closed after it.
 */
package com.selvero.xyxpos.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.setting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Printers from the main-screen PRINTER_MANAGER card. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    /**
     * Connection type codes. The type dialog tags its rows with these values, and saved printers
     * report them from getPrinterConnectionType.
     */
    private static final int ETHERNET = 3, USB = 1, BLUETOOTH = 4, WIFI = 5;
    /**
     * Every listener printerAt opens, kept so that tearDown can close it.
     */
    private final List<ServerSocket> listeners = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // PrintUtil is a process-wide singleton: start each test, like a fresh app, with none of the
        // printers an earlier test in this JVM registered.
        ReflectionHelpers.setStaticField(PrintUtil.class, "printUtil", null);
    }

    @After
    public void tearDown() throws Exception {
        for (ServerSocket listener : listeners) {
            // Closing a listener makes its blocked accept() throw, which ends that listener's
            // accept thread.
            listener.close();
        }
    }

    /** A network printer: a TCP listener on port 9100 of a loopback address that keeps what it gets. */
    private ByteArrayOutputStream printerAt(String address) throws Exception {
        ServerSocket listener = null;
        // While the port is busy, binding is retried every 200 ms for up to 60 seconds, and then
        // the BindException is rethrown. The sleep sits in the loop's update step, so it also runs
        // once more after a successful bind.
        for (long end = System.currentTimeMillis() + 60_000; listener == null; Thread.sleep(200)) {
            try {
                listener = new ServerSocket(9100, 5, InetAddress.getByName(address));
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
        listeners.add(listener);
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        ServerSocket socket = listener;
        // Accepts connections until the socket is closed. Each connection gets its own reader
        // thread, which appends everything it receives to paper.
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    new Thread(() -> {
                        try (InputStream in = client.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            // read returns -1 at end of stream, which ends the loop when the app
                            // closes the connection.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                // Uses the same lock as size(), because reader threads write while
                                // the test thread reads the size.
                                synchronized (paper) {
                                    paper.write(buffer, 0, n);
                                }
                            }
                        } catch (Exception ignored) {
                            // the app closed the connection
                        }
                    }).start();
                }
            } catch (Exception closed) {
                // test over
            }
        });
        // Marked as a daemon so that an accept thread still blocked cannot keep the JVM alive.
        accept.setDaemon(true);
        accept.start();
        return paper;
    }

    private static int size(ByteArrayOutputStream paper) {
        synchronized (paper) {
            return paper.size();
        }
    }

    /** The printer card whose printer has this feature (IP or device id), or the "+" card for null. */
    private static View card(Activity printers, String feature) {
        RecyclerView grid = printers.findViewById(R.id.rv_printer_list);
        // Only cards attached to the grid are searched, so a card scrolled out of view is not
        // found. The "+" card is the one whose bean has id -1.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i).findViewById(R.id.rl_device_detail);
            PrinterDeviceBean bean = (PrinterDeviceBean) card.getTag();
            if (feature == null ? bean.getId() == -1 : feature.equals(bean.getPrinterFeature())) {
                return card;
            }
        }
        return null;
    }

    /** The row of a list in the dialog on top whose text contains this text. */
    private static View row(Dialog dialog, int listId, String text) {
        RecyclerView list = dialog.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when SettingTest.findTextContaining finds the text anywhere under it.
            if (SettingTest.findTextContaining(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View byTag(View root, int id, Object tag) {
        // A depth-first search for a view with both this id and a tag that equals the given one. A
        // boxed int connection therefore matches an Integer tag.
        if (root.getId() == id && tag.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byTag(((ViewGroup) root).getChildAt(i), id, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps "+", picks the connection type, names the printer; returns the config dialog on page 1. */
    private static Dialog startAdding(Activity printers, int connection, String name) {
        SettingTest.tap(card(printers, null));
        Dialog types = ShadowDialog.getLatestDialog();
        // Each tap opens a new dialog, so the latest dialog is first the type picker and then the
        // config dialog.
        SettingTest.tap(byTag(types.getWindow().getDecorView(), R.id.rl_select_type, connection));
        Dialog config = ShadowDialog.getLatestDialog();
        ((EditText) config.findViewById(R.id.tv_printer_name)).setText(name);
        return config;
    }

    private static void typeIp(Dialog config, String ip) {
        ViewGroup ipView = config.findViewById(R.id.ip_view);
        String[] parts = ip.split("\\.");
        int part = 0;
        // Fills the EditText children of ip_view in order and skips any other children. Fields
        // beyond the parts are set to empty, so "127.0.0" leaves the fourth field blank.
        for (int i = 0; i < ipView.getChildCount(); i++) {
            if (ipView.getChildAt(i) instanceof EditText) {
                ((EditText) ipView.getChildAt(i)).setText(part < parts.length ? parts[part] : "");
                part++;
            }
        }
    }

    /**
     * Moving on must show page 2 (ll_document), and building must close the dialog.
     */
    private static void nextAndBuild(Dialog config) {
        SettingTest.tap(config.findViewById(R.id.tv_printer_next));
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_document).getVisibility());
        SettingTest.tap(config.findViewById(R.id.tv_printer_build));
        assertTrue(!config.isShowing());
    }

    private static Activity printerScreen(int deviceType) {
        // Passes the device type through, opening the card titled "Printer management" as "alice".
        return SettingTest.openCard(deviceType, "alice", "Printer management");
    }

    @Test
    public void ethernetAndWifiPrintersAreAddedWithDocumentsAndPrintATestPage() throws Exception {
        ByteArrayOutputStream ethernet = printerAt("127.0.0.1");
        ByteArrayOutputStream wifi = printerAt("127.0.0.2");
        Activity printers = printerScreen(2);
        // The empty name is deliberate, so the first "next" below tests that the dialog refuses to
        // move on without a name.
        Dialog config = startAdding(printers, ETHERNET, "");
        // No name, or no valid IP: the dialog stays on its first page.
        SettingTest.tap(config.findViewById(R.id.tv_printer_next));
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_basic).getVisibility());
        ((EditText) config.findViewById(R.id.tv_printer_name)).setText("Front desk");
        typeIp(config, "127.0.0");
        SettingTest.tap(config.findViewById(R.id.tv_printer_next));
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_basic).getVisibility());
        typeIp(config, "127.0.0.1");
        // The 80 option is what is saved as paper width 2.
        SettingTest.tap(config.findViewById(R.id.rg_80));
        SettingTest.tap(config.findViewById(R.id.tv_printer_next));
        // Page 2: front-desk documents (first one, two copies) and the kitchen policy.
        SettingTest.tap(config.findViewById(R.id.sb_front));
        SettingTest.tap(config.findViewById(R.id.rl_front_document));
        Dialog documents = ShadowDialog.getLatestDialog();
        View first = ((RecyclerView) documents.findViewById(R.id.rv_document)).getChildAt(0);
        SettingTest.tap(first.findViewById(R.id.cb_document_check));
        // The row is bound again and the list animates the change: the row shown afterwards is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        first = ((RecyclerView) documents.findViewById(R.id.rv_document)).getChildAt(0);
        SettingTest.tap(first.findViewById(com.selvero.xyxpos.library.R.id.iv__count_add));
        SettingTest.tap(documents.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        String front = ((TextView) config.findViewById(R.id.tv_front_desk_document_detail)).getText().toString();
        // The detail ending in "x2" with no ";" means exactly one document, set to two copies.
        assertTrue(front, front.endsWith("x2") && !front.contains(";"));
        SettingTest.tap(config.findViewById(R.id.sb_kitchen));
        SettingTest.tap(config.findViewById(R.id.rl_kitchen_policy));
        Dialog policy = ShadowDialog.getLatestDialog();
        // Picks the third policy option, which is saved as policyType 2 on the second detail bean.
        SettingTest.tap(((ViewGroup) policy.findViewById(R.id.rg_policy)).getChildAt(2));
        SettingTest.tap(policy.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        SettingTest.tap(config.findViewById(R.id.tv_printer_build));
        assertTrue(!config.isShowing());

        PrinterDeviceBean saved = DBUtil.getPrinterByFeature("127.0.0.1");
        assertEquals("Front desk", saved.getPrinterName());
        assertEquals(ETHERNET, saved.getPrinterConnectionType());
        assertEquals(2, saved.getPaperWidth());
        assertTrue(saved.isOpen());
        // Detail beans 0 and 1 both become used after the front and kitchen switches were turned
        // on.
        assertTrue(saved.getPrinterDetailBeans().get(0).isUsed() && saved.getPrinterDetailBeans().get(1).isUsed());
        assertEquals(2, saved.getPrinterDetailBeans().get(1).getPolicyType());
        assertEquals(front, saved.getFrontDocumentDetail());
        assertNotNull(card(printers, "127.0.0.1"));
        // The same IP cannot be added twice.
        Dialog again = startAdding(printers, ETHERNET, "Twice");
        typeIp(again, "127.0.0.1");
        SettingTest.tap(again.findViewById(R.id.tv_printer_next));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_basic).getVisibility());
        again.dismiss();

        Dialog wifiConfig = startAdding(printers, WIFI, "Bar");
        typeIp(wifiConfig, "127.0.0.2");
        nextAndBuild(wifiConfig);
        assertEquals(WIFI, DBUtil.getPrinterByFeature("127.0.0.2").getPrinterConnectionType());

        // The test page of each reaches its printer.
        for (Object[] printer : new Object[][]{{"127.0.0.1", ethernet}, {"127.0.0.2", wifi}}) {
            ByteArrayOutputStream paper = (ByteArrayOutputStream) printer[1];
            int id = DBUtil.getPrinterByFeature((String) printer[0]).getId();
            // The printer must have a sales slip in PrintUtil before its test page can be sent.
            // The size taken after the pause is the baseline, so only bytes from the test page are
            // counted.
            TestEnv.waitUntil(() -> PrintUtil.getInstance().getPosSalesSlipById(id) != null);
            Thread.sleep(500);
            int before = size(paper);
            SettingTest.tap(card(printers, (String) printer[0]));
            Dialog edit = ShadowDialog.getLatestDialog();
            SettingTest.tap(edit.findViewById(R.id.tv_printer_test));
            // More than 100 new bytes must arrive at this printer's own listener.
            TestEnv.waitUntil(() -> size(paper) > before + 100);
            edit.dismiss();
        }
    }

    @Test
    public void printerIsDisabledRenamedResizedMadeALabelPrinterAndDeleted() {
        Activity printers = printerScreen(2);
        Dialog config = startAdding(printers, ETHERNET, "Kitchen");
        typeIp(config, "127.0.0.3");
        nextAndBuild(config);
        // Toggling the card's open switch must persist isOpen as false right away.
        SettingTest.tap(card(printers, "127.0.0.3").findViewById(R.id.sb_open));
        assertTrue(!DBUtil.getPrinterByFeature("127.0.0.3").isOpen());

        SettingTest.tap(card(printers, "127.0.0.3"));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Kitchen", ((TextView) edit.findViewById(R.id.tv_printer_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_printer_name)).setText("Grill");
        SettingTest.tap(edit.findViewById(R.id.rg_80));
        // A label printer shows the label size instead of font and paper width.
        ((Spinner) edit.findViewById(R.id.ms_printer_type)).setSelection(1);
        TestEnv.waitUntil(() -> true);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_label_specification).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_receipt_font).getVisibility());
        SettingTest.tap(edit.findViewById(R.id.rl_label_specification));
        Dialog sizes = ShadowDialog.getLatestDialog();
        // The label size option tagged 2 shows as "50*30" in the edit dialog.
        SettingTest.tap(byTag(sizes.getWindow().getDecorView(), R.id.rl_label_specification, 2));
        assertEquals("50*30", ((TextView) edit.findViewById(R.id.tv_label_specification)).getText().toString());
        nextAndBuild(edit);
        PrinterDeviceBean saved = DBUtil.getPrinterByFeature("127.0.0.3");
        assertEquals("Grill", saved.getPrinterName());
        assertEquals(2, saved.getPaperWidth());
        // Spinner position 1 is saved as device type 2.
        assertEquals(2, saved.getDeviceType());
        assertNotNull(SettingTest.findText(card(printers, "127.0.0.3"), "Grill"));

        // Opened again later, the printer shows the label size chosen, in the label row (not the receipt rows).
        printers = printerScreen(2);
        SettingTest.tap(card(printers, "127.0.0.3"));
        TextView labelSize = ShadowDialog.getLatestDialog().findViewById(R.id.tv_label_specification);
        assertEquals("50*30", labelSize.getText().toString());
        assertTrue(labelSize.isShown() && !ShadowDialog.getLatestDialog().findViewById(R.id.rg_paper_font).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        SettingTest.tap(card(printers, "127.0.0.3"));
        Dialog delete = ShadowDialog.getLatestDialog();
        // The delete button is hidden on page 1 and appears only after "next".
        assertEquals(View.GONE, delete.findViewById(R.id.tv_printer_delete).getVisibility());
        SettingTest.tap(delete.findViewById(R.id.tv_printer_next));
        SettingTest.tap(delete.findViewById(R.id.tv_printer_delete));
        // Deleting asks for confirmation, and the printer is removed only after it is confirmed.
        SettingTest.tap(ShadowDialog.getLatestDialog().findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        assertNull(DBUtil.getPrinterByFeature("127.0.0.3"));
        assertNull(card(printers, "127.0.0.3"));
    }

    /**
     * Builds a UsbDevice through reflection. It has one configuration holding one interface of the
     * given class, and that interface has a single endpoint. The path and the "SN" serial both end
     * in the product id, so devices made here with different product ids stay distinct.
     */
    private static UsbDevice usbDevice(String name, int productId, int interfaceClass) {
        UsbEndpoint out = ReflectionHelpers.callConstructor(UsbEndpoint.class, ClassParameter.from(int.class, 0x01),
                ClassParameter.from(int.class, 2), ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 0));
        UsbInterface usbInterface = ReflectionHelpers.callConstructor(UsbInterface.class,
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, name), ClassParameter.from(int.class, interfaceClass),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        ReflectionHelpers.callInstanceMethod(usbInterface, "setEndpoints",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{out}));
        UsbConfiguration configuration = ReflectionHelpers.callConstructor(UsbConfiguration.class,
                ClassParameter.from(int.class, 1), ClassParameter.from(String.class, name),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 50));
        ReflectionHelpers.callInstanceMethod(configuration, "setInterfaces",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{usbInterface}));
        try {
            // UsbDevice.Builder is looked up by name, and a missing class fails the test as an
            // AssertionError.
            Class<?> builder = Class.forName("android.hardware.usb.UsbDevice$Builder");
            Object b = ReflectionHelpers.callConstructor(builder,
                    ClassParameter.from(String.class, "/dev/bus/usb/001/" + productId),
                    ClassParameter.from(int.class, 0x0416), ClassParameter.from(int.class, productId),
                    ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                    ClassParameter.from(String.class, "Maker"), ClassParameter.from(String.class, name),
                    ClassParameter.from(String.class, "1.0"),
                    ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{configuration}),
                    ClassParameter.from(String.class, "SN" + productId), ClassParameter.from(boolean.class, false),
                    ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                    ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false));
            Class<?> reader = Class.forName("android.hardware.usb.IUsbSerialReader");
            // The serial reader is a proxy that returns null for every call.
            Object serial = java.lang.reflect.Proxy.newProxyInstance(reader.getClassLoader(), new Class<?>[]{reader},
                    (proxy, method, args) -> null);
            return (UsbDevice) ReflectionHelpers.callInstanceMethod(b, "build", ClassParameter.from(reader, serial));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void usbPrinterIsPickedAmongAttachedDevices() {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The two devices differ in interface class (7 and 8). The picker is expected to list only
        // one of them, the POS80.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("POS80", 4660, 7), true);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("Stick", 4661, 8), true);
        Activity printers = printerScreen(2);
        Dialog config = startAdding(printers, USB, "Counter");
        SettingTest.tap(config.findViewById(R.id.rl_feature));
        Dialog ports = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) ports.findViewById(R.id.rv_usb_list)).getChildCount());
        SettingTest.tap(row(ports, R.id.rv_usb_list, "POS80"));
        SettingTest.tap(ports.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        // A USB printer's feature is its name and product id joined by "/".
        assertEquals("POS80/4660", ((TextView) config.findViewById(R.id.tv_device_sn)).getText().toString());
        nextAndBuild(config);
        int id = DBUtil.getPrinterByFeature("POS80/4660").getId();
        TestEnv.waitUntil(() -> PrintUtil.getInstance().getPosSalesSlipById(id) != null);
        // Once the printer is registered, its slip must have a printer manager.
        assertNotNull(PrintUtil.getInstance().getPosSalesSlipById(id).getPrinterManager());
    }

    @Test
    public void usbPrinterPluggedInAfterThePickerFirstOpenedIsListed() {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        Dialog config = startAdding(printerScreen(2), USB, "Counter");
        SettingTest.tap(config.findViewById(R.id.rl_feature));
        Dialog ports = ShadowDialog.getLatestDialog();
        // No device is attached yet, so the first opening of the picker lists no POS80.
        assertNull(row(ports, R.id.rv_usb_list, "POS80"));
        SettingTest.tap(ports.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_cancel));
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("POS80", 4660, 7), true);
        SettingTest.tap(config.findViewById(R.id.rl_feature));
        // The same ports dialog object is checked after reopening, so the picker must reuse it and
        // refresh its list from the USB devices attached now.
        assertNotNull(row(ports, R.id.rv_usb_list, "POS80/4660"));
    }

    private static BluetoothDevice btPrinter(String name, String address, int bond) {
        // The device comes from the default adapter, with its name, bond state and an imaging
        // device class set on its shadow.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bond);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING | 0x80)));
        return device;
    }

    @Test
    public void bluetoothPrinterPairedInThePickerGetsAConnection() {
        // Grants the Bluetooth connect and scan permissions, so the picker can list bonded devices
        // and receive scan results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(btPrinter("BT-80", "00:11:22:33:44:80", BluetoothDevice.BOND_BONDED));
        shadowOf(adapter).setBondedDevices(bonded);
        Activity printers = printerScreen(2);
        Dialog config = startAdding(printers, BLUETOOTH, "Mobile");
        SettingTest.tap(config.findViewById(R.id.rl_feature));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(row(picker, R.id.rv_bt_list, "BT-80/00:11:22:33:44:80"));
        // A printer found by the scan, not paired yet: confirming pairs it, and the pairing completes.
        BluetoothDevice found = btPrinter("BT-58", "00:11:22:33:44:58", BluetoothDevice.BOND_NONE);
        Context app = RuntimeEnvironment.getApplication();
        // An ACTION_FOUND broadcast stands for the scan discovering BT-58.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        TestEnv.waitUntil(() -> row(picker, R.id.rv_bt_list, "BT-58") != null);
        SettingTest.tap(row(picker, R.id.rv_bt_list, "BT-58"));
        SettingTest.tap(picker.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        // Completes the pairing: the device becomes bonded, is added to the set given to the
        // adapter, and ACTION_BOND_STATE_CHANGED is broadcast. The picker then closes and fills in
        // the device.
        shadowOf(found).setBondState(BluetoothDevice.BOND_BONDED);
        bonded.add(found);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        TestEnv.waitUntil(() -> !picker.isShowing());
        // A Bluetooth printer's feature is its name and address joined by "/".
        assertEquals("BT-58/00:11:22:33:44:58", ((TextView) config.findViewById(R.id.tv_device_sn)).getText().toString());
        nextAndBuild(config);
        int id = DBUtil.getPrinterByFeature("BT-58/00:11:22:33:44:58").getId();
        TestEnv.waitUntil(() -> PrintUtil.getInstance().getPosSalesSlipById(id) != null);
        assertNotNull(PrintUtil.getInstance().getPosSalesSlipById(id).getPrinterManager());
    }
}
