/*
 * Describes one download job, with downloadType set to one of the TYPE_ constants. Each of the two
 * constructors fills a different set of fields and leaves the others null.
 */
package com.selvero.xyxpos.library.bean;

import update.bean.UpdateBean;

public class DownloadReportBean {

    /**
     * The type codes are 1 for a file, 2 for an APK, 3 for show and 4 for an invoice logo.
     */
    public static final int TYPE_APK = 2;
    public static final int TYPE_FILE = 1;
    public static final int TYPE_SHOW = 3;
    public static final int TYPE_INVOICE_LOGO = 4;
    public int downloadType;
    public UpdateBean.InfoListDTO infoListDTO;
    public String invoiceLogoUrl;
    public String invoiceLogoName;
    /**
     * Fills only the update info; invoiceLogoUrl and invoiceLogoName stay null.
     */
    public DownloadReportBean(int downloadType, UpdateBean.InfoListDTO infoListDTO) {
        this.downloadType = downloadType;
        this.infoListDTO = infoListDTO;
    }
    /**
     * Fills only the logo URL and name, leaving infoListDTO null; nothing checks that the given
     * type matches the constructor used.
     */
    public DownloadReportBean(int downloadType, String invoiceLogoUrl, String invoiceLogoName) {
        this.downloadType = downloadType;
        this.invoiceLogoUrl = invoiceLogoUrl;
        this.invoiceLogoName = invoiceLogoName;
    }
}
