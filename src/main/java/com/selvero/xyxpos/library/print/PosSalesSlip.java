package com.selvero.xyxpos.library.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.fenravel.smartpos.sdk.SmartPosException;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.printer.receipt.MyPrinterManager;
import com.selvero.xyxpos.printer.receipt.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * One configured receipt printer: turns receipts into ESC/POS commands (raster bitmaps, text,
 * alignment, font size, cut, cash drawer) and sends them through its MyPrinterManager.
 * paperWidth is the PrinterDeviceBean value: 1 is 58 mm paper, anything else 80 mm.
 */
public class PosSalesSlip {
    private static final String TAG = "PosSalesSlip";

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte DLE = 0x10;
    private static final byte[] CMD_INIT = {ESC, '@'};
    private static final byte[] CMD_LINE_FEED = {0x0A};
    /**
     * ESC p 0 t1 t2: a pulse on drawer pin 2, 50 ms on and 500 ms off.
     */
    private static final byte[] CMD_OPEN_DRAWER = {ESC, 'p', 0x00, 0x19, (byte) 0xFA};
    /**
     * DLE EOT 4: paper roll sensor status; bits 5 and 6 are set when the paper has run out.
     */
    private static final byte[] CMD_PAPER_STATUS = {DLE, 0x04, 0x04};
    /**
     * Error code of the SmartPosException thrown when the printer has no paper.
     */
    private static final int ERROR_NO_PAPER = 0x06;
    /**
     * A raster image is sent in bands of this many dot rows, so the printer buffer is not
     * overrun.
     */
    private static final int BAND_HEIGHT = 256;
    private static final String COLUMN_SEPARATOR = "\u001F";

    private final Context context;
    private MyPrinterManager printerManager;
    private int printerId;
    private int paperWidth;
    private int fontWidthScale = 1;
    private boolean smallFont;
    private final List<String[]> payRows = new ArrayList<>();

    public PosSalesSlip(Context context, MyPrinterManager printerManager) {
        this.context = context;
        this.printerManager = printerManager;
    }

