/*
 * Exposes the app's printers to other apps as a content provider. A query on the printers path, or
 * on a numeric id under it, loads printer beans from the PrintUtil singleton, converts each to a
 * PrinterReportBean and returns them as rows of a ten-column MatrixCursor. An insert on the print
 * path asks PrintUtil for a test print of one targetId. Delete and update always throw. Conversion
 * maps local numeric codes for device type and connection type onto the Extra enums, and derives
 * targetId as an MD5 of the serial number, printer name and id.
 */
package com.selvero.xyxpos.library.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selvero.xyxpos.deviceprovidor.PrinterReportBean;
import com.selvero.xyxpos.library.bean.extradevice.ExtraDeviceConnectionStatus;
import com.selvero.xyxpos.library.bean.extradevice.ExtraDeviceConnectionType;
import com.selvero.xyxpos.library.bean.extradevice.ExtraDeviceType;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.MD5Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机ContentProvider
 * 本地打印提供者，对外提供打印能力
 */
public class PrinterContentProvider extends ContentProvider {
    private static final String TAG = "PrinterContentProvider";

    /**
     * Both public URIs and every matcher pattern are built from this string, so changing it moves
     * all three routes at once.
     */
    public static final String AUTHORITY = "com.selvero.xyxpos.library.printer.provider";
    public static final Uri PRINTER_URI = Uri.parse("content://" + AUTHORITY + "/printers");
    public static final Uri PRINT_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/print");

