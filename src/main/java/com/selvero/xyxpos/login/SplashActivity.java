/*
 * Launch router: it checks each required permission with XXPermissions and opens
 * PermissionActivity if any is missing, otherwise LoginActivity. getRequiredPermissions is
 * protected so a subclass can change the set. Returning null or an empty array skips the check and
 * goes straight to login.
 */
package com.selvero.xyxpos.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.login.databinding.ActivitySplashBinding;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("mStartCommond", " SplashActivity onCreate: " + System.currentTimeMillis());

        String[] permissions = getRequiredPermissions();
        if (permissions == null || permissions.length == 0) {
            toLoginActivity();
            return;
        }

        List<String> checkedPermission = new ArrayList<>();
        // Collects only the ungranted names, and the list is used just to test for emptiness; for
        // example, all seven granted leaves it empty and login opens.
        for (String permissionItem : permissions) {
            if (!XXPermissions.isGrantedPermissions(this, permissionItem)) {
                checkedPermission.add(permissionItem);
            }
        }

        if(!checkedPermission.isEmpty()) {
            toPermission();
            return;
        }

        toLoginActivity();
    }

    private void toPermission() {
        Intent intent = new Intent(this, PermissionActivity.class);
        startActivity(intent);
    }

    private void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Returns a new array on each call, holding the same seven permissions that PermissionActivity
     * requests.
     */
    protected String[] getRequiredPermissions() {

        return new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA",
                "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.REQUEST_INSTALL_PACKAGES"};

    }
}
