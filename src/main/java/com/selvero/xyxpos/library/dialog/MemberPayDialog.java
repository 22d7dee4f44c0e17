/*
 * Runs a full-screen dialog that pays an order from a member's stored balance. Typing a card
 * number pages member search results into a list, and tapping a row switches to a detail view that
 * pre-fills the pay amount with the smaller of the balance and the amount due. Pressing pay sends
 * the request, and on success the payment is stored locally, reported through PayResultCallBack
 * and shown on the secondary display before the dialog closes. setPayData must be called before a
 * payment, because orderId, needPayAmount and payData feed both the amount cap and the request.
 * The selected member, the page counter and the two in-flight request handles are shared across
 * the search, detail and pay steps.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.MemberListAdapter;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.base.CustomLoadMoreView;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.databinding.DialogMemberPayBinding;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MemberPayDialog extends BaseViewBindingDialog<DialogMemberPayBinding> implements View.OnClickListener {

    /**
     * Payment method chosen by the caller; its conf name is sent with the pay request and copied
     * into the result record.
     */
    private PayTypeListBean payData;
    private long orderId;
    /**
     * Amount still due, in the same 1/10000 units as member balances; for example 80000 is shown
     * as 8.00.
     */
    private long needPayAmount;
    private MemberListAdapter memberListAdapter;
    private List<MemberBean> memberList = new ArrayList<>();
    /**
     * One-based page of member search results; reset to 1 on each new search or show and raised by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Member picked from the list; the amount cap, the pay request and the stored record all read
     * it, so it must be set before paying.
     */
    private MemberBean selectMember;
    private PayResultCallBack payResultCallBack;
    /**
     * Handle of the running member search, kept so a newer search or dismiss can cancel it before
     * stale rows are appended.
     */
    private Disposable getMemberDispose;
    private Disposable payDispose;
    private LoggingDialog loggingDialog;

    /**
     * Set while afterTextChanged edits the amount field, because those edits fire the watcher
     * again; the flag makes the nested call return at once.
     */
    private boolean isProcessingText = false;

    public MemberPayDialog(@NonNull Context context, PayResultCallBack payResultCallBack) {
        super(context);
        this.payResultCallBack = payResultCallBack;
        initView();
    }

    public void setPayData(PayTypeListBean payTypeListBean, long orderId, long totalOrderAmount) {
        this.payData = payTypeListBean;
        this.orderId = orderId;
        this.needPayAmount = totalOrderAmount;
    }

    /**
     * Wires the list layout, the click targets and two watchers: one sanitises and caps the typed
     * amount, the other searches members as the card number changes.
     */
    private void initView() {
        getBinding().rvMember.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().tvPay.setOnClickListener(this);
        getBinding().rlAll.setOnClickListener(this);
        getBinding().tvExit.setOnClickListener(this);
        getBinding().etMemberPayAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isProcessingText) {
                    return;
                }
                isProcessingText = true;
                try {
                    String text = s.toString();
                    // Empty text is left alone, so clearing the field (as show does) never reaches
                    // the cap, which needs selectMember.
                    if (text.isEmpty()) return;

                    if (text.startsWith(".")) {
                        s.insert(0, "0");
                        text = s.toString();
                    }
                    int first = text.indexOf('.');
                    if (first != -1) {
                        int second = text.indexOf('.', first + 1);
                        if (second != -1) {
                            s.delete(second, second + 1);
                            text = s.toString();
                            first = text.indexOf('.');
                        }
                    }
                    // decimalPlaces counts the dot as well, so a value above 3 means more than two
                    // digits after it; the text is cut to two.
                    if (first != -1) {
                        int decimalPlaces = text.length() - first;
                        if (decimalPlaces > 3) {
                            s.delete(first + 3, s.length());
                            text = s.toString();
                        }
                    }
                    try {
                        // amounts are kept in units of 1/10000; cap the input at min(balance, amount due)
                        final BigDecimal value = new BigDecimal(text);
                        final BigDecimal maxAllowedValue = new BigDecimal(10000.0);

                        BigDecimal enterValue = value.multiply(maxAllowedValue);

                        long maxAllowedBalance = Math.min(selectMember.getBalance(), needPayAmount);

                        // Cap check: with a balance of 50000 and 80000 due, the cap is 50000, so
                        // typing "6" (60000) is replaced with "5.00".
                        if (enterValue.compareTo(new BigDecimal(maxAllowedBalance)) > 0) {
                            String maxStr = String.format(Locale.US, "%.2f", new BigDecimal(maxAllowedBalance).divide(maxAllowedValue, 2, RoundingMode.DOWN));
                            // The cap is written back rounded DOWN to two decimals. This edit
                            // runs while the guard is set, so it is not checked again.
                            s.clear();
                            s.append(maxStr);
                        }
                    } catch (NumberFormatException e) {
                        s.clear();
                    }
                } finally {
                    isProcessingText = false;
                }
            }
        });
        getBinding().etMemberCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                memberList.clear();
                if (s.length() > 0) {
                    pageNum = 1;
                    getMemberList(s.toString());
                } else {
                    if (memberListAdapter != null) {
                        memberListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of members matching cardNo for pageNum, cancelling any earlier request
     * first so its rows can't mix into the new result.
     */
    private void getMemberList(String cardNo) {
        if (getMemberDispose != null && !getMemberDispose.isDisposed()) {
            getMemberDispose.dispose();
        }
        CommonHttpUtil.getMemberList(cardNo, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MemberBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        getMemberDispose = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<MemberBean>> resultDataBeanEntity) throws Exception {
                        int size = 0;
                        if (resultDataBeanEntity.getRows() != null && resultDataBeanEntity.getRows().size() > 0) {
                            size = resultDataBeanEntity.getRows().size();
                            memberList.addAll(resultDataBeanEntity.getRows());
                        }
                        initAdapter(size);
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    /**
     * Creates the adapter on first use with auto load-more, then only redraws it afterwards. count
     * of zero ends paging; any other count lets the next page load when the list nears its end.
     */
    private void initAdapter(int count) {
        if (memberListAdapter == null) {
            memberListAdapter = new MemberListAdapter(memberList, this);
            getBinding().rvMember.setAdapter(memberListAdapter);
            memberListAdapter.setEmptyView(R.layout.view_data_empty);
            memberListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
            memberListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            memberListAdapter.getLoadMoreModule().setAutoLoadMore(true);
            memberListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            memberListAdapter.getLoadMoreModule().setPreLoadNumber(1);
            memberListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more advances the page and repeats the search with the current card
                    // number text.
                    pageNum++;
                    getMemberList(getBinding().etMemberCardNumber.getText().toString());
                }
            });
        } else {
            memberListAdapter.notifyDataSetChanged();
        }
        if (count == 0) {
            memberListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            memberListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.rl_member_detail) {
            // List rows carry their MemberBean as the view tag; picking one switches to the detail
            // view and tells the caller.
            selectMember = (MemberBean) v.getTag();
            getBinding().llSearch.setVisibility(View.GONE);
            getBinding().llMemberDetail.setVisibility(View.VISIBLE);
            setMemberDetail(selectMember);
            payResultCallBack.showMemberDetail(selectMember);
        } else if (v.getId() == R.id.tv_exit) {
            getBinding().llSearch.setVisibility(View.VISIBLE);
            getBinding().llMemberDetail.setVisibility(View.GONE);
            payResultCallBack.hideMemberDetail();
        } else if (v.getId() == R.id.rl_all) {
            dismiss();
        } else if (v.getId() == R.id.tv_pay) {
            // An empty amount stops the payment with a prompt; any other text has already been
            // sanitised by the amount watcher.
            String amount = getBinding().etMemberPayAmount.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                Toaster.show(StringUtils.getString(R.string.app_member_pay_input_amount));
                return;
            }
            if (payDispose != null && !payDispose.isDisposed()) {
                payDispose.dispose();
            }
            // Start time is kept so the loading dialog's dismissal can be timed against how long
            // the request took.
            long startTime = System.currentTimeMillis();
            showLoggingDialog();
            long shouldPay = StringUtils.parseDouble(amount);
            CommonHttpUtil.
                    payMemberOrder(orderId, shouldPay, payData.getPayConfName(), selectMember.getId(), selectMember.getName())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<PayCodeBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            payDispose = d;
                        }

                        @Override
                        protected void onSuccess(BaseEntity<PayCodeBean> resultDataBeanEntity) throws Exception {
                            // A reply within 2000 ms closes the loading dialog after a delay equal
                            // to the elapsed time (a 500 ms reply waits another 500 ms); a slower
                            // one closes it at once.
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime < 2000) {
                                dismissLoggingMessage(true, endTime - startTime);
                            } else {
                                dismissLoggingMessage(false, 0);
                            }
                            // The remaining balance stored here is worked out locally as the
                            // member's balance before paying minus the paid amount, not read from
                            // the reply.
                            MemberPayBean memberPayBean = new MemberPayBean(
                                    orderId,
                                    selectMember.getName(),
                                    selectMember.getMobile(),
                                    selectMember.getUserNo(),
                                    selectMember.getId(),
                                    shouldPay,
                                    selectMember.getBalance() - shouldPay,
                                    true,
                                    System.currentTimeMillis()
                            );
                            // The payment is written to the database and to the ExtraInfoUtil
                            // store, then reported to the caller with the pay number from the
                            // reply.
                            ExtraInfoDBUtil.insertMemberPay(memberPayBean);
                            ExtraInfoUtil.getInstance().insertOrRefreshMemberPay(memberPayBean);
                            PayedListBean payedListBean = new PayedListBean(1,
                                    payData.getPayConfName(),
                                    shouldPay, LibAppUtils.getTime(),
                                    resultDataBeanEntity.getData().getPayNo());
                            payedListBean.setCreateId(selectMember.getId());
                            payedListBean.setPayType("org_pay_member_balanceDeduction");
                            payResultCallBack.payResult(true, payData, payedListBean);

                            SubResultBean resultBean = new SubResultBean();
                            resultBean.setResultType(ResultType.MEMBER_PAY_SUCCESS);
                            resultBean.setCapital(shouldPay);
                            // The secondary display is told the member payment succeeded, with the
                            // paid amount, before this dialog closes.
                            PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, resultBean));

                            dismiss();
                        }

                        @Override
                        protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                            // On failure the loading dialog closes and the caller receives false
                            // with null data; the dialog stays open so the cashier can retry.
                            super.onFailure(t, isNetWorkError);
                            dismissLoggingMessage(false, 0);
                            payResultCallBack.payResult(false, null, null);
                        }
                    });
        }
    }

    /**
     * Fills the detail view from the member and pre-fills the pay amount, which also runs the
     * amount watcher against this member.
     */
    private void setMemberDetail(MemberBean member) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_32));
        // A missing background colour falls back to blue; any other value goes through
        // Color.parseColor.
        if (TextUtils.isEmpty(member.getBackColor())) {
            gradientDrawable.setColor(Color.BLUE);
        } else {
            gradientDrawable.setColor(Color.parseColor(member.getBackColor()));
        }
        TextView tvMemberHeader = getBinding().tvMemberHeader;
        String memberName = member.getName();
        // A name made only of characters in that CJK range shows its first character as the
        // avatar, while other names show up to two; an empty name fails the match and shows
        // nothing.
        if (memberName.matches("[\u4e00-\u9fa5]+")) {
            tvMemberHeader.setText(memberName.substring(0, 1));
        } else {
            int len = Math.min(2, memberName.length());
            tvMemberHeader.setText(memberName.substring(0, len));
        }
        tvMemberHeader.setBackground(gradientDrawable);
        getBinding().tvMemberName.setText(memberName);
        // Only a status equal to the NORMAL constant is shown as active, in green; every other
        // status is shown as disabled in the price colour.
        boolean isNormal = TextUtils.equals(member.getStatus(), HttpMethodParams.Member.Value.Status.NORMAL);
        String memberType = StringUtils.getString(isNormal ? R.string.app_member_normal : R.string.app_member_disable);
        getBinding().tvMemberType.setText(memberType);
        getBinding().tvMemberType.setTextColor(getContext().getColor(isNormal ? R.color.color_13C91b : R.color.comm_price));
        getBinding().tvMemberNo.setText(member.getUserNo());
        getBinding().tvMemberTel.setText(member.getMobile());
        // Sex 0 shows the male icon, and every other value the female one.
        getBinding().ivGender.setImageResource(member.getSex() == HttpMethodParams.Member.Value.Sex.MAN ? R.drawable.icon_male : R.drawable.icon_female);
        getBinding().tvBalance.setText(StringUtils.getAmountWithCurrency(member.getBalance() / 10000.0));
        getBinding().tvShouldPay.setText(StringUtils.getAmountWithCurrency(needPayAmount / 10000.0));

        // Pre-fills the smaller amount: 80000 due against a 50000 balance gives 5.0, and equal
        // amounts take the balance branch.
        if (needPayAmount < member.getBalance()) {
            getBinding().etMemberPayAmount.setText(StringUtils.formatNumberOnly(needPayAmount/ 10000.0));
        } else {
            getBinding().etMemberPayAmount.setText(StringUtils.formatNumberOnly(member.getBalance() / 10000.0) );
        }

        getBinding().tvMemberBirthday.setText(member.getBirthday());
    }

    /**
     * Lets the host react to payment results and mirror the detail view: showMemberDetail on
     * selection, hideMemberDetail on exit or dismiss.
     */
    public interface PayResultCallBack {
        void payResult(boolean success, PayTypeListBean payData, PayedListBean payedListBean);

        void showMemberDetail(MemberBean member);

        void hideMemberDetail();
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getWidth() {
        return 1.0f;
    }

    @Override
    protected float getHeight() {
        return 1.0f;
    }

    /**
     * 不启用自动返回
     */
    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (payResultCallBack != null) {
            payResultCallBack.hideMemberDetail();
        }
        if (payDispose != null && !payDispose.isDisposed()) {
            payDispose.dispose();
        }
        if (getMemberDispose != null && !getMemberDispose.isDisposed()) {
            getMemberDispose.dispose();
        }
    }

    @Override
    public void show() {
        super.show();
        getBinding().etMemberPayAmount.setText("");
        getBinding().llSearch.setVisibility(View.VISIBLE);
        getBinding().llMemberDetail.setVisibility(View.GONE);
        getBinding().etMemberCardNumber.setText("");
        pageNum = 1;
        memberList.clear();
        initAdapter(0);
    }

    /**
     * The loading dialog is created once and reused, with its text set again on each payment.
     */
    private void showLoggingDialog() {
        if (loggingDialog == null) {
            loggingDialog = new LoggingDialog(getContext());
        }
        loggingDialog.setText(StringUtils.getString(R.string.app_paying));
        loggingDialog.show();
    }

    /**
     * Does nothing when the loading dialog was never created or is already hidden.
     */
    private void dismissLoggingMessage(boolean needDelay, long delayMillis) {
        if (loggingDialog != null && loggingDialog.isShowing()) {
            if (needDelay) {
                loggingDialog.delayDismiss(delayMillis);
            } else {
                loggingDialog.dismiss();
            }
        }
    }
}