    public int getPrinterId() {
        return printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public MyPrinterManager getPrinterManager() {
        return printerManager;
    }

    /**
     * Replaces the printer connection, e.g. after the USB printer was plugged in again. The old
     * connection is closed.
     */
    public void addPrinterManager(MyPrinterManager manager) {
        MyPrinterManager old = printerManager;
        printerManager = manager;
        if (old != null && old != manager) {
            try {
                old.close();
            } catch (SmartPosException e) {
                Log.w(TAG, "close old printer: " + e.getMessage());
            }
        }
    }

    /**
     * Opens the printer and initialises it (ESC @). Returns false when the printer cannot be
     * reached; each job reconnects before printing anyway.
     */
    public boolean prepare() {
        if (printerManager == null) {
            return false;
        }
        try {
            printerManager.open();
            printerManager.sendCmd(CMD_INIT);
            fontWidthScale = 1;
            smallFont = false;
            return true;
        } catch (SmartPosException e) {
            Log.w(TAG, "prepare printer " + printerId + ": " + e.getMessage());
            return false;
        }
    }

    private MyPrinterManager manager() throws SmartPosException {
        if (printerManager == null) {
            throw new SmartPosException("Printer " + printerId + " is not connected");
        }
        return printerManager;
    }

    public void sendData(byte[] data) throws SmartPosException {
        manager().sendCmd(data);
    }

    /**
     * Prints the bitmap as ESC/POS raster data (GS v 0). A bitmap wider than the printer line is
     * scaled down to it; dark opaque pixels print black.
     */
    public void printBitmap(Bitmap bitmap) throws SmartPosException {
        if (bitmap == null) {
            return;
        }
        MyPrinterManager manager = manager();
        Bitmap source = bitmap;
        int maxDots = manager.getDotsPerLine();
        if (source.getWidth() > maxDots) {
            int height = Math.max(1, Math.round(source.getHeight() * (float) maxDots / source.getWidth()));
            source = Bitmap.createScaledBitmap(bitmap, maxDots, height, true);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] row = new int[width];
        for (int top = 0; top < height; top += BAND_HEIGHT) {
            int bandHeight = Math.min(BAND_HEIGHT, height - top);
            byte[] cmd = new byte[8 + bytesPerRow * bandHeight];
            cmd[0] = GS;
            cmd[1] = 'v';
            cmd[2] = '0';
            cmd[3] = 0;
            cmd[4] = (byte) (bytesPerRow & 0xFF);
            cmd[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
            cmd[6] = (byte) (bandHeight & 0xFF);
            cmd[7] = (byte) ((bandHeight >> 8) & 0xFF);
            for (int y = 0; y < bandHeight; y++) {
                source.getPixels(row, 0, width, 0, top + y, width, 1);
                int rowStart = 8 + y * bytesPerRow;
                for (int x = 0; x < width; x++) {
                    if (isDark(row[x])) {
                        cmd[rowStart + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            manager.sendCmd(cmd);
        }
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }

    /**
     * Feeds to the cutter and cuts (GS V): 0 is a full cut, any other value a partial cut.
     */
    public void cutPaper(int cutType) throws SmartPosException {
        manager().sendCmd(new byte[]{GS, 'V', (byte) (cutType == 0 ? 65 : 66), 0x00});
    }

    public void lineFeed() throws SmartPosException {
        manager().sendCmd(CMD_LINE_FEED);
    }

    public void resetLeft() throws SmartPosException {
        align(0);
    }

    public void resetMiddle() throws SmartPosException {
        align(1);
    }

    public void resetRight() throws SmartPosException {
        align(2);
    }

    private void align(int n) throws SmartPosException {
        manager().sendCmd(new byte[]{ESC, 'a', (byte) n});
    }

    public void resetFontDouble() throws SmartPosException {
        resetFontSize(1, 1);
    }

    /**
     * Normal-size small font (font B).
     */
    public void resetFontSmall() throws SmartPosException {
        MyPrinterManager manager = manager();
        manager.sendCmd(new byte[]{GS, '!', 0x00});
        manager.sendCmd(new byte[]{ESC, 'M', 0x01});
        fontWidthScale = 1;
        smallFont = true;
    }

    /**
     * Font A magnified (GS !): width and height are 0 for normal, 1 for double, up to 7.
     */
    public void resetFontSize(int width, int height) throws SmartPosException {
        int w = Math.max(0, Math.min(7, width));
        int h = Math.max(0, Math.min(7, height));
        MyPrinterManager manager = manager();
        manager.sendCmd(new byte[]{ESC, 'M', 0x00});
        manager.sendCmd(new byte[]{GS, '!', (byte) ((w << 4) | h)});
        fontWidthScale = w + 1;
        smallFont = false;
    }

    /**
     * Characters that fit on one line in the current font.
     */
    private int charsPerLine() {
        int base;
        if (paperWidth == 1) {
            base = smallFont ? 42 : 32;
        } else {
            base = smallFont ? 64 : 48;
        }
        return Math.max(1, base / fontWidthScale);
    }

    private void printText(String text) throws SmartPosException {
        MyPrinterManager manager = manager();
        manager.sendCmd(manager.encode(text));
    }

    public void printLine(String text) throws SmartPosException {
        printText((text == null ? "" : text) + "\n");
    }

    /**
     * Prints left at the start and right at the end of one line; text too long for one line is
     * wrapped in two columns.
     */
    public void printLine(String left, String right) throws SmartPosException {
        String l = left == null ? "" : left;
        String r = right == null ? "" : right;
        int spaces = charsPerLine() - displayLength(l) - displayLength(r);
        if (spaces < 1) {
            printTableLine(new String[]{l, r});
            return;
        }
        StringBuilder builder = new StringBuilder(l);
        for (int i = 0; i < spaces; i++) {
            builder.append(' ');
        }
        builder.append(r).append('\n');
        printText(builder.toString());
    }

    /**
     * Prints the two columns as an image, for scripts the printer's code pages lack.
     */
    public void printLineByBitmap(String left, String right) throws SmartPosException {
        List<PrintBitmapBean> list = new ArrayList<>();
        list.add(StringBufferToImage.createMultiLine(new String[]{left, right}, false));
        Bitmap bitmap = StringBufferToImage.generateImage(list, paperWidth, 1);
        printBitmap(trimBottom(bitmap));
    }

    /**
     * Drops the blank rows below the content, leaving a small gap.
     */
    private static Bitmap trimBottom(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        int last = -1;
        for (int y = bitmap.getHeight() - 1; y >= 0 && last < 0; y--) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int color : row) {
                if (isDark(color)) {
                    last = y;
                    break;
                }
            }
        }
        int height = Math.min(bitmap.getHeight(), Math.max(1, last + 8));
        return height == bitmap.getHeight() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, width, height);
    }

    public void printTableLine(String[] columns) throws SmartPosException {
        printTableLine(columns, null);
    }

    /**
     * Prints one row with the line split evenly between the columns. Without alignments the first
     * column is left, the last right and the others centred; a cell too long for its column wraps.
     */
    public void printTableLine(String[] columns, Table.Alignment[] aligns) throws SmartPosException {
        if (columns == null || columns.length == 0) {
            return;
        }
        Table.Alignment[] alignments = aligns != null && aligns.length >= columns.length
                ? aligns : defaultAlignments(columns.length);
        printRows(new String[][]{columns}, alignments);
    }

    /**
     * Adds one payment row; printTable prints the rows collected so far.
     */
    public void printCustomPayTable(String[] columns) throws SmartPosException {
        if (columns != null && columns.length > 0) {
            payRows.add(columns.clone());
        }
    }

    /**
     * Prints the payment rows added with printCustomPayTable (first column left, the others
     * right) and clears them.
     */
    public void printTable() throws SmartPosException {
        if (payRows.isEmpty()) {
            return;
        }
        String[][] rows = payRows.toArray(new String[0][]);
        payRows.clear();
        for (String[] row : rows) {
            Table.Alignment[] alignments = new Table.Alignment[row.length];
            for (int i = 0; i < row.length; i++) {
                alignments[i] = i == 0 ? Table.Alignment.LEFT : Table.Alignment.RIGHT;
            }
            printRows(new String[][]{row}, alignments);
        }
    }

    private void printRows(String[][] rows, Table.Alignment[] alignments) throws SmartPosException {
        for (String[] row : rows) {
            int[] widths = columnWidths(row.length);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < row.length; i++) {
                if (i > 0) {
                    line.append(COLUMN_SEPARATOR);
                }
                line.append(row[i] == null ? " " : row[i]);
            }
            Table table = new Table(line.toString(), COLUMN_SEPARATOR, widths, alignments);
            printText(table.getTableText());
        }
    }

    private int[] columnWidths(int count) {
        int total = charsPerLine();
        int[] widths = new int[count];
        int each = total / count;
        for (int i = 0; i < count; i++) {
            widths[i] = each;
        }
        widths[count - 1] += total - each * count;
        return widths;
    }

    private static Table.Alignment[] defaultAlignments(int count) {
        Table.Alignment[] alignments = new Table.Alignment[count];
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                alignments[i] = Table.Alignment.LEFT;
            } else if (i == count - 1) {
                alignments[i] = Table.Alignment.RIGHT;
            } else {
                alignments[i] = Table.Alignment.CENTER;
            }
        }
        return alignments;
    }

    /**
     * Wide (CJK) characters take two columns, as in Table.
     */
    private static int displayLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 256 ? 2 : 1;
        }
        return length;
    }

    /**
     * Kicks the cash drawer connected to this printer (ESC p).
     */
    public void openCashDrawer() {
        try {
            manager().sendCmd(CMD_OPEN_DRAWER);
        } catch (SmartPosException e) {
            Log.w(TAG, "open cash drawer: " + e.getMessage());
        }
    }

    /**
     * Asks the printer for its paper sensor status (DLE EOT 4) and throws a SmartPosException
     * with error code 0x06 when the paper has run out. A printer that does not answer is taken
     * to have paper.
     */
    public void checkPaperFirst() throws SmartPosException {
        MyPrinterManager manager = manager();
        manager.sendCmd(CMD_PAPER_STATUS);
        byte[] status = new byte[1];
        int read = manager.read(status, 1);
        if (read > 0 && (status[0] & 0x60) == 0x60) {
            throw new SmartPosException(ERROR_NO_PAPER);
        }
    }
}
