/*
 * Static text helpers shared across the library: emptiness and equality checks, case and width
 * conversion, URL query parsing, number and money formatting, version comparison, file MD5
 * hashing, masking, size formatting and IP validation. The regex patterns and the US-locale
 * DecimalFormat instances are static fields built once when the class loads and shared by every
 * caller. Localized text goes through textContext, so getString and the amount helpers resolve
 * resources against the last open screen when there is one. isFastClick keeps one static timestamp
 * for the whole process.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 字符串 相关工具类
 * </pre>
 */
@SuppressWarnings("ALL")
public class StringUtils {

    /**
     * Collects each run of digits as an Integer, taking at most nine digits per match so every
     * value fits in an int (999,999,999 is below Integer.MAX_VALUE). For example, "a12b345" gives
     * [12, 345] and "1234567890" gives [123456789, 0]. Null or empty input returns null, not an
     * empty list.
     */
    public static ArrayList<Integer> getIntegers(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ArrayList<Integer> result = new ArrayList<Integer>();
        Matcher matcher = number_pattern.matcher(str);

        while (matcher.find()) {

            // The pattern can match zero digits, so find() yields an empty match at each non-digit
            // position and at the end of the text; those are skipped because parseInt would throw
            // on them.
            if (TextUtils.isEmpty(matcher.group())) {
                continue;
            }
            result.add(Integer.parseInt(matcher.group()));
        }

        return result;
    }

    /**
     * Throwing here keeps the class static-only, even when the constructor is reached through
     * reflection.
     */
    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断字符串是否为null或长度为0
     *
     * @param s 待校验字符串
     * @return {@code true}: 空<br> {@code false}: 不为空
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    public static boolean isSpace(String s) {
        return (s == null || s.trim().length() == 0);
    }

    /**
     * 判断两字符串是否相等
     *
     * @param a 待校验字符串a
     * @param b 待校验字符串b
     * @return {@code true}: 相等<br>{@code false}: 不相等
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // The same reference, including two nulls, counts as equal; one null against a non-null
        // falls through to the final false.
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            // Two Strings use String.equals; any other pair, such as a StringBuilder against a
            // String, is compared char by char, so content decides and the types need not match.
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两字符串忽略大小写是否相等
     *
     * @param a 待校验字符串a
     * @param b 待校验字符串b
     * @return {@code true}: 相等<br>{@code false}: 不相等
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        // The length check makes regionMatches a whole-string comparison that ignores case; two
        // nulls are equal through a == b.
        return (a == b) || (a != null) && (b != null) && (a.length() == b.length()) && a.regionMatches(true, 0, b, 0, b.length());
    }

    /**
     * 返回字符串长度
     *
     * @param s 字符串
     * @return null返回0，其他返回自身长度
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static final String RMB = "\u00a5";

    /**
     * Each of the four dot-separated octets must be 0–255, written as 25[0-5], 2[0-4] plus a
     * digit, or one to three digits starting with 0 or 1, so "010" is accepted.
     */
    private static final String ip_reg = "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}$";
    /**
     * Uses the same octet rule as ip_reg, then a colon and a port limited to 0–65535 by the
     * alternation that runs from 6553[0-5] down to one to four digits.
     */
    private static final String ip_with_prot_reg = "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}:(6553[0-5]|655[0-2]\\d|65[0-4]\\d{2}|6[0-4]\\d{3}|[1-5]\\d{4}|\\d{1,4})$";
    /**
     * Zero to nine digits; the zero lower bound allows empty matches, which getIntegers filters
     * out.
     */
    private static final String number_reg = "\\d{0,9}";

    /**
     * Compiled once when the class loads, so each call only creates a new Matcher.
     */
    static Pattern number_pattern = Pattern.compile(number_reg);
    static Pattern ipPattern = Pattern.compile(ip_reg);
    static Pattern ipWithProtPattern = Pattern.compile(ip_with_prot_reg);

