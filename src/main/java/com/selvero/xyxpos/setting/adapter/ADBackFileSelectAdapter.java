/*
 * Shows a list of files and directories from which one file can be picked, and keeps a single
 * selected row index that decides which checkbox appears ticked. Every row's click area shares one
 * outside listener and carries its ADBackBean as the tag. A caller reacting to that click is
 * expected to pass the chosen position to setSelectedPosition. getSelectedFile then maps the
 * stored index back into the data list.
 */
package com.selvero.xyxpos.setting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.ADBackBean;

import java.util.List;

public class ADBackFileSelectAdapter extends BaseQuickAdapter<ADBackBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected; any other value is a layout position used to index getData().
     */
    private int selectedPosition = -1;
    private View.OnClickListener mOnClickListener;

    public ADBackFileSelectAdapter(List<ADBackBean> data, View.OnClickListener listener) {
        super(R.layout.item_ad_back, data);
        mOnClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ADBackBean item) {
        boolean isFile = item.isFile();
        holder.setText(R.id.tv_file_name, item.getFileName());
        CheckBox checkBox = holder.getView(R.id.cb_select_file);
        // Directories get no checkbox, so only file rows can show as selected.
        checkBox.setVisibility(isFile ? View.VISIBLE : View.GONE);
        holder.getView(R.id.cl_file).setOnClickListener(mOnClickListener);
        holder.getView(R.id.cl_file).setTag(item);
        ImageView iconView = holder.getView(R.id.iv_file_select);
        if (!isFile) {
            iconView.setImageResource(R.drawable.icon_direcory);
        } else GlideImageLoader.loadFileImage(iconView, item.getFilePath(), R.drawable.icon_image_file);
        // The tick comes only from comparing selectedPosition with this row's position, so a
        // recycled view never keeps the previous row's tick.
        checkBox.setChecked(selectedPosition == holder.getLayoutPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old tick clears as well as the new one appearing.
        notifyDataSetChanged();
    }

    private int getSelectedPosition() {
        return selectedPosition;
    }

    public ADBackBean getSelectedFile() {
        if (getSelectedPosition() == -1)
            return null;
        else {
            // Relies on the stored index still being inside the current data; it returns null only
            // for -1.
            return getData().get(getSelectedPosition());
        }
    }
}
