/*
 * Hashes a string (as UTF-8) or a file's bytes with MD5 and turns the 16-byte digest into 32
 * lowercase hex characters through bytesToHex. main prints sample results.
 */
package com.selvero.xyxpos.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    // 十六进制下数字到字符的映射数组
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 计算字符串的MD5值
     * @param input 要计算MD5的字符串
     * @return 32位小写MD5字符串，失败返回null
     */
    public static String getMD5(String input) {
        // Empty input returns null rather than the digest of zero bytes.
        if (input == null || input.isEmpty()) {
            return null;
        }
        try {
            // 获取MD5算法实例
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 计算MD5值
            byte[] messageDigest = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            // 转换为十六进制字符串
            return bytesToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            // MD5 must exist on every Java platform, so this path is not expected; it is rethrown
            // unchecked.
            throw new RuntimeException("MD5算法不存在", e);
        }
    }

    /**
     * 计算文件的MD5值
     * @param file 待计算的文件
     * @return 32位小写MD5字符串，失败返回null
     */
    public static String getFileMD5(File file) {
        // Missing paths and directories return null before any stream is opened.
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            // Reading in chunks keeps memory use independent of file size.
            byte[] buffer = new byte[8192]; // 8KB缓冲区
            int len;
            // 分段读取文件并更新MD5
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // 获取MD5结果并转换为十六进制
            byte[] messageDigest = digest.digest();
            return bytesToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5算法不存在", e);
        } catch (IOException e) {
            // Read errors are printed and turned into null, whereas a missing algorithm throws.
            System.err.println("计算文件MD5失败：" + e.getMessage());
            return null;
        } finally {
            // 关闭文件流
            if (fis != null) {
                // Closing runs in finally, so the stream is closed on every path.
                try {
                    fis.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * 字节数组转十六进制字符串（32位小写）
     * @param bytes MD5字节数组
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // Two hex characters per byte, so a 16-byte digest gives 32.
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Masking after promotion to int drops sign extension. Byte 0xA5 (-91) gives 0xA0,
            // which shifts to 10 and yields 'a'; the low half, 5, yields '5'.
            chars[i * 2] = HEX_DIGITS[(b & 0xf0) >>> 4]; // 高4位
            chars[i * 2 + 1] = HEX_DIGITS[b & 0x0f];     // 低4位
        }
        return new String(chars);
    }

    public static void main(String[] args) {
        // 测试字符串MD5
        String str = "Hello MD5";
        System.out.println("字符串 \"" + str + "\" 的MD5值：" + getMD5(str));

        // 测试文件MD5（需替换为实际文件路径，例如 "test.txt"）
        File file = new File("test.txt");
        System.out.println("文件 " + file.getName() + " 的MD5值：" + getFileMD5(file));
    }
}
