/*
 * Shows a two-column grid of printer types and reports the tapped one through OnTypeSelect. The
 * adapter is created on the first show only. Picking a type leaves the dialog open, and the cancel
 * icon calls cancel before dismissing.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.PrinterTypeAdapter;
import com.selvero.xyxpos.setting.databinding.DialogPrinterSelectBinding;

import java.util.Arrays;

/**
 * 选择打印机类型
 */
public class PrinterSelectTypeDialog extends BaseViewBindingDialog<DialogPrinterSelectBinding> implements View.OnClickListener {
    private OnTypeSelect onTypeSelect;
    private PrinterTypeAdapter printerTypeAdapter;

    /**
     * Type values passed to PrinterTypeAdapter in display order. Only these four can reach
     * onSelect.
     */
    private static Integer[] typeList = {1, 3, 4, 5};

    public PrinterSelectTypeDialog(Context context, OnTypeSelect onTypeSelect) {
        super(context);
        initView();
        this.onTypeSelect = onTypeSelect;
    }

    private void initView() {
        getBinding().ivCancel.setOnClickListener(this);
        getBinding().rvSelectType.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
    }

    /**
     * Runs on every show, but the null check builds and attaches the adapter just once.
     */
    private void initData() {
        if (printerTypeAdapter == null) {
            printerTypeAdapter = new PrinterTypeAdapter(Arrays.asList(typeList), this);
            getBinding().rvSelectType.setAdapter(printerTypeAdapter);
        }
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    @Override
    public void onClick(View v) {
        // A click that LibAppUtils.isFastClick flags is dropped before any callback runs.
        if (LibAppUtils.isFastClick()) {
            return;
        }

        int id = v.getId();

        // The tag on an rl_select_type view is unboxed to int, so the adapter must have set an
        // Integer tag. That value is what the caller receives.
        if (id == R.id.rl_select_type) {
            int tag = (int) v.getTag();
            onTypeSelect.onSelect(tag);
        } else if (id == R.id.iv_cancel) {
            onTypeSelect.cancel();
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float getHeight() {
        return 0.5f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 0.5f;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    /**
     * onSelect fires for each accepted item tap. cancel fires only from the cancel icon, just
     * before dismissal.
     */
    public interface OnTypeSelect {
        void onSelect(int type);

        void cancel();
    }
}
