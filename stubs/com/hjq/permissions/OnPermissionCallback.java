/*
 * Replacement for com.hjq.permissions.OnPermissionCallback (not served here): the result of an
 * XXPermissions request. onGranted gets the granted permissions (all = every requested one was granted);
 * onDenied gets the refused ones (never = at least one was refused with "don't ask again").
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