    /**
     * Codes returned by uriMatcher.match; anything unregistered yields NO_MATCH, which reaches the
     * default branches and throws.
     */
    private static final int PRINTERS = 1;
    private static final int PRINTERS_ID = 2;
    private static final int PRINT_ACTION = 3;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, "printers", PRINTERS);
        // The "#" wildcard matches only a numeric segment, so printers/7 resolves to PRINTERS_ID
        // while printers/abc gets NO_MATCH.
        uriMatcher.addURI(AUTHORITY, "printers/#", PRINTERS_ID);
        uriMatcher.addURI(AUTHORITY, "print", PRINT_ACTION);
    }

    // 定义游标列名
    private static final String[] PRINTER_COLUMNS = {
        "targetId",
        "deviceType",
        "connectionStatus",
        "connectionType",
        "deviceModel",
        "deviceName",
        "idCode",
        "inner",
        "remark",
        "info"
    };

    /**
     * Nothing is prepared here; every query fetches fresh data from PrintUtil.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                       String selection, String[] selectionArgs,
                       String sortOrder) {
        Log.d(TAG, "Query called with URI: " + uri);

        // Projection, selection and sortOrder are ignored: every matching query returns all ten
        // columns, in the list order that PrintUtil gives.
        switch (uriMatcher.match(uri)) {
            case PRINTERS:
                return getAllPrinters();
            case PRINTERS_ID:
                long id = ContentUris.parseId(uri);
                return getPrinterById(id);
            // The print path is known to getType but is not queryable, so it lands here and
            // throws.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // The dir type marks the multi-row printers list, and the item types mark one printer or
        // one print action.
        switch (uriMatcher.match(uri)) {
            case PRINTERS:
                return "vnd.android.cursor.dir/vnd.selvero.printer";
            case PRINTERS_ID:
                return "vnd.android.cursor.item/vnd.selvero.printer";
            case PRINT_ACTION:
                return "vnd.android.cursor.item/vnd.selvero.printaction";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.d(TAG, "Insert called with URI: " + uri);

        // Only the print path accepts inserts; a failed print comes back as a null Uri, not an
        // exception.
        if (uriMatcher.match(uri) == PRINT_ACTION) {
            return performPrint(values);
        } else {
            throw new UnsupportedOperationException(
                "Insert operation not supported for URI: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection,
                     String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete operation not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values,
                     String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update operation not supported");
    }

    /**
     * 获取所有打印机设备信息
     */
    private Cursor getAllPrinters() {
        // An empty printer list yields a cursor that has the columns but zero rows.
        List<PrinterDeviceBean> printers = getAllPrintersFromDatabase();
        List<PrinterReportBean> reportBeans = new ArrayList<>();

        for (PrinterDeviceBean printer : printers) {
            PrinterReportBean reportBean = getPrinterReportBean(printer);
            reportBeans.add(reportBean);
        }

        return createPrinterCursor(reportBeans);
    }

    /**
     * 根据ID获取打印机信息
     */
    private Cursor getPrinterById(long id) {
        // PrintUtil looks printers up by an int id, so the parsed long is narrowed here.
        PrinterDeviceBean printer = getPrinterByIdFromDatabase((int) id);
        PrinterReportBean reportBean = getPrinterReportBean(printer);
        return createPrinterSingleCursor(reportBean);
    }

    /**
     * 将PrinterDeviceBean转换为PrinterReportBean
     */
    private PrinterReportBean getPrinterReportBean(PrinterDeviceBean printer) {
        // remark and info are never set during conversion, so those two columns carry whatever
        // PrinterReportBean holds by default.
        PrinterReportBean reportBean = new PrinterReportBean();

        // 生成唯一标识符（MD5）
        String targetId = MD5Util.getMD5(LibAppUtils.getSn() + "-" + printer.getPrinterName() + "-" + printer.getId());
        // The hash input joins serial, name and id with hyphens, e.g. serial S1, name Front, id 3
        // hashes "S1-Front-3". Renaming a printer therefore changes its targetId. The targetId
        // field of a print insert takes the same kind of value.
        reportBean.setTargetId(targetId);

        // 映射设备类型
        ExtraDeviceType deviceType = getDeviceType(printer.getDeviceType());
        reportBean.setDeviceType(deviceType.getType());

        // 映射连接状态
        ExtraDeviceConnectionStatus connectionStatus = printer.isOpen() ?
                ExtraDeviceConnectionStatus.DEVICE_CONNECTED :
                ExtraDeviceConnectionStatus.DEVICE_NOT_CONNECTED;
        // Connection status comes only from isOpen: open maps to DEVICE_CONNECTED, anything else
        // to DEVICE_NOT_CONNECTED.
        reportBean.setConnectionStatus(connectionStatus.getType());

        // 映射连接类型
        ExtraDeviceConnectionType connectionType = getConnectionType(printer.getPrinterConnectionType());
        reportBean.setConnectionType(connectionType.getType());

        // 设置设备型号
        reportBean.setDeviceModel("1");

        // 设置设备识别码
        reportBean.setIdCode(printer.getPrinterFeature());

        // 设置是否为内置设备
        reportBean.setInner(printer.isBuiltIn());

        // 设置设备名称
        reportBean.setDeviceName(printer.getPrinterName());

        return reportBean;
    }

    /**
     * 将本地设备类型映射到ExtraDeviceType
     */
    private ExtraDeviceType getDeviceType(int deviceType) {
        // Codes 1 and 2 give receipt and label printers. Code 3 and any unknown code, e.g. 0 or 9,
        // fall through to TYPE_CASH_DRAWER.
        switch (deviceType) {
            case 1:
                return ExtraDeviceType.TYPE_DEVICE_PRINT_RECEIPT;
            case 2:
                return ExtraDeviceType.TYPE_DEVICE_PRINT_LABEL;
            case 3:
            default:
                return ExtraDeviceType.TYPE_CASH_DRAWER;
        }
    }

    /**
     * 将本地连接类型映射到ExtraDeviceConnectionType
     */
    private ExtraDeviceConnectionType getConnectionType(int printerConnectionType) {
        // Codes 1 to 5 map one-to-one. Any other value, including 0 or a negative, gives
        // CONNECT_NONE.
        switch (printerConnectionType) {
            case 1:
                return ExtraDeviceConnectionType.CONNECT_USB;
            case 2:
                return ExtraDeviceConnectionType.CONNECT_SERIAL_PORT;
            case 3:
                return ExtraDeviceConnectionType.CONNECT_NETWORK_PORT;
            case 4:
                return ExtraDeviceConnectionType.CONNECT_BLUETOOTH;
            case 5:
                return ExtraDeviceConnectionType.CONNECT_WIRELESS;
            default:
                return ExtraDeviceConnectionType.CONNECT_NONE;
        }
    }

    /**
     * 从数据库获取所有打印机
     */
    private List<PrinterDeviceBean> getAllPrintersFromDatabase() {
        // The provider keeps no cache of its own, so each query reflects PrintUtil's current list.
        return PrintUtil.getInstance().getAllPrinters();
    }

    /**
     * 从数据库根据ID获取打印机
     */
    private PrinterDeviceBean getPrinterByIdFromDatabase(int id) {
        return PrintUtil.getInstance().getPrinterById(id);
    }

    /**
     * 创建打印机列表游标
     */
    private Cursor createPrinterCursor(List<PrinterReportBean> reportBeans) {
        // Each row's array indices must line up with PRINTER_COLUMNS: index 0 is targetId and
        // index 9 is info. Reordering the column array means updating this builder and
        // createPrinterSingleCursor together.
        MatrixCursor cursor = new MatrixCursor(PRINTER_COLUMNS);

        for (PrinterReportBean reportBean : reportBeans) {
            Object[] rowData = new Object[PRINTER_COLUMNS.length];
            rowData[0] = reportBean.getTargetId();
            rowData[1] = reportBean.getDeviceType();
            rowData[2] = reportBean.getConnectionStatus();
            rowData[3] = reportBean.getConnectionType();
            rowData[4] = reportBean.getDeviceModel();
            rowData[5] = reportBean.getDeviceName();
            rowData[6] = reportBean.getIdCode();
            rowData[7] = reportBean.isInner();
            rowData[8] = reportBean.getRemark();
            rowData[9] = reportBean.getInfo();
            cursor.addRow(rowData);
        }

        return cursor;
    }

    /**
     * 创建单个打印机游标
     */
    private Cursor createPrinterSingleCursor(PrinterReportBean reportBean) {
        // Builds the same row layout as createPrinterCursor, but for exactly one printer.
        MatrixCursor cursor = new MatrixCursor(PRINTER_COLUMNS);

        Object[] rowData = new Object[PRINTER_COLUMNS.length];
        rowData[0] = reportBean.getTargetId();
        rowData[1] = reportBean.getDeviceType();
        rowData[2] = reportBean.getConnectionStatus();
        rowData[3] = reportBean.getConnectionType();
        rowData[4] = reportBean.getDeviceModel();
        rowData[5] = reportBean.getDeviceName();
        rowData[6] = reportBean.getIdCode();
        rowData[7] = reportBean.isInner();
        rowData[8] = reportBean.getRemark();
        rowData[9] = reportBean.getInfo();

        cursor.addRow(rowData);
        return cursor;
    }

    /**
     * 执行打印操作
     */
    private Uri performPrint(ContentValues values) {
        // A URI ending in the targetId comes back when testPrint queued the print; null for a
        // missing targetId, an unknown printer and any exception.
        try {
            // 解析打印参数
            String targetId = values.getAsString("targetId");

            // isEmpty covers both a missing key, where getAsString gives null, and an empty
            // string. A null values object throws at getAsString and is caught below, also
            // yielding null.
            if (TextUtils.isEmpty(targetId)) {
                Log.e(TAG, "Invalid targetId");
                return null;
            }

            // 执行打印
            boolean success = PrintUtil.getInstance().testPrint(targetId);

            if (success) {
                return Uri.withAppendedPath(PRINT_ACTION_URI, targetId);
            } else {
                return null;
            }

        } catch (Exception e) {
            Log.e(TAG, "Error performing print", e);
            return null;
        }
    }
}
