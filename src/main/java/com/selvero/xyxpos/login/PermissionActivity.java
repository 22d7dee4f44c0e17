/*
 * Permission screen shown before login: it lists six permission names in a RecyclerView and, when
 * the agree button is tapped, requests seven runtime permissions through XXPermissions. A full
 * grant opens LoginActivity. A partial grant shows a dialog that offers either the app's system
 * settings page or continuing to login anyway. A long press on the settings text opens that
 * settings page directly, and denials are only logged.
 */
package com.selvero.xyxpos.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.login.adapter.PermissionAdapter;
import com.selvero.xyxpos.login.databinding.ActivityPermissionBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请页面
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding>
        implements View.OnClickListener {

    /**
     * Backing list for the adapter; initData replaces it with a mutable copy of the permission
     * names.
     */
    private List<String> permissionList = new ArrayList<>();
    private PermissionAdapter permissionAdapter;
    /**
     * Created lazily on the first partial grant and then kept, so toSetting shows the dialog at
     * most once per activity instance.
     */
    private DialogJudgeCommon dialogJudgeCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        getBinding().tvAgreePermissionEnsure.setOnClickListener(this);
        getBinding().rvPermission.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        getBinding().tvToSettingView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toPackageActivity();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void initData() {
        String[] permissionS = {
                "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.REQUEST_INSTALL_PACKAGES",
                "android.permission.SYSTEM_ALERT_WINDOW"};
        // Arrays.asList is wrapped in an ArrayList so the list is resizable rather than fixed to
        // the array.
        permissionList = new ArrayList<>(Arrays.asList(permissionS));
        setPermissionAdapter();
    }

    private void setPermissionAdapter() {
        permissionAdapter = new PermissionAdapter(permissionList);
        getBinding().rvPermission.setAdapter(permissionAdapter);
    }

    @Override
    public void onClick(View v) {
        // Debounce: rapid repeat taps are dropped before any permission request starts.
        if (LibAppUtils.isFastClick()){
            return;
        }
        if (v.getId() == R.id.tv_agree_permission_ensure) {
           setPermission();
        }
    }

    private void setPermission(){
        // Asks for the same seven permissions that SplashActivity checks, in a different order.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.SYSTEM_ALERT_WINDOW",
                        "android.permission.REQUEST_INSTALL_PACKAGES",
                        "android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.i("mPermission", "onGranted: " + all);
                        // Redraws all rows so each can reflect the new grant state.
                        if (permissionAdapter != null) {
                            permissionAdapter.notifyDataSetChanged();
                        }
                        // all is true only when every requested permission was granted; for
                        // example, six of seven granted gives false and leads to the settings
                        // dialog.
                        if (all) {
                            Intent intent = new Intent(PermissionActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            toSetting(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_part_permission));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both branches only log, so a denial leaves the user on this screen to
                        // tap again.
                        if (never) {
                            Log.i(TAG, "onDenied: " + StringUtils.getString(com.selvero.xyxpos.library.R.string.app_get_permission_denied));
                        } else {
                            Log.i(TAG, "onDenied: " + StringUtils.getString(com.selvero.xyxpos.library.R.string.app_get_permission_failed));
                        }
                    }
                })
        ;
    }
    private void toSetting(String error) {
        // Only the first call builds and shows the dialog; while the field is set, later calls
        // return without showing anything.
        if (null == dialogJudgeCommon) {
            dialogJudgeCommon = new DialogJudgeCommon(this, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean goToSetting) {
                    // goToSetting true opens the app's settings page; false still continues to
                    // LoginActivity even though permissions are missing.
                    if (goToSetting) {
                        toPackageActivity();
                    } else {
                        Intent intent = new Intent(PermissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            dialogJudgeCommon.setMessageTitle(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_notice), error);
            dialogJudgeCommon.show();
        }
    }

    private void toPackageActivity() {

        BaseApplication.hideNav(false);
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI built from this app's package
        // name opens its own system details page, where permissions can be changed by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
