/*
 * Holds the update list as a bean with a no-argument constructor and setters only, so every field
 * keeps its default (null, 0 or false) until it is set. Each InfoListDTO carries one package's
 * newest build.
 */
package update.bean;

import java.util.List;

/**
 * The update list fetched from ConfigUtil.getDownloadUrl(): one entry per app package.
 */
public class UpdateBean {

    /**
     * Null until setInfoList is called. The setter stores the list reference itself, so later
     * changes to that list show here.
     */
    private List<InfoListDTO> infoList;

    public List<InfoListDTO> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListDTO> infoList) {
        this.infoList = infoList;
    }

    /**
     * One app's newest build: its package, version, APK file (URL, name, size in bytes), release
     * notes and whether the update may not be put off.
     */
    public static class InfoListDTO {
        private String packageName;
        private String versionName;
        private String apkUrl;
        private String apkName;
        /**
         * A long, so sizes above 2,147,483,647 bytes (the int limit) fit.
         */
        private long fileSize;
        private String remark;
        /**
         * False unless set, so an entry without this value counts as an update that may be put
         * off.
         */
        private boolean necessaryUpdate;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getApkName() {
            return apkName;
        }

        public void setApkName(String apkName) {
            this.apkName = apkName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isNecessaryUpdate() {
            return necessaryUpdate;
        }

        public void setNecessaryUpdate(boolean necessaryUpdate) {
            this.necessaryUpdate = necessaryUpdate;
        }
    }
}
