/*
 * Shows a two-column grid of label specification choices and reports the tapped one through
 * OnLabelSpecSelect. The constructor sets up the cancel icon and the grid layout. The adapter is
 * built on the first show and reused after that, so later shows do not rebuild the grid. Choosing
 * an item calls onSelect but leaves the dialog open; only the cancel icon calls cancel and then
 * dismisses.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.LabelSpecAdapter;
import com.selvero.xyxpos.setting.databinding.DialogPrinterSelectBinding;

import java.util.Arrays;

/**
 * 选择标签打印机类型
 */
public class PrinterLabelSpecDialog extends BaseViewBindingDialog<DialogPrinterSelectBinding> implements View.OnClickListener {
    private static final String TAG = PrinterLabelSpecDialog.class.getSimpleName();
    private static final String MAX_COUNT = "max_count";

    private OnLabelSpecSelect onLabelSpecSelect;
    private LabelSpecAdapter labelSpecAdapter;

    /**
     * Fixed option values handed to LabelSpecAdapter in this order. With a span count of two, the
     * four entries fill two rows.
     */
    private static Integer[] typeList = {1, 2, 3, 4};

    public PrinterLabelSpecDialog(Context context, OnLabelSpecSelect onLabelSpecSelect) {
        super(context);
        initView();
        this.onLabelSpecSelect = onLabelSpecSelect;
    }

    private void initView() {
        getBinding().ivCancel.setOnClickListener(this);
        getBinding().rvSelectType.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
    }

    /**
     * The null check means the adapter is created once per dialog instance, even though show calls
     * this every time.
     */
    private void initData() {
        if (labelSpecAdapter == null) {
            labelSpecAdapter = new LabelSpecAdapter(Arrays.asList(typeList), this);
            getBinding().rvSelectType.setAdapter(labelSpecAdapter);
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

        // The adapter gives item views this dialog as their click listener. The cast expects the
        // view's tag to hold an Integer, and that value is what onSelect receives.
        if (id == R.id.rl_label_specification) {
            int tag = (int) v.getTag();
            onLabelSpecSelect.onSelect(tag);
        } else if (id == R.id.iv_cancel) {
            onLabelSpecSelect.cancel();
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
     * onSelect fires for each accepted item tap without closing the dialog. cancel fires only from
     * the cancel icon, just before dismissal.
     */
    public interface OnLabelSpecSelect {
        void onSelect(int type);
        void cancel();
    }
}
