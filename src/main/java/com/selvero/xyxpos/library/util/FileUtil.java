/*
 * File helpers: an existence check, emptying a directory tree, and reading a whole file as UTF-8
 * text. Each method does nothing or returns false or null on a null path or file. A read error
 * also gives null rather than an exception.
 */
package com.selvero.xyxpos.library.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes everything inside the directory; the directory itself stays for later downloads.
     */
    public static void deleteFileDirectory(String dirPath) {
        if (dirPath == null) {
            return;
        }
        // listFiles gives null when the path is not a directory or cannot be listed, and the call
        // then ends without deleting anything.
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete only removes an empty
                // directory; a failed delete is ignored.
                deleteFileDirectory(child.getPath());
            }
            child.delete();
        }
    }

    /**
     * The file's text in UTF-8, or null when it cannot be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding happens only after every byte is collected, so a multi-byte character split
            // across two 1024-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
