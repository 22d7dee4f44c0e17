/*
 * Binds printer document rows, each with a check box and a count stepper, to a
 * PrinterDocumentBean. Every change the user makes is written straight back into that bean, and
 * then that row is redrawn. Because the beans are changed in place, the caller's list holds the
 * current choices.
 */
package com.selvero.xyxpos.setting.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class DocumentAdapter extends BaseQuickAdapter<PrinterDocumentBean, BaseViewHolder> {

    public DocumentAdapter(List<PrinterDocumentBean> data) {
        super(R.layout.item_printer_document, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrinterDocumentBean item) {
        // Captured at bind time; the callbacks below redraw this index even if the row has moved
        // since.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_document_name, item.getDocumentName());
        ((CheckBox) helper.getView(R.id.cb_document_check)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.cb_document_check)).setChecked(item.isCheck());
        ((CheckBox) helper.getView(R.id.cb_document_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                notifyItemChanged(position);
            }
        });
        CountView countView = helper.getView(R.id.cv_document_count);
        // Count is held to the range 1 to 9; initData runs after the bounds and the current value
        // are set.
        countView.setMaxCount(9);
        countView.setMinCount(1);
        countView.setCurrentCount(item.getCount());
        countView.initData();
        countView.setCountListener(new CountView.CountListener() {
            @Override
            public void zero(int currentCount) {
                item.setCount(currentCount);
                notifyItemChanged(position);
            }

            @Override
            public void beyondMax() {

            }

            @Override
            public void changeCount(int currentCount) {
                item.setCount(currentCount);
                notifyItemChanged(position);
            }
        });
    }
}
