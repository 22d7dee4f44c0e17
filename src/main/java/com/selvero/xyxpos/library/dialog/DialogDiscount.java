/*
 * Collects a discount for an order total, either as a fixed amount or as a whole-number
 * percentage, and reports the discounted total and the amount taken off. All amounts are doubles
 * scaled by 10000, matching foreAmount, which the caller sets with setForeAmount before text is
 * entered. A text watcher cleans each edit, caps it, recomputes changeAmount and afterAmount and
 * refreshes the shown saving. The format buttons reset the entry and restyle the tabs. Confirm
 * hands the values to the listener only when a non-zero discount exists.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogDiscountBinding;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;

/**
 * 选择打折样式弹框
 */
public class DialogDiscount extends BaseViewBindingDialog<DialogDiscountBinding> implements View.OnClickListener {
    /**
     * 1 means a fixed amount and 2 a percentage. Both the watcher and the click handler branch on
     * this value.
     */
    private int discountFormat = 1;
    private double foreAmount = 0.0;//原来的金额
    private double afterAmount = 0.0;//折扣后的金额
    private double changeAmount = 0.0;//优惠的金额
    private OnDiscountListener onDiscountListener;

    public DialogDiscount(Context context, OnDiscountListener onDiscountListener) {
        super(context);
        this.onDiscountListener = onDiscountListener;
        initView();
    }

    public void setForeAmount(double foreAmount) {
        this.foreAmount = foreAmount;
    }

    private void initView() {
        getBinding().tvDiscountFixed.setOnClickListener(this);
        getBinding().tvDiscountPercent.setOnClickListener(this);

        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);

        getBinding().etDiscountDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing s inside afterTextChanged makes Android call this watcher again for the
                // new text, so each replace below leads to a nested pass over the cleaned value.
                // "0." returns early so a decimal can still be typed after a zero.
                if (s == null || s.length() == 0) return;
                String input = s.toString();
                if (input.equals("0.")) return;

                // 第一步：处理前导零
                if (input.length() > 1 && input.startsWith("0") && !input.contains(".")) {
                    // 去掉所有前导零
                    input = input.replaceFirst("^0+", "");
                    // 如果输入全是零，保留一个零
                    if (input.isEmpty()) {
                        input = "0";
                    }
                    // 更新EditText内容
                    s.replace(0, s.length(), input);
                }

                // 第二步：过滤输入
                if (discountFormat == 1) {
                    // Accepts digits with at most two decimals. Otherwise ".5" becomes "0.5" and
                    // "12.345" becomes "12.34". Text without a dot that still fails the pattern
                    // returns without recalculating.
                    if (!input.matches("^\\d+(\\.\\d{0,2})?$")) {
                        if (!input.contains(".")) return;
                        String[] parts = input.split("\\.", -1);
                        String integerPart = parts[0].isEmpty() ? "0" : parts[0];
                        String decimalPart = parts[1].length() > 2 ? parts[1].substring(0, 2) : parts[1];
                        input = integerPart + "." + decimalPart;
                        s.replace(0, s.length(), input);
                    }
                    // 检查固定金额是否超总金额
                    if (Double.parseDouble(input) * 10000.0 > foreAmount) {
                        s.replace(0, s.length(), StringUtils.formatNumber(foreAmount / 10000.0));
                    }
                } else if (discountFormat == 2) {
                    // Percentages must be whole numbers: "1a5" becomes "15", and text with no
                    // digits becomes "0".
                    if (!input.matches("^\\d+$")) {
                        // 移除非数字字符
                        String newInput = input.replaceAll("[^0-9]", "");
                        if (newInput.isEmpty()) {
                            newInput = "0";
                        }
                        s.replace(0, s.length(), newInput);
                    }
                }

