/*
 * Shows one point-of-sale order: a header with amounts, table and times, six detail tabs, a refund
 * button and a reprint button. onCreate reads the summary OrderListBean from the Intent, creates
 * the six detail fragments, builds the tabs, fills the header from the summary, then requests the
 * full BillOrderBean. When the bill arrives, every fragment receives it and initCommonData
 * rewrites the header from it. billOrderBean stays null until then, and refund acts only once it
 * is set. Refund goes through a manager password check, then DialogRefund, then a cancel or refund
 * request that prints and closes the screen on success.
 */
package com.selvero.xyxpos.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.dialog.DialogRefund;
import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.order.R;
import com.selvero.xyxpos.order.bean.OrderListBean;
import com.selvero.xyxpos.order.databinding.ActivityOrderDetailBinding;
import com.selvero.xyxpos.order.fragment.DetailExtraInfoFragment;
import com.selvero.xyxpos.order.fragment.DetailGoodsInfoFragment;
import com.selvero.xyxpos.order.fragment.DetailPayInfoFragment;
import com.selvero.xyxpos.order.fragment.DetailRefundInfoFragment;
import com.selvero.xyxpos.order.fragment.DetailSaleInfoFragment;
import com.selvero.xyxpos.order.fragment.DetailTaxInfoFragment;
import com.selvero.xyxpos.order.http.OrderHttpUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements OnClickListener so that one onClick handles the back, refund and reprint views, told
 * apart by view id.
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    /**
     * Tab titles, in the same order as the positions in getFragmentByPosition: index 0 is the pay
     * tab and 5 the refund tab. initView makes one tab per entry, so a new title needs a matching
     * case there, or selecting its tab throws.
     */
    private final String[] orderDetailAttr = {
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_pay),
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_dish),
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_extra),
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_discount),
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_tax),
            BaseApplication.baseApplication.getLastActivity().getString(R.string.order_detail_refund),
    };
    /**
     * Summary passed in by the caller. Its id drives the detail request, the reprint and the
     * refund calls, and it is the header's only source until the bill loads.
     */
    private OrderListBean orderListBean;
    /**
     * Built on the first refund and reused for later ones.
     */
    private DialogRefund dialogRefund;
    /**
     * Full bill from the detail request; null until onSuccess sets it.
     */
    private BillOrderBean billOrderBean;
    private DetailPayInfoFragment detailPayInfoFragment;
    private DetailGoodsInfoFragment detailGoodsInfoFragment;
    private DetailExtraInfoFragment detailExtraInfoFragment;
    private DetailSaleInfoFragment detailSaleInfoFragment;
    private DetailRefundInfoFragment detailRefundInfoFragment;
    private DetailTaxInfoFragment detailTaxInfoFragment;
    /**
     * Fragment now shown in fragment_container; null before the first showFragment call.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this extra, because initData dereferences it straight away.
        orderListBean = (OrderListBean) getIntent().getSerializableExtra("orderSimpleInfo");
        // initFragment must run before initView. With the fields still null, showFragment(0) would
        // compare a null fragment with the null currentFragment and return without showing
        // anything. It must also come before initData, whose callback calls into every fragment.
        initFragment();
        initView();
        initData();
    }

    private void initFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is created only while its field is null, so each exists once per activity
        // instance. showFragment attaches it to the container when it is first shown.
        if (detailPayInfoFragment == null) {
            detailPayInfoFragment = DetailPayInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailPayInfoFragment, "pay");
        }
        if (detailGoodsInfoFragment == null) {
            detailGoodsInfoFragment = DetailGoodsInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailGoodsInfoFragment, "goods");
        }
        if (detailExtraInfoFragment == null) {
            detailExtraInfoFragment = DetailExtraInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailExtraInfoFragment, "extras");
        }
        if (detailSaleInfoFragment == null) {
            detailSaleInfoFragment = DetailSaleInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailSaleInfoFragment, "sales");
        }
        if (detailTaxInfoFragment == null) {
            detailTaxInfoFragment = DetailTaxInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailTaxInfoFragment, "tax");
        }
        if (detailRefundInfoFragment == null) {
            detailRefundInfoFragment = DetailRefundInfoFragment.newInstance();
            beginTransaction.add(R.id.fragment_container, detailRefundInfoFragment, "refund");
        }
    }

    private void initData() {
        // Fills the header at once from the summary, so the screen is not blank while the full
        // bill loads.
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        getBinding().tvOrderId.setText(orderListBean.getOrderSn());//订单号
        getBinding().tvOrderStartTime.setText(orderListBean.getCreateTime());//开始时间
        getBinding().tvOrderEndTime.setText(orderListBean.getUpdateTime());//结束时间
        // Amounts are stored in ten-thousandths of the currency unit. For example, a total of
        // 123450 is passed on as 12.345.
        getBinding().tvOrderAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getTotalAmount() / 10000.0));//订单金额
        if (!TextUtils.isEmpty(orderListBean.getRemark())) {
            getBinding().tvOrderRemark.setText(orderListBean.getRemark());//备注
        }
        getBinding().tvOrderChangeAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getChangeAmount() / 10000.0));//找零金额
        getBinding().tvOrderServiceCharge.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getServiceFee() / 10000.0));//服务费
        getBinding().tvOrderCouponCharge.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getCouponAmount() / 10000.0));//优惠折扣
        getBinding().tvOrderActualPayment.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getActualAmount() / 10000.0));//实际支付
        // The refund button is greyed and loses its click handler when the order is already
        // refunded or nothing was actually paid. Otherwise it is orange and routes taps to
        // onClick. initCommonData recomputes this from the bill with a different rule.
        boolean isRefund = orderListBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.REFUND || orderListBean.getActualAmount() == 0L;
        getBinding().tvRefund.setOnClickListener(isRefund ? null : this);
        getBinding().tvRefund.setTextColor(getColor(isRefund ? com.selvero.xyxpos.library.R.color.color_828487 : com.selvero.xyxpos.library.R.color.color_ff5c00));
        getBinding().tvRefund.setBackground(AppCompatResources.getDrawable(this, isRefund ? com.selvero.xyxpos.library.R.drawable.bg_white_conner : com.selvero.xyxpos.library.R.drawable.bg_orange_conner_stroke));//退款

        getBinding().tvOrderReceivable.setText(StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getPayAmount() / 10000.0));//应收金额
        // The paid amount goes into exactly one of the two fields. For a refunded order with
        // actualAmount 50000, the posted field shows "0" and the refund field shows the formatted
        // 5.0; for any other status it is the reverse. This replaces the value set on
        // tvOrderActualPayment a few lines up.
        boolean hasRefund = orderListBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.REFUND;
        String actualAmountStr = StringUtils.getAmountWithCurrency(currencyUnit, orderListBean.getActualAmount() / 10000.0);
        getBinding().tvOrderActualPayment.setText(hasRefund ? "0" : actualAmountStr);//入账金额
        getBinding().tvOrderRefundCharge.setText(hasRefund ? actualAmountStr : "0");//退款金额

        // A desk id of 0 marks an order without a table. The take-number text goes into the table
        // field, and the diner count and its title are hidden.
        if (orderListBean.getDeskId() == 0L) {
            getBinding().tvOrderTable.setText(orderListBean.getTakeNoDes());
            getBinding().tvOrderPersonCount.setVisibility(View.GONE);
            getBinding().tvDinnerNumTitle.setVisibility(View.GONE);
        } else {
            // A table order with an empty desk name shows the literal text "Null".
            getBinding().tvOrderTable.setText(TextUtils.isEmpty(orderListBean.getDeskName()) ? "Null" : orderListBean.getDeskName());
            getBinding().tvOrderPersonCount.setVisibility(View.VISIBLE);
            getBinding().tvDinnerNumTitle.setVisibility(View.VISIBLE);
            getBinding().tvOrderPersonCount.setText(String.valueOf(orderListBean.getDinerNumber()));
        }
        // The request runs on the io scheduler and its callbacks on the main thread, so onSuccess
        // can update views and fragments directly.
        OrderHttpUtil.getOrderDetail(orderListBean.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BillOrderBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BillOrderBean> data) throws Exception {
                        // Every fragment gets the bill even if it has never been shown, so a tab
                        // opened later builds from data already in place.
                        billOrderBean = data.getData();
                        detailPayInfoFragment.initData(billOrderBean);
                        detailSaleInfoFragment.initData(billOrderBean);
                        detailExtraInfoFragment.initData(billOrderBean);
                        detailRefundInfoFragment.initData(billOrderBean);
                        detailTaxInfoFragment.initData(billOrderBean);
                        detailGoodsInfoFragment.initData(billOrderBean);
                        // The pay tab's adapter is rebuilt without an isAdded check, since
                        // initView shows that fragment first.
                        detailPayInfoFragment.initAdapter();
                        // Tabs opened before the bill came built their lists empty: redraw them.
                        if (detailGoodsInfoFragment.isAdded()) detailGoodsInfoFragment.initAdapter();
                        if (detailExtraInfoFragment.isAdded()) detailExtraInfoFragment.initAdapter();
                        if (detailSaleInfoFragment.isAdded()) detailSaleInfoFragment.initAdapter();
                        if (detailTaxInfoFragment.isAdded()) detailTaxInfoFragment.initAdapter();
                        if (detailRefundInfoFragment.isAdded()) detailRefundInfoFragment.initAdapter();
                        // The header is rewritten from the bill last, replacing the summary values
                        // set in initData.
                        initCommonData();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorShow) throws Exception {
                        // On failure the summary header stays and billOrderBean stays null, so a
                        // later refund attempt just closes the dialog.
                        super.onFailure(e, errorShow);
                    }
                });
    }

    /**
     * Uses the same views and units as initData but takes values from the bill. Times go through
     * TimeUtils.changeTimePattern, the order amount field shows the discount amount, and the
     * coupon field shows orderDiscountDiffAmount.
     */
    private void initCommonData() {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        getBinding().tvOrderId.setText(billOrderBean.getOrderSn());//订单号
        getBinding().tvOrderStartTime.setText(TimeUtils.changeTimePattern(billOrderBean.getCreateTime()));//开始时间
        getBinding().tvOrderEndTime.setText(TimeUtils.changeTimePattern(billOrderBean.getUpdateTime()));//结束时间
        getBinding().tvOrderReceivable.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getPayAmount() / 10000.0));//应收金额
        getBinding().tvOrderAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getDiscountAmount() / 10000.0));//订单金额
        getBinding().tvOrderChangeAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getChangeAmount() / 10000.0));//找零金额
        if (!TextUtils.isEmpty(billOrderBean.getRemark())) {
            getBinding().tvOrderRemark.setText(billOrderBean.getRemark());//备注
        }
        getBinding().tvOrderServiceCharge.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getServiceFee() / 10000.0));//服务费
        getBinding().tvOrderCouponCharge.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getOrderDiscountDiffAmount() / 10000.0));//优惠折扣
        getBinding().tvOrderActualPayment.setText(StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getActualAmount() / 10000.0));//实际支付

        if (billOrderBean.getDeskId() == 0L) {
            getBinding().tvOrderTable.setText(billOrderBean.getTakeNoStr());
            getBinding().tvOrderPersonCount.setVisibility(View.GONE);
            getBinding().tvDinnerNumTitle.setVisibility(View.GONE);
        } else {
            // Unlike initData, an empty desk name gets no "Null" fallback here.
            getBinding().tvOrderTable.setText(billOrderBean.getDeskName());
            getBinding().tvOrderPersonCount.setVisibility(View.VISIBLE);
            getBinding().tvDinnerNumTitle.setVisibility(View.VISIBLE);
            getBinding().tvOrderPersonCount.setText(String.valueOf(billOrderBean.getDinerNumber()));
        }
        // Here the button is disabled for refunded or cancelled orders, rather than for a zero
        // actual amount as in initData.
        boolean isRefund = billOrderBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.REFUND || billOrderBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.CANCEL;
        getBinding().tvRefund.setOnClickListener(isRefund ? null : this);
        getBinding().tvRefund.setTextColor(getColor(isRefund ? com.selvero.xyxpos.library.R.color.color_828487 : com.selvero.xyxpos.library.R.color.color_ff5c00));
        getBinding().tvRefund.setBackground(AppCompatResources.getDrawable(this, isRefund ? com.selvero.xyxpos.library.R.drawable.bg_white_conner : com.selvero.xyxpos.library.R.drawable.bg_orange_conner_stroke));//退款
        boolean hasRefund = billOrderBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.REFUND;
        String actualAmountStr = StringUtils.getAmountWithCurrency(currencyUnit, billOrderBean.getActualAmount() / 10000.0);
        // Zero is shown as the currency unit followed by "0". The paid amount goes to the posted
        // or the refund field by the same status rule as in initData.
        getBinding().tvOrderActualPayment.setText(hasRefund ? (currencyUnit + "0") : actualAmountStr);//入账金额
        getBinding().tvOrderRefundCharge.setText(hasRefund ? actualAmountStr : (currencyUnit + "0"));//退款金额
    }

    /**
     * Maps a tab position to its fragment, in the order of orderDetailAttr. Any position outside 0
     * to 5 throws NullPointerException.
     */
    private Fragment getFragmentByPosition(int position) {
        switch (position) {
            case 0:
                return detailPayInfoFragment;
            case 1:
                return detailGoodsInfoFragment;
            case 2:
                return detailExtraInfoFragment;
            case 3:
                return detailSaleInfoFragment;
            case 4:
                return detailTaxInfoFragment;
            case 5:
                return detailRefundInfoFragment;
        }
        throw new NullPointerException();
    }

    /**
     * Switches the visible detail fragment by hiding the current one and showing the target in one
     * transaction. The target is added to fragment_container on first use, so each fragment keeps
     * its state while hidden.
     */
    private void showFragment(int position) {
        Fragment toFragment = getFragmentByPosition(position);
        // Selecting the tab already shown does nothing and builds no transaction.
        if (toFragment == currentFragment) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        if (!toFragment.isAdded()) {
            beginTransaction.add(R.id.fragment_container, toFragment);
        }
        beginTransaction.show(toFragment);
        // commit schedules the transaction rather than running it at once, but currentFragment is
        // updated immediately, so a quick second call hides the right fragment.
        beginTransaction.commit();
        currentFragment = toFragment;
    }

    private void initView() {
        getBinding().llOrderDetailBack.setOnClickListener(this);
        getBinding().tvReprintBill.setOnClickListener(this);
        // The pay fragment is shown before the tabs exist because the first tab added becomes
        // selected before the listener below is attached. onTabSelected therefore never runs for
        // it.
        showFragment(0);
        for (int i = 0; i < orderDetailAttr.length; i++) {
            TabLayout.Tab tab = getBinding().tlOrderClassification.newTab();
            // getViewAt styles position 0 as selected, to match that automatic first selection.
            tab.setCustomView(getViewAt(i));
            getBinding().tlOrderClassification.addTab(tab);
        }
        getBinding().tlOrderClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                showFragment(tab.getPosition());
                // Every tab has a custom view from getViewAt, so getCustomView returns a view
                // here.
                TextView tvTopTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_top_title);
                tvTopTitle.setTextColor(getResources().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
                tvTopTitle.setBackground(AppCompatResources.getDrawable(OrderDetailActivity.this, com.selvero.xyxpos.library.R.drawable.bg_orange_conner));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTopTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_top_title);
                tvTopTitle.setTextColor(getResources().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
                tvTopTitle.setBackground(AppCompatResources.getDrawable(OrderDetailActivity.this, com.selvero.xyxpos.library.R.drawable.bg_white_conner));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is already selected, so this call reaches the empty onTabReselected. It neither
        // shows a fragment nor restyles; the fragment and highlight come from showFragment(0) and
        // getViewAt.
        getBinding().tlOrderClassification.selectTab(getBinding().tlOrderClassification.getTabAt(0), false);
    }

    /**
     * Inflates one tab label. The title comes from orderDetailAttr at the same position, and only
     * position 0 starts in the selected orange style.
     */
    private View getViewAt(int position) {
        View inflate = getLayoutInflater().inflate(R.layout.bottom_layout, null, false);
        TextView tvTopTitle = inflate.findViewById(R.id.tv_top_title);
        tvTopTitle.setText(orderDetailAttr[position]);
        if (position == 0) {
            tvTopTitle.setTextColor(getResources().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            tvTopTitle.setBackground(AppCompatResources.getDrawable(this, com.selvero.xyxpos.library.R.drawable.bg_orange_conner));
        } else {
            tvTopTitle.setTextColor(getResources().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
            tvTopTitle.setBackground(AppCompatResources.getDrawable(this, com.selvero.xyxpos.library.R.drawable.bg_white_conner));
        }
        return inflate;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_order_detail_back) {
            finish();
        } else if (id == R.id.tv_refund) {
            // Refund needs a manager password first. Only a successful check opens the refund
            // dialog; a wrong password shows a retry toast, and cancel does nothing.
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    showRefundDialog();
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_password_error_try_again));
                }

                @Override
                public void onVerifyCancel() {

                }
            }, false, false);
        } else if (id == R.id.tv_reprint_bill) {
            // Reprints using the summary's order id, so it works even before the full bill has
            // loaded.
            PrintManager.getInstance().printBillRelated(2, orderListBean.getId(), -1);
        }
    }

    private void showRefundDialog() {
        // The dialog and its listener are built once and reused, so a reopened dialog still acts
        // on this same order.
        if (dialogRefund == null) {
            dialogRefund = new DialogRefund(this, new DialogRefund.OnRefundListener() {
                @Override
                public void refund(String refundReason) {
                    // Without a loaded bill there is nothing to choose cancel or refund from, so
                    // the dialog just closes. The choice reads the bill's actual amount, while the
                    // refund request sends the summary's actual and change amounts.
                    if (billOrderBean == null) {
                        dialogRefund.dismiss();
                        return;
                    }
                    // nothing was paid: cancel the order instead of refunding it
                    boolean isCancelOrder = billOrderBean.getActualAmount() == 0L;
                    (isCancelOrder ?
                            OrderHttpUtil.cancelOrder(orderListBean.getId(), refundReason) :
                            OrderHttpUtil.refundOrder(orderListBean.getId(), refundReason, orderListBean.getActualAmount(), orderListBean.getChangeAmount()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<String>() {
                                // On success the refund dialog closes, a print request for the
                                // order is sent, the password dialog is dismissed and the activity
                                // finishes.
                                @Override
                                protected void onSuccess(BaseEntity<String> data) throws Exception {
                                    if (dialogRefund != null) {
                                        dialogRefund.dismiss();
                                    }
                                    PrintManager.getInstance().printBillRelated(3, orderListBean.getId(), -1);
                                    PasswordDialogManager.newInstance().dismissDialog();
                                    finish();
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean errorShow) throws Exception {
                                    // Errors go to BaseObserver's default handling, and the
                                    // activity stays open.
                                    super.onFailure(e, errorShow);
                                }
                            });
                }
            });
        }
        // Shown on every call, whether the dialog was just built or is being reused.
        dialogRefund.show();
    }
}
