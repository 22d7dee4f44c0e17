/*
 * Reports one download or install event, with downloadType holding one of the TYPE_ codes (0 to 6)
 * and progress holding a number.
 */
package com.selvero.xyxpos.library.bean;

public class DownloadStyle {
    public int downloadType;
    public int progress;
    public static final int TYPE_DOWNLOAD_FAILED = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_START = 3;
    public static final int TYPE_INSTALL_FAILED = 4;
    public static final int TYPE_INSTALL_SUCCESS = 5;
    public static final int TYPE_INSTALL_START = 6;

    /**
     * The style argument goes into downloadType, and progress is stored as given with no range
     * check.
     */
    public DownloadStyle(int style, int progress) {
        this.downloadType = style;
        this.progress = progress;
    }
}
