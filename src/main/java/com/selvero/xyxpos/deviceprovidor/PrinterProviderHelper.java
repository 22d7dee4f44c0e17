/*
 * Static client for a printer ContentProvider reached through AUTHORITY. getAllPrinters and
 * getPrinterById query the printers URI, either the whole table or one row by an appended ID, and
 * turn each row into a PrinterReportBean through cursorToPrinter; print inserts the given targetId
 * into the print URI. Nothing is kept between calls, and failures are logged under TAG and
 * returned as an empty or partial list, null or false instead of being thrown.
 */
package com.selvero.xyxpos.deviceprovidor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机 ContentProvider 客户端帮助类
 */
public class PrinterProviderHelper {

    private static final String TAG = "PrinterProviderHelper";
    
    // Provider Authority
    public static final String AUTHORITY = "com.selvero.xyxpos.library.printer.provider";
    
    // URI定义
    public static final Uri PRINTER_URI = Uri.parse("content://" + AUTHORITY + "/printers");
    /**
     * A print is requested by inserting into this URI; only whether the provider returns a URI is
     * checked.
     */
    public static final Uri PRINT_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/print");

    /**
     * 获取所有打印机列表
     * @param context 应用上下文
     * @return 打印机列表，失败返回空列表
     */
    public static List<PrinterReportBean> getAllPrinters(Context context) {
        // The list is returned even on failure, so a query that throws gives an empty list, and a
        // row that fails to convert leaves the rows read before it.
        List<PrinterReportBean> printerList = new ArrayList<>();
        
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        
        try {
            // A null projection and selection ask for every column of every row; a null cursor
            // leaves the list empty.
            cursor = resolver.query(PRINTER_URI, null, null, null, null);
            
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PrinterReportBean printer = cursorToPrinter(cursor);
                    printerList.add(printer);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting printers", e);
        } finally {
            // Closing in finally releases the cursor whether the loop ends normally or through an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return printerList;
    }

    /**
     * 根据ID获取打印机信息
     * @param context 应用上下文
     * @param printerId 打印机ID (targetId)
     * @return PrinterReportBean对象，失败返回null
     */
    public static PrinterReportBean getPrinterById(Context context, int printerId) {
        ContentResolver resolver = context.getContentResolver();
        // The ID becomes a path segment, so printerId 7 queries printers/7 under the authority.
        Uri queryUri = Uri.withAppendedPath(PRINTER_URI, String.valueOf(printerId));
        Cursor cursor = null;
        
        try {
            cursor = resolver.query(queryUri, null, null, null, null);
            
            // moveToFirst is false for an empty cursor, so an unknown ID falls through to the null
            // return; only the first row is used.
            if (cursor != null && cursor.moveToFirst()) {
                return cursorToPrinter(cursor);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting printer by id: " + printerId, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return null;
    }

    /**
     * 执行打印动作
     * @param context 应用上下文
     * @param targetId 打印机ID (the targetId getAllPrinters reports)
     * @return true表示成功，false表示失败
     */
    public static boolean print(Context context, String targetId) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // The printer is identified only by this value, the same string cursorToPrinter reads
            // from the targetId column.
            values.put("targetId", targetId);
            
            Uri resultUri = resolver.insert(PRINT_ACTION_URI, values);
            // A null result URI counts as failure, as does any exception caught below.
            return resultUri != null;
        } catch (Exception e) {
            Log.e(TAG, "Error performing print action", e);
            return false;
        }
    }

    /**
     * 将Cursor转换为PrinterReportBean对象
     * 
     * @param cursor 数据库游标
     * @return PrinterReportBean对象
     */
    private static PrinterReportBean cursorToPrinter(Cursor cursor) {
        PrinterReportBean printer = new PrinterReportBean();
        
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, which the
        // calling method catches and logs.
        printer.setTargetId(cursor.getString(cursor.getColumnIndexOrThrow("targetId")));
        printer.setDeviceType(cursor.getString(cursor.getColumnIndexOrThrow("deviceType")));
        printer.setConnectionStatus(cursor.getString(cursor.getColumnIndexOrThrow("connectionStatus")));
        printer.setConnectionType(cursor.getString(cursor.getColumnIndexOrThrow("connectionType")));
        printer.setDeviceModel(cursor.getString(cursor.getColumnIndexOrThrow("deviceModel")));
        printer.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("deviceName")));
        printer.setIdCode(cursor.getString(cursor.getColumnIndexOrThrow("idCode")));
        // inner arrives as a string; Boolean.parseBoolean gives true only for "true" in any letter
        // case, and false for null or anything else.
        printer.setInner(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("inner"))));
        printer.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
        printer.setInfo(cursor.getString(cursor.getColumnIndexOrThrow("info")));
        
        return printer;
    }
}
