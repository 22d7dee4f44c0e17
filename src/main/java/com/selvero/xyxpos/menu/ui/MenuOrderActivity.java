/*
 * Runs checkout for one existing order. It loads the order by id and totals its approved dishes,
 * then applies any order-level discount stored through ExtraInfoUtil. From the store configuration
 * it derives additional fees, a service fee and taxes, which together give the amount due.
 * Payments made here, whether by entered amount, QR code or member balance, go into
 * payedListBeans. refreshAmount compares their sum with the amount due to decide whether the bill
 * is settled and how much change is owed. The chain refreshDiscountAmount, changeAdditionalAmount,
 * refreshAfterAdditionChanged, changeTaxAmount, refreshAmount has to run in that order, because
 * each step reads fields the previous one writes. Each recalculation is also pushed to a secondary
 * screen through PresentationManagerSingleton. Leaving can settle the order through orderSquare or
 * cancel it through cancelOrder, and a result code is set for the caller.
 */
package com.selvero.xyxpos.menu.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.AdditionalAdapter;
import com.selvero.xyxpos.library.adapter.PayTypeAdapter;
import com.selvero.xyxpos.library.adapter.PayedListAdapter;
import com.selvero.xyxpos.library.adapter.TaxAdapter;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.bean.AdditionalFeeConfigsBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.TaxFeeConfigsBean;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.bean.extrainfo.BillDiscountDetailBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.dialog.DialogDiscount;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.dialog.LoggingDialog;
import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;
import com.selvero.xyxpos.library.dialog.MemberPayDialog;
import com.selvero.xyxpos.library.dialog.PayQRDialog;
import com.selvero.xyxpos.library.dialog.PayRefundDialog;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.RefreshShowCapitalBean;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubCommitBean;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.MathUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.decoration.MyCustomItemDecoration;
import com.selvero.xyxpos.menu.adapter.OrderedAdapter;
import com.selvero.xyxpos.menu.databinding.ActivityMenuOrderBinding;
import com.selvero.xyxpos.menu.databinding.FragmentMenuCheckoutBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the click listener for its own buttons and also for the pay-type and payed-list
 * adapters, which receive this and are told apart by view id in onClick. Every amount is a long
 * that is divided by 10000 before it is formatted with the currency unit, so 10000 displays as one
 * unit.
 */
public class MenuOrderActivity extends BaseActivity<ActivityMenuOrderBinding> implements View.OnClickListener {

    /**
     * Binding of the embedded checkout panel; every payment, fee and tax widget is reached through
     * it.
     */
    private FragmentMenuCheckoutBinding viewPay;
    /**
     * Order summary passed in the intent under "checkout"; its id keys every server call this
     * screen makes.
     */
    private SimpleOrderListBean simpleOrderListBean;
    private OrderedAdapter orderedAdapter;
    /**
     * Flattened items of the approved detail groups. OrderedAdapter holds this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<OrderedItemBean> orderedItemBeans;
    /**
     * Full order from the server. It stays null until the first getOrderInfoById succeeds, and the
     * fee, discount and settle code reads it.
     */
    private BillOrderBean orderInfo;
    private PayTypeAdapter payTypeAdapter;
    private AdditionalAdapter additionalAdapter;
    private TaxAdapter taxAdapter;
    private MemberPayDialog memberPayDialog;
    private PayedListAdapter payedListAdapter;
    private Disposable disposableGetOrder;
    /**
     * Pay type the cashier has chosen, or null when none is chosen. Tapping the chosen type a
     * second time clears it.
     */
    private PayTypeListBean selectedPayType;
    private StoreConfigBean storeConfigBean;
    private PayQRDialog payQRDialog;
    private PayRefundDialog payRefundDialog;
    private PayedListBean refundPayedListBean;
    /**
     * Sum of basePrice times quantity over approved items, before any dish discount.
     */
    private long totalOrderedPrice;
    /**
     * Sum of discountPrice times quantity over approved items; the order-level discount and all
     * fees start from this figure.
     */
    private long totalOrderedPayPrice;
    /**
     * Total quantity of approved items; per-item additional fees multiply by it.
     */
    private int totalOrderedCount;
    private long serviceFeeAmount;
    /**
     * Money taken off by the order-level discount: the rate share, the fixed amount, or the whole
     * dish total for a free order.
     */
    private long discountChangeAmount;
    /**
     * Dish total left after the order-level discount; the base for additional fees, the service
     * fee and tax.
     */
    private long afterDiscountNeedPayAmount;
    /**
     * Rate as a fraction for type 2, the fixed amount for type 1, and 0 for no discount or a free
     * order; sent with the settlement.
     */
    private double orderDiscountValue;
    private long allTaxAmount;
    /**
     * Grand total before payments: discounted dishes plus service fee, additional fees and tax.
     */
    private long needPayAmount;
    /**
     * Payment records shown in the payed list. It is rebuilt from server records on each load and
     * appended to locally after entered-amount and member payments.
     */
    private List<PayedListBean> payedListBeans = new ArrayList<>();
    /**
     * True once payments cover the amount due; this decides whether leaving settles, warns or
     * cancels.
     */
    private boolean isPayFinish;
    /**
     * Overpaid amount returned to the customer; 0 unless payments exceed the amount due.
     */
    private long changeAmount;
    /**
     * Sum of payedListBeans entries with pay status 1, recomputed after each change to that list.
     */
    private long allPayedAmount;
    private LoggingDialog loggingDialog;
    /**
     * Intent flag. When true, back and add-goods settle or cancel the order instead of simply
     * closing the screen.
     */
    private boolean needCancel;
    private long allAdditionalAmount;
    private long shopId;
    /**
     * Fee rows rebuilt on each recalculation; AdditionalAdapter edits them in place, and the list
     * goes to orderSquare.
     */
    private List<AdditionalFeeReportBean> additionalFeeReportBeanList = new ArrayList<>();
    /**
     * Tax rows rebuilt on each recalculation; the list goes to orderSquare.
     */
    private List<TaxFeeReportBean> taxFeeReportBeanList = new ArrayList<>();
    private DialogDiscount dialogDiscount;
    /**
     * Order-level discount kind as used below: -1 none, 1 fixed amount, 2 percentage rate, 3 free
     * order.
     */
    private int orderDiscountType = -1;

    /**
     * Three running sums indexed by the ADDITION_ constants: all additional fees, the part that
     * joins the service fee base, and the part that joins the tax base. Fee edits adjust them by
     * deltas.
     */
    private long[] additionArrays = {0, 0, 0};
    private static int ADDITION_SELF = 0;
    private static int ADDITION_SERVICE_INCLUDE = 1;
    private static int ADDITION_TAX_INCLUDE = 2;

