package com.selvero.xyxpos.library.util;

import com.selvero.xyxpos.library.BaseApplication;

import java.io.File;

public class FileAccessor {

    /**
     * Directory of the saved Wi-Fi entries, inside the app's private files; made when missing.
     */
    public static File getWifiInfos() {
        File dir = new File(BaseApplication.baseApplication.getFilesDir(), "wifi");
        dir.mkdirs();
        return dir;
    }
}
