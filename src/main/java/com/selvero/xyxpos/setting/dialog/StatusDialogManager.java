/*
 * Keeps one StatusDialog for the whole process behind a shared instance. It creates the dialog on
 * the first call that has a non-null context and reuses it afterwards. destoryDialog closes it and
 * drops it, so the next call builds a new dialog with that call's context.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;

public class StatusDialogManager {

    private static StatusDialogManager statusManager = new StatusDialogManager();
    private StatusDialog statusDialog;

    public static StatusDialogManager newInstance() {
        return statusManager;
    }

    public void showDialog(Context context, int shadowColor, int mipmapRes, String status) {
        if (context==null) return;
        // The empty second line makes the dialog hide its secondary text.
        showDialog(context, shadowColor, mipmapRes, status, "");
    }

    public void showDialog(Context context, int shadowColor, int mipmapRes, String status,String subStatus) {

        if (context==null) return;
        // The context is used only when creating the dialog; later contexts are ignored until
        // destoryDialog.
        if (statusDialog == null) statusDialog = new StatusDialog(context);
        statusDialog.setStatus(shadowColor, mipmapRes, status,subStatus);
        statusDialog.show();
    }

    public void showDialog(Context context, String status) {

        if (context==null) return;
        if (statusDialog == null) statusDialog = new StatusDialog(context);
        // Only the text changes; the icon and second line from the last full call remain.
        statusDialog.setStatus(status);
        statusDialog.show();
    }


    public void destoryDialog() {
        if (statusDialog != null) {
            statusDialog.dismiss();
            statusDialog = null;
        }
    }

}
