package com.selvero.xyxpos;

import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.service.PrintService;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A network receipt printer on this machine: TCP 9100 of a loopback address, set up in the app's printer table
 * for receipts, refunds and member slips (document types 2, 3, 6), counting the bytes it gets.
 */
public final class ReceiptPrinter implements AutoCloseable {
    /** A new printer id per test: the app keeps its printer connections by id for the whole run. */
    private static int nextId = 1200;
    private final ServerSocket socket;
    private final AtomicInteger received = new AtomicInteger();

    private ReceiptPrinter(String address) throws Exception {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName(address), 9100), 5);
        Thread listener = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        received.addAndGet(n);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        listener.setDaemon(true);
        listener.start();
    }

    /** Starts the printer, saves it as the app's settings would, and creates the print service the app started. */
    public static ReceiptPrinter start() throws Exception {
        ReceiptPrinter printer = new ReceiptPrinter("127.0.0.12");
        PrinterDeviceBean device = new PrinterDeviceBean(3, 1);
        device.setId(nextId++);
        device.setPrinterName("Counter");
        device.setPrinterFeature("127.0.0.12");
        device.setOpen(true);
        device.setPaperWidth(2);
        PrinterDetailBean detail = new PrinterDetailBean();
        detail.setUsed(true);
        ArrayList<PrinterDocumentBean> documents = new ArrayList<>();
        for (int type : new int[]{2, 3, 6}) {
            documents.add(new PrinterDocumentBean(type, 1, true));
        }
        detail.setPrinterDocumentBeans(documents);
        device.setPrinterDetailBeans(new ArrayList<>(Collections.singletonList(detail)));
        DBUtil.insertPrinter(device);
        Robolectric.buildService(PrintService.class).create();
        return printer;
    }

    public int bytes() {
        return received.get();
    }

    /** Whether more than the given bytes arrive within 30 s (the print queue works on its own threads). */
    public boolean printsMoreThan(int count) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; bytes() <= count && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        return bytes() > count;
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
