package com.selvero.xyxpos.library.base;

import com.selvero.xyxpos.library.BaseApplication;

import java.io.File;

/**
 * Directories of the app's downloads, each ending with a separator so a file name can be appended.
 * They lie in the app's external files directory (its internal one when there is none).
 */
public class Constants {

    public static final String DEFAULT_DOWNLOAD_APK_DIR = downloadDir("apk");

    public static final String DEFAULT_DOWNLOAD_LOGO_DIR = downloadDir("logo");

    private static String downloadDir(String name) {
        File root = BaseApplication.baseApplication.getExternalFilesDir(null);
        if (root == null) {
            root = BaseApplication.baseApplication.getFilesDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
