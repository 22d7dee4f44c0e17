/*
 * Shows a cash counting calculator as a dialog, with one count box per denomination. A single
 * TextWatcher is shared by all twelve boxes; after any edit it rebuilds the total from scratch as
 * count times face value, stores it in amount and shows it in the total label. Confirm passes
 * amount to the callback given at construction and closes the dialog, and cancel only closes it.
 * show() empties every box, so a reused instance starts again from zero.
 */
package com.selvero.xyxpos.handover.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.handover.databinding.DialogCalculatorBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;

/**
 * <p>计算器</p>
 */
public class DialogCalculator extends BaseViewBindingDialog<DialogCalculatorBinding> implements View.OnClickListener{
    /**Amount result*/
    private long amount;
    /**计算器结果回调接口*/
    private onCalculatorResult onCalculatorResult;

    /**监听各面额输入框，按面额累加总额并显示*/
    private TextWatcher calculatorTextWatcher = new TextWatcher() {
        // Only afterTextChanged does any work; the other two callbacks exist because the interface
        // requires them.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The total is recomputed from every box rather than adjusted by a delta, so edits in
            // any order give the same sum. For example, 3 in the 50 box and 2 in the 1000 coin box
            // give 3*50 + 2*1000 = 2150. The 1000 bill and 1000 coin boxes both use factor 1000
            // and add separately.
            amount = getInputResult(getBinding().etUnit50, 50)
                    + getInputResult(getBinding().etUnit100, 100)
                    + getInputResult(getBinding().etUnit200, 200)
                    + getInputResult(getBinding().etUnit500, 500)
                    + getInputResult(getBinding().etUnit1000Bill, 1000)
                    + getInputResult(getBinding().etUnit1000Coin, 1000)
                    + getInputResult(getBinding().etUnit2000, 2000)
                    + getInputResult(getBinding().etUnit5000, 5000)
                    + getInputResult(getBinding().etUnit10000, 10000)
                    + getInputResult(getBinding().etUnit20000, 20000)
                    + getInputResult(getBinding().etUnit50000, 50000)
                    + getInputResult(getBinding().etUnit100000, 100000);
            // The total is passed as the format argument of the ho_total_cash string resource.
            getBinding().tvTotal.setText(getContext().getString(R.string.ho_total_cash,amount));
        }
    };

    /**构造并初始化界面，返回计算器结果*/
    public DialogCalculator(Context context, onCalculatorResult onCalculatorResult) {
        super(context);
        // The callback is stored before initView registers the click listeners, so it is set
        // before confirm can be pressed.
        this.onCalculatorResult = onCalculatorResult;
        initView();
    }
    /**初始化窗口，注册点击事件，监听edittext*/
    private void initView() {
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        // The same watcher instance is registered on each of the twelve boxes.
        getBinding().etUnit50.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit100.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit200.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit500.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit1000Bill.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit1000Coin.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit2000.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit5000.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit10000.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit20000.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit50000.addTextChangedListener(calculatorTextWatcher);
        getBinding().etUnit100000.addTextChangedListener(calculatorTextWatcher);
    }

    /**获取输入框的输入结果*/
    private long getInputResult(EditText editText, int factor){
        // An empty box counts as 0. Otherwise the text is read as a whole count and multiplied by
        // the face value, so 7 in the 500 box gives 3500.
        if(TextUtils.isEmpty(editText.getText().toString()))
            return 0;
        return Long.parseLong(editText.getText().toString()) * factor;
    }

    @Override
    protected float getWidth() {
        // The size comes from library dimension resources read through the application-wide
        // resources.
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_732);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_668);
    }
    /**
     * <p>Click事件</p>
     * <ul>
     *     <li>确定：回调计算结果</li>
     *     <li>取消：关闭dialog</li>
     * </ul>
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The buttons are compared with library resource ids because they live in the included
        // judge view.
        if (id == com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure) {
            // Reports the amount the watcher last computed, which is 0 if no box has been filled
            // since show().
            onCalculatorResult.onCalculationResult(amount);
            dismiss();
        } else if (id == com.selvero.xyxpos.library.R.id.tv_judge_cancel) {
            dismiss();
        }
    }

    /**显示时清空各输入框和总额*/
    @Override
    public void show() {
        super.show();
        // The label is reset to 0 explicitly. Clearing each box also fires the watcher, so after
        // the last box is cleared amount is back to 0 as well.
        getBinding().tvTotal.setText(getContext().getString(R.string.ho_total_cash,0));
        getBinding().etUnit50.setText("");
        getBinding().etUnit100.setText("");
        getBinding().etUnit200.setText("");
        getBinding().etUnit500.setText("");
        getBinding().etUnit1000Bill.setText("");
        getBinding().etUnit1000Coin.setText("");
        getBinding().etUnit2000.setText("");
        getBinding().etUnit5000.setText("");
        getBinding().etUnit10000.setText("");
        getBinding().etUnit20000.setText("");
        getBinding().etUnit50000.setText("");
        getBinding().etUnit100000.setText("");
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Returning false keeps the dialog open on a touch outside it, so only the two buttons
        // close it.
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    /**
     * <p>计算器结果</p>
     */
    public interface onCalculatorResult{
        /**计算结果*/
        void onCalculationResult(long amount);
    }

}
