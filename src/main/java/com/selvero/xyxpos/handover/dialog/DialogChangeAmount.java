/*
 * Lets the user edit the amount for one receive record. setReceiveBean must be called before
 * show(), which reads the record's name and cash box amount, a stored value divided by 10000 for
 * display, and prefills the edit box with it. A watcher trims the edit box to two decimal places.
 * Confirm parses the box and hands the value to the onAmountChange callback. The second button is
 * relabelled as a calculator; it lazily opens a DialogCalculator whose whole-number total replaces
 * the box text.
 */
package com.selvero.xyxpos.handover.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.handover.databinding.DialogChangeAmountBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.util.StringUtils;

/**
 * <p>修改收款金额Dialog</p>
 */
public class DialogChangeAmount extends BaseViewBindingDialog<DialogChangeAmountBinding> implements View.OnClickListener{
    /**计算器*/
    private DialogCalculator dialogCalculator;
    /**收款bean*/
    private ReceiveBean receiveBean;
    /**修改金额回调接口*/
        private onAmountChange onAmountChange;

        public DialogChangeAmount(Context context, onAmountChange onAmountChange) {
            super(context);
            this.onAmountChange = onAmountChange;
            initView();
        }
    /**赋值收款bean*/
        public void setReceiveBean(ReceiveBean receiveBean) {
            // Must be set before show(), because show() reads the record without checking it.
            this.receiveBean = receiveBean;
        }

        /**初始化*/
    private void initView() {
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        // The cancel button is repurposed: its text becomes the calculator label, and onClick
        // opens the calculator instead of closing.
        getBinding().viewJudge.tvJudgeCancel.setText(getContext().getString(R.string.ho_calculator));
        getBinding().tvCoinSingle.setText(BaseApplication.baseApplication.getCurrencyUnit());
        getBinding().etChangeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**小数点后最多保留两位*/
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the point. Each pass deletes the one character at
                // pointIndex + 3, and editing s inside afterTextChanged fires the watcher again, so
                // longer tails shrink one digit per pass. For example, with "12.345", pointIndex = 2 and
                // 6 - 2 - 1 = 3 > 2, so index 5 is deleted, giving "12.34".
                String text = s.toString().trim();

                // indexOf finds the first point only, so the two-digit limit is counted from that
                // point.
                int pointIndex = text.indexOf(".");
                if (pointIndex < 0) {
                    return;
                }
                if (text.length() - pointIndex - 1 > 2) {
                    int deleteStart = pointIndex + 3;
                    int deleteEnd=pointIndex+4;

                    s.delete(deleteStart, deleteEnd);
                }
            }
        });
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_360);
    }
    /**
     * <p>确定：回调编辑框内的金额</p>
     * <p>计算器：结果写入编辑框内</p>
     */
    @Override
    public void onClick(View view) {
            int id = view.getId();
            if (id == com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure) {
                    // An empty box counts as 0.
                    String amount = getBinding().etChangeAmount.getText().toString();
                    // The box text is parsed with StringUtils.parseDouble before being passed to
                    // the callback.
                    onAmountChange.changeAmount(TextUtils.isEmpty(amount) ? 0 : StringUtils.parseDouble(amount));
                    dismiss();
            } else if (id == com.selvero.xyxpos.library.R.id.tv_judge_cancel) {
                    // The calculator is built once on first use and reused afterwards. Its show()
                    // clears previous counts each time it opens.
                    if(dialogCalculator == null){
                        dialogCalculator = new DialogCalculator(getContext(), new DialogCalculator.onCalculatorResult() {
                            @Override
                            public void onCalculationResult(long amount) {
                                // The calculator total has no point, so the decimal watcher leaves
                                // it unchanged.
                                getBinding().etChangeAmount.setText(String.valueOf(amount));
                            }
                        });
                    }
                    dialogCalculator.show();
            }
    }

    /**显示收款方式和钱箱金额*/
    @Override
    public void show() {
            super.show();
        getBinding().tvChangePayType.setText(receiveBean.getReceiveName());
        // Stored amounts are scaled by 10000, so a cash box amount of 125000 is shown as 12.5 with
        // the currency unit.
        getBinding().tvChangeAmount.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),receiveBean.getCashBoxAmount()/10000.0));
        // String.valueOf of the scaled double can carry more than two decimals. For example,
        // 123456 becomes "12.3456", and the watcher then trims it to "12.34".
        getBinding().etChangeAmount.setText(String.valueOf(receiveBean.getCashBoxAmount()/10000.0));
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Unlike the calculator, this dialog closes when the user touches outside it.
        return true;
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
     * <p>修改金额回调接口</p>
     */
    public interface onAmountChange{
        /**更改金额*/
        void changeAmount(long amount);
    }
}
