/*
 * Holds one shared manager that keeps at most one administrator password dialog: showing a dialog
 * first dismisses any held one and replaces it, and both dismiss methods close and forget the held
 * dialog so that later calls do nothing.
 */
package com.selvero.xyxpos.library.manager;

import android.content.Context;

import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;

public class PasswordDialogManager {
    private static PasswordDialogManager statusManager = new PasswordDialogManager();
    private ManagerPassWordDialog managerPassWordDialog;

    public static PasswordDialogManager newInstance() {
        return statusManager;
    }




    /**
     * 收银台管理员密码验证
     */
    public void showDialog(Context mContext, ManagerPassWordDialog.OnVerifyListener onVerifyListener,boolean bCanel,boolean bTouchOutside){
        // A null context returns before the held dialog is touched, so any dialog already open
        // stays on screen.
        if (mContext == null) return;
        if (managerPassWordDialog != null) managerPassWordDialog.dismiss();
        managerPassWordDialog = new ManagerPassWordDialog(mContext, bCanel,bTouchOutside);
        managerPassWordDialog.setOnVerifyListener(onVerifyListener);
        managerPassWordDialog.show();
    }

    public void dismissDialog() {
        if (managerPassWordDialog != null) {
            managerPassWordDialog.dismiss();
            managerPassWordDialog = null;
        }
    }

    /**
     * Performs the same steps as dismissDialog.
     */
    public void destoryDialog() {
        if(managerPassWordDialog != null) {
            managerPassWordDialog.dismiss();
            managerPassWordDialog = null;
        }
    }

}