                // 第三步：计算逻辑
                try {
                    // Parses s rather than input because the steps above may have replaced the
                    // text.
                    if (discountFormat == 1) {
                        double change = Double.parseDouble(s.toString());
                        changeAmount = change * 10000.0;
                    } else if (discountFormat == 2) {
                        int discount = Integer.parseInt(s.toString());
                        if (discount > 100) {
                            discount = 100;
                            s.replace(0, s.length(), "100");
                        }
                        // The percentage is the share taken off. With foreAmount 500000 and "20",
                        // changeAmount is 100000 and afterAmount is 400000.
                        changeAmount = foreAmount * discount / 100.0;
                    }
                    afterAmount = foreAmount - changeAmount;
                } catch (NumberFormatException e) {
                    changeAmount = 0.0;
                    afterAmount = foreAmount;
                }
                showRealChangeAmount();
            }
        });
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_400);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_500);
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_discount_fixed) {
            // Selecting the format that is already active does nothing, so the typed value is
            // kept.
            if (discountFormat == 1) return;
            discountFormat = 1;
            // setText("") reaches the watcher, which returns early on empty text, so changeAmount
            // is reset here by hand.
            getBinding().etDiscountDetail.setText("");
            changeAmount = 0.0;
            showDiscountDetail();
        } else if (view.getId() == R.id.tv_discount_percent) {
            if (discountFormat == 2) return;
            discountFormat = 2;
            getBinding().etDiscountDetail.setText("");
            changeAmount = 0.0;
            showDiscountDetail();
        } else if (view.getId() == R.id.tv_judge_dialog_ensure) {
            // Empty text and a saving that rounds to zero are both rejected with the same notice.
            if (TextUtils.isEmpty(getBinding().etDiscountDetail.getText().toString())) {
                Toaster.show(StringUtils.getString(R.string.discount_empty_notice));
                return;
            }

            if (changeAmount == 0.0) {//没有优惠
                Toaster.show(StringUtils.getString(R.string.discount_empty_notice));
                return;
            }

            // detail is the raw text, so the listener needs discountFormat to tell whether it is
            // an amount or a percentage.
            onDiscountListener.onDiscount(afterAmount, changeAmount, discountFormat, getBinding().etDiscountDetail.getText().toString());
            dismiss();

        } else if (view.getId() == R.id.tv_judge_cancel) {
            dismiss();
        }
    }

    private void showDiscountDetail() {
        boolean selectDiscountFixed = (discountFormat == 1);
        boolean selectDiscountPercent = (discountFormat == 2);

        getBinding().tvDiscountFixed.setTextColor(getContext().getResources().getColor(selectDiscountFixed ? R.color.color_ff5c00 : R.color.color_828487));
        getBinding().tvDiscountPercent.setTextColor(getContext().getResources().getColor(selectDiscountPercent ? R.color.color_ff5c00 : R.color.color_828487));
        getBinding().tvDiscountFixed.setBackground(getContext().getResources().getDrawable(selectDiscountFixed ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));
        getBinding().tvDiscountPercent.setBackground(getContext().getResources().getDrawable(selectDiscountPercent ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));

        showRealChangeAmount();
    }

    private void showRealChangeAmount() {
        // Rounds the saving to two decimals in display units and writes it back scaled, so the
        // confirmed changeAmount matches what is shown.
        double value = LibAppUtils.twoDecimalShow(changeAmount / 10000.0);
        changeAmount = value * 10000.0;
        getBinding().tvDiscountDetail.setText(StringUtils.getString(R.string.discount_changed_amount, String.valueOf(value)));
    }

    @Override
    public void show() {
        super.show();
        // Resets the entry and selects fixed-amount mode on every show. changeAmount keeps its
        // earlier value until text is typed, but confirm refuses empty text.
        getBinding().etDiscountDetail.setText("");
        discountFormat = 1;
        //显示打折样式
        getBinding().tvDiscountFixed.setTextColor(getContext().getResources().getColor(R.color.color_ff5c00));
        getBinding().tvDiscountPercent.setTextColor(getContext().getResources().getColor(R.color.color_828487));
        getBinding().tvDiscountFixed.setBackground(getContext().getResources().getDrawable(R.drawable.bg_orange_conner));
        getBinding().tvDiscountPercent.setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_conner));
    }

    public interface OnDiscountListener {
        void onDiscount(double afterAmount, double changeAmount, int discountFormat, String detail);
    }
}
