/*
 * Collects static helpers for receipt printing: time-string parsing and formatting, price
 * rounding, number formatting, and a fixed-width text table renderer. The table path starts at
 * getTableText, which splits each stored row on semicolons and hands the cells to printTableLine.
 * Cells wider than their column or holding a newline are cut there, and their tails are parked in
 * the shared unPrintColumnMap, which printNewLine drains into an extra row below. Width is
 * measured in display cells by getStringCharacterLength. main runs only the address line-break
 * check and removal.
 */
package com.selvero.xyxpos.library.print;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class Test {
    private static final String THAI_COMPANY_ADDRESS = "99/9 'Example' Road Sample District Example City";
    private static final String THAI_COMPANY_NAME = "Example Trading Co., Ltd.";
    /**
     * The static default is false, so printTableLine pads each cell on its right; when true it
     * pads on the left and the content ends at the column edge.
     */
    private static boolean alignRight;//是否从右到左打印
    //注意,从左到右打印,最后一列不能设置空格,否则不好换行对齐
    //如果需要从左到右/从右到左打印, 每列根据内容的最长字符设置即可,最后一列不用设置,从右到左打印为最后一列
    private static int[] tableColWidth = new int[]{30, 12, 6};
    /**
     * Keyed by column index, holds the part of a cell that did not fit on the current line;
     * printTableLine fills it and printNewLine empties it before rendering those tails.
     */
    private static HashMap<Integer, String> unPrintColumnMap = new HashMap<Integer, String>();
    /**
     * Each entry is one table row whose cells are separated by semicolons.
     */
    private static List<String> tableRows = new ArrayList<String>();
    private static final Locale SYSTEM_LOCALE = new Locale("in");


    /**
     * These formats use US symbols, so grouping is a comma and the decimal mark a dot whatever the
     * device locale; the #.00 pattern prints 0.5 as .50 with no leading zero.
     */
    private static DecimalFormat dfInteger = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
    private static DecimalFormat dfDouble = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));
    private static DecimalFormat dfDoubleOnly = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

    /**
     * Prints the address, reports any hidden line breaks in it, then prints it with those removed.
     */
    public static void main(String[] args) {
        System.out.println("=== 处理前的公司地址 ===");
        System.out.println(THAI_COMPANY_ADDRESS);
        System.out.println();
        
        // 检查隐藏换行符
        checkForLineBreaks(THAI_COMPANY_ADDRESS, "公司地址");
        
        // 使用 removeLineBreaks 方法处理
        String processedAddress = removeLineBreaks(THAI_COMPANY_ADDRESS);
        
        System.out.println("\n=== 处理后的公司地址 ===");
        System.out.println(processedAddress);
    }
    /**
     * 服务器时间转当前系统时间
     *
     * @param serverTime 服务器时间
     * @return 成功 对应的毫秒值 失败  -1
     */
    public static long convertServerTimeToNow(String serverTime) {
        TimeZone timeZone = TimeZone.getDefault();
        long millisDate = convertServerTime(serverTime, DEFAULT_PATTERN);
        if (millisDate == -1) {
            return -1;
        }
        // Adds the default zone's offset at that instant, e.g. 3600000 for a zone one hour ahead
        // of UTC; a -1 parse failure returns before this and is never shifted.
        return millisDate + timeZone.getOffset(millisDate);
    }

    /**
     * Date格式的字符串转为毫秒
     *
     * @param time    格式为format的时间
     * @param pattern 时间戳
     * @return 成功 对应的毫秒值 失败  -1
     */
    public static  long convertServerTime(String time, String pattern) {
        long value = -1;
        // A new formatter is built per call, so no SimpleDateFormat instance is shared; it reads
        // the text in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, SYSTEM_LOCALE);
        try {
            value = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Each piece must be a bare integer: "3,1,2" gives "1,2,3", while a space after a comma or an
     * empty input makes Integer.parseInt throw NumberFormatException.
     */
    public static String sortNumbersAndJoin(String input) {
        String[] numberStrings = input.split(","); // 使用逗号分隔字符串
        int[] numbers = new int[numberStrings.length];

        for (int i = 0; i < numberStrings.length; i++) {
            numbers[i] = Integer.parseInt(numberStrings[i]);
        }

        Arrays.sort(numbers); // 对整数数组进行排序

        StringBuilder sortedNumbers = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (i > 0) {
                sortedNumbers.append(",");
            }
            sortedNumbers.append(numbers[i]);
        }

        return sortedNumbers.toString();
    }


    /**
     * 把毫秒值转换成时间
     *
     * @param millis
     * @return yyyy-MM-dd HH:mm:ss的格式返回
     */
    public static String millis2String(final long millis) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // Uses the default locale and time zone, so the same millis print differently on devices
        // in other zones.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    /**
     * Treats price as a value scaled by 10000 and rounds it to two decimals: 123456 becomes
     * 12.3456, then 1234.56 rounds to 1235, giving 12.35 and finally 123500.
     */
    private static long getTotalPrice(long price) {
        double costPrice = price / 10000.0;
        costPrice = (double) Math.round(costPrice * 100) / 100; // 四舍五入到两位小数
        long totalPrice = Math.round(costPrice * 10000);
        return totalPrice;
    }

    /**
     * @Description: 格式化double，整数不显示小数，否则保留两位小数
     */
    public static String formatNumber(double value) {
        // True only when the value has no fractional part and fits in a long: 1234.0 gives
        // "1,234", 1234.5 gives "1,234.50".
        if (value == (long) value) {
            return dfInteger.format(value);
        } else {
            return dfDouble.format(value);
        }
    }


    public static long getTableText(long c) {
        // Rounds to the nearest multiple of 100 with halves going up: 1249 gives 1200 and 1250
        // gives 1300; integer division truncates toward zero, so -120 gives 0.
        return (c + 50L) / 100L * 100L;
    }
    public static long getTableText(long price,double couponValue) {
        // Equals price times couponValue, e.g. 1000 and 0.85 give 850.0, which is cut to a long
        // and rounded to 900 as in the one-argument overload.
        double c = price * (couponValue * 100) / 100;
        return ((long) c + 50L) / 100L * 100L;
    }


    /**
     * Pattern used by convertServerTimeToNow; as a compile-time constant it can be used above its
     * declaration.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getTableText() {
        StringBuffer responseText = new StringBuffer();
        // Adds a three-cell header row to the shared list before rendering, so it prints after any
        // rows already stored.
        tableRows.add("цена за единицу;название блюда;количество");

        for (int i = 0; i < tableRows.size(); i++) {

            // One stored row may become several output lines when its cells wrap.
            responseText.append(printTableLine(tableRows.get(i).split(";")));
            responseText.append("\n");
        }

        return responseText.toString();
    }

    /**
     * Renders one row by appending each cell padded to its column width; cells are trimmed in
     * place, so the caller's array is changed.
     */
    private static String printTableLine(String[] columns) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < columns.length; i++) {
            columns[i] = columns[i].trim();
            int enterIndex = columns[i].indexOf("\n");
            if (enterIndex != -1) {
                // Text after the first newline goes to the map for the next line, and the row is
                // rebuilt from scratch because earlier cells were already appended.
                unPrintColumnMap.put(i, columns[i].substring(enterIndex + 1));
                columns[i] = columns[i].substring(0, enterIndex);
                // 整行重新打印,丢弃已拼接的列
                text.setLength(0);
                text.append(printTableLine(columns));
                return text.append(printNewLine(columns)).toString();
            }
            // Width in display cells, not characters, so a wide character fills two.
            int columnLen = getStringCharacterLength(columns[i]);

            int width = i < tableColWidth.length ? tableColWidth[i] : 8;
            if (columnLen > width) {
                // With width 5, "abc def" is cut at 3, leaving "abc" here and " def" for the next
                // line, where trim drops the leading space.
                int lenEnd = getSubLength(columns[i], width);
                unPrintColumnMap.put(i, columns[i].substring(lenEnd, columns[i].length()));
                columns[i] = columns[i].substring(0, lenEnd);
                // Rebuilding the whole row lets a later cell that is also too wide park its own
                // tail before printNewLine runs.
                text.setLength(0);
                text.append(printTableLine(columns));
                text.append(printNewLine(columns));
                return new StringBuffer().append(text.toString()).toString();
            }
            if (!alignRight) {
                text.append(columns[i]);
                for (int j = 0; j < width - columnLen; j++) {
                    // The last cell gets no trailing spaces, so a wrapped line ends at its text.
                    if (i == columns.length - 1) {
                        continue;
                    }
                    text.append(" ");
                }
            } else {
                for (int j = 0; j < width - columnLen; j++) {
                    text.append(" ");
                }
                text.append(columns[i]);
            }
        }

        return text.toString();
    }


    /**
     * Sums display cells and, at the first character that pushes the sum past start, returns a cut
     * index: the last space before that character if any, else that character's index, but at
     * least 1 so every cut makes progress; returns the full length when everything fits.
     */
    public static int getSubLength(String str, int start) {
        int fontSize = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch > 256) {
                fontSize = fontSize + 2;
            } else {
                fontSize = fontSize + 1;
            }
            if (fontSize > start) {
                int len = i;
                int lastIndexOf = str.substring(0, len).lastIndexOf(" ");
                if (lastIndexOf != -1) {
                    len = lastIndexOf;
                } else if (len == 0) {
                    len = 1;
                }
                return len;
            }
        }
        return str.length();
    }


    /**
     * A character counts two cells when its code is above 256 and one otherwise, e.g. "ab" plus
     * one CJK character gives 4.
     */
    public static int getStringCharacterLength(String mstr) {
        int length = 0;
        for (int j = 0; j < mstr.length(); j++) {
            char ch = mstr.charAt(j);
            if (ch > 256) {
                length = length + 2;
            } else {
                length = length + 1;
            }
        }
        return length;
    }


    /**
     * Builds the continuation row from the map and prefixes it with a newline; returns an empty
     * string when nothing is pending.
     */
    private static String printNewLine(String[] columns) {
        if (unPrintColumnMap.isEmpty()) {
            return "";
        }
        StringBuffer text = new StringBuffer();
        String[] tempColumn = new String[columns.length];
        Set<Map.Entry<Integer, String>> set = unPrintColumnMap.entrySet();
        for (Map.Entry<Integer, String> entry : set) {
            Integer index = entry.getKey();
            String temp = entry.getValue();
            // Tails for columns past this row's length are dropped.
            if (index < columns.length) {
                tempColumn[index] = temp;
            }
        }
        // Cleared before rendering so printTableLine can store new tails if the continuation row
        // overflows too.
        unPrintColumnMap.clear();
        for (int i = 0; i < tempColumn.length; i++) {
            if (tempColumn[i] == null || tempColumn[i] == "") {
                // Columns without a tail become a single space so the continuation row keeps its
                // column positions.
                tempColumn[i] = " ";
            }
        }
        text.append("\n").append(printTableLine(tempColumn));
        return text.toString();
    }

    /**
     * 检查字符串中的隐藏换行符
     *
     * @param text 要检查的文本
     * @param fieldName 字段名称（用于日志输出）
     */
    public static void checkForLineBreaks(String text, String fieldName) {
        System.out.println("检查" + fieldName + "中的隐藏换行符:");
        boolean hasLineBreaks = false;
        
        // Reports every position of LF, CR, U+2028 and U+2029, and prints the none-found message
        // only after the whole scan.
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\n') {
                System.out.println("位置 " + i + " 发现换行符(\\n)");
                hasLineBreaks = true;
            } else if (ch == '\r') {
                System.out.println("位置 " + i + " 发现回车符(\\r)");
                hasLineBreaks = true;
            } else if (ch == '\u2028') {
                System.out.println("位置 " + i + " 发现行分隔符");
                hasLineBreaks = true;
            } else if (ch == '\u2029') {
                System.out.println("位置 " + i + " 发现段落分隔符");
                hasLineBreaks = true;
            }
        }
        
        if (!hasLineBreaks) {
            System.out.println(fieldName + "中未发现隐藏换行符");
        }
    }

    /**
     * 移除字符串中的所有换行符
     *
     * @param text 原始文本
     * @return 移除换行符后的文本
     */
    public static String removeLineBreaks(String text) {
        // Null passes through unchanged.
        if (text == null) {
            return null;
        }
        
        // 移除各种换行符
        String result = text
            .replaceAll("[\n\r\u2028\u2029]", ""); // 移除所有类型的换行符
        
        // The characters are deleted, not replaced with spaces, so words separated only by a line
        // break are joined.
        return result;
    }
}
