/*
 * Replacement for com.hjq.permissions.XXPermissions (not served here): checks and requests permissions over
 * Android's own API. Runtime permissions are asked with the system dialog from a headless fragment
 * (ActivityResultContracts.RequestMultiplePermissions); SYSTEM_ALERT_WINDOW and REQUEST_INSTALL_PACKAGES are
 * special permissions, checked with Settings.canDrawOverlays / PackageManager.canRequestPackageInstalls and
 * asked by opening their system settings screen.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Asks for every requested permission that is not granted yet, then reports through the callback. When all
     * are granted already, onGranted(all, true) is called at once. The context given to with() must be (or wrap)
     * a FragmentActivity.
     */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("No permission to request");
        }
        if (isGrantedPermissions(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("XXPermissions.with() needs a FragmentActivity to request permissions");
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requested = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG)
                .commitAllowingStateLoss();
    }

    /** True when every given permission is granted to the app. */
    public static boolean isGrantedPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        if (isRetiredStoragePermission(context, permission)) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    /**
     * From Android 13 on, an app targeting 13+ is never granted READ/WRITE_EXTERNAL_STORAGE (the system denies
     * the request without a dialog; app storage needs neither), so there is nothing to ask for and they count
     * as granted.
     */
    private static boolean isRetiredStoragePermission(Context context, String permission) {
        if (!Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                && !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (context instanceof Activity || !(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that runs one request: the runtime permissions first, then one settings screen per
     * special permission, then reports and removes itself.
     */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "com.hjq.permissions.RequestFragment";

        List<String> requested;
        OnPermissionCallback callback;
        private final Deque<String> specialQueue = new ArrayDeque<>();
        private final List<String> askedRuntime = new ArrayList<>();
        private boolean started;
        // Registered at construction, as the fragment API requires (before the fragment is created).
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> askNextSpecial());
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> askNextSpecial());

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request's owner is gone: nothing to report to.
                remove();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (started || callback == null) {
                return;
            }
            started = true;
            Context context = requireContext();
            for (String permission : requested) {
                if (isGranted(context, permission)) {
                    continue;
                }
                if (isSpecial(permission)) {
                    specialQueue.add(permission);
                } else {
                    askedRuntime.add(permission);
                }
            }
            if (askedRuntime.isEmpty()) {
                askNextSpecial();
            } else {
                runtimeLauncher.launch(askedRuntime.toArray(new String[0]));
            }
        }

        private void askNextSpecial() {
            if (!isAdded()) {
                return;
            }
            Context context = requireContext();
            while (!specialQueue.isEmpty()) {
                String permission = specialQueue.poll();
                if (isGranted(context, permission)) {
                    continue;
                }
                String action = Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                        ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
                Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
                try {
                    settingsLauncher.launch(intent);
                    return;
                } catch (ActivityNotFoundException noScreen) {
                    // No settings screen for it on this device: it stays as checked.
                }
            }
            finishRequest();
        }

        private void finishRequest() {
            Context context = requireContext();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : requested) {
                (isGranted(context, permission) ? granted : denied).add(permission);
            }
            boolean never = false;
            for (String permission : denied) {
                // Refused in the dialog just now and no rationale offered any more: "don't ask again".
                if (askedRuntime.contains(permission)
                        && !shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            remove();
            if (!granted.isEmpty()) {
                cb.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                cb.onDenied(denied, never);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