    /**
     * Result codes for the caller. cancelOrder sets BACK_CANCEL when cancelled from the kill-order
     * button and BACK_ADD otherwise; a successful settlement sets BACK_CANCEL.
     */
    private static final int BACK_ADD = 1;
    private static final int BACK_CANCEL = 2;
    private DialogJudgeCommon dialogJudgeCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shop id is copied into every fee and tax report row built below.
        shopId = BaseApplication.baseApplication.getShopId();
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean != null) {
            getBinding().tvCashierName.setText(storeConfigBean.getEmployeeInfoBean().getEmployeeName());
        }
        viewPay = getBinding().viewPay;
        // The launching intent must carry extras holding a SimpleOrderListBean under "checkout"
        // and the needCancel flag.
        simpleOrderListBean = (SimpleOrderListBean) getIntent().getExtras().getSerializable("checkout");
        needCancel = getIntent().getExtras().getBoolean("needCancel");
        // Add-goods is offered only when the caller asked for cancel-or-settle handling on exit.
        getBinding().tvAddGoods.setVisibility(needCancel ? View.VISIBLE : View.GONE);
        getBinding().llMenuOrderBack.setOnClickListener(this::onClick);
        getBinding().tvAddGoods.setOnClickListener(this::onClick);
        getBinding().tvKillOrder.setOnClickListener(this::onClick);
        getBinding().tvOpenCashDrawer.setOnClickListener(this::onClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        getBinding().rvUploadGoods.setLayoutManager(layoutManager);
        getBinding().rvUploadGoods.addItemDecoration(
                new MyCustomItemDecoration((int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_14), (int) getResources().getDimension(R.dimen.dp_0), (int) getResources().getDimension(R.dimen.dp_16)));

        // Pay types are laid out three per row.
        viewPay.rvPayType.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        viewPay.rvPayedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewPay.rvAdditional.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewPay.rvTax.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewPay.tvEnsureCheckout.setOnClickListener(this::onClick);
        viewPay.tvPrintPayedAction.setOnClickListener(this::onClick);
        viewPay.tvContinue.setOnClickListener(this::onClick);
        viewPay.tvPrintPayedAction.setOnClickListener(this::onClick);
        // The panel starts by showing the payed list; the amount-entry area appears only after a
        // pay type other than member balance is picked.
        viewPay.llPayCount.setVisibility(View.GONE);
        viewPay.rlPayedList.setVisibility(View.VISIBLE);
        viewPay.tvDiscount.setOnClickListener(this::onClick);
        viewPay.tvFree.setOnClickListener(this::onClick);

        // All totals are still zero here, so this first pass shows zeros and, with nothing due,
        // marks the bill settled. The load below recomputes everything.
        refreshAmount();
        // The pay-type list is read from storeConfigBean without a null check, so the store config
        // must be present by this point.
        setUpPayType();
        // Starts the load that fills orderInfo; most other actions depend on it.
        getOrderInfoById();
    }


    /**
     * Fetches the order on an io thread and handles it on the main thread. On success it rebuilds
     * the item list and the payed list, then reruns the whole discount and fee chain. It is also
     * called after a QR payment or a refund completes, so that server state replaces local state.
     */
    private void getOrderInfoById() {
        showLoggingDialog(StringUtils.getString(R.string.loading_order));
        // Cancels a request still in flight, so a stale response cannot overwrite a newer one.
        if (disposableGetOrder != null && !disposableGetOrder.isDisposed()) {
            disposableGetOrder.dispose();
        }
        // Cleared before the request because the list is rebuilt from the server's pay records.
        // Until the response arrives it stays empty.
        payedListBeans.clear();
        CommonHttpUtil.getOrderInfoById(simpleOrderListBean.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<BillOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept so a repeated load or finish can cancel this request.
                disposableGetOrder = d;
            }

            @Override
            protected void onSuccess(BaseEntity<BillOrderBean> response) throws Exception {
                dismissLoggingMessage();
                orderInfo = response.getData();
                List<OrderDetailBean> detail = orderInfo.getDetail();
                initOrderedAdapter(detail);
                // Only records with pay status 1 are shown and counted; records with any other
                // status are dropped.
                for (PayedListBean payRecord : orderInfo.getPayRecords()) {
                    if (payRecord.getPayStatus() == 1) {
                        payedListBeans.add(payRecord);
                    }
                }
                refreshPayedAdapter();
                // Paid total is recomputed from the rebuilt list before the amounts are refreshed
                // below.
                allPayedAmount = getAllByPayed();
                // Dine-in orders show their desk name; every other order type shows the fixed
                // outband label.
                getBinding().tvTableName.setText(orderInfo.getOrderType() == HttpMethodParams.Order.Value.OrderType.DINE_IN ? orderInfo.getDeskName() : getString(R.string.app_outband));

                // Recomputes discount, fees, tax and the amount due now that the dish totals can
                // be derived from orderInfo.
                refreshDiscountAmount();
                sendCapitalDataToPresentation();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
                dismissLoggingMessage();
            }
        });
    }

    /**
     * First step of the amount chain. It totals approved items, applies the stored order-level
     * discount, then calls changeAdditionalAmount and refreshAfterAdditionChanged. Every discount
     * or free-order change ends here so that fees and tax follow the new base.
     */
    private void refreshDiscountAmount() {
        if (orderInfo != null) {
            int dishCount = 0;
            long priceAmount = 0;//所有单价
            long payAmount = 0;//所有折后价
            for (OrderDetailBean itemBean : orderInfo.getDetail()) {
                // Items in groups that are not approved count toward no total, the same filter
                // initOrderedAdapter uses.
                if (itemBean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {//在点单成功后加入总点单价格
                    List<OrderedItemBean> item = itemBean.getItem();
                    for (OrderedItemBean itemBean1 : item) {
                        // Example: basePrice 150000 with discountPrice 120000 and quantity 2 adds
                        // 300000 to the price total, 240000 to the pay total and 2 to the count.
                        priceAmount += itemBean1.getBasePrice() * itemBean1.getQuantity();
                        dishCount += itemBean1.getQuantity();
                        payAmount += itemBean1.getDiscountPrice() * itemBean1.getQuantity();
                    }
                }
            }

            totalOrderedPayPrice = payAmount;
            totalOrderedPrice = priceAmount;
            totalOrderedCount = dishCount;
        }
        //计算总折扣与对应折扣后实际售价
        BillDiscountDetailBean discountByOrderId = ExtraInfoUtil.getInstance().getDiscountByOrderId(orderInfo.getId());
        // No stored discount resets every discount field, so the base is the dish pay total.
        if (discountByOrderId == null) {
            orderDiscountType = -1;
            discountChangeAmount = 0;
            afterDiscountNeedPayAmount = totalOrderedPayPrice;
            orderDiscountValue = 0;
        } else {
            orderDiscountType = discountByOrderId.getDiscountType();
            // Rate discount: the stored rate string is a percent. Example: "20" gives 0.2, and a
            // dish total of 1000000 gives a change of 200000 and a remainder of 800000, each
            // passed through MathUtils.getReal.
            if (orderDiscountType == 2) {
                orderDiscountValue = Double.parseDouble(discountByOrderId.getDiscountRate()) / 100;
                discountChangeAmount = MathUtils.getReal((long) (totalOrderedPayPrice * (orderDiscountValue * 100) / 100));
                afterDiscountNeedPayAmount = MathUtils.getReal((long) (totalOrderedPayPrice * ((1 - orderDiscountValue) * 100) / 100));
            } else if (orderDiscountType == 1) {
                // Fixed discount: the stored value is an amount in the same units. Example: 100000
                // off 1000000 leaves 900000.
                orderDiscountValue = StringUtils.parseDouble(discountByOrderId.getDiscountRate());
                discountChangeAmount = (long) orderDiscountValue;
                afterDiscountNeedPayAmount = (long) (totalOrderedPayPrice - orderDiscountValue);
            } else if (orderDiscountType == 3) {
                orderDiscountValue = 0;
                discountChangeAmount = totalOrderedPayPrice;
                afterDiscountNeedPayAmount = 0;
            }
        }

        // Updates the discount and free button styling for the new type.
        showDiscountDetail();
        // Additional fees are computed on the discounted base and stored, so later per-fee edits
        // can adjust them by delta.
        additionArrays = changeAdditionalAmount(afterDiscountNeedPayAmount);
        // Service fee, tax and the amount due are recomputed from the new fee sums.
        refreshAfterAdditionChanged();
        sendCapitalDataToPresentation();
    }

    /**
     * Second half of the chain, also run when a fee amount is edited. It derives the service fee
     * and tax from the discounted base plus the fee parts flagged for them, then sums
     * needPayAmount and refreshes the display.
     */
    private void refreshAfterAdditionChanged() {
        // Total of all additional fees, taken from the sums built by changeAdditionalAmount or
        // adjusted by fee edits.
        allAdditionalAmount = additionArrays[ADDITION_SELF];
        //服务费：如果门店服务费开启并且接受服务费，并且堂食，则计算服务费
        serviceFeeAmount = 0;
        //服务费：是（服务费开关： 0 开启 1关闭）
        //服务费：是（堂食服务费开关： 0 开启 1关闭）
        //服务费：是（服务费费率 ： 大于0）
        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean().getServiceFeeStatus() == 0
                && storeConfigBean.getStoreAndEmployeeBean().getTakeStatus() == 0 && storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate() > 0) {
            // Service fee base is the discounted dishes plus the fees flagged for service,
            // multiplied by the configured rate. Example: (800000 + 50000) × 0.1 gives 85000
            // before MathUtils.getReal.
            serviceFeeAmount = MathUtils.getReal((long) ((afterDiscountNeedPayAmount + additionArrays[ADDITION_SERVICE_INCLUDE]) * storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate()));
        }
        // Tax base is the discounted dishes plus the fees flagged for tax; the service fee is
        // passed separately, since each tax config decides whether it is included.
        allTaxAmount = changeTaxAmount(serviceFeeAmount, afterDiscountNeedPayAmount + additionArrays[ADDITION_TAX_INCLUDE]);
        // Example: 800000 dishes + 85000 service + 50000 fees + 93500 tax gives 1028500 due.
        needPayAmount = afterDiscountNeedPayAmount + serviceFeeAmount + allAdditionalAmount + allTaxAmount;
        refreshAmount();
    }

    /**
     * Walks the store's additional fee configs and builds one report row per applicable fee,
     * charged on the discounted amount. It returns the three sums described on additionArrays, and
     * it shows the fee section only when at least one row was built.
     */
    private long[] changeAdditionalAmount(double afterDiscountAmount) {
        // Result slots follow the ADDITION_ indices, all starting at zero.
        long[] result = new long[3];
        long allAdditional = 0;
        long serviceInclude = 0;
        long taxInclude = 0;
        ShopAndEmployeeBean shopAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
        //当店铺配置内没有配置附加费时，直接隐藏附加费的控件
        if (storeConfigBean == null || storeConfigBean.getStoreAndEmployeeBean() == null) {
            // Without store fee settings the fee section is hidden and all sums are zero.
            viewPay.llAdditional.setVisibility(View.GONE);
            result[ADDITION_SELF] = 0;
            result[ADDITION_SERVICE_INCLUDE] = 0;
            result[ADDITION_TAX_INCLUDE] = 0;
            return result;
        }
        List<AdditionalFeeConfigsBean> additionalFeeConfigs = shopAndEmployeeBean.getAdditionalFeeConfigs();
        // No fee configs means no fees; the section is hidden and the zero sums are returned.
        if (additionalFeeConfigs == null || additionalFeeConfigs.size() == 0) {
            viewPay.llAdditional.setVisibility(View.GONE);
            result[ADDITION_SELF] = allAdditional;
            result[ADDITION_SERVICE_INCLUDE] = serviceInclude;
            result[ADDITION_TAX_INCLUDE] = taxInclude;
            return result;
        }
        // Rows from the previous pass are removed. The list object stays the same because
        // AdditionalAdapter holds it.
        additionalFeeReportBeanList.clear();
        for (AdditionalFeeConfigsBean additionalFeeConfig : additionalFeeConfigs) {
            // Configs with status 1 are skipped entirely and get no report row.
            if (additionalFeeConfig.getStatus() == 1) {//不启用的配置
                continue;
            }
            // A config with no applicable type matches no order and is skipped.
            if (TextUtils.isEmpty(additionalFeeConfig.getApplicableType())) {//没有配置可用就餐类型，不添加
                continue;
            }
            //附加费配置可以用，但是不属于当前就餐类型
            if (!additionalFeeConfig.getApplicableType().contains(String.valueOf(orderInfo.getOrderType()))) {
                // The order type is matched as a substring of the config's applicable type text.
                // Example: order type 1 matches "1,2".
                continue;
            }

            long valueOfCharge = 0;//计费为0
            int paymentType = additionalFeeConfig.getPaymentType();
            long paymentAmount = additionalFeeConfig.getPaymentValue();
            //免单不计算附加费
            if (orderDiscountType == 3) {
                valueOfCharge = 0;
            } else {
                if (paymentType == 1) {//固定费用,paymentAmount计费金钱
                    //附加费收费类型（1 全部费用 2 消费满额收费）
                    if (additionalFeeConfig.getChargeType() == 1 || (additionalFeeConfig.getChargeType() == 2 && afterDiscountAmount < additionalFeeConfig.getPurchasesOver())) {
                        // Fixed fee: with charge type 1 it always applies; with charge type 2 it
                        // applies only while the discounted amount is below purchasesOver.
                        // Example: 50000 charged on 300000 when the threshold is 500000, and
                        // nothing at 600000.
                        valueOfCharge = paymentAmount;
                    }
                    //附加费是否计算服务费（0 是 1 否）
                    if (additionalFeeConfig.getInService() == 0) {
                        // The charged amount joins the service fee base only when inService is 0,
                        // and the tax base only when inGst is 0.
                        serviceInclude += valueOfCharge;
                    }
                    //附加费是否计算税（0 是 1 否）
                    if (additionalFeeConfig.getInGst() == 0) {
                        taxInclude += valueOfCharge;
                    }
                } else if (paymentType == 2) {//按消费比例收费
                    // Proportional fee: the config value times the base, divided by 1000000.
                    // Example: 50000 × 800000 / 1000000 gives 40000.
                    valueOfCharge = MathUtils.getReal((long) (paymentAmount * afterDiscountAmount / 10000 / 100));
                    long feeLimit = additionalFeeConfig.getFeeLimit();
                    if (additionalFeeConfig.getChargeType() == 1) {
                        // A feeLimit of -1 means no cap; otherwise the charge is cut down to
                        // feeLimit once it reaches it.
                        if (additionalFeeConfig.getFeeLimit() != -1 && valueOfCharge >= feeLimit) {
                            valueOfCharge = feeLimit;
                        }
                    } else if (additionalFeeConfig.getChargeType() == 2) {
                        // With charge type 2 the proportional fee is charged only below
                        // purchasesOver, and from that threshold up it is zero.
                        if (afterDiscountAmount < additionalFeeConfig.getPurchasesOver()) {
                            if (additionalFeeConfig.getFeeLimit() != -1 && valueOfCharge >= feeLimit) {
                                valueOfCharge = feeLimit;
                            }
                        } else {
                            valueOfCharge = 0;
                        }
                    } else {
                        // Any other charge type yields no charge, though a row is still added
                        // below.
                        valueOfCharge = 0;
                    }
                    //附加费是否计算服务费（0 是 1 否）
                    if (additionalFeeConfig.getInService() == 0) {
                        serviceInclude += valueOfCharge;
                    }
                    //附加费是否计算税（0 是 1 否）
                    if (additionalFeeConfig.getInGst() == 0) {
                        taxInclude += valueOfCharge;
                    }
                } else if (paymentType == 4) {//按商品数量收费,paymentAmount为每份收费，乘以点单商品总数量
                    // Per-item fee: the unit charge times the approved item count. Example: 2000 ×
                    // 5 items gives 10000, before any cap.
                    paymentAmount = paymentAmount * totalOrderedCount;
                    long feeLimit = additionalFeeConfig.getFeeLimit();
                    if (additionalFeeConfig.getChargeType() == 1) {
                        if (additionalFeeConfig.getFeeLimit() != -1 && paymentAmount >= feeLimit) {
                            valueOfCharge = feeLimit;
                        } else {
                            valueOfCharge = paymentAmount;
                        }
                    } else if (additionalFeeConfig.getChargeType() == 2) {
                        // The same threshold and cap rules as the other fee kinds, applied to the
                        // per-item total.
                        if (afterDiscountAmount < additionalFeeConfig.getPurchasesOver()) {
                            if (additionalFeeConfig.getFeeLimit() != -1 && paymentAmount >= feeLimit) {
                                valueOfCharge = feeLimit;
                            } else {
                                valueOfCharge = paymentAmount;
                            }
                        } else {
                            valueOfCharge = 0;
                        }
                    } else {
                        valueOfCharge = 0;
                    }
                    //附加费是否计算服务费（0 是 1 否）
                    if (additionalFeeConfig.getInService() == 0) {
                        serviceInclude += valueOfCharge;
                    }
                    //附加费是否计算税（0 是 1 否）
                    if (additionalFeeConfig.getInGst() == 0) {
                        taxInclude += valueOfCharge;
                    }
                } else if (paymentType == 3) {//按就餐人数收费，paymentAmount为每份收费，乘以就餐人数
                    // Per-diner fees apply only to dine-in orders and use the order's diner count;
                    // other order types are charged zero.
                    if (orderInfo.getOrderType() == HttpMethodParams.Order.Value.OrderType.DINE_IN) {//现在只有堂食所支持按就餐人数收费
                        paymentAmount = paymentAmount * orderInfo.getDinerNumber();
                        long feeLimit = additionalFeeConfig.getFeeLimit();
                        if (additionalFeeConfig.getChargeType() == 1) {
                            if (additionalFeeConfig.getFeeLimit() != -1 && paymentAmount >= feeLimit) {
                                valueOfCharge = feeLimit;
                            } else {
                                valueOfCharge = paymentAmount;
                            }
                        } else if (additionalFeeConfig.getChargeType() == 2) {
                            if (afterDiscountAmount < additionalFeeConfig.getPurchasesOver()) {
                                if (additionalFeeConfig.getFeeLimit() != -1 && paymentAmount >= feeLimit) {
                                    valueOfCharge = feeLimit;
                                } else {
                                    valueOfCharge = paymentAmount;
                                }
                            } else {
                                valueOfCharge = 0;
                            }
                        } else {
                            valueOfCharge = 0;
                        }
                        //附加费是否计算服务费（0 是 1 否）
                        if (additionalFeeConfig.getInService() == 0) {
                            serviceInclude += valueOfCharge;
                        }
                        //附加费是否计算税（0 是 1 否）
                        if (additionalFeeConfig.getInGst() == 0) {
                            taxInclude += valueOfCharge;
                        }
                    } else {
                        valueOfCharge = 0;
                    }
                } else {
                    // An unknown payment type yields no charge.
                    valueOfCharge = 0;
                }
            }

            // Each charge is normalised through MathUtils.getReal before it is stored and summed.
            valueOfCharge = MathUtils.getReal(valueOfCharge);
            // Row id 0; the order and shop ids and the config's id, name and payment type are
            // copied into the row for settlement.
            AdditionalFeeReportBean additionalFeeReportBean = new AdditionalFeeReportBean(0, orderInfo.getId(),
                    shopId, additionalFeeConfig.getId(), additionalFeeConfig.getFeeName(), valueOfCharge, additionalFeeConfig.getPaymentType());
            // The flags are stored on the row so AdditionalAdapter can report which sums an edited
            // amount affects.
            additionalFeeReportBean.needInService = additionalFeeConfig.getInService() == 0;
            additionalFeeReportBean.needInTax = additionalFeeConfig.getInGst() == 0;
            additionalFeeReportBeanList.add(additionalFeeReportBean);
            // Only the total of all fees is summed here; the service and tax parts were added in
            // each branch.
            allAdditional += valueOfCharge;
        }

        // The fee section is visible only when at least one config produced a row, even one with a
        // zero charge.
        if (additionalFeeReportBeanList.size() == 0) {
            viewPay.llAdditional.setVisibility(View.GONE);
        } else {
            viewPay.llAdditional.setVisibility(View.VISIBLE);
            setAdditionalAdapter();
        }
        result[ADDITION_SELF] = allAdditional;
        result[ADDITION_SERVICE_INCLUDE] = serviceInclude;
        result[ADDITION_TAX_INCLUDE] = taxInclude;
        return result;
    }

    /**
     * Builds one tax row per enabled tax config and returns the tax total. The base amount already
     * includes the flagged additional fees, and the service fee is added only for configs that tax
     * it.
     */
    private long changeTaxAmount(double serviceFeeAmount, double amount) {
        // Reads the current store config from the application rather than the field.
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        long allTaxConfig = 0;
        // Without tax settings the tax section is hidden and no tax is charged.
        if (storeConfigBean == null || storeConfigBean.getStoreAndEmployeeBean() == null) {
            viewPay.llTax.setVisibility(View.GONE);
            return allTaxConfig;
        }
        ShopAndEmployeeBean shopAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
        List<TaxFeeConfigsBean> taxFeeConfigs = shopAndEmployeeBean.getTaxFeeConfigs();
        if (taxFeeConfigs == null || taxFeeConfigs.size() == 0) {
            viewPay.llTax.setVisibility(View.GONE);
            return allTaxConfig;
        }
        // Rows from the previous pass are removed in place because TaxAdapter holds this list.
        taxFeeReportBeanList.clear();
        for (TaxFeeConfigsBean taxFeeConfigsBean : taxFeeConfigs) {
            // Configs with tax status 1 are skipped.
            if (taxFeeConfigsBean.getTaxStatus() == 1) {
                continue;
            }
            int takeout = taxFeeConfigsBean.getPaymentType();

            // Only payment type 1 produces a row; type 2 enters the outer branch but adds nothing,
            // and other types are skipped.
            if (takeout == 1 || takeout == 2) {
                if (takeout == 1) {
                    // A serviceTaxable value of 0 puts the service fee into this tax's base.
                    boolean isNeedAddServiceFeeAmount = taxFeeConfigsBean.getServiceTaxable() == 0;
                    double examineAmount = amount;
                    if (isNeedAddServiceFeeAmount) {
                        examineAmount += serviceFeeAmount;
                    }

                    double taxRate = taxFeeConfigsBean.getTaxRate();
                    // Example: (850000 + 85000) × 0.1 gives 93500 before MathUtils.getReal. A free
                    // order records a row with zero tax.
                    long taxConfig = MathUtils.getReal(orderDiscountType == 3 ? 0 : (long) (examineAmount * taxRate));

                    // Row id 0, keyed by the summary's order id and the shop id.
                    TaxFeeReportBean taxFeeReportBean = new TaxFeeReportBean(0, simpleOrderListBean.getId(), shopId, taxFeeConfigsBean.getId(), taxConfig, taxFeeConfigsBean.getTaxName());
                    taxFeeReportBeanList.add(taxFeeReportBean);
                    allTaxConfig += taxConfig;
                }
            }
        }

        // With no rows the section is hidden; with rows the adapter is created or refreshed.
        if (taxFeeReportBeanList.size() == 0) {
            viewPay.llTax.setVisibility(View.GONE);
        } else {
            setTaxAdapter();
        }
        return allTaxConfig;
    }

    /**
     * Creates the fee adapter once over the shared report list and refreshes it on later passes.
     * Its edit callback keeps additionArrays in step with the new amounts.
     */
    private void setAdditionalAdapter() {
        if (additionalAdapter == null) {
            additionalAdapter = new AdditionalAdapter(additionalFeeReportBeanList, new AdditionalAdapter.EtChangeListener() {
                @Override
                public void changeAmount(int position, long amount, boolean interService, boolean interTax) {
                    long temp = additionalFeeReportBeanList.get(position).additionalAmount;
                    additionalFeeReportBeanList.get(position).additionalAmount = amount;
                    long equal = amount - temp;
                    additionArrays[ADDITION_SELF] += equal;
                    if (interService) {
                        additionArrays[ADDITION_SERVICE_INCLUDE] += equal;
                    }
                    if (interTax) {
                        additionArrays[ADDITION_TAX_INCLUDE] += equal;
                    }
                    // The service fee, tax and amount due are recomputed from the adjusted sums,
                    // and the secondary screen is updated.
                    refreshAfterAdditionChanged();
                    sendCapitalDataToPresentation();
                }
            });
            viewPay.rvAdditional.setAdapter(additionalAdapter);
        } else {
            additionalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the tax adapter once over the shared tax list, then only notifies it of changes.
     */
    private void setTaxAdapter() {
        if (taxAdapter == null) {
            taxAdapter = new TaxAdapter(taxFeeReportBeanList);
            viewPay.rvTax.setAdapter(taxAdapter);
        } else {
            taxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Amount the customer must pay before subtracting payments: needPayAmount, or 0 for a free
     * order.
     */
    private long getRealNeedPay() {
        long realPay = 0;
        if (orderDiscountType == -1) {
            realPay = needPayAmount;
        } else if (orderDiscountType == 1 || orderDiscountType == 2) {
            realPay = needPayAmount;
        } else if (orderDiscountType == 3) {
            realPay = 0;
        }
        return realPay;
    }

    /**
     * 计算并更新应该收取的金额
     */
    private void refreshAmount() {
        // Recomputes what is still owed and the change due from needPayAmount and allPayedAmount,
        // then writes every total on both panels. It also clears discountChangeAmount when no
        // discount is active.
        long payRealAmount = 0;
        if (orderDiscountType == -1) {
            payRealAmount = needPayAmount;
            // With no discount active, the displayed order discount is forced to zero.
            discountChangeAmount = 0;
        } else if (orderDiscountType == 1 || orderDiscountType == 2) {
            payRealAmount = needPayAmount;
        } else if (orderDiscountType == 3) {
            // For a free order nothing is left to collect; the order discount shown stays the
            // dish amount waived, set in refreshDiscountAmount.
            payRealAmount = 0;
        }

        // Whatever has already been paid is subtracted from the amount due. A result at or below
        // zero marks the bill as settled. The overpaid part of a negative result is the change.
        long shouldPay = payRealAmount - allPayedAmount;
        //支付完毕
        if (shouldPay < 0.01) {
            // Nothing left to pay: the bill is settled and the remainder shown is clamped to zero.
            // Example: 1000000 due and 1200000 paid gives a remainder of -200000 and a change of
            // 200000.
            isPayFinish = true;
            if (shouldPay < 0) {
                changeAmount = -shouldPay;
            } else {
                changeAmount = 0;
            }
            shouldPay = 0;
        } else {
            // Still owing: no change, and leaving will prompt or block.
            changeAmount = 0;
            isPayFinish = false;
        }

        // Every figure below is divided by 10000 and formatted with this currency unit.
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        getBinding().tvTotalCount.setText(String.valueOf(totalOrderedCount));
        // The header total shows the dish total after dish-level discounts only, before fees and
        // tax.
        getBinding().tvTotalCheckOutAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) totalOrderedPayPrice / 10000));

        viewPay.tvMenuTotalPrice.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) totalOrderedPayPrice / 10000));
        viewPay.tvExtra.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) allAdditionalAmount / 10000));
        viewPay.tvTax.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) allTaxAmount / 10000));
        // Dish-level discount shown here is the price total minus the pay total, separate from the
        // order-level discount.
        viewPay.tvMenuDiscount.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) (totalOrderedPrice - totalOrderedPayPrice) / 10000));
        // This field shows the service fee amount.
        viewPay.tvMenuPreferential.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) serviceFeeAmount / 10000));
        viewPay.tvMenuToPay.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) needPayAmount / 10000));

        viewPay.tvCheckoutReceived.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) allPayedAmount / 10000));
        viewPay.tvShouldPayExist.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) shouldPay / 10000));
        viewPay.tvChangedAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) changeAmount / 10000));
        viewPay.tvPayAmountNeed.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) shouldPay / 10000));
        // Pre-fills the amount keypad with the remaining amount, so a single tap pays the rest.
        viewPay.viewSimpleCount.setFirstCount((double) shouldPay / 10000);
        viewPay.tvDiscountChangeAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, (double) discountChangeAmount / 10000));

    }

    /**
     * 发送结算相关数据给副屏
     */
    private void sendCapitalDataToPresentation() {
        //展示价格信息
        SubCommitBean subCommitBean = new SubCommitBean();
        // Sends the current breakdown to the secondary screen. Unlike the main panel, the
        // still-owed value is not clamped and can be negative when overpaid.
        subCommitBean.setTotalDishPrice(totalOrderedPrice);
        subCommitBean.setDishDiscountAmount(totalOrderedPrice - totalOrderedPayPrice);
        subCommitBean.setOrderDiscountAmount(discountChangeAmount);
        subCommitBean.setServiceFeeAmount(serviceFeeAmount);
        subCommitBean.setTaxFeeAmount(allTaxAmount);
        subCommitBean.setExtraFeeAmount(allAdditionalAmount);
        // A free order reports 0 as the amount due.
        long realNeedPay = getRealNeedPay();
        subCommitBean.setNeedPayAmount(realNeedPay);
        subCommitBean.setStillShouldPayAmount(realNeedPay - allPayedAmount);
        subCommitBean.setChangeAmount(changeAmount);
        subCommitBean.setPayedList(payedListBeans);

        // The bean is wrapped as a checkout update for the presentation manager.
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_COMMIT, subCommitBean));
    }

    /**
     * The parameter is the order's detail groups and shadows the orderInfo field. Items from
     * approved groups are copied into the list the adapter holds.
     */
    private void initOrderedAdapter(List<OrderDetailBean> orderInfo) {
        // Logs the group count and, when the list is not empty, the first group's lot time.
        XLog.i(TAG + "initData: orderInfo = " + orderInfo.size() + "\t test = " + (orderInfo.isEmpty() ? "" : orderInfo.get(0).getLotTime()));

        if (orderedItemBeans == null) {
            orderedItemBeans = new ArrayList<>();
        }
        // Cleared in place so the existing adapter sees the new contents.
        orderedItemBeans.clear();
        for (OrderDetailBean itemBean : orderInfo) {
            if (itemBean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {//在点单成功后加入总点单价格
                orderedItemBeans.addAll(itemBean.getItem());
            }
        }

        // The adapter is created on the first load and only notified on reloads.
        if (orderedAdapter == null) {
            orderedAdapter = new OrderedAdapter(orderedItemBeans);
            getBinding().rvUploadGoods.setAdapter(orderedAdapter);
        } else {
            orderedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus subscriber; a RefreshShowCapitalBean event resends the current breakdown to the
     * secondary screen.
     */
    @Subscribe
    public void getData(RefreshShowCapitalBean refreshShowCapitalBean) {
        sendCapitalDataToPresentation();
    }

    private void setUpPayType() {
        // The adapter gets this activity as its click listener, so pay-type taps arrive in onClick
        // with the ll_pay_type id.
        payTypeAdapter = new PayTypeAdapter(storeConfigBean.getPayTypeListBeanList(), this);
        payTypeAdapter.setEmptyView(R.layout.view_data_empty);
        viewPay.rvPayType.setAdapter(payTypeAdapter);
    }

    /**
     * Unregisters from EventBus and cancels a pending order load before closing, so no callback
     * reaches a finished screen.
     */
    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        if (disposableGetOrder != null && !disposableGetOrder.isDisposed()) {
            disposableGetOrder.dispose();
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        // Kill order: every shown payment is summed as the refund amount. Cancel code 6 is sent
        // when there are no payments and 7 otherwise, and the result is BACK_CANCEL.
        if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_kill_order) {
            boolean isEmpty = payedListBeans.size() == 0;
            long refundAmount = 0;
            if (!isEmpty) {
                for (PayedListBean payedListBean : payedListBeans) {
                    refundAmount += payedListBean.getTotalAmount();
                }
            }
            cancelOrder(isEmpty, refundAmount, true);
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.ll_menu_order_back || v.getId() == com.selvero.xyxpos.menu.R.id.tv_add_goods) {
            if (!needCancel) {
                finish();
                return;
            }

            // A partly paid bill cannot be left; the cashier must finish or refund first.
            if (allPayedAmount > 0 && !isPayFinish) {
                Toaster.show(getString(R.string.app_reason_part_pay));
            } else {
                // A settled bill is submitted to the server on exit.
                if (isPayFinish) {
                    commitOrder();
                } else {
                    // Unpaid bill: without payment records the order is cancelled at once; with
                    // records a manager password is required before cancelling.
                    boolean isEmpty = payedListBeans.size() == 0;
                    long refundAmount = 0;
                    if (!isEmpty) {
                        for (PayedListBean payedListBean : payedListBeans) {
                            refundAmount += payedListBean.getTotalAmount();
                        }
                    }

                    if (isEmpty) {
                        cancelOrder(isEmpty, refundAmount, false);
                    } else {
                        // Copies are effectively final so the anonymous listener can capture them.
                        long finalRefundAmount = refundAmount;
                        boolean finalIsEmpty = isEmpty;
                        PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                            @Override
                            public void onVerifySuccess() {
                                cancelOrder(finalIsEmpty, finalRefundAmount, false);
                                PasswordDialogManager.newInstance().dismissDialog();
                            }

                            @Override
                            public void onVerifyFail() {
                                Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                            }

                            @Override
                            public void onVerifyCancel() {

                            }
                        }, false, false);

                    }
                }
            }
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_ensure_checkout) {
            // Requires an amount in the keypad.
            if (TextUtils.isEmpty(viewPay.viewSimpleCount.getCount())) {
                Toaster.show(getString(R.string.app_input_pay_amount));
                return;
            }
            // A pay type must already be chosen, because the keypad panel is shown only after one
            // is picked.
            String payType = selectedPayType.getPayConfType();
            long shouldPay = StringUtils.parseDouble(viewPay.viewSimpleCount.getCount());

            if (TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")) {//gem支付
                // For these two QR types, amounts below BaseConfig.MIN_GEM_QR_PRICE are refused
                // before any request is sent.
                if (shouldPay < BaseConfig.MIN_GEM_QR_PRICE) {
                    Toaster.show(StringUtils.getString(R.string.pay_too_small_gem_price));
                    return;
                }
            }

            // Checkout type 1 is sent with the payment unless the check below sets 2.
            int checkoutType = 1;
            if (TextUtils.equals(payType, "org_pay_wechat_scan")
                    || TextUtils.equals(payType, "org_pay_ali_scan")
                    || TextUtils.equals(payType, "org_pay_gemAggregate")
                    || TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")) {//包含聚合支付
                if (TextUtils.equals(payType, "org_pay_cashlez_qris")|| TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {//cashlez支付
                    checkoutType = 2;
                }
            }

            // Start time lets a fast response keep the loading dialog up for a measured time.
            long startTime = System.currentTimeMillis();

            // QR types show a preview dialog at once, before the server answers; other types show
            // the loading dialog.
            if (TextUtils.equals(payType, "org_pay_wechat_scan")
                    || TextUtils.equals(payType, "org_pay_ali_scan")
                    || TextUtils.equals(payType, "org_pay_gemAggregate")
                    || TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")
                    || TextUtils.equals(payType, "org_pay_cashlez_qris") || TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {//二维码类支付，先展示二维码弹窗
                PayCodeBean orderInfoBean = new PayCodeBean();
                orderInfoBean.setPreShow(true);
                orderInfoBean.setTotalAmount(shouldPay);
                orderInfoBean.setPayType(payType);
                orderInfoBean.setPayName(selectedPayType.getPayConfName());
                showWxQRDialog(orderInfoBean);
            } else {
                showLoggingDialog();
            }

            // Payment request with the summary id, the amount, and the chosen type and name. The
            // subscribeOn and observeOn calls put the work on io and the handling on the main
            // thread.
            CommonHttpUtil.payOrder(simpleOrderListBean.getId(), shouldPay, selectedPayType.getPayConfType(), checkoutType, selectedPayType.getPayConfName())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<PayCodeBean>() {
                @Override
                protected void onSuccess(BaseEntity<PayCodeBean> response) throws Exception {
                    // QR types replace the preview with the server's code and show it on the
                    // secondary screen. Their completion comes later through the PayQRDialog
                    // callback, which reloads the order.
                    if (TextUtils.equals(payType, "org_pay_wechat_scan")
                            || TextUtils.equals(payType, "org_pay_ali_scan")
                            || TextUtils.equals(payType, "org_pay_gemAggregate")
                            || TextUtils.equals(payType, "org_pay_gemAggregate_ali")
                            || TextUtils.equals(payType, "org_pay_gemAggregate_wechat")
                            || TextUtils.equals(payType, "org_pay_cashlez_qris")
                            || TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {//包含聚合支付
                        PayCodeBean payCodeBean = response.getData();
                        payCodeBean.setPreShow(false);
                        showWxQRDialog(payCodeBean);
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_PAY, payCodeBean));
                        return;
                    }
                    long nowTime = System.currentTimeMillis();
                    // A response within 2000 ms passes its elapsed time to delayDismiss; slower
                    // ones close the dialog at once.
                    if ((nowTime - startTime) < 2000) {
                        dismissLoggingMessage(true, nowTime - startTime);
                    } else {
                        dismissLoggingMessage(false, 0);
                    }

                    Toaster.show(getString(R.string.app_pay_success));

                    if (payedListBeans == null) {
                        payedListBeans = new ArrayList<>();
                    }
                    // Non-QR payments are recorded locally with status 1 and the server's pay
                    // number, so they count toward allPayedAmount without a reload.
                    PayedListBean payedListBean = new PayedListBean(1, selectedPayType.getPayConfName(), (shouldPay), LibAppUtils.getTime(), response.getData().getPayNo());
                    payedListBeans.add(payedListBean);
                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                    viewPay.llPayCount.setVisibility(View.GONE);
                    refreshPayedAdapter();
                    allPayedAmount = getAllByPayed();
                    refreshAmount();
                    sendCapitalDataToPresentation();
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    super.onFailure(e, isNetWorkError);
                    dismissLoggingMessage(false, 0);
                    // A failed payment also closes the QR preview if it is showing.
                    if (payQRDialog != null) {
                        if (payQRDialog.isShowing()) {
                            payQRDialog.dismiss();
                        }
                    }
                }
            });
        } else if (v.getId() == R.id.ll_pay_type) {
            // Each pay-type row carries its PayTypeListBean as the view tag.
            PayTypeListBean payTypeListBean = (PayTypeListBean) v.getTag();
            // Selecting a different type switches to it; tapping the selected type again deselects
            // it.
            if (selectedPayType == null || payTypeListBean.getId() != selectedPayType.getId()) {
                selectedPayType = payTypeListBean;
            } else {
                selectedPayType = null;
            }

            if (selectedPayType == null) {
                // With nothing selected the adapter highlight is cleared and the payed list is
                // shown again.
                payTypeAdapter.setSelectedPosition(-1);
                payTypeAdapter.notifyDataSetChanged();
                viewPay.rlPayedList.setVisibility(View.VISIBLE);
                viewPay.llPayCount.setVisibility(View.GONE);
            } else {
                // After the bill is settled, choosing a type changes only the selection and opens
                // no payment UI.
                if (!isPayFinish) {//未结算完毕
                    String payType = this.selectedPayType.getPayConfType();
                    // Member balance opens MemberPayDialog for the remaining amount instead of the
                    // keypad.
                    if (StringUtils.equals(payType, "org_pay_member_balanceDeduction")) {
                        viewPay.llPayCount.setVisibility(View.GONE);
                        viewPay.rlPayedList.setVisibility(View.VISIBLE);
                        // The dialog and its callback are built once. Its payResult appends the
                        // record and refreshes the totals like a local payment.
                        if (memberPayDialog == null) {
                            memberPayDialog = new MemberPayDialog(this, new MemberPayDialog.PayResultCallBack() {
                                @Override
                                public void payResult(boolean success, PayTypeListBean payType, PayedListBean payedListBean) {
                                    if (success) {
                                        Toaster.show(getString(R.string.app_pay_success));

                                        if (payedListBeans == null) {
                                            payedListBeans = new ArrayList<>();
                                        }

                                        payedListBeans.add(payedListBean);
                                        viewPay.rlPayedList.setVisibility(View.VISIBLE);
                                        viewPay.llPayCount.setVisibility(View.GONE);
                                        refreshPayedAdapter();
                                        allPayedAmount = getAllByPayed();
                                        refreshAmount();
                                        sendCapitalDataToPresentation();
                                    }
                                }

                                @Override
                                public void showMemberDetail(MemberBean memberBean) {
                                    // The member's details and the remaining amount are mirrored
                                    // on the secondary screen while the dialog runs.
                                    PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_PAY, memberBean, Long.valueOf(getRealNeedPay() - allPayedAmount)));
                                }

                                @Override
                                public void hideMemberDetail() {
                                    PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
                                }
                            }
                            );
                        }
                        // Remaining amount = amount due (0 for a free order) minus the amount
                        // already paid.
                        memberPayDialog.setPayData(this.selectedPayType, simpleOrderListBean.getId(), getRealNeedPay() - allPayedAmount);
                        memberPayDialog.show();
                    } else {
                        // Other types show the keypad panel, and refreshAmount pre-fills it with
                        // the remaining amount.
                        viewPay.llPayCount.setVisibility(View.VISIBLE);
                        viewPay.rlPayedList.setVisibility(View.GONE);
                        viewPay.tvPayType.setText(this.selectedPayType.getPayConfName());
                        refreshAmount();

                        // Choosing cash also opens the cash drawer.
                        if (StringUtils.equals(payType, "org_pay_cash")) {
                            PrintUtil.getInstance().openCashDrawer();
                        }
                    }
                }
            }
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_continue) {
            //判断继续是否需要提示
            if (!isPayFinish) {
                showJudge();
            } else {
                commitOrder();
            }
        } else if (v.getId() == R.id.tv_revoke_pay) {
            // Only payments with status 1 can be refunded, and the payment bean comes from the
            // view tag.
            PayedListBean payedListBean = (PayedListBean) v.getTag();
            if (payedListBean.getPayStatus() == 1) {
                showRefundWxDialog(payedListBean);
            }

        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_print_payed_action) {
            // Prints bill-related output code 4 for this order.
            PrintManager.getInstance().printBillRelated(4, simpleOrderListBean.getId(), -1);
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_discount) {
            // The discount button needs a manager password. With no discount or a free order it
            // opens the discount dialog; with a rate or fixed discount it removes the stored
            // discount from both stores and recomputes.
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    if (orderDiscountType == -1 || orderDiscountType == 3) {
                        showDiscountDialog();
                    } else {
                        orderDiscountType = -1;
                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(orderInfo.getId());
                        ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(orderInfo.getId());
                        refreshDiscountAmount();
                    }
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                }

                @Override
                public void onVerifyCancel() {

                }
            }, false, false);
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_free) {
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    // Toggles free-order mode. The current amount due is recorded as the waived
                    // amount in the stored discount detail, and turning it off removes that detail
                    // from both stores.
                    long freeAmount = needPayAmount;
                    if (orderDiscountType == 3) {
                        orderDiscountType = -1;
                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(orderInfo.getId());
                        ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(orderInfo.getId());
                    } else {
                        orderDiscountType = 3;
                        BillDiscountDetailBean billDiscountDetailBean = new BillDiscountDetailBean(orderInfo.getId(), 0, StringUtils.getString(R.string.discount_type_free), freeAmount, System.currentTimeMillis(), orderDiscountType);
                        ExtraInfoDBUtil.insertBillDiscountDetail(billDiscountDetailBean);
                        ExtraInfoUtil.getInstance().insertBillDiscountDetail(billDiscountDetailBean);
                    }
                    // Recomputing zeroes fees and tax for a free order, or restores them when free
                    // mode is turned off.
                    refreshDiscountAmount();
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                }

                @Override
                public void onVerifyCancel() {

                }
            }, false, false);
        } else if (v.getId() == com.selvero.xyxpos.menu.R.id.tv_open_cash_drawer) {
            // Opening the drawer by hand needs a manager password.
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    PrintUtil.getInstance().openCashDrawer();
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    Toaster.show(StringUtils.getString(R.string.app_password_error_try_again));
                }

                @Override
                public void onVerifyCancel() {

                }
            }, false, false);
        }
    }

    /**
     * Highlights the discount button for types 1 and 2 and the free button for type 3; both stay
     * plain when there is no discount.
     */
    private void showDiscountDetail() {
        boolean isDiscount = false;
        boolean isFree = false;
        if (orderDiscountType == 1 || orderDiscountType == 2) {
            isDiscount = true;
        } else if (orderDiscountType == 3) {
            isFree = true;
        }
        viewPay.tvDiscount.setTextColor(getResources().getColor(isDiscount ? R.color.color_ff5c00 : R.color.color_828487));
        viewPay.tvFree.setTextColor(getResources().getColor(isFree ? R.color.color_ff5c00 : R.color.color_828487));
        viewPay.tvDiscount.setBackground(getResources().getDrawable(isDiscount ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));
        viewPay.tvFree.setBackground(getResources().getDrawable(isFree ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));
    }

    /**
     * The dialog is created once. Its callback stores the chosen discount in both stores and
     * reruns the amount chain.
     */
    private void showDiscountDialog() {
        if (dialogDiscount == null) {
            dialogDiscount = new DialogDiscount(this, new DialogDiscount.OnDiscountListener() {
                @Override
                public void onDiscount(double realDiscount, double changeAmount, int discountType, String discountName) {
                    orderDiscountType = discountType;
                    BillDiscountDetailBean billDiscountDetailBean = new BillDiscountDetailBean(orderInfo.getId(), discountType, discountName, changeAmount, System.currentTimeMillis(), orderDiscountType);
                    ExtraInfoDBUtil.insertBillDiscountDetail(billDiscountDetailBean);
                    ExtraInfoUtil.getInstance().insertBillDiscountDetail(billDiscountDetailBean);
                    refreshDiscountAmount();
                }
            });
        }
        // The dialog works from the dish total after dish-level discounts, the same base
        // refreshDiscountAmount applies it to.
        dialogDiscount.setForeAmount(totalOrderedPayPrice);
        dialogDiscount.show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(boolean isEmpty, long refundAmount, boolean isBackCancel) {
        // Cancel code 6 when no payments exist and 7 when some do, with the refund amount. On
        // success it refreshes inventory, removes local member-pay and discount records for the
        // order, sets the result and closes.
        CommonHttpUtil.cancelOrder(simpleOrderListBean.getId(), "", isEmpty ? 6 : 7, refundAmount).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(BaseEntity<String> response) throws Exception {
                //取消订单，刷新库存
                EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
                ExtraInfoDBUtil.removeMemberPayListByOrderId(simpleOrderListBean.getId());
                ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(simpleOrderListBean.getId());

                // The kill-order button reports BACK_CANCEL; back and add-goods report BACK_ADD.
                setResult(isBackCancel ? BACK_CANCEL : BACK_ADD);
                PasswordDialogManager.newInstance().dismissDialog();
                finish();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The secondary screen is cleared when the checkout screen goes away.
        super.onDestroy();
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
    }

    private void showRefundWxDialog(PayedListBean payedListBean) {
        // Kept in a field because the dialog and its callback are built only once. The callback
        // reads this field, so it must be set before each show.
        refundPayedListBean = payedListBean;
        if (payRefundDialog == null) {
            payRefundDialog = new PayRefundDialog(this, new PayRefundDialog.OnRefundListener() {
                @Override
                public void refundSuccess() {
                    Toaster.show(StringUtils.getString(R.string.app_refund_pay_success));
                    // A refunded member-balance payment also fetches the member and records the
                    // refunded amount locally.
                    if (TextUtils.equals(refundPayedListBean.getPayType(), "org_pay_member_balanceDeduction")) {
                        getMemberInfo(refundPayedListBean.getCreateId(), refundPayedListBean.getTotalAmount());
                    }
                    // The order is reloaded so the payed list and totals reflect the refund.
                    getOrderInfoById();
                }
            });
        }
        payRefundDialog.setPayedBean(simpleOrderListBean.getId(), payedListBean, orderInfo.getTakeNoStr());
        payRefundDialog.show();
    }

    /**
     * Fetches the member and both subscribes and observes on io, since it only writes a
     * MemberPayBean to the local database and touches no views.
     */
    private void getMemberInfo(long memberId, long payAmount) {
        CommonHttpUtil.getMemberById(memberId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BaseObserver<MemberBean>() {
            @Override
            protected void onSuccess(BaseEntity<MemberBean> response) throws Exception {
                MemberBean data = response.getData();
                // Stores the member's identity, the refunded amount, the returned balance, a false
                // flag and the current time against this order.
                MemberPayBean memberPayBean = new MemberPayBean(orderInfo.getId(), data.getName(), data.getMobile(),
                        data.getUserNo(), data.getId(), payAmount, data.getBalance(), false, System.currentTimeMillis());
                ExtraInfoDBUtil.insertMemberPay(memberPayBean);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
            }
        });
    }

    /**
     * @param payCodeBean 二维码支付信息
     */
    private void showWxQRDialog(PayCodeBean payCodeBean) {
        // One dialog is reused for both the preview and the real code; each call replaces its
        // content.
        if (payQRDialog == null) {
            payQRDialog = new PayQRDialog(this, new PayQRDialog.OnPayListener() {
                @Override
                public void paySuccess() {
                    Toaster.show(StringUtils.getString(R.string.app_pay_success));
                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                    viewPay.llPayCount.setVisibility(View.GONE);
                    // On success the order is reloaded from the server instead of appending a
                    // local record.
                    getOrderInfoById();
                }

                @Override
                public void cancelPay() {
                    Toaster.show(StringUtils.getString(R.string.app_cancel_pay_success));
                    PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                    viewPay.llPayCount.setVisibility(View.GONE);
                }
            });
        }
        payQRDialog.setQR(payCodeBean, simpleOrderListBean.getId(), false, orderInfo.getTakeNoStr());
        payQRDialog.show();
    }

    /**
     * 结算订单
     */
    private void commitOrder() {
        // Settling needs the loaded order; before the first load completes this does nothing.
        if (orderInfo == null) {
            return;
        }
        // Sends the computed totals, the discount details and both report lists. The change amount
        // is sent as an absolute value.
        CommonHttpUtil.orderSquare(simpleOrderListBean.getId(), orderInfo.getOrderType(), 0, needPayAmount, allPayedAmount
                , serviceFeeAmount, Math.abs(changeAmount), orderDiscountType, discountChangeAmount, orderDiscountValue, additionalFeeReportBeanList, taxFeeReportBeanList)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(BaseEntity<String> response) throws Exception {
                Toaster.show(getString(R.string.app_balance_success));
                // A successful settlement prints output code 997, shows a success result on the
                // secondary screen, sets BACK_CANCEL and closes.
                PrintManager.getInstance().printBillRelated(997, simpleOrderListBean.getId(), -1);
                SubResultBean subResultBean = new SubResultBean();
                subResultBean.setResultType(ResultType.CHECK_OUT_SUCCESS);
                subResultBean.setCapital(0);
                PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));
                setResult(BACK_CANCEL);
                finish();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                super.onFailure(e, isNetWorkError);
            }
        });
    }

    /**
     * Confirmation shown when continuing without full payment; settlement happens only if the
     * cashier confirms.
     */
    private void showJudge() {
        if (dialogJudgeCommon == null) {
            dialogJudgeCommon = new DialogJudgeCommon(this, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isConfirmed) {
                    if (isConfirmed) {
                        commitOrder();
                    }
                }
            });
            // The title and message are set once, when the dialog is first built.
            dialogJudgeCommon.setMessageTitle(getString(R.string.app_notice), getString(R.string.app_judge_pay));
        }
        dialogJudgeCommon.show();
    }

    private void refreshPayedAdapter() {
        // A new adapter is built on each call over the current payed list, with this activity
        // handling revoke taps.
        payedListAdapter = new PayedListAdapter(payedListBeans, this);
        viewPay.rvPayedList.setAdapter(payedListAdapter);
        payedListAdapter.setEmptyView(R.layout.view_data_empty);
    }

    /**
     * Sums payment records with status 1 and returns 0 for a null or empty list.
     */
    private long getAllByPayed() {
        long payedAmount = 0;
        if (payedListBeans != null && payedListBeans.size() != 0) {
            for (PayedListBean payedListBean : payedListBeans) {
                if (payedListBean.getPayStatus() == 1) {
                    payedAmount += payedListBean.getTotalAmount();
                }
            }
            return payedAmount;
        } else {
            return payedAmount;
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. It reuses one dialog and sets
     * the paying text.
     */
    private void showLoggingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loggingDialog == null) {
                    loggingDialog = new LoggingDialog(MenuOrderActivity.this);
                }
                loggingDialog.setText(StringUtils.getString(R.string.app_paying));
                loggingDialog.show();
            }
        });
    }

    /**
     * Posts to the UI thread and does nothing if the dialog was never created or is hidden. With
     * needShowTime it passes the time to delayDismiss; otherwise it dismisses at once.
     */
    private void dismissLoggingMessage(boolean needShowTime, long time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XLog.i(TAG + "dismissLoggingMessage: ");
                if (loggingDialog == null) {
                    return;
                }
                if (loggingDialog.isShowing()) {
                    if (needShowTime) {
                        loggingDialog.delayDismiss(time);
                    } else {
                        loggingDialog.dismiss();
                    }

                }
            }
        });
    }
}
