/*
 * Shows one split-order's dishes as rows, each with a name, a checkbox and a counter that runs
 * from 1 up to the row's full quantity. Ticking a checkbox or moving a counter reports the row's
 * bean, its checked state and the counter value through OnGoodsSelectedChangedListener. The
 * adapter also keeps a running count of ticked rows and reports through OnItemSelectedListener
 * whether at least one row is ticked.
 */
package com.selvero.xyxpos.table.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.view.counter.NumberCounterView;
import com.selvero.xyxpos.table.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChildOrderDishAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {


    private OnItemSelectedListener mOnItemSelectedListener;
    private OnGoodsSelectedChangedListener mOnGoodsSelectedChangedListener;
    /**
     * Goes up on every check and down on every uncheck, across all rows of this adapter instance;
     * it starts at 0 and nothing here resets it or bounds it below zero.
     */
    private int selectedItemCount = 0;



    public ChildOrderDishAdapter(List<UploadBean> data, OnGoodsSelectedChangedListener listener, OnItemSelectedListener itemSelectedListener) {
        super(R.layout.item_child_order_dish, data);
        this.mOnGoodsSelectedChangedListener = listener;
        this.mOnItemSelectedListener = itemSelectedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull UploadBean item) {
        TextView tvName = helper.getView(R.id.tv_dish_name);
        tvName.setText(item.getGoodsName());
        LibAppUtils.reSizeTextView(tvName,16,false);
        NumberCounterView counterView = helper.getView(R.id.ncv_dish);
        CheckBox cbDish = helper.getView(R.id.cb_dish);
        // The counter can only lower the quantity: a bean with quantity 3 allows 1, 2 or 3 and
        // starts at 3.
        counterView.setMaxValue(item.getQuantity());
        counterView.setMinValue(1);
        counterView.setStep(1);
        counterView.setCurrentValue(item.getQuantity());
        // The listener is replaced on each bind, so the callback uses this row's item and checkbox
        // rather than those of the row a recycled view showed before.
        counterView.setOnValueChangedListener(null);
        counterView.setOnValueChangedListener(new NumberCounterView.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                // Counter changes are reported even while the row is unchecked, with isSelected
                // false, so the receiver decides whether to ignore them.
                mOnGoodsSelectedChangedListener.onGoodsSelectedChanged(cbDish.isChecked(), item, value);
            }
        });
        cbDish.setOnCheckedChangeListener(null);
        cbDish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 选中
                    selectedItemCount++;
                } else {
                    // 未选中
                    selectedItemCount--;
                }

                if (mOnItemSelectedListener != null) {
                    // True while at least one row is ticked. Example: tick two rows, untick one,
                    // and the count is 1, so true is still reported.
                    if (selectedItemCount > 0) {
                        mOnItemSelectedListener.onItemSelected(true);
                    } else {
                        mOnItemSelectedListener.onItemSelected(false);
                    }
                }
                // Reports with whatever the counter currently shows, so a row ticked after being
                // lowered from 3 to 2 is reported with 2.
                mOnGoodsSelectedChangedListener.onGoodsSelectedChanged(isChecked, item, counterView.getCurrentValue());
            }
        });
    }

    public interface OnItemSelectedListener {
        /**
         * 当其中一项被选中时，将会触发该方法
         * 子类订单item的adapter -> 父订单info的adapter
         * @param isSelected
         */
        void onItemSelected(boolean isSelected);
    }

    public interface OnGoodsSelectedChangedListener{

        /**
         *  子类订单item的adapter -> 父订单info的adapter -> Activity
         * @param isSelected
         * @param changedBean
         */
        void onGoodsSelectedChanged(boolean isSelected, UploadBean changedBean, int currentNum);
    }

    /**
     * Forwards value changes to a listener held only weakly; once that listener has been
     * garbage-collected, calls are silently dropped.
     */
    public static class WeakOnValueChangeListener implements NumberCounterView.OnValueChangeListener {
        private final WeakReference<NumberCounterView.OnValueChangeListener> listenerRef;

        public WeakOnValueChangeListener(NumberCounterView.OnValueChangeListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onValueChanged(int value) {
            NumberCounterView.OnValueChangeListener listener = listenerRef.get();
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }

    }

}
