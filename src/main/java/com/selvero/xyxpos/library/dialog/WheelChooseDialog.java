/*
 * Shows one or two wheel pickers under a title and reports the chosen items to a listener on
 * confirm. setData for a single wheel stores the list and index, and each show applies them, wires
 * the clicks and hides the second wheel. The four-argument setData writes straight to both wheels
 * instead. The listener is held only between show and dismiss.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogWheelChooseBinding;

import java.util.List;

public class WheelChooseDialog extends BaseViewBindingDialog<DialogWheelChooseBinding> implements View.OnClickListener {
    private static final String TAG = "WheelChooseDialog";
    private List<? extends Object> dataObj;
    private String titleName;
    private int index;
    private SelectListener selectListener;

    public WheelChooseDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.titleName = title;
    }

    public void setData(List<? extends Object> dataObj, int curr) {
        this.dataObj = dataObj;
        this.index = curr;
    }

    /**
     * Applies at once and reveals the second wheel; because show reloads wheel one from the stored
     * list and hides wheel two, this has to be called after show to get a two-wheel picker.
     */
    public void setData(List<? extends Object> wv1Items, int wv1Index, List<? extends Object> wv2Items, int wv2Index) {
        getBinding().wheelView1.setItems(wv1Items, wv1Index);
        getBinding().wheelView2.setVisibility(View.VISIBLE);
        getBinding().wheelView2.setItems(wv2Items, wv2Index);
    }


    /**
     * The listener is stored after super.show, and the views are set up again on every call, which
     * drops any earlier two-wheel setup.
     */
    public void show(SelectListener selectListener) {
        super.show();
        this.selectListener = selectListener;
        initView();
    }

    private void initView() {
        getBinding().confirm.setOnClickListener(this);
        getBinding().wheelConts.setOnClickListener(this);
        if (!TextUtils.isEmpty(titleName)) {
            getBinding().title.setText(titleName);
        }
        getBinding().wheelView1.setItems(dataObj, index);
        getBinding().wheelView2.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Clearing the listener turns any later confirm click into a no-op until the next
        // show(listener).
        super.dismiss();
        selectListener = null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.confirm) {
            if (selectListener == null) {
                return;
            }
            // Whether the second wheel is visible decides if one or two selections are passed.
            if (getBinding().wheelView2.getVisibility() == View.VISIBLE) {
                selectListener.onWheelSelect(getBinding().wheelView1.getSelectedItem(), getBinding().wheelView2.getSelectedItem());
            } else {
                selectListener.onWheelSelect(getBinding().wheelView1.getSelectedItem());
            }
            dismiss();
        } else if (i == R.id.wheel_conts) {
            dismiss();
        }
    }

    /**
     * Receives the selected items in wheel order, either one or two values.
     */
    public interface SelectListener {
        void onWheelSelect(Object... selects);
    }


    @Override
    protected float getWidth() {
        return 1f;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0L;
    }
}
