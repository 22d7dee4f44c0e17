/*
 * Lists runtime permissions as rows, each showing a readable name and whether that permission is
 * granted. convert asks XXPermissions for the grant state each time a row is bound, so the status
 * only refreshes when rows are rebound. Granted status text is colored color_ff5c00 and the rest
 * color_19191c_30.
 */
package com.selvero.xyxpos.login.adapter;

import android.Manifest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.login.R;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PermissionAdapter(List<String> data) {
        super(R.layout.item_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String permission) {
        // The grant state is queried on every bind rather than stored, so the row reflects the
        // state at bind time.
        boolean hasPermission = XXPermissions.isGrantedPermissions(getContext(), permission);
        holder.setText(R.id.tv_permission_name, getPermissionName(permission));
        holder.setText(R.id.tv_checked_status, StringUtils.getString(hasPermission ? R.string.login_permission_checked : R.string.login_permission_unchecked));
        holder.setTextColor(R.id.tv_checked_status, getContext().getColor(hasPermission ? com.selvero.xyxpos.library.R.color.color_ff5c00 : com.selvero.xyxpos.library.R.color.color_19191c_30));
    }

    /**
     * Maps one of six Manifest permission constants to its display string. Any other value gives
     * an empty string, so that row shows no name.
     */
    private String getPermissionName(String name) {
        switch (name) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return StringUtils.getString(R.string.login_permission_storage);
            case Manifest.permission.CAMERA:
                return StringUtils.getString(R.string.login_permission_camera);
            case Manifest.permission.READ_PHONE_STATE:
                return StringUtils.getString(R.string.login_permission_device_info);
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return StringUtils.getString(R.string.login_permission_location);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return StringUtils.getString(R.string.login_permission_fine_location);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return StringUtils.getString(R.string.login_permission_alert_window);
            default:
                return "";
        }
    }

}
