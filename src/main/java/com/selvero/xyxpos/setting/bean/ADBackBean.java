package com.selvero.xyxpos.setting.bean;

/**
 * An entry of the file picker for the advert background picture: a file or a directory,
 * its path and its name.
 */
public class ADBackBean {
    private boolean file;
    private String filePath;
    private String fileName;

    public ADBackBean(boolean file, String filePath, String fileName) {
        this.file = file;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