    /**
     * Locale.US symbols fix the grouping separator to ',' and the decimal point to '.' whatever
     * the device locale; formatNumber and formatNumberOnly reuse these instances.
     */
    private static DecimalFormat dfInteger = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
    private static DecimalFormat dfDouble = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));
    private static DecimalFormat dfDoubleOnly = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
    /**
     * Millisecond time of the last click that isFastClick let through; the field is static, so one
     * window covers every caller.
     */
    private static long oldClicktime = 0;

    /**
     * Null elements become empty strings rather than "null", so concatStr("a", null, 1) gives
     * "a1".
     */
    public static String concatStr(Object... objects) {
        if (objects.length == 0) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (Object object : objects) {
            stringBuilder.append(object == null ? "" : object.toString());
        }

        return stringBuilder.toString();
    }

    /**
     * Separators for decodeHttpUrlParam and getHttpUrlHead. url_with_pattern is the escaped form,
     * because String.split takes a regex and a bare "?" is a quantifier there.
     */
    public static final String url_is = "=";
    public static final String url_and = "&";
    public static final String url_with = "?";
    public static final String url_with_pattern = "\\?";

    //解析http 接口参数
    public static ArrayMap<String, String> decodeHttpUrlParam(String url) {
        // A new map is returned on every path, so callers get an empty map rather than null.
        ArrayMap<String, String> map = new ArrayMap<>();

        if (TextUtils.isEmpty(url)) {
            return map;
        }

        // Input with no '=' holds no key=value pair and returns an empty map.
        if (!url.contains(url_is)) {
            return map;
        }

        // Only the text after the first '?' is kept; if there is a second '?', anything after it
        // is dropped by taking index 1.
        if (url.contains(url_with)) {
            url = url.split(url_with_pattern)[1];
        }
        String[] params = url.split(url_and);
        String[] temps;
        for (String temp : params) {
            temps = temp.split(url_is);
            if (temps != null && temps.length >= 2) {
                map.put(temps[0], temps[1]);
            }
        }

        return map;
    }

    /**
     * Falls back to the defRes string, resolved through getString, when msg is null or empty;
     * getString gives "" if that lookup fails.
     */
    public static String getNoMessage(String msg, int defRes) {
        return TextUtils.isEmpty(msg) ? StringUtils.getString(defRes) : msg;
    }

    public static String getNoMessage(String msg, String defMsg) {
        return TextUtils.isEmpty(msg) ? defMsg : msg;
    }

    public static String getHttpUrlHead(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(url_with)) {
            return url.split(url_with_pattern)[0];
        }

        return "";
    }

    /**
     * 首字母大写
     *
     * @param s 待转字符串
     * @return 首字母大写字符串
     */
    public static String upperFirstLetter(String s) {
        // Only a leading lowercase char changes; subtracting 32 maps ASCII 'a' (97) to 'A' (65).
        if (isEmpty(s) || !Character.isLowerCase(s.charAt(0))) {
            return s;
        }
        return String.valueOf((char) (s.charAt(0) - 32)) + s.substring(1);
    }

    /**
     * 首字母小写
     *
     * @param s 待转字符串
     * @return 首字母小写字符串
     */
    public static String lowerFirstLetter(String s) {
        // Adding 32 maps ASCII 'A' (65) to 'a' (97); any other first char is returned unchanged.
        if (isEmpty(s) || !Character.isUpperCase(s.charAt(0))) {
            return s;
        }
        return String.valueOf((char) (s.charAt(0) + 32)) + s.substring(1);
    }

    /**
     * 反转字符串
     *
     * @param s 待反转字符串
     * @return 反转字符串
     */
    public static String reverse(String s) {
        // Swaps chars from both ends toward the middle. For length 5, mid is 2, so pairs (0,4) and
        // (1,3) swap and index 2 stays. Null, empty and one-char input come back as given.
        int len = length(s);
        if (len <= 1) return s;
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 转化为半角字符
     *
     * @param s 待转字符串
     * @return 半角字符串
     */
    public static String toDBC(String s) {
        if (isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            // U+3000, the ideographic space, becomes an ASCII space. U+FF01–U+FF5E, the full-width
            // forms of '!' through '~', shift down by 65248 (0xFEE0) to 33–126; for example,
            // full-width 'A' (65313) becomes 65.
            if (chars[i] == 12288) {
                chars[i] = ' ';
            } else if (65281 <= chars[i] && chars[i] <= 65374) {
                chars[i] = (char) (chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 转化为全角字符
     *
     * @param s 待转字符串
     * @return 全角字符串
     */
    public static String toSBC(String s) {
        if (isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            // Does the reverse of toDBC: an ASCII space becomes U+3000 and printable ASCII 33–126
            // moves up by 65248 into the full-width block. Control chars and non-ASCII text stay
            // as they are.
            if (chars[i] == ' ') {
                chars[i] = (char) 12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char) (chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * Compares the given name with the installed versionName segment by segment as integers.
     * Returns false if the installed name can't be read or the two strings are identical. A
     * segment that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    public static boolean isNewVersion(String newVersionName, Context context) {
        String appVersionName = getAppVersionName(context);

        if (appVersionName == null) {
            return false;
        }

        if (TextUtils.equals(newVersionName, appVersionName)) {
            return false;
        } else {

            String[] newVersion = newVersionName.split("\\.");
            String[] oldVersion = appVersionName.split("\\.");

            int min = Math.min(newVersion.length, oldVersion.length);
            int sub = 0;
            // The first differing segment decides: "1.2.10" against "1.2.9" gives sub = 1 and so
            // true, because 10 is compared as a number rather than as text.
            for (int i = 0; i < min; i++) {
                sub = Integer.parseInt(newVersion[i]) - Integer.parseInt(oldVersion[i]);
                if (sub != 0) {
                    break;
                }
            }

            // When the shared prefix is equal, the result is true only if the installed name has
            // no more segments than the new one: "1.2.0" against installed "1.2" is true, and
            // "1.2" against installed "1.2.0" is false.
            return sub > 0 || (sub == 0 && min == oldVersion.length);
        }
    }

    /**
     * Turns "1.2.3" into "1_2_3"; the dot is escaped because replaceAll takes a regex.
     */
    public static String getNewVersionName(String versionName) {
        return versionName.replaceAll("\\.", "_");
    }

    /**
     * 获取app版本名
     *
     * @param context 上下文
     * @return app版本名
     */
    public static String getAppVersionName(Context context) {
        try {
            // Returns null only on NameNotFoundException; isNewVersion treats that null as no
            // update.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取文件MD5值
     *
     * @param filePath 文件路径
     * @return 文件MD5值
     */
    public static String getMD5Checksum(String filePath) {
        File file = new File(filePath);

        // Returns null when the path is not an existing regular file; createChecksum also yields
        // null on any read failure.
        if (!file.isFile()) {
            return null;
        }

        byte[] b = createChecksum(filePath);
        if (b == null) return null;
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so each
            // byte gives exactly two lowercase digits: 0x0a becomes "10a" and then "0a". A 16-byte
            // MD5 digest becomes 32 chars.
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    private static byte[] createChecksum(String filename) {
        InputStream fis = null;
        try {
            fis = new FileInputStream(filename);
            // Reads in 1024-byte chunks and passes only the numRead bytes actually filled, so a
            // short final chunk adds no stale bytes to the digest.
            byte[] buffer = new byte[1024];
            MessageDigest complete = MessageDigest.getInstance("MD5");
            int numRead;
            do {
                numRead = fis.read(buffer);
                if (numRead != -1) {
                    complete.update(buffer, 0, numRead);
                }
            } while (numRead != -1);
            return complete.digest();
        } catch (FileNotFoundException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on every path, and a failure to close is swallowed so it does
            // not replace the result already chosen.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

    }

    public static String getFileName(String path) {

        if (TextUtils.isEmpty(path)) {
            return path;
        }

        // Returns the text after the last '/', so "a/b/c.txt" gives "c.txt". String.split drops
        // trailing empty parts, so "a/b/" gives "b", and a path without '/' comes back unchanged.
        String[] split = path.split("/");

        if (split.length == 1) {
            return path;
        } else {
            path = split[split.length - 1];
        }

        return path;
    }

    public static String getString(int res) {
        try {
            // Any failure, such as an unknown resource id, yields an empty string instead of an
            // exception.
            return textContext().getString(res);
        } catch (Exception e) {
            return "";
        }
    }

    /** The last screen, whose language the texts follow, or the application while no screen is open. */
    private static Context textContext() {
        Context last = BaseApplication.baseApplication.getLastActivity();
        return last != null ? last : BaseApplication.baseApplication;
    }

    public static String getString(int res, Object... formatArgs) {
        try {
            // formatArgs fill the resource's format specifiers, with the same empty-string
            // fallback as getString(int).
            return textContext().getString(res, formatArgs);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAmountWithCurrency(String flag, double amount) {
        try {
            // Formats app_price_with_currency with flag as its first argument and the formatNumber
            // text as its second; the resource decides how the two are placed.
            return textContext().getString(R.string.app_price_with_currency, flag, StringUtils.formatNumber(amount));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAmountWithCurrency(double amount) {
        try {
            // Works the same way, except that the currency unit comes from the application object.
            return textContext().getString(R.string.app_price_with_currency, BaseApplication.baseApplication.getCurrencyUnit(), StringUtils.formatNumber(amount));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAmountWithCurrencyUnit(String flag, double amount, String unit) {
        StringBuilder stringBuilder = new StringBuilder();
        // Plain concatenation without a resource: flag "$", amount 12.5 and unit "kg" give
        // "$12.50/kg"; "/unit" is appended only when unit is non-empty.
        stringBuilder.append(flag).append(formatNumber(amount));

        if (!TextUtils.isEmpty(unit)) {
            stringBuilder.append("/").append(unit);
        }

        return stringBuilder.toString();
    }

    public static String formatNumber(double number) {
        // Whole values use the format without decimals and others get exactly two: 1234.0 gives
        // "1,234" and 1234.5 gives "1,234.50". DecimalFormat rounds HALF_EVEN by default, so 0.125
        // gives "0.12".
        if (number == (long) number) {
            return dfInteger.format(number);
        } else {
            return dfDouble.format(number);
        }
    }

    public static String formatNumberOnly(double number) {
        // Whole numbers in int range print without decimals or grouping, so 3.0 gives "3". Other
        // values use "#.00", which requires no integer digit, so 2.5 gives "2.50" and 0.5 gives
        // ".50".
        if (number == (int) number) {
            return String.valueOf((int) number);
        } else {
            return dfDoubleOnly.format(number);
        }
    }

    public static long parseDouble(String str) {
        // Scales the decimal text by 10000 and drops the remaining fraction toward zero, so
        // "12.34567" gives 123456. BigDecimal avoids binary rounding, and malformed text throws
        // NumberFormatException.
        return new BigDecimal(str).multiply(new BigDecimal(10000)).longValue();
    }

    public static long parseDouble(String str, BigDecimal bigDecimal) {
        // Works like the single-argument form but with a caller-chosen scale, so "1.5" with 100
        // gives 150.
        return new BigDecimal(str).multiply(bigDecimal).longValue();
    }

    //unicode转中文
    public static String getStrFromUniCode(String str) {

        if (str == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        int length = str.length();

        for (int k = 0; k < length; k++) {

            if (str.charAt(k) == '\\') {

                if (k < length - 5) {
                    if (str.charAt(k + 1) == 'u' || str.charAt(k + 1) == 'U') {

                        try {
                            sb.append((char) Integer.parseInt(str.substring(k + 2, k + 6), 16));
                            // Together with the loop's own k++, this skips all six chars of the
                            // escape.
                            k += 5;
                        } catch (NumberFormatException e) {
                            sb.append(str.charAt(k));
                        }
                    } else {
                        sb.append(str.charAt(k));
                    }
                } else {
                    sb.append(str.charAt(k));
                }

            } else {
                sb.append(str.charAt(k));
            }
        }

        return sb.toString();
    }

    /**
     * Returns false, and restarts the one-second window, only when at least 1000 ms have passed
     * since the last accepted click; calls inside the window return true without moving it. Clicks
     * at 0, 600 and 1100 ms give false, true and false.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - oldClicktime) >= 1000) {
            flag = false;
            oldClicktime = currentClickTime;
        }
        return flag;
    }

    /**
     * @param :phone
     * @return: true：以1开头的11位号码
     */
    public static boolean isMobileNo(String phone) {
        // Accepts exactly 11 digits starting with 1; the pattern is compiled again on every call.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public static String encodeMobile(String value, int start, int end) {

        // Replaces the chars in [start, end) with '*', so "12345678901" with 3 and 7 gives
        // "123****8901". Empty text, text shorter than end, and end not above start all come back
        // unchanged.
        if (!TextUtils.isEmpty(value) && value.length() >= end) {
            int count = end - start;

            if (count <= 0) {
                return value;
            }

            StringBuilder builder = new StringBuilder();
            builder.append(value.substring(0, start));
            for (int i = 0; i < count; i++) {
                builder.append("*");
            }
            builder.append(value.substring(end));
            return builder.toString();
        }

        return value;
    }

    /**
     * 检查是否有新版本可用
     *
     * @param currentVersion 当前版本
     * @param newVersion     新版本
     * @return 如果有新版本可用返回true，否则返回false
     * 使用.拆分出版本号段，逐段相减，差值大于0则新版本更大，小于0则新版本更小
     * 如果公共部分差值一直等于0，则当前版本段数不多于新版本时视为有新版本
     */
    public static boolean checkNewVersion(String currentVersion, String newVersion) {

        if (TextUtils.equals(newVersion, currentVersion)) {
            return false;
        }

        String[] newVersionSplit = newVersion.split("\\.");
        String[] oldVersionSplit = currentVersion.split("\\.");
        int newVersionLen = newVersionSplit.length;
        int oldVersionLen = oldVersionSplit.length;
        int min = Math.min(newVersionLen, oldVersionLen);
        int result = 0;
        // Equal strings have already returned false; "2.0" against current "1.9.9" stops at the
        // first segment with 1 and returns true.
        for (int i = 0; i < min; i++) {
            result = Integer.parseInt(newVersionSplit[i]) - Integer.parseInt(oldVersionSplit[i]);
            if (result != 0) {
                break;
            }
        }

        return result > 0 || (result == 0 && min == oldVersionLen);
    }

    public static String formatSize(long bytesValue) {
        // The thresholds are powers of 1024, and getSize keeps two truncated decimals, so 1023
        // gives "1023 B" and 1536 gives "1.5 KB".
        if (bytesValue < 1024) {
            return bytesValue + " B";
        } else if (bytesValue < 1024 * 1024) {
            return getSize(bytesValue, 1024) + " KB";
        } else if (bytesValue < 1024 * 1024 * 1024) {
            return getSize(bytesValue, 1024 * 1024) + " MB";
        } else {
            return getSize(bytesValue, 1024 * 1024 * 1024) + " GB";
        }
    }

    /**
     * Shows whole units only, truncated by integer division: 1536 gives "1KB" and 5,242,880 gives
     * "5M". There is no unit above megabytes.
     */
    public static String getMemerySize(long bytesValue) {
        if (bytesValue < 1024) {
            return bytesValue + "B";
        } else {
            long value = bytesValue / 1024;
            if (value < 1024) {
                return value + "KB";
            } else {
                value /= 1024;
                return value + "M";
            }
        }
    }

    private static float getSize(long bytesValue, long traslate) {
        // Multiplying by 100 before the long division keeps two decimals, and dividing by 100f
        // restores the scale: 1536 at 1024 gives 150, then 1.5.
        long res = bytesValue * 100 / traslate;
        return (int) res / (float) 100;
    }

    /**
     * ip字符串
     *
     * @return true:是ip字符串
     */
    public static boolean isIpAddress(String text) {
        return ipPattern.matcher(text).matches();
    }

    public static boolean isIpPortAddress(String text) {
        return ipWithProtPattern.matcher(text).matches();
    }


    /**
     * Returns 0 for null, empty, non-numeric or out-of-range text, so a result of 0 can also mean
     * failure.
     */
    public static int getIntegerFromString(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }

        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final int hash(Object key) {
        int h;
        // XORs the high 16 bits into the low 16 so that a small power-of-two mask still sees the
        // upper bits; null hashes to 0.
        return (key == null) ? 0 : (h = key.hashCode()) ^ (h >>> 16);
    }

    /**
     * Behaves like getIntegerFromString: null, empty, non-numeric or out-of-range text gives 0.
     */
    public static int parseInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDoubleStr(int value) {
        // Pads single digits to two places, so 5 gives "05" and 12 gives "12".
        if (value < 10) {
            return "0" + value;
        }

        return String.valueOf(value);
    }
}
