/*
 * Runs the ordering and checkout screen for one dine-in table. A goods menu, filtered by root and
 * second-level categories or by search text, fills a local cart; the cart is then submitted as a
 * new order or as an extra batch on the existing one, and a checkout panel takes payments against
 * the server's bill. Money is kept as longs in units of 1/10000 of the currency and is divided by
 * 10000.0 only for display. getOrderInfoById loads the shown order and recomputes dish totals, the
 * order discount, additional fees, service fee and tax through refreshAfterAdditionChanged;
 * refreshAmount then paints the panel, and sendCapitalDataToPresentation sends the same figures to
 * the secondary screen. After a split, the table holds several child orders: io-thread callbacks
 * collect their bills into billOrderBeanList under the activity's monitor, and checkout walks that
 * list to move on to the next unpaid bill.
 */
package com.selvero.xyxpos.table.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.map.multi.RowKeyTable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.AdditionalAdapter;
import com.selvero.xyxpos.library.adapter.PayTypeAdapter;
import com.selvero.xyxpos.library.adapter.PayedListAdapter;
import com.selvero.xyxpos.library.adapter.TaxAdapter;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.bean.AdditionalFeeConfigsBean;
import com.selvero.xyxpos.library.bean.KDSInfoBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.OrderedDataBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.TaxFeeConfigsBean;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.extrainfo.BillDiscountDetailBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.library.bean.goods.EventGoodsUpdateBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.bean.goods.Sku;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.bean.table.ChildOrderBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.dialog.DialogDiscount;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.dialog.DialogRefund;
import com.selvero.xyxpos.library.dialog.LoggingDialog;
import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;
import com.selvero.xyxpos.library.dialog.MemberPayDialog;
import com.selvero.xyxpos.library.dialog.PayQRDialog;
import com.selvero.xyxpos.library.dialog.PayRefundDialog;
import com.selvero.xyxpos.library.dialog.StandardDialog;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.RefreshShowCapitalBean;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubCommitBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishResultBean;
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
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.calculator.OrderCalculator;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.table.adapter.ChildOrderSortAdapter;
import com.selvero.xyxpos.table.adapter.OrderedGoodsAdapter;
import com.selvero.xyxpos.table.adapter.TableGoodsAdapter;
import com.selvero.xyxpos.table.adapter.TableGoodsTypeAdapter;
import com.selvero.xyxpos.table.adapter.TableOrderAdapter;
import com.selvero.xyxpos.table.databinding.ActivityTableOrderBinding;
import com.selvero.xyxpos.table.databinding.LayoutTableCheckoutBinding;
import com.selvero.xyxpos.table.dialog.ChangeSelectedDialog;
import com.selvero.xyxpos.table.dialog.DialogChangeRemark;
import com.selvero.xyxpos.table.dialog.DialogChangeTableNumber;
import com.selvero.xyxpos.table.dialog.SplitOrderDialog;
import com.selvero.xyxpos.table.dialog.TableChangeDialog;
import com.selvero.xyxpos.table.http.TableHttpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the single click listener for its own views and for every adapter and dialog that is
 * given this, so onClick dispatches on view id. It also receives cart row changes from
 * TableOrderAdapter and pull-to-refresh from the goods list.
 */
public class TableOrderActivity extends BaseActivity<ActivityTableOrderBinding> implements View.OnClickListener,
        TableOrderAdapter.GoodsSelectCountListener, SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "TableOrderActivity";
    /**
     * Binding of the checkout panel inside the main layout. initView fetches it, so any fee, tax
     * or amount code that writes to viewPay must run after that call.
     */
    private LayoutTableCheckoutBinding viewPay;
    /**
     * Cart of goods and packages not yet submitted, newest first because new rows are inserted at
     * index 0. The same UploadBean objects are also stored in selectedGoods and selectedPackage,
     * which is how indexOf finds a row again.
     */
    private ArrayList<UploadBean> orderInfoBeanList = new ArrayList<>(); //存放已选择的商品
    /**
     * Index into the cart: row key is the goods id, column key is "goods" for a plain item or the
     * SKU's specification names, so two specifications of one goods are separate rows.
     */
    private RowKeyTable selectedGoods = new RowKeyTable<>(); // 已选的商品
    /**
     * Same index for packages, keyed by package id with the fixed column "package".
     */
    private RowKeyTable selectedPackage = new RowKeyTable<>();//已选的套餐
    private long shopId;
    private TableInfoBean tableInfoBean;
    private int deviceType;
    private OrderCalculator orderCalculator;

    /**
     * True while the checkout panel replaces the goods area. In that state the place/add button
     * leads back to the goods instead of submitting.
     */
    private boolean isCheckout = false;

    /*   订单属性*/
    private boolean hasOrder;//是否有订单
    private TableGoodsTypeAdapter goodsTypeAdapter;//商品类型
    private TableGoodsTypeAdapter goodsSecondaryTypeAdapter;//商品二级类型
    private TableGoodsAdapter goodsAdapter;//商品信息
    private OrderedGoodsAdapter orderedGoodsAdapter;

    private TableOrderAdapter tableOrderAdapter;//待下单的商品展示

    /**
     * Flattened rows for the ordered-goods list: one OrderedDataBean header per batch, followed by
     * that batch's items. initOrderedAdapter rebuilds it in place.
     */
    private List<JSectionEntity> orderedSelections = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;
    private AdditionalAdapter additionalAdapter;
    private TaxAdapter taxAdapter;
    private PayedListAdapter payedListAdapter;

    private List<AdditionalFeeReportBean> additionalFeeReportBeanList = new ArrayList<>();
    private List<TaxFeeReportBean> taxFeeReportBeanList = new ArrayList<>();
    private List<PayedListBean> payedListBeans = new ArrayList<>();

    /**
     * Cart totals from setOrderInfoAdapter. totalPrice sums base price times quantity, and
     * totalPayPrice sums the discounted row amounts.
     */
    private long totalPrice;//总价
    private long totalPayPrice;//需要支付的值
    private int totalCount;//商品总数

    /**
     * Totals of approved ordered items only. They are set from orderCalculator when the order
     * loads, or recounted by refreshDiscountAmount.
     */
    private long totalOrderedPrice;//已下单的原始价格
    private long totalOrderedPayPrice;//已下单的折扣后价格
    private int totalOrderedCount;//已下单的商品总数

    /**
     * These fee figures are rebuilt by refreshAfterAdditionChanged. needPayAmount is their sum
     * with afterDiscountNeedPayAmount.
     */
    private long allAdditionalAmount;//总附加费
    private long allTaxAmount;//总税额
    private long serviceFeeAmount;//服务费

    private long needPayAmount;//总需支付额
    private long allPayedAmount;//支付的总额

    /**
     * Overpayment owed back to the guest. refreshAmount keeps it at 0 or above.
     */
    private long changeAmount;//找零
    private boolean isPayFinish;//是否完成支付

    /**
     * Order shown and paid on this screen: the first child order after a split, otherwise the
     * table's own order. 0 means there is nothing to load.
     */
    private long currentOrderId;

    /**
     * Diner count picked in the dialog. It is held here until changeDeskInfo succeeds, and only
     * then written into tableInfoBean.
     */
    private int changedNumber;

    private PayTypeListBean selectedPayType;//当前已经选择的支付方式
    private LoggingDialog loggingDialog;
    /**
     * Subscription of the newest getOrderInfoById request. A newer request disposes it so an older
     * reply cannot overwrite fresher data; finish disposes it as well.
     */
    private Disposable disposableGetOrder;

    /**
     * Child orders shown as tabs. ChildOrderSortAdapter wraps this same list object, so the list
     * is cleared and refilled rather than replaced.
     */
    private List<ChildOrderBean> childOrderBeanList = new ArrayList<>();

    private ChangeSelectedDialog changeSelectedDialog;
    private ChildOrderSortAdapter childOrderSortAdapter;//子订单

    /*
     * 用于下单提交数据映射附加费用的临时数据
     * */
    private static int ADDITION_SELF = 0;//附加费自身金额总和
    private static int ADDITION_SERVICE_INCLUDE = 1;//附加费-服务费的总和
    private static int ADDITION_TAX_INCLUDE = 2;//附加费-税的总和
    private long afterDiscountNeedPayAmount;//打折后的订单原价
    /**
     * Running totals indexed by the ADDITION_ constants: all additional fees, the part that
     * belongs in the service-fee base, and the part that belongs in the tax base.
     * changeAdditionalAmount replaces the whole array, while a manual row edit only shifts it by
     * the difference.
     */
    private long[] additionArrays = {0, 0, 0};
    /**
     * Amount the order discount takes off the discounted dish total. It is shown in the panel and
     * sent on checkout.
     */
    private long discountChangeAmount;
    /**
     * -1 means no order discount, 1 a fixed amount off, 2 a percentage off and 3 a free order,
     * matching the branches in refreshDiscountAmount.
     */
    private int orderDiscountType = -1;

    private PayRefundDialog payRefundDialog;
    private PayedListBean refundPayedListBean;//当前退款的支付记录
    /**
     * Decides which action the shared confirm dialog runs on OK. It is set on every
     * showJudgeDialog call because the dialog and its listener are built once and reused.
     */
    private int currentJudgeType;
    private StoreConfigBean storeConfigBean;
    private StandardDialog standardDialog;
    private static final int JUDGE_TYPE_COMMIT = 0;
    private static final int JUDGE_TYPE_DISCOUNT = 1;
    private static final int JUDGE_TYPE_REFUND_QRIS_CDCP_GEM = 2;

    private PayQRDialog payQRDialog;
    private BillOrderBean currentBillOrderBean;
    private DialogRefund dialogRefund;
    private TableChangeDialog tableChangeDialog;
    private DialogJudgeCommon dialogJudgeCommon;
    private DialogChangeRemark dialogChangeRemark;
    private DialogChangeTableNumber dialogChangeTableNumber;
    private DialogDiscount dialogDiscount;
    private MemberPayDialog memberPayDialog;
    /**
     * For type 2 this is the rate as a fraction (0.2 for a rate text of 20); for type 1 it is the
     * amount off in 1/10000 units; otherwise 0. It is sent on checkout.
     */
    private double orderDiscountValue;
    private SplitOrderDialog splitOrderDialog;

    /**
     * Bills of every order on the table, filled by io-thread callbacks. Every read and write takes
     * the activity's monitor, either in a synchronized block or through insertBillToList.
     */
    private List<BillOrderBean> billOrderBeanList = new ArrayList<>();
    /**
     * True when any loaded batch is neither approved nor refused. Checkout is refused while this
     * holds.
     */
    private boolean hasApprovingOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = BaseApplication.baseApplication.getShopId();
        // initView has to come first because it fetches viewPay, which the amount and fee code
        // below writes to.
        initView();
        deviceType = BaseApplication.baseApplication.getDeviceType();
        // Waiter devices lose the checkout, reprint and cash drawer buttons; the rest of the
        // screen stays the same.
        boolean isWaiter = (deviceType == HttpMethodParams.Device.Value.Type.WAITER);//1 为服务员端
        deviceType = BaseApplication.baseApplication.getDeviceType();
        if (isWaiter) {
            getBinding().tvCheckOut.setVisibility(View.GONE);
            getBinding().tvReprint.setVisibility(View.GONE);
            getBinding().tvOpenCashDrawer.setVisibility(View.GONE);
        }
        getBinding().tvPersona.setText(getString(isWaiter ? R.string.app_waiter : R.string.app_cashier));
        // storeConfigBean must be set before setUpPayType, which dereferences it, and before the
        // calculator is built from it.
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        orderCalculator = new OrderCalculator(storeConfigBean);

        // The caller must pass the table as a Serializable extra named tableInfo. Every step after
        // this reads tableInfoBean and fails on null without it.
        tableInfoBean = (TableInfoBean) getIntent().getExtras().getSerializable("tableInfo");
        if (storeConfigBean != null) {
            getBinding().tvCashierName.setText(storeConfigBean.getEmployeeInfoBean().getEmployeeName());
        }
        // Setup order is header first, then the menu and pay types, and last the orders. The
        // orders start network requests whose replies expect the adapters and views above to
        // exist.
        refreshTableView();
        reShowGoodsInfo();
        setUpPayType();
        initOrderBeans();
        getBinding().tvTableName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Registers for pushed commands, which are handled in onReceiveCMD; onDestroy removes this
        // callback.
        CMDManager.getInstance().addCallback(this);
    }

    private void initOrderBeans() {
        // After a split, the first child order is shown first. Otherwise the table's single order
        // id is used, and that id may be 0 for a table that was opened but has no order yet.
        if (tableInfoBean.getChildOrders() != null && tableInfoBean.getChildOrders().size() != 0) {
            childOrderBeanList.clear();
            childOrderBeanList.addAll(tableInfoBean.getChildOrders());
            setChildOrderAdapter();
            currentOrderId = childOrderBeanList.get(0).getOrderId();
        } else {
            currentOrderId = tableInfoBean.getOrderId();
        }
        // Cleared under the same lock that insertBillToList takes, because replies from an earlier
        // getBillOrderList call may still be arriving on io threads.
        synchronized (this) {
            billOrderBeanList.clear();
        }
        // refreshData loads the shown order for the UI, while getBillOrderList fetches every
        // order's bill in the background for the split dialog and checkout.
        refreshData();
        getBillOrderList();
    }

    private void initView() {
        viewPay = getBinding().viewPay;

        // The goods grid has three columns; the pay type grid below uses the same layout, and the
        // category rows scroll horizontally.
        getBinding().rvMenu.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        getBinding().rvMenuType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewPay.rvAdditional.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        viewPay.rvTax.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getBinding().rvSecondaryMenuType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        getBinding().rvChildOrders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvOrderedGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().rvToOrderGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        viewPay.rvPayType.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        viewPay.rvPayedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getBinding().llTableOrderBack.setOnClickListener(this);
        getBinding().tvChangeTable.setOnClickListener(this);
        getBinding().tvPlaceOrAdd.setOnClickListener(this);
        getBinding().tvCheckOut.setOnClickListener(this);
        getBinding().tvPersonModification.setOnClickListener(this);
        getBinding().tvKillOrder.setOnClickListener(this);
        getBinding().tvSplitOrder.setOnClickListener(this);
        getBinding().tvOrderRemark.setOnClickListener(this);
        getBinding().tvUrge.setOnClickListener(this);
        getBinding().tvOpenCashDrawer.setOnClickListener(this);

        viewPay.tvEnsureCheckout.setOnClickListener(this);
        viewPay.tvContinue.setOnClickListener(this);
        viewPay.tvPrintPayedAction.setOnClickListener(this);
        viewPay.tvDiscount.setOnClickListener(this);
        viewPay.tvFree.setOnClickListener(this);

        getBinding().swipTableGoods.setOnRefreshListener(this);
        getBinding().swipTableGoods.setColorSchemeResources(//刷新的圆圈动画颜色
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        // Search is debounced. Any text hides both category rows and lists the on-shelf goods that
        // match it; clearing the text restores the category view, starting from the first root
        // category.
        getBinding().etSearch.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence text) {
                if (TextUtils.isEmpty(text)) {
                    getBinding().rvMenuType.setVisibility(View.VISIBLE);
                    getBinding().rvSecondaryMenuType.setVisibility(View.VISIBLE);
                    reShowGoodsInfo();
                } else {
                    getBinding().rvMenuType.setVisibility(View.GONE);
                    getBinding().rvSecondaryMenuType.setVisibility(View.GONE);
                    List<MultiItemEntity> orderInfoBeans = CategoryAndGoodsUtil.getInstance().getOnShelfGoodsByString(text.toString());
                    setMenuInfoAdapter(orderInfoBeans);
                }
            }
        });
    }

    private void refreshTableView() {
        // Real status 2 starts the dining timer from the table's createTime. For example, a table
        // created 45 minutes ago gives 2700000 ms, which is passed as 2700 seconds.
        if (tableInfoBean.getRealStatus() == 2) {
            long eatTime = System.currentTimeMillis() - TimeUtils.string2Millis(tableInfoBean.getCreateTime());
            getBinding().tvEatTime.setVisibility(View.VISIBLE);
            getBinding().tvEatTime.setCurrentTime(eatTime / 1000);
            getBinding().tvEatTime.startTimer();
        } else {
            getBinding().tvEatTime.setVisibility(View.GONE);
            getBinding().tvEatTime.pauseTimer();
        }
        getBinding().tvTableName.setText(tableInfoBean.getDeskName());
    }

    private void setChildOrderAdapter() {
        // The adapter is created once over childOrderBeanList. Later calls only notify it, which
        // works because the same list object is kept.
        if (childOrderSortAdapter == null) {
            childOrderSortAdapter = new ChildOrderSortAdapter(childOrderBeanList, this);
            getBinding().rvChildOrders.setAdapter(childOrderSortAdapter);
        } else {
            childOrderSortAdapter.notifyDataSetChanged();
        }
    }

    private void setAdditionalAdapter() {
        if (additionalAdapter == null) {
            additionalAdapter = new AdditionalAdapter(additionalFeeReportBeanList, new AdditionalAdapter.EtChangeListener() {
                @Override
                public void changeAmount(int position, long amount, boolean isInService, boolean isInTax) {
                    // A row edit shifts the totals by its difference. For example, changing a fee
                    // from 50000 to 80000 adds 30000 to the own total, and also to the service and
                    // tax bases when the row is flagged for them.
                    long oldValue = additionalFeeReportBeanList.get(position).additionalAmount;
                    additionalFeeReportBeanList.get(position).additionalAmount = amount;
                    long changeValue = amount - oldValue;
                    additionArrays[ADDITION_SELF] += changeValue;
                    if (isInService) {
                        additionArrays[ADDITION_SERVICE_INCLUDE] += changeValue;
                    }
                    if (isInTax) {
                        additionArrays[ADDITION_TAX_INCLUDE] += changeValue;
                    }
                    // Recomputes service fee, tax and due from the adjusted array without
                    // rebuilding the rows. The edit lasts until the next changeAdditionalAmount
                    // call, which clears the rows and rebuilds them from the config.
                    refreshAfterAdditionChanged();
                    sendCapitalDataToPresentation();
                }
            });
            viewPay.rvAdditional.setAdapter(additionalAdapter);
        } else {
            additionalAdapter.notifyDataSetChanged();
        }
    }

    private void setTaxAdapter() {
        if (taxAdapter == null) {
            taxAdapter = new TaxAdapter(taxFeeReportBeanList);
            viewPay.rvTax.setAdapter(taxAdapter);
        } else {
            taxAdapter.notifyDataSetChanged();
        }
    }

    private void refreshData() {
        // Sets hasOrder: an order id of 0 means the table is open with nothing ordered. In that
        // case reprint and urge are disabled, and the kill button closes the opened table instead
        // of refunding.
        hasOrder = !(tableInfoBean == null || tableInfoBean.getOrderId() == 0);
        getBinding().tvPersonCount.setText(tableInfoBean.getDinerNumber() + "/" + tableInfoBean.getStandard());
        if (hasOrder) {
            // getOrderInfoById returns at once while currentOrderId is 0. For this reason
            // createOrder sets currentOrderId before calling refreshData.
            getOrderInfoById();
            setTextEnable(getBinding().tvReprint, true);
            setTextEnable(getBinding().tvUrge, true);
            getBinding().tvKillOrder.setText(getString(com.selvero.xyxpos.table.R.string.table_refund));
            getBinding().tvPlaceOrAdd.setText(getString(com.selvero.xyxpos.table.R.string.table_add_goods));
        } else {
            setTextEnable(getBinding().tvReprint, false);
            setTextEnable(getBinding().tvUrge, false);
            getBinding().tvKillOrder.setText(getString(com.selvero.xyxpos.table.R.string.table_close_opened_desk));
            getBinding().tvPlaceOrAdd.setText(getString(com.selvero.xyxpos.table.R.string.table_place_order));
        }
    }

    private void setUpPayType() {
        // Built only on the first call; later calls leave the existing adapter and its list
        // untouched.
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter(storeConfigBean.getPayTypeListBeanList(), this);
            payTypeAdapter.setEmptyView(R.layout.view_data_empty);
            viewPay.rvPayType.setAdapter(payTypeAdapter);
        }
    }

    /*
     * 获取真实需要付款的值*/
    private long getRealNeedPay() {
        // No discount and both discount types return the computed due, which already includes the
        // discount through afterDiscountNeedPayAmount. Only a free order (type 3) or an unknown
        // type gives 0.
        if (orderDiscountType == -1) {
            return needPayAmount;
        } else if (orderDiscountType == 1 || orderDiscountType == 2) {
            return needPayAmount;
        } else {
            return 0;
        }
    }

    /*
     * 金额计算*/
    private void refreshAmount() {
        // For a free order the order discount shown stays the dish amount waived, set in
        // refreshDiscountAmount.
        if (orderDiscountType == -1) {
            // With no order discount, no discount amount is shown.
            discountChangeAmount = 0;
        }

        // If the paid total reaches or passes the amount due, the order counts as finished and the
        // remainder shows as 0. Any overpayment is the change.
        long leftAmount = getRealNeedPay() - allPayedAmount;
        // leftAmount is a long, so this test holds exactly when it is 0 or below. For example, a
        // due of 1000000 with 1200000 paid gives -200000: change becomes 200000 and the remaining
        // due shows 0.
        if (leftAmount < 0.01) {//应付全支付了
            isPayFinish = true;
            if (leftAmount < 0) {//支付超了
                changeAmount = -leftAmount;
            } else {//支付之后正好为0
                changeAmount = 0;
            }
            leftAmount = 0;
        } else {//应付还没支付完成
            isPayFinish = false;
            changeAmount = 0;
        }
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        // The header count and amount add the cart to the ordered goods, while the checkout panel
        // below shows ordered goods only.
        getBinding().tvTableOrderedCount.setText(String.valueOf(totalCount + totalOrderedCount));//数量
        getBinding().tvTableOrderedAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit,
                (totalPayPrice + totalOrderedPayPrice) / 10000.0));//现价
        /*付款*/
        viewPay.tvTableTotalPrice.setText(StringUtils.getAmountWithCurrency(currencyUnit, totalOrderedPayPrice / 10000.0));
        viewPay.tvTableExtra.setText(StringUtils.getAmountWithCurrency(currencyUnit, allAdditionalAmount / 10000.0));//附加费
        viewPay.tvTax.setText(StringUtils.getAmountWithCurrency(currencyUnit, allTaxAmount / 10000.0));//税额
        // The dish-level discount is the gap between the base and discounted totals of approved
        // items. The order discount is shown separately through discountChangeAmount.
        viewPay.tvTableDiscount.setText(StringUtils.getAmountWithCurrency(currencyUnit,
                (totalOrderedPrice - totalOrderedPayPrice) / 10000.0));
        // tvTablePreferential is filled with the service fee.
        viewPay.tvTablePreferential.setText(StringUtils.getAmountWithCurrency(currencyUnit,
                serviceFeeAmount / 10000.0));
        /*总计*/
        viewPay.tvTableToPay.setText(StringUtils.getAmountWithCurrency(currencyUnit, needPayAmount / 10000.0));
        viewPay.tvCheckoutReceived.setText(StringUtils.getAmountWithCurrency(currencyUnit, allPayedAmount / 10000.0));
        viewPay.tvShouldPayExist.setText(StringUtils.getAmountWithCurrency(currencyUnit, leftAmount / 10000.0));
        viewPay.tvChangedAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, changeAmount / 10000.0));
        viewPay.tvPayAmountNeed.setText(StringUtils.getAmountWithCurrency(currencyUnit, leftAmount / 10000.0));
        // Passes the remaining due, in currency units, to the amount entry of the pay panel.
        viewPay.viewSimpleCount.setFirstCount(leftAmount / 10000.0);
        viewPay.tvDiscountChangeAmount.setText(StringUtils.getAmountWithCurrency(currencyUnit, discountChangeAmount / 10000.0));
    }

    /*
     * 传递结算中的金额数据*/
    private void sendCapitalDataToPresentation() {
        SubCommitBean subCommitBean = new SubCommitBean();
        subCommitBean.setTotalDishPrice(totalOrderedPrice);
        subCommitBean.setDishDiscountAmount(totalOrderedPrice - totalOrderedPayPrice);
        subCommitBean.setOrderDiscountAmount(discountChangeAmount);
        subCommitBean.setServiceFeeAmount(serviceFeeAmount);
        subCommitBean.setTaxFeeAmount(allTaxAmount);
        subCommitBean.setExtraFeeAmount(allAdditionalAmount);
        long realNeedPayAmount = getRealNeedPay();
        subCommitBean.setNeedPayAmount(realNeedPayAmount);
        // This value is not clamped: after an overpayment it is negative, while changeAmount
        // carries the same amount as a positive number.
        subCommitBean.setStillShouldPayAmount(realNeedPayAmount - allPayedAmount);
        subCommitBean.setChangeAmount(changeAmount);
        subCommitBean.setPayedList(payedListBeans);
        // The secondary screen gets the same figures as the panel, and the payedListBeans list
        // itself is passed along.
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_COMMIT, subCommitBean));
    }


    private void setTextEnable(TextView textView, boolean enable) {
        textView.setTextColor(getColor(enable ? R.color.color_19191c : R.color.color_19191c_30));
        textView.setBackground(enable ? AppCompatResources.getDrawable(this, R.drawable.bg_operation_select) :
                AppCompatResources.getDrawable(this, R.drawable.bg_operation_unselect));
        // Disabling also removes the click listener, so a greyed-out button does nothing instead
        // of only looking inactive.
        textView.setOnClickListener(enable ? this : null);
    }

    /************************************商品***********************************/

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventGoodsUpdateBean event) {
        // Only a successful re-fetch redraws the menu, but the pull-to-refresh spinner is stopped
        // in either case, so a failed refresh does not leave it spinning.
        if (event.isReGetSuccess()) {
            reShowGoodsInfo();
        }
        if (getBinding().swipTableGoods.isRefreshing()) {
            getBinding().swipTableGoods.setRefreshing(false);
        }
    }


    private void reShowGoodsInfo() {
        //获取主分类
        List<CategoryBean> categoryBeanList = CategoryAndGoodsUtil.getInstance().getRootCategoryList();
        long defCategoryId;
        setMenuTypeAdapter(categoryBeanList);
        // With no root categories, category id 0 is used, and reGetSecondGoodsInfo looks up
        // sub-categories and goods for it.
        if (categoryBeanList.size() == 0) {
            reGetSecondGoodsInfo(0);
        } else {
            // The first root category is the default choice and is marked as selected.
            defCategoryId = categoryBeanList.get(0).getCategoryId();
            if (goodsTypeAdapter != null) {
                goodsTypeAdapter.setSelectedPosition(0);
            }
            //获取二级分类
            reGetSecondGoodsInfo(defCategoryId);
        }

    }

    private void reGetSecondGoodsInfo(long defCategoryId) {
        // When sub-categories exist, the first one is selected and its id replaces the parent's
        // for the goods query, so goods are listed by the deepest level shown.
        if (CategoryAndGoodsUtil.getInstance().hasSecondCategory(defCategoryId)) {
            List<CategoryBean> secondCategoryBeanList = CategoryAndGoodsUtil.getInstance().
                    getCategoryListByParentId(defCategoryId);
            setSecondMenuTypeAdapter(secondCategoryBeanList);
            if (goodsSecondaryTypeAdapter != null) {
                goodsSecondaryTypeAdapter.setSelectedPosition(0);
            }
            // Relies on hasSecondCategory being true only when this list has at least one entry.
            long defSecondCategoryId = secondCategoryBeanList.get(0).getCategoryId();
            getBinding().rvSecondaryMenuType.setVisibility(View.VISIBLE);
            defCategoryId = defSecondCategoryId;
        } else {
            getBinding().rvSecondaryMenuType.setVisibility(View.GONE);
        }
        //获取商品列表
        resetGoodsInfo(defCategoryId);
    }

    private void resetGoodsInfo(long defCategoryId) {
        //获取商品列表
        List<MultiItemEntity> orderInfoBeans = CategoryAndGoodsUtil.getInstance().
                getOnShelfGoodsAndPackageList(defCategoryId);
        setMenuInfoAdapter(orderInfoBeans);
    }

    /**
     * 设置商品列表
     */
    private void setMenuInfoAdapter(List<MultiItemEntity> orderInfoBeans) {
        // The first call creates the adapter with an empty view. Later calls swap the data with
        // setNewInstance, which is how search results and category switches replace the grid.
        if (goodsAdapter == null) {
            goodsAdapter = new TableGoodsAdapter(orderInfoBeans, this);
            getBinding().rvMenu.setAdapter(goodsAdapter);
            goodsAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            goodsAdapter.setNewInstance(orderInfoBeans);
        }
    }

    /**
     * 设置主分类
     */
    private void setMenuTypeAdapter(List<CategoryBean> categoryBeanList) {

        if (goodsTypeAdapter == null) {
            goodsTypeAdapter = new TableGoodsTypeAdapter(categoryBeanList, this);
            getBinding().rvMenuType.setAdapter(goodsTypeAdapter);
        } else {
            goodsTypeAdapter.setNewInstance(categoryBeanList);
        }
    }

    /**
     * Category last tapped in either row, taken from the view tag in onClick.
     */
    public CategoryBean selectCategoryBean;

    /**
     * 设置二级分类
     */
    private void setSecondMenuTypeAdapter(List<CategoryBean> categoryBeanList) {
        if (goodsSecondaryTypeAdapter == null) {
            goodsSecondaryTypeAdapter = new TableGoodsTypeAdapter(categoryBeanList, this);
            getBinding().rvSecondaryMenuType.setAdapter(goodsSecondaryTypeAdapter);
        } else {
            goodsSecondaryTypeAdapter.setNewInstance(categoryBeanList);
        }
    }


    private void getOrderInfoById() {
        // A table opened without an order has nothing to load.
        if (currentOrderId == 0) {
            return;
        }
        // Only the newest request is allowed to land. Disposing the old one keeps a slow earlier
        // reply from overwriting a child order that was just switched to.
        if ((disposableGetOrder != null) && (!disposableGetOrder.isDisposed())) {
            disposableGetOrder.dispose();
        }
        // Payments and ordered counters are reset before the request goes out; the reply fills
        // them again.
        payedListBeans.clear();
        totalOrderedCount = 0;
        totalOrderedPrice = 0;
        CommonHttpUtil.getOrderInfoById(currentOrderId)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<BillOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableGetOrder = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<BillOrderBean> baseEntity) throws Exception {
                        currentBillOrderBean = baseEntity.getData();
                        List<OrderDetailBean> orderDetailList = currentBillOrderBean.getDetail();
                        // A bill with ordered batches limits the cart list to 420 dp; otherwise
                        // the cart list may grow to 520 dp.
                        if (orderDetailList.size() > 0) {
                            getBinding().rvToOrderGoods.setHeightMax((int) getResources().getDimension(R.dimen.dp_420));
                        } else {
                            getBinding().rvToOrderGoods.setHeightMax((int)
                                    getResources().getDimension(R.dimen.dp_520));
                        }
                        initOrderedAdapter(orderDetailList);

                        /*已付*/
                        for (PayedListBean bean : currentBillOrderBean.getPayRecords()) {
                            // Only records with pay status 1 count as paid. Any other record is
                            // left out of the list and out of allPayedAmount.
                            if (bean.getPayStatus() == 1) {
                                payedListBeans.add(bean);
                            }
                        }
                        // A completed order disables the continue button and dims it, so a settled
                        // bill cannot be committed again from here.
                        if (currentBillOrderBean.getOrderStatus() == HttpMethodParams.Order.Value.Status.COMPLETED) {//已经结账
                            viewPay.tvContinue.setOnClickListener(null);
                            viewPay.tvContinue.setTextColor(getResources().getColor(R.color.color_88ffffff));
                        } else {
                            viewPay.tvContinue.setOnClickListener(TableOrderActivity.this);
                            viewPay.tvContinue.setTextColor(getResources().getColor(R.color.white));
                        }
                        refreshPayedAdapter();
                        // The calculator fills the paid total, dish totals and discount values
                        // from the bill. They are copied into this activity's fields, which every
                        // later refresh and the checkout request read.
                        allPayedAmount = orderCalculator.getAllByPayed(payedListBeans);

                        /*计算折扣和免单的值*/
                        orderCalculator.refreshDiscountAmount(currentBillOrderBean);
                        totalOrderedPayPrice = orderCalculator.getTotalOrderedPayPrice();
                        totalOrderedPrice = orderCalculator.getTotalOrderedPrice();
                        totalOrderedCount = orderCalculator.getTotalOrderedCount();
                        orderDiscountType = orderCalculator.getOrderDiscountType();
                        discountChangeAmount = orderCalculator.getDiscountChangeAmount();
                        afterDiscountNeedPayAmount = orderCalculator.getAfterDiscountNeedPayAmount();
                        orderDiscountValue = orderCalculator.getOrderDiscountValue();
                        showDiscountDetail();
                        /*折扣后附加费用*/
                        additionArrays = changeAdditionalAmount(afterDiscountNeedPayAmount);
                        // Fees are rebuilt on the discounted dish amount, and then service fee,
                        // tax and due follow from the new array.
                        refreshAfterAdditionChanged();
                        // Keeps billOrderBeanList in step with the freshest copy of this bill.
                        insertBillToList(currentBillOrderBean);

                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        super.onFailure(throwable, isNetWorkError);
                    }
                });
    }

    /**
     * Upsert by bill id. An existing entry is replaced in place, so list order stays the order of
     * first arrival; the split dialog and commitOrder rely on that order. Replies come on io threads
     * and on the main thread at once, so one bill must not be added twice.
     */
    private synchronized void insertBillToList(BillOrderBean billOrderBean) {
        if (billOrderBeanList.isEmpty()) {
            billOrderBeanList.add(billOrderBean);
        } else {
            int pos = -1;
            for (int i = 0; i < billOrderBeanList.size(); i++) {
                BillOrderBean bean = billOrderBeanList.get(i);
                if (bean.getId() == billOrderBean.getId()) {
                    pos = i;
                    break;
                }

            }
            // A found bill keeps its slot. Otherwise it goes to the end, so its position reflects
            // when its id first arrived.
            if (pos != -1) {
                billOrderBeanList.set(pos, billOrderBean);
            } else {
                billOrderBeanList.add(billOrderBean);
            }

        }
    }

    /*
     * 刷新已下单的金额计算*/
    private void refreshDiscountAmount(boolean sendCapital) {

        // Recounts approved batches only; batches that are pending or refused add nothing to the
        // totals.
        if (currentBillOrderBean != null) {
            int totalCount = 0;//商品总数
            long singlePriceTotal = 0;//未折扣，结算时，主显示金额
            long singlePayedPriceTotal = 0;//折后,结算时，主显示金额
            /*计算每一次下单的金额*/
            for (OrderDetailBean bean : currentBillOrderBean.getDetail()) {
                if (bean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                    for (OrderedItemBean goodsBean : bean.getItem()) {
                        // For example, an item with base price 300000, discounted price 240000 and
                        // quantity 2 adds 600000 to the base total, 480000 to the discounted total
                        // and 2 to the count.
                        singlePriceTotal += goodsBean.getBasePrice() * goodsBean.getQuantity();
                        totalCount += goodsBean.getQuantity();
                        singlePayedPriceTotal += goodsBean.getDiscountPrice() * goodsBean.getQuantity();
                    }
                }
            }

            /*计算订单金额*/
            totalOrderedPayPrice = singlePayedPriceTotal;
            totalOrderedPrice = singlePriceTotal;
            totalOrderedCount = totalCount;
        }
        // The order discount is read from the in-memory ExtraInfoUtil store, which the discount
        // and free handlers write to alongside the database.
        BillDiscountDetailBean billDiscountDetailBean = ExtraInfoUtil.getInstance().
                getDiscountByOrderId(currentBillOrderBean.getId());

        if (billDiscountDetailBean == null) {//原价支付
            orderDiscountType = -1;
            discountChangeAmount = 0;
            afterDiscountNeedPayAmount = totalOrderedPayPrice;
            orderDiscountValue = 0;

        } else {
            orderDiscountType = billDiscountDetailBean.getDiscountType();

            // A rate text of "20" gives a value of 0.2. On a discounted total of 1000000, that
            // takes 200000 off and leaves 800000, both passed through MathUtils.getReal.
            if (orderDiscountType == 2) {//折扣减免
                orderDiscountValue = Double.parseDouble(billDiscountDetailBean.getDiscountRate()) / 100;//折扣
                discountChangeAmount = MathUtils.getReal((long) ((totalOrderedPayPrice * (orderDiscountValue * 100)) / 100));//折扣减免的金额;
                afterDiscountNeedPayAmount = MathUtils.getReal((long) ((totalOrderedPayPrice * ((1 - orderDiscountValue) * 100)) / 100));
            } else if (orderDiscountType == 1) {//固定值减免
                // Here the rate text is an amount in currency units, scaled by 10000. For example,
                // "5" gives 50000 off, so 1000000 becomes 950000.
                orderDiscountValue = Double.parseDouble(billDiscountDetailBean.getDiscountRate()) * 10000;//折扣
                discountChangeAmount = Math.round(orderDiscountValue);//折扣减免的金额
                afterDiscountNeedPayAmount = (long) (totalOrderedPayPrice - orderDiscountValue);

            } else if (orderDiscountType == 3) {//免单时
                // A free order waives the whole discounted dish total, which leaves nothing due
                // from dishes.
                discountChangeAmount = totalOrderedPayPrice;
                afterDiscountNeedPayAmount = 0;
                orderDiscountValue = 0;

            }
        }
        showDiscountDetail();
        /*折扣后附加费用*/
        additionArrays = changeAdditionalAmount(afterDiscountNeedPayAmount);
        refreshAfterAdditionChanged();
        // Every caller in this class passes true, so the secondary screen follows each discount
        // change.
        if (sendCapital) {
            sendCapitalDataToPresentation();
        }
    }

    /*
     * 刷新附加费修改引起的数据变化*/
    private void refreshAfterAdditionChanged() {
        allAdditionalAmount = additionArrays[ADDITION_SELF];
        serviceFeeAmount = 0;
        //服务费
        if (storeConfigBean != null) {
            if (storeConfigBean.getStoreAndEmployeeBean().getServiceFeeStatus() == 0) {//服务费启用
                if (storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate() > 0) {//服务费率大于0
                    // The service fee base is the discounted dish total plus the fees flagged for
                    // service, and the rate is applied as a plain multiplier. For example, 800000
                    // plus 50000 at 0.1 gives 85000, before MathUtils.getReal.
                    serviceFeeAmount = MathUtils.getReal((long) ((afterDiscountNeedPayAmount + additionArrays[ADDITION_SERVICE_INCLUDE]) * storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate()));
                }
            }
        }

        //税额
        allTaxAmount = getAllTaxAmount(serviceFeeAmount, afterDiscountNeedPayAmount + additionArrays[ADDITION_TAX_INCLUDE]);
        // The tax base is the dish total plus the fees flagged for tax, and the service fee goes
        // in separately so each tax rule can decide whether to tax it. For example, 800000 + 85000
        // service + 50000 fees + 93500 tax makes 1028500 due.
        needPayAmount = afterDiscountNeedPayAmount + serviceFeeAmount + allAdditionalAmount + allTaxAmount;

        refreshAmount();
    }

    /*附加费用计算*/
    private long[] changeAdditionalAmount(double amount) {
        // Returns the three totals in ADDITION_ order. It also rebuilds
        // additionalFeeReportBeanList, which the fee list shows and checkout sends.
        long[] timeAdditionAmount = new long[]{0, 0, 0};
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // Without store or fee config, the fee section is hidden and all three totals are 0.
        if (storeConfigBean == null || storeConfigBean.getStoreAndEmployeeBean() == null) {
            viewPay.llAdditional.setVisibility(View.GONE);
            return timeAdditionAmount;
        }
        ShopAndEmployeeBean shopAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
        if (shopAndEmployeeBean.getAdditionalFeeConfigs() == null || shopAndEmployeeBean.getAdditionalFeeConfigs().size() == 0) {
            viewPay.llAdditional.setVisibility(View.GONE);
            return timeAdditionAmount;
        }
        additionalFeeReportBeanList.clear();
        long allAdditionalAmount = 0;
        long serviceIncludeAmount = 0;
        long taxIncludeAmount = 0;
        for (AdditionalFeeConfigsBean additionalFeeConfigsBean : shopAndEmployeeBean.getAdditionalFeeConfigs()) {//遍历所有付费类型
            // A status of 1 marks a disabled fee, and the applicable type must contain "1" for
            // dine-in. Either failure skips the fee, and no row is created for it.
            if (additionalFeeConfigsBean.getStatus() == 1) {//此附加费被禁用
                continue;
            }
            /*适用类型*/
            String applicableType = additionalFeeConfigsBean.getApplicableType();
            if (TextUtils.isEmpty(applicableType) || !applicableType.contains("1")) {//不包括堂食
                continue;
            }
            int paymentType = additionalFeeConfigsBean.getPaymentType();
            long singleAdditionalAmount;
            long feeLimit = additionalFeeConfigsBean.getPaymentValue();
            // A free order keeps each fee's row, but at 0, and adds nothing to the service and tax
            // bases.
            if (orderDiscountType == 3) {//免单
                singleAdditionalAmount = 0;
            } else {
                // Per-order fee: charge type 1 always charges paymentValue. Charge type 2 charges
                // it only while the amount is below purchasesOver, so reaching that threshold
                // waives the fee. Any other charge type charges nothing.
                if (paymentType == 1) {//按次数    最大限制
                    if (additionalFeeConfigsBean.getChargeType() == 1) {//收费限制->无限制
                        singleAdditionalAmount = feeLimit;
                    } else if (additionalFeeConfigsBean.getChargeType() == 2) {
                        if (amount < additionalFeeConfigsBean.getPurchasesOver()) {
                            singleAdditionalAmount = feeLimit;
                        } else {
                            singleAdditionalAmount = 0;
                        }
                    } else {
                        singleAdditionalAmount = 0;
                    }
                    // inService and inGst equal to 0 put this fee into the service-fee base and
                    // the tax base, respectively.
                    if (additionalFeeConfigsBean.getInService() == 0) {//服务费中是否包括附加费
                        serviceIncludeAmount += singleAdditionalAmount;
                    }
                    if (additionalFeeConfigsBean.getInGst() == 0) {//税中是否包括附加费
                        taxIncludeAmount += singleAdditionalAmount;
                    }

                } else if (paymentType == 2) {//按百分比
                    // paymentValue is a percentage scaled by 10000. For example, 50000 on 800000
                    // gives 50000*800000/10000/100 = 40000, which is 5%. The cap is then read from
                    // feeLimit, where -1 means no cap.
                    singleAdditionalAmount = MathUtils.getReal((long) (feeLimit * amount / 10000 / 100));//百分比的附加费用
                    feeLimit = additionalFeeConfigsBean.getFeeLimit();//限制的最大值
                    if (additionalFeeConfigsBean.getChargeType() == 1) {//收费限制->无限制
                        if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                            if (singleAdditionalAmount >= feeLimit) {
                                singleAdditionalAmount = feeLimit;
                            }
                        }
                    } else if (additionalFeeConfigsBean.getChargeType() == 2) {
                        if (amount < additionalFeeConfigsBean.getPurchasesOver()) {

                            if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                                if (singleAdditionalAmount >= feeLimit) {
                                    singleAdditionalAmount = feeLimit;
                                }
                            }
                        } else {
                            singleAdditionalAmount = 0;
                        }
                    } else {
                        singleAdditionalAmount = 0;
                    }
                    if (additionalFeeConfigsBean.getInService() == 0) {//服务费中是否包括附加费
                        serviceIncludeAmount += singleAdditionalAmount;
                    }
                    if (additionalFeeConfigsBean.getInGst() == 0) {//税中是否包括附加费
                        taxIncludeAmount += singleAdditionalAmount;
                    }
                } else if (paymentType == 3) {//按人数
                    // Per-diner fee uses the bill's diner count. For example, 20000 for 4 diners
                    // gives 80000, which is then capped the same way as the percentage fee.
                    singleAdditionalAmount = feeLimit * currentBillOrderBean.getDinerNumber();
                    feeLimit = additionalFeeConfigsBean.getFeeLimit();//限制的最大值
                    if (additionalFeeConfigsBean.getChargeType() == 1) {//收费限制->无限制
                        if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                            if (singleAdditionalAmount >= feeLimit) {
                                singleAdditionalAmount = feeLimit;
                            }
                        }
                    } else if (additionalFeeConfigsBean.getChargeType() == 2) {
                        if (amount < additionalFeeConfigsBean.getPurchasesOver()) {

                            if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                                if (singleAdditionalAmount >= feeLimit) {
                                    singleAdditionalAmount = feeLimit;
                                }
                            }
                        } else {
                            singleAdditionalAmount = 0;
                        }
                    } else {
                        singleAdditionalAmount = 0;
                    }
                    if (additionalFeeConfigsBean.getInService() == 0) {//服务费中是否包括附加费
                        serviceIncludeAmount += singleAdditionalAmount;
                    }
                    if (additionalFeeConfigsBean.getInGst() == 0) {//税中是否包括附加费
                        taxIncludeAmount += singleAdditionalAmount;
                    }
                } else if (paymentType == 4) {//按商品数量
                    // Per-item fee uses totalOrderedCount, the approved item count. For example,
                    // 1000 per item for 12 items gives 12000.
                    singleAdditionalAmount = feeLimit * totalOrderedCount;
                    feeLimit = additionalFeeConfigsBean.getFeeLimit();//限制的最大值
                    if (additionalFeeConfigsBean.getChargeType() == 1) {//收费限制->无限制
                        if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                            if (singleAdditionalAmount >= feeLimit) {
                                singleAdditionalAmount = feeLimit;
                            }
                        }
                    } else if (additionalFeeConfigsBean.getChargeType() == 2) {
                        if (amount < additionalFeeConfigsBean.getPurchasesOver()) {

                            if (additionalFeeConfigsBean.getFeeLimit() != -1) {//有限制
                                if (singleAdditionalAmount >= feeLimit) {
                                    singleAdditionalAmount = feeLimit;
                                }
                            }
                        } else {
                            singleAdditionalAmount = 0;
                        }
                    } else {
                        singleAdditionalAmount = 0;
                    }
                    if (additionalFeeConfigsBean.getInService() == 0) {//服务费中是否包括附加费
                        serviceIncludeAmount += singleAdditionalAmount;
                    }
                    if (additionalFeeConfigsBean.getInGst() == 0) {//税中是否包括附加费
                        taxIncludeAmount += singleAdditionalAmount;
                    }
                } else {
                    singleAdditionalAmount = 0;
                }

            }
            // Rounding through MathUtils.getReal comes after the service and tax sums were added,
            // so those sums hold the unrounded amounts.
            singleAdditionalAmount = MathUtils.getReal(singleAdditionalAmount);

            AdditionalFeeReportBean additionalFeeReportBean = new AdditionalFeeReportBean(0, currentOrderId,
                    shopId, additionalFeeConfigsBean.getId(), additionalFeeConfigsBean.getFeeName(), singleAdditionalAmount,
                    additionalFeeConfigsBean.getPaymentType());
            // Each row keeps its flags so that a later manual edit in AdditionalAdapter can adjust
            // the matching bases.
            additionalFeeReportBean.needInService = additionalFeeConfigsBean.getInService() == 0;
            additionalFeeReportBean.needInTax = additionalFeeConfigsBean.getInGst() == 0;
            additionalFeeReportBeanList.add(additionalFeeReportBean);
            allAdditionalAmount += singleAdditionalAmount;
        }
        // Both branches return the same three sums; the branch only decides whether the fee
        // section and its adapter are shown.
        if (additionalFeeReportBeanList.size() == 0) {
            viewPay.llAdditional.setVisibility(View.GONE);
            timeAdditionAmount[ADDITION_SELF] = allAdditionalAmount;
            timeAdditionAmount[ADDITION_SERVICE_INCLUDE] = serviceIncludeAmount;
            timeAdditionAmount[ADDITION_TAX_INCLUDE] = taxIncludeAmount;
            return timeAdditionAmount;
        } else {
            viewPay.llAdditional.setVisibility(View.VISIBLE);
            setAdditionalAdapter();
        }
        timeAdditionAmount[ADDITION_SELF] = allAdditionalAmount;
        timeAdditionAmount[ADDITION_SERVICE_INCLUDE] = serviceIncludeAmount;
        timeAdditionAmount[ADDITION_TAX_INCLUDE] = taxIncludeAmount;
        return timeAdditionAmount;
    }

    /*获取各项税的值*/
    private long getAllTaxAmount(long serviceFee, long amount) {
        // Reads the store config from BaseApplication at call time, not from the field set in
        // onCreate.
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean == null || storeConfigBean.getStoreAndEmployeeBean() == null) {
            viewPay.llTax.setVisibility(View.GONE);
            return 0;
        }
        ShopAndEmployeeBean shopAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
        if (shopAndEmployeeBean.getTaxFeeConfigs() == null || shopAndEmployeeBean.getTaxFeeConfigs().size() == 0) {
            viewPay.llTax.setVisibility(View.GONE);
            return 0;
        }
        taxFeeReportBeanList.clear();
        long allTaxAmount = 0;
        /*一条gst税对应一个TaxFeeReportBean*/
        for (TaxFeeConfigsBean taxFeeConfigsBean : shopAndEmployeeBean.getTaxFeeConfigs()) {//遍历所有付费类型
            if (taxFeeConfigsBean.getTaxStatus() == 1) {//此Tax被禁用
                continue;
            }
            /*适用类型*/
            int paymentType = taxFeeConfigsBean.getPaymentType();
            // Only rules with payment type 1 are computed. Type 2 and any other type are skipped
            // and get no row.
            if (paymentType != 1 && paymentType != 2) {
                continue;
            }
            if (paymentType != 1) {
                continue;
            }
            /*属性*/
            int taxable = taxFeeConfigsBean.getServiceTaxable();//为0时服务费也计税
            double rate = taxFeeConfigsBean.getTaxRate();//税率大小
            long singleTaxAmount;
            // serviceTaxable 0 taxes the service fee as well. For example, 850000 plus 85000 at
            // rate 0.1 gives 93500, compared with 85000 when only the amount is taxed.
            if (taxable == 0) {//需要算服务费
                singleTaxAmount = (long) ((amount + serviceFee) * rate);
            } else {//不需要算服务费
                singleTaxAmount = (long) (amount * rate);
            }
            // A free order still gets one row per counted rule, each at 0.
            if (orderDiscountType == 3) {//免单
                singleTaxAmount = 0;
            }
            singleTaxAmount = MathUtils.getReal(singleTaxAmount);
            TaxFeeReportBean taxFeeReportBean = new TaxFeeReportBean(0, currentOrderId,
                    shopId, taxFeeConfigsBean.getId(), singleTaxAmount, taxFeeConfigsBean.getTaxName());
            taxFeeReportBeanList.add(taxFeeReportBean);
            allTaxAmount += singleTaxAmount;
        }
        // taxFeeReportBeanList is sent with checkout, with one entry per counted rule.
        if (taxFeeReportBeanList.size() == 0) {
            viewPay.llTax.setVisibility(View.GONE);
            return allTaxAmount;
        } else {
            setTaxAdapter();
        }
        return allTaxAmount;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is dropped before any branch runs.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == com.selvero.xyxpos.table.R.id.ll_table_order_back) {
            finish();

        } else if (i == com.selvero.xyxpos.table.R.id.ll_goods_type) {//商品类型选择
            // Category views carry the CategoryBean as their tag and the position under
            // R.id.select_menu. A root category reloads its sub-categories and goods; a
            // sub-category reloads only the goods.
            selectCategoryBean = (CategoryBean) v.getTag();
            long categoryId = selectCategoryBean.getCategoryId();
            int position = (int) v.getTag(R.id.select_menu);
            if (selectCategoryBean.isBootCategory()) {
                goodsTypeAdapter.setSelectedPosition(position);
                //获取二级分类
                reGetSecondGoodsInfo(categoryId);
            } else {
                goodsSecondaryTypeAdapter.setSelectedPosition(position);
                //获取商品列表
                resetGoodsInfo(categoryId);
            }
        } else if (i == com.selvero.xyxpos.table.R.id.ll_table_goods) {//商品选择
            MultiItemEntity bean = (MultiItemEntity) v.getTag();
            // Item type 1 is a package and is added one at a time. For goods, multiSpecification 0
            // opens the specification dialog when there are SKUs and shows an error toast when
            // there are none; any other value adds the plain goods directly.
            if (bean.getItemType() == 1) {//说明是套餐
                resetGoodsOrderList(bean, null, 1, true);
            } else {

                if (((MdGoodsInfoBean) bean).getMultiSpecification() == 0) {
                    if (((MdGoodsInfoBean) bean).getSkuList().size() > 0) {
                        showStandardDialog(bean);
                    } else {
                        Toaster.show("多规格属性错误，请到后台查看！");
                    }
                } else {
                    resetGoodsOrderList(bean, null, 1, false);
                }
            }
        }
        /*下单的操作*/
        else if (i == com.selvero.xyxpos.table.R.id.tv_check_out) {//checkout
            // Checkout needs an existing order, no batch awaiting approval and an empty cart, so
            // goods that were picked but not submitted cannot be left off the bill.
            if (tableInfoBean.getOrderId() == 0) {
                Toaster.show(StringUtils.getString(R.string.app_reason_unsubmit_order));
                return;
            }
            if (hasApprovingOrder) {
                Toaster.show(StringUtils.getString(R.string.app_reason_approving_order));
                return;
            }
            if (orderInfoBeanList.size() > 0) {
                Toaster.show(StringUtils.getString(R.string.app_reason_unadded_order));
                return;
            }

            // Swaps the goods area for the payment panel and pushes the current figures to the
            // secondary screen.
            isCheckout = true;
            getBinding().viewPay.getRoot().setVisibility(View.VISIBLE);
            getBinding().rlGoods.setVisibility(View.GONE);
            sendCapitalDataToPresentation();

        } else if (i == com.selvero.xyxpos.table.R.id.tv_place_or_add) {//确认下单或添加订单 已经结账 改变checkout和下单的状态
            // In checkout mode this button leads back to the goods. With an order discount or free
            // order active, it asks first, and confirming that goes through JUDGE_TYPE_DISCOUNT,
            // which removes the discount.
            if (isCheckout) {
                if (orderDiscountType == -1) {//原价
                    getBinding().viewPay.getRoot().setVisibility(View.GONE);
                    getBinding().rlGoods.setVisibility(View.VISIBLE);
                    isCheckout = false;

                } else {
                    showJudgeDialog(StringUtils.getString(R.string.app_notice), StringUtils.getString(com.selvero.xyxpos.table.R.string.table_add_goods_with_discount_notice), JUDGE_TYPE_DISCOUNT);
                    return;
                }
                return;
            }
            if (orderInfoBeanList.size() == 0) {
                Toaster.show(getString(R.string.app_reason_not_add_goods));
                return;
            }
            // The first submission creates the order; later submissions add a batch to it.
            if (hasOrder) {
                addGoods();
            } else {
                createOrder();
            }

        }
        /*退单或，取消打开桌子的操作*/
        else if (i == com.selvero.xyxpos.table.R.id.tv_kill_order) {//杀单或取消打开桌子
            // Any payment made through the listed QR and card types stops the direct path. A
            // notice is shown instead, and its OK button opens the cancel dialog through
            // showCancelOrderDialog.
            if (payedListBeans.size() > 0) {
                for (PayedListBean payedListBean :
                        payedListBeans) {
                    /*qris*/
                    if (TextUtils.equals(payedListBean.getPayType(), "org_pay_cashlez_cdcp") || TextUtils.equals(payedListBean.getPayType(), "org_pay_cashlez_qris") || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate") || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_ali") || TextUtils.equals(payedListBean.getPayType(), "org_pay_gemAggregate_wechat")) {
                        showJudgeDialog(StringUtils.getString(R.string.app_notice), StringUtils.getString(R.string.app_pay_refund_only_cash), JUDGE_TYPE_REFUND_QRIS_CDCP_GEM);
                        return;
                    }
                }
            }
            // The refund dialog and its listener are built once. The listener reads hasOrder when
            // it fires, so it follows the current state.
            if (dialogRefund == null) {
                dialogRefund = new DialogRefund(this, new DialogRefund.OnRefundListener() {
                    @Override
                    public void refund(String str) {

                        if (hasOrder) {
                            cancelOrder(str);
                        } else {
                            cancelOpenDesk();
                        }
                    }
                });
            }
            dialogRefund.show();

        } else if (i == com.selvero.xyxpos.table.R.id.tv_person_modification) {//改变桌面上的人数
            if (dialogChangeTableNumber == null) {
                // The chosen number is stored in changedNumber and sent as dinerNumber; the table
                // bean changes only after the server accepts it.
                dialogChangeTableNumber = new DialogChangeTableNumber(this, new DialogChangeTableNumber.OnDinnerNumberChange() {
                    @Override
                    public void changeNumber(int number) {
                        changedNumber = number;
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("dinerNumber", String.valueOf(number));
                        changeTablePersonCount(hashMap);
                    }
                });
            }
            dialogChangeTableNumber.setFormNumber(tableInfoBean.getDinerNumber());
            dialogChangeTableNumber.show();

        }
        /*支付的操作*/
        else if (i == R.id.ll_pay_type) {//支付方式选择，此时会弹出对应的弹出消息
            PayTypeListBean paying = (PayTypeListBean) v.getTag();
            // Tapping the selected pay type again deselects it, which hides the amount entry and
            // shows the payment list.
            if (selectedPayType != null && paying.getId() == selectedPayType.getId()) {
                selectedPayType = null;
            } else {
                selectedPayType = paying;
            }
            if (selectedPayType == null) {
                payTypeAdapter.setSelectedPosition(-1);
                payTypeAdapter.notifyDataSetChanged();
                viewPay.rlPayedList.setVisibility(View.VISIBLE);
                viewPay.llPayCount.setVisibility(View.GONE);
                return;
            }
            // The highlight position comes from indexOf on the store's list, which holds the same
            // objects the adapter shows.
            payTypeAdapter.setSelectedPosition(storeConfigBean.getPayTypeListBeanList().indexOf(selectedPayType));
            payTypeAdapter.notifyDataSetChanged();
            // After full payment, a pay type can still be highlighted, but nothing else happens.
            if (isPayFinish) {//已经付完款，这时选择支付方式，无任何操作、

            } else {//没付完款
                String payType = selectedPayType.getPayConfType();
                // Member balance payments run in MemberPayDialog with the remaining due. A success
                // appends the returned record and recomputes the paid and remaining amounts.
                if (StringUtils.equals(payType, "org_pay_member_balanceDeduction")) {//会员余扣
                    viewPay.llPayCount.setVisibility(View.GONE);
                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                    if (memberPayDialog == null) {
                        memberPayDialog = new MemberPayDialog(this, new MemberPayDialog.PayResultCallBack() {
                            @Override
                            public void payResult(boolean isSuccess, PayTypeListBean bean, PayedListBean payedListBean) {
                                if (isSuccess) {
                                    Toaster.show(getString(R.string.app_pay_success));
                                    payedListBeans.add(payedListBean);
                                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                                    viewPay.llPayCount.setVisibility(View.GONE);
                                    refreshPayedAdapter();
                                    allPayedAmount = orderCalculator.getAllByPayed(payedListBeans);

                                    refreshAmount();
                                    sendCapitalDataToPresentation();

                                }
                            }

                            @Override
                            public void showMemberDetail(MemberBean memberBean) {
                                // While the member dialog is open, the secondary screen shows the
                                // member and the amount still due.
                                PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_MEMBER_PAY,
                                        memberBean, Long.valueOf(getRealNeedPay() - allPayedAmount)));
                            }

                            @Override
                            public void hideMemberDetail() {
                                PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));

                            }
                        });
                    }

                    memberPayDialog.setPayData(selectedPayType, currentBillOrderBean.getId(),
                            getRealNeedPay() - allPayedAmount);
                    memberPayDialog.show();
                } else {
                    // Other pay types show the amount entry, which refreshAmount updates. Choosing
                    // cash also opens the cash drawer.
                    viewPay.llPayCount.setVisibility(View.VISIBLE);
                    viewPay.rlPayedList.setVisibility(View.GONE);
                    viewPay.tvPayType.setText(selectedPayType.getPayConfName());
                    refreshAmount();
                    if (StringUtils.equals(payType, "org_pay_cash")) {//现金
                        PrintUtil.getInstance().openCashDrawer();//现金自动打开钱柜
                    }

                }
            }
        } else if (i == com.selvero.xyxpos.table.R.id.tv_continue) {//点击继续 结账,下单完成的操作

            // Continuing with money still due asks for confirmation first (JUDGE_TYPE_COMMIT); a
            // fully paid bill is committed at once.
            if (!isPayFinish) {//继续需要判断
                String content = StringUtils.getString(R.string.app_judge_pay);
                showJudgeDialog(StringUtils.getString(R.string.app_notice), content, JUDGE_TYPE_COMMIT);
            } else {
                commitOrder();
            }

        } else if (i == com.selvero.xyxpos.table.R.id.tv_ensure_checkout) {

            // selectedPayType must be non-null here; the amount entry is shown only after a pay
            // type has been chosen.
            if (TextUtils.isEmpty(viewPay.viewSimpleCount.getCount())) {//还没有输入值
                Toaster.show(getString(R.string.app_input_pay_amount));
                return;
            }
            String payType = selectedPayType.getPayConfType();
            long payAmount = StringUtils.parseDouble(viewPay.viewSimpleCount.getCount());

            // The two aggregate QR wallet types refuse amounts below BaseConfig.MIN_GEM_QR_PRICE
            // before any request is sent.
            if ((TextUtils.equals(payType, "org_pay_gemAggregate_ali")) || (TextUtils.equals(payType, "org_pay_gemAggregate_wechat"))) {//金额过小时不可使用
                if (payAmount < BaseConfig.MIN_GEM_QR_PRICE) {
                    Toaster.show(StringUtils.getString(R.string.pay_too_small_gem_price));
                    return;
                }
            }

            // checkStatus is sent as 1 for direct types and 0 for the QR types; QR types finish
            // through the PayQRDialog callbacks instead.
            boolean checkStatus = !TextUtils.equals(payType, "org_pay_wechat_scan") && !TextUtils.equals(payType,
                    "org_pay_ali_scan") && !TextUtils.equals(payType, "org_pay_gemAggregate") &&
                    !TextUtils.equals(payType, "org_pay_gemAggregate_ali") && !TextUtils.equals(payType,
                    "org_pay_gemAggregate_wechat") && !TextUtils.equals(payType, "org_pay_cashlez_qris") &&
                    !TextUtils.equals(payType, "org_pay_cashlez_cdcp");
            // The start time feeds dismissLoggingMessage: under 2000 ms the elapsed time is passed
            // to delayDismiss, otherwise the dialog closes at once.
            long startTime = System.currentTimeMillis();
            if (TextUtils.equals(payType, "org_pay_wechat_scan") || TextUtils.equals(payType,
                    "org_pay_ali_scan") || TextUtils.equals(payType, "org_pay_gemAggregate")
                    || TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType,
                    "org_pay_gemAggregate_wechat") || TextUtils.equals(payType, "org_pay_cashlez_qris")
                    || TextUtils.equals(payType, "org_pay_cashlez_cdcp")) {//QR扫码，弹出来→扫码结果返回
                // QR types open the QR dialog right away in a preview state, before the server
                // returns the code.
                PayCodeBean payCodeBean = new PayCodeBean();//初始化付款的展示
                payCodeBean.setPreShow(true);
                payCodeBean.setTotalAmount(payAmount);
                payCodeBean.setPayType(payType);
                payCodeBean.setPayName(selectedPayType.getPayConfName());
                showWxQRDialog(payCodeBean);
            } else {
                showLoggingDialog();
            }
            CommonHttpUtil.payOrder(currentOrderId, payAmount, payType, checkStatus ? 1 : 0,
                    selectedPayType.getPayConfName())
                    .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                    .subscribeOn(Schedulers.io())//请求在子线程
                    .subscribe(new BaseObserver<PayCodeBean>() {
                        @Override
                        protected void onSuccess(BaseEntity<PayCodeBean> baseEntity) throws Exception {
                            // A direct payment is recorded locally with status 1 and the server's
                            // pay number. A QR payment waits for PayQRDialog.paySuccess, which
                            // reloads the order from the server instead of adding a record here.
                            if (!(TextUtils.equals(payType, "org_pay_wechat_scan") || TextUtils.equals(payType,
                                    "org_pay_ali_scan") || TextUtils.equals(payType, "org_pay_gemAggregate") || TextUtils.equals(payType, "org_pay_gemAggregate_ali") || TextUtils.equals(payType,
                                    "org_pay_gemAggregate_wechat") || TextUtils.equals(payType, "org_pay_cashlez_qris") ||
                                    TextUtils.equals(payType, "org_pay_cashlez_cdcp"))) {//不是扫码远程支付
                                long endTime = System.currentTimeMillis();
                                if (endTime - startTime < 2000) {
                                    dismissLoggingMessage(true, endTime - startTime);
                                } else {
                                    dismissLoggingMessage(false, 0);
                                }
                                Toaster.show(getString(R.string.app_pay_success));
                                PayedListBean temp = new PayedListBean(1, selectedPayType.getPayConfName(),
                                        payAmount, LibAppUtils.getTime(), baseEntity.getData().getPayNo());
                                payedListBeans.add(temp);
                                viewPay.rlPayedList.setVisibility(View.VISIBLE);
                                viewPay.llPayCount.setVisibility(View.GONE);
                                refreshPayedAdapter();
                                allPayedAmount = orderCalculator.getAllByPayed(payedListBeans);

                                refreshAmount();
                                sendCapitalDataToPresentation();
                            } else {//扫码支付
                                PayCodeBean payCodeBean = baseEntity.getData();
                                payCodeBean.setPreShow(false);
                                // Same dialog, now holding the real code, which is also sent to
                                // the secondary screen.
                                showWxQRDialog(payCodeBean);
                                /*传递给Presentation*/
                                PresentationManagerSingleton.getInstance().
                                        updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_PAY, payCodeBean));
                            }

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            super.onFailure(e, isNetWorkError);
                            // On failure, both the loading dialog and any open QR dialog are
                            // closed.
                            dismissLoggingMessage(false, 0);
                            if ((payQRDialog != null) && payQRDialog.isShowing()) {//关闭页面
                                payQRDialog.dismiss();
                            }
                        }
                    });

        } else if (i == com.selvero.xyxpos.table.R.id.tv_order_remark) {//餐桌备注
            if (dialogChangeRemark == null) {
                dialogChangeRemark = new DialogChangeRemark(this, new DialogChangeRemark.OnRemarkChange() {
                    @Override
                    public void changeRemark(String remark) {
                        // The remark is saved on the server first; the local bean, the secondary
                        // screen and the dialog change only after that succeeds.
                        CommonHttpUtil.changeTableRemark(tableInfoBean.getDeskId(), remark)
                                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                                .subscribeOn(Schedulers.io())//请求在子线程
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                        Toaster.show(getString(R.string.app_modify_success));
                                        tableInfoBean.setRemark(remark);
                                        SubDishBean subDishBean = new SubDishBean();
                                        subDishBean.setTableRemark(remark);
                                        PresentationManagerSingleton.getInstance().updateContent
                                                (new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_REMARK, subDishBean));
                                        dialogChangeRemark.dismiss();
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                        super.onFailure(e, isNetWorkError);

                                    }
                                });

                    }
                });
            }
            dialogChangeRemark.setFormRemark(tableInfoBean.getRemark());
            dialogChangeRemark.show();

        } else if (i == com.selvero.xyxpos.table.R.id.tv_urge) {//催菜
            rushMeal();
        } else if (i == com.selvero.xyxpos.table.R.id.tv_reprint) {//重新打印
            PrintManager.getInstance().printBillRelated(1, currentOrderId, -1);
        } else if (i == com.selvero.xyxpos.table.R.id.rl_ordered) {//弹出取消订单的弹窗
            // Tapping an ordered item starts the remove-dish flow, which first fetches that dish's
            // kitchen info.
            OrderedItemBean orderedItemBean = (OrderedItemBean) v.getTag();
            showChangeSelectedDialog(orderedItemBean);

        } else if (i == R.id.tv_revoke_pay) {//弹出退款的弹窗
            PayedListBean payedListBean = (PayedListBean) v.getTag();
            // Only paid records (status 1) open the refund dialog.
            if (payedListBean.getPayStatus() == 1) {
                showRefundWxDialog(payedListBean);
            }
        } else if (i == com.selvero.xyxpos.table.R.id.tv_print_payed_action) {//打印账单
            PrintManager.getInstance().printBillRelated(4, currentOrderId, -1);
        } else if (i == com.selvero.xyxpos.table.R.id.tv_discount) {//设置折扣
            // Needs the manager password first. With no discount or a free order, it opens the
            // discount dialog; with a discount active, it removes the discount from both stores
            // and recomputes, so the button works as a toggle.
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    if (orderDiscountType == -1 || orderDiscountType == 3) {//原价||免单
                        showDiscountDialog();
                    } else {//折扣和固定值
                        orderDiscountType = -1;
                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                        ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                        refreshDiscountAmount(true);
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

        } else if (i == com.selvero.xyxpos.table.R.id.tv_free) {//免单
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    // The free order is a toggle. Turning it on stores it in the database and the
                    // in-memory store with totalOrderedPrice as the amount; using it again removes
                    // it.
                    if (orderDiscountType != 3) {//当前不是  免单
                        orderDiscountType = 3;
                        BillDiscountDetailBean discountDetailBean = new BillDiscountDetailBean(currentBillOrderBean.getId(),
                                0, StringUtils.getString(R.string.discount_type_free), totalOrderedPrice, System.currentTimeMillis(), orderDiscountType);
                        ExtraInfoDBUtil.insertBillDiscountDetail(discountDetailBean);
                        ExtraInfoUtil.getInstance().insertBillDiscountDetail(discountDetailBean);
                    } else {//取消 免单
                        orderDiscountType = -1;
                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                        ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                    }
                    refreshDiscountAmount(true);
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

        } else if (i == com.selvero.xyxpos.table.R.id.tv_open_cash_drawer) {//打开钱柜
            // Opening the drawer by hand needs the manager password, while choosing cash as the
            // pay type opens it without one.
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
        } else if (i == com.selvero.xyxpos.table.R.id.tv_change_table) {//换桌
            showChangeTableDialog();
        } else if (i == com.selvero.xyxpos.table.R.id.tv_split_order) {
            showSplitOrderDialog();
        } else if (i == com.selvero.xyxpos.table.R.id.ll_child_order) {
            // Child order tabs carry the ChildOrderBean under R.id.tag_detail and the position
            // under R.id.tag_position. Tapping the current tab does nothing; any other tab becomes
            // current and is loaded.
            ChildOrderBean childOrderBean = (ChildOrderBean) v.getTag(R.id.tag_detail);
            if (childOrderBean.getOrderId() == currentOrderId) {
                return;
            }
            int position = (int) v.getTag(R.id.tag_position);
            currentOrderId = childOrderBean.getOrderId();
            childOrderSortAdapter.setSelectedPosition(position);
            childOrderSortAdapter.notifyDataSetChanged();
            getOrderInfoById();


        }

    }

    private void showCancelOrderDialog() {
        // Same dialog and listener as the kill-order branch of onClick, but without the pay-type
        // check; this path is reached from the notice about QR and card payments.
        if (dialogRefund == null) {
            dialogRefund = new DialogRefund(this, new DialogRefund.OnRefundListener() {
                @Override
                public void refund(String str) {

                    if (hasOrder) {
                        cancelOrder(str);
                    } else {
                        cancelOpenDesk();
                    }
                }
            });
        }
        dialogRefund.show();
    }


    private void showSplitOrderDialog() {
        List<BillOrderBean> bills;
        // Copies the list under the lock so the count and the dialog work on a stable snapshot
        // while io callbacks may still be inserting.
        synchronized (this) {
            bills = new ArrayList<>(billOrderBeanList);
        }
        int totalCount = 0;
        for (BillOrderBean billOrderBean :
                bills) {
            for (OrderDetailBean detailBean : billOrderBean.getDetail()) {
                // Counts approved items across every bill; refused, pending and empty batches are
                // left out.
                if (detailBean.getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT || detailBean.getItem().size() == 0) {
                    continue;
                }
                for (OrderedItemBean bean : detailBean.getItem()) {
                    totalCount += bean.getQuantity();
                }
            }
        }



        // A split needs at least two items in total; a single dish of quantity 1, for example, is
        // refused.
        if (totalCount <= 1) {
            Toaster.show(StringUtils.getString(R.string.app_one_dish_no_split));
            return;
        }
        if (splitOrderDialog == null) {
            splitOrderDialog = new SplitOrderDialog(this, new SplitOrderDialog.OnSplitOrderChangedListener() {
                @Override
                public void onSplitOrderChanged(String str) {
                    // The dialog returns a JSON array of order ids. With more than one id, they
                    // become child orders sorted by position, and the first is also the table's
                    // order. A single id leaves an empty child list, so initOrderBeans falls back
                    // to that one order.
                    List<Integer> result = JSONObject.parseArray(str, Integer.class);
                    List<ChildOrderBean> childOrderBeans = new ArrayList<>();
                    if (result.size() > 1) {
                        tableInfoBean.setOrderId(result.get(0));
                        for (Integer orderId : result) {
                            ChildOrderBean childOrderBean = new ChildOrderBean();
                            childOrderBean.setOrderId(orderId);
                            // indexOf returns the first position, so a repeated id would share the
                            // sort value of its first appearance.
                            childOrderBean.setSort(result.indexOf(orderId));
                            childOrderBeans.add(childOrderBean);
                        }
                    }
                    tableInfoBean.setOrderId(result.get(0));
                    tableInfoBean.setChildOrders(childOrderBeans);
                    // Reloads everything as on entry: child tabs, current order, shown order and
                    // the bill list.
                    initOrderBeans();


                }
            });
        }
        splitOrderDialog.setOrderInfoList(tableInfoBean.getRecordId(), tableInfoBean.getDeskId(), bills);
        splitOrderDialog.show();
    }

    private void getBillOrderList() {
        // Starts one background fetch per order id. Replies can arrive in any order, and
        // insertBillToList keeps them in the order they arrive.
        if (tableInfoBean.getChildOrders() == null || tableInfoBean.getChildOrders().isEmpty()) {
            getSaveOrderInfoById(tableInfoBean.getOrderId());
        } else {
            for (ChildOrderBean childOrderBean :
                    tableInfoBean.getChildOrders()) {
                getSaveOrderInfoById(childOrderBean.getOrderId());
            }
        }
    }

    private void getSaveOrderInfoById(long orderId) {
        // The reply is observed on an io thread rather than the main thread, which is why
        // insertBillToList is synchronized. Empty data is ignored.
        CommonHttpUtil.getOrderInfoById(orderId)
                .observeOn(Schedulers.io())//回调在子线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<BillOrderBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<BillOrderBean> baseEntity) throws Exception {
                        BillOrderBean billOrderBean = baseEntity.getData();
                        if (billOrderBean == null) {
                            return;
                        }
                        insertBillToList(billOrderBean);

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);

                    }
                });
    }


    private void showChangeTableDialog() {
        if (tableChangeDialog == null) {
            tableChangeDialog = new TableChangeDialog(this, new TableChangeDialog.OnTableChangeListener() {
                @Override
                public void onTableChange(TableInfoBean newTable) {
                    // Only the table bean and the header change; currentOrderId and the loaded
                    // bills stay as they are.
                    tableInfoBean = newTable;
                    refreshTableView();
                }
            });
        }
        tableChangeDialog.setExDeskInfo(tableInfoBean);
        tableChangeDialog.show();
    }

    //  刷新折扣和免单按钮的样式
    private void showDiscountDetail() {
        // Types 1 and 2 highlight the discount button, type 3 highlights the free button, and -1
        // highlights neither.
        boolean isDiscount = orderDiscountType == 1 || orderDiscountType == 2;
        boolean isFree = orderDiscountType == 3;
        viewPay.tvDiscount.setTextColor(getResources().getColor(isDiscount ? R.color.color_ff5c00 : R.color.color_828487));
        viewPay.tvFree.setTextColor(getResources().getColor(isFree ? R.color.color_ff5c00 : R.color.color_828487));
        viewPay.tvDiscount.setBackground(getResources().getDrawable(isDiscount ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));
        viewPay.tvFree.setBackground(getResources().getDrawable(isFree ? R.drawable.bg_orange_conner : R.drawable.bg_white_conner));
    }

    private void showDiscountDialog() {
        if (dialogDiscount == null) {
            dialogDiscount = new DialogDiscount(this, new DialogDiscount.OnDiscountListener() {
                @Override
                public void onDiscount(double minus, double discount, int discountType, String remark) {
                    // The record goes to the database and to the in-memory ExtraInfoUtil store,
                    // which is where refreshDiscountAmount reads it back.
                    orderDiscountType = discountType;
                    BillDiscountDetailBean discountDetailBean = new BillDiscountDetailBean(currentBillOrderBean.getId(),
                            discountType, remark, discount, System.currentTimeMillis(), orderDiscountType);
                    ExtraInfoDBUtil.insertBillDiscountDetail(discountDetailBean);
                    ExtraInfoUtil.getInstance().insertBillDiscountDetail(discountDetailBean);
                    refreshDiscountAmount(true);
                }
            });
        }
        // The dialog works from the discounted dish total of approved items.
        dialogDiscount.setForeAmount(totalOrderedPayPrice);
        dialogDiscount.show();
    }

    private void showRefundWxDialog(PayedListBean payedListBean) {
        // Dialog and listener are created once, so the record being refunded is kept in
        // refundPayedListBean for the shared listener to read.
        refundPayedListBean = payedListBean;
        if (payRefundDialog == null) {
            payRefundDialog = new PayRefundDialog(this, new PayRefundDialog.OnRefundListener() {
                @Override
                public void refundSuccess() {
                    Toaster.show(StringUtils.getString(R.string.app_refund_pay_success));
                    // A refunded member balance payment is also recorded locally through
                    // getMemberInfo; the order is then reloaded so payments and amounts come from
                    // the server.
                    if (TextUtils.equals(refundPayedListBean.getPayType(), "org_pay_member_balanceDeduction")) {
                        getMemberInfo(refundPayedListBean.getCreateId(), refundPayedListBean.getTotalAmount());
                    }
                    getOrderInfoById();
                }
            });
        }
        payRefundDialog.setPayedBean(currentBillOrderBean.getId(), payedListBean, currentBillOrderBean.getDeskName());
        payRefundDialog.show();
    }

    private void getMemberInfo(long memberId, long amount) {
        CommonHttpUtil.getMemberById(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<MemberBean> baseEntity) throws Exception {
                        // Runs fully on io threads. It stores a MemberPayBean for the refunded
                        // amount with the member's current balance and the flag set to false.
                        MemberBean memberBean = baseEntity.getData();
                        MemberPayBean memberPayBean = new MemberPayBean(currentBillOrderBean.getId(), memberBean.getName(),
                                memberBean.getMobile(), memberBean.getUserNo(), memberBean.getId(), amount
                                , memberBean.getBalance(), false, System.currentTimeMillis());
                        ExtraInfoDBUtil.insertMemberPay(memberPayBean);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    private void showWxQRDialog(PayCodeBean payCodeBean) {
        // Created once. paySuccess reloads the order instead of adding a record locally, so the
        // payment list shown is the server's.
        if (payQRDialog == null) {
            payQRDialog = new PayQRDialog(this, new PayQRDialog.OnPayListener() {
                @Override
                public void paySuccess() {
                    Toaster.show(StringUtils.getString(R.string.app_pay_success));
                    viewPay.rlPayedList.setVisibility(View.VISIBLE);
                    viewPay.llPayCount.setVisibility(View.GONE);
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
        // Called twice for each QR payment: once with the preview bean before the request, and
        // again with the code the server returns.
        payQRDialog.setQR(payCodeBean, currentBillOrderBean.getId(), true, currentBillOrderBean.getDeskName());
        payQRDialog.show();
    }

    private void showChangeSelectedDialog(OrderedItemBean orderedItemBean) {
        // Fetches the dish's kitchen info before the dialog opens. The dialog is built once and
        // receives the item and that info on each use.
        CommonHttpUtil.getDishInfo(orderedItemBean.getItemId(), orderedItemBean.getGoodsType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new BaseObserver<KDSInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<KDSInfoBean> baseEntity) throws Exception {
                        KDSInfoBean kdsInfoBean = baseEntity.getData();
                        if (changeSelectedDialog == null) {
                            changeSelectedDialog = new ChangeSelectedDialog(TableOrderActivity.this, new ChangeSelectedDialog.OnDishRemove() {
                                @Override
                                public void confirm(OrderedItemBean originBean, int originQuantity, String reason, int quantity) {
                                    // Confirming removes the chosen quantity on the server and
                                    // then asks other screens to refresh inventory.
                                    changeOrderInfo(originBean, quantity);
                                    EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
                                }
                            });
                        }
                        changeSelectedDialog.setOrderedItemBean(orderedItemBean, kdsInfoBean);
                        changeSelectedDialog.show();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * The totals sent are the current totals minus the removed part. For example, removing 2 at
     * base price 300000 from 1000000 sends 600000 as removed and 400000 as remaining; the
     * discounted total is reduced the same way using the discount price.
     */
    private void changeOrderInfo(OrderedItemBean orderedItemBean, int quantity) {
                                    /*更改桌位上的数量*/
        CommonHttpUtil.updateDish(tableInfoBean.getDeskName(), orderedItemBean.getGoodsName(), currentOrderId,
                orderedItemBean.getItemId(), quantity, orderedItemBean.getGoodsType(), 2, orderedItemBean.getBasePrice() * quantity,
                totalOrderedPrice - orderedItemBean.getBasePrice() * quantity, totalOrderedPayPrice - orderedItemBean.getDiscountPrice() * quantity,
                totalOrderedPayPrice - quantity * orderedItemBean.getDiscountPrice(), orderedItemBean.getGoodsId())
                .subscribeOn(Schedulers.io())//请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        // On success, a cancel slip is printed under the table name shown in the
                        // header, and the order is reloaded.
                        PrintManager.getInstance().printDishCancel(getBinding().tvTableName.getText().toString(),
                                orderedItemBean.getGoodsName(), quantity);
                        getOrderInfoById();
                    }
                });
    }

    /*刷新各种支付方式*/
    private void refreshPayedAdapter() {
        // A new adapter is created on every call over payedListBeans, so the list shows the latest
        // records without any notify call.
        payedListAdapter = new PayedListAdapter(payedListBeans, this);
        viewPay.rvPayedList.setAdapter(payedListAdapter);
        payedListAdapter.setEmptyView(R.layout.view_data_empty);
    }

    /*结账操作*/
    private void commitOrder() {
        // Sends the due, paid amount, service fee, change, order discount and both report lists
        // from the last refresh, so those fields must be current before this is called.
        CommonHttpUtil.orderSquare(currentOrderId, 1, 0, needPayAmount,
                allPayedAmount, serviceFeeAmount, Math.abs(changeAmount),
                orderDiscountType, discountChangeAmount, orderDiscountValue, additionalFeeReportBeanList, taxFeeReportBeanList)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        Toaster.show(getString(R.string.app_balance_success));
                        PrintManager.getInstance().printBillRelated(2, currentOrderId,
                                -1);
                        SubResultBean subResultBean = new SubResultBean();
                        subResultBean.setResultType(ResultType.CHECK_OUT_SUCCESS);
                        subResultBean.setCapital(0L);
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_RESULT, subResultBean));

                        // Marks this bill completed, then looks for another bill on the table that
                        // is not yet completed. The first one found becomes current, its tab is
                        // selected and loaded, and the screen stays open; the screen closes only
                        // when no such bill remains.
                        currentBillOrderBean.setOrderStatus(HttpMethodParams.Order.Value.Status.COMPLETED);
                        // Uses the same monitor as insertBillToList, so io replies cannot change
                        // the list during this walk.
                        synchronized (TableOrderActivity.this) {
                            for (BillOrderBean billOrderBean : billOrderBeanList) {
                                if (billOrderBean.getId() == currentOrderId) {
                                    billOrderBean.setOrderStatus(HttpMethodParams.Order.Value.Status.COMPLETED);
                                } else {
                                    if (billOrderBean.getOrderStatus() != HttpMethodParams.Order.Value.Status.COMPLETED) {//还有没付的订单
                                        currentBillOrderBean = billOrderBean;//切换当前选择的订单
                                        currentOrderId = currentBillOrderBean.getId();
                                        childOrderSortAdapter.setSelectedPosition(getChildOrderPosition(currentOrderId));
                                        childOrderSortAdapter.notifyDataSetChanged();
                                        getOrderInfoById();
                                        return;
                                    }
                                }
                            }
                        }
                        finish();

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);

                    }
                });
    }

    private int getChildOrderPosition(long orderId) {
        // Returns -1 when the id is not a child order, for example on a table that was never
        // split.
        for (int i = 0; i < childOrderBeanList.size(); i++) {
            if (childOrderBeanList.get(i).getOrderId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    private void showJudgeDialog(String title, String message, int judgeType) {
        // The type is stored before the dialog is shown, because the single listener, created on
        // first use, dispatches on currentJudgeType.
        currentJudgeType = judgeType;
        if (dialogJudgeCommon == null) {
            dialogJudgeCommon = new DialogJudgeCommon(this, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isEnsure) {
                    if (!isEnsure) {
                        return;
                    }
                    if (currentJudgeType == JUDGE_TYPE_COMMIT) {//结账
                        commitOrder();
                    } else if (currentJudgeType == JUDGE_TYPE_DISCOUNT) {//添加商品
                        // Going back to add goods while a discount is active needs the manager
                        // password. On success, the discount is removed from both stores, amounts
                        // are recomputed and the goods area comes back.
                        PasswordDialogManager.newInstance().showDialog(TableOrderActivity.this,
                                new ManagerPassWordDialog.OnVerifyListener() {
                                    @Override
                                    public void onVerifySuccess() {
                                        orderDiscountType = -1;
                                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                                        ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(currentBillOrderBean.getId());
                                        refreshDiscountAmount(true);
                                        getBinding().viewPay.getRoot().setVisibility(View.GONE);
                                        getBinding().rlGoods.setVisibility(View.VISIBLE);
                                        isCheckout = false;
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

                    } else if (currentJudgeType == JUDGE_TYPE_REFUND_QRIS_CDCP_GEM) {
                        // This confirms the notice about QR and card payments; OK still opens the
                        // cancel dialog.
                        showCancelOrderDialog();
                    }
                }
            });
        }
        dialogJudgeCommon.setMessageTitle(title, message);
        dialogJudgeCommon.show();
    }

    /*设置下单好的条目*/
    private void initOrderedAdapter(List<OrderDetailBean> orderDetailBeans) {
        // Reset here, then set again for any batch that is neither refused nor approved.
        hasApprovingOrder = false;
        orderedSelections.clear();
        for (OrderDetailBean detailBean : orderDetailBeans) {

            if (detailBean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_REFUSE) {//拒绝的不算进去
                continue;
            }
            boolean isChecked = detailBean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT;
            if (!isChecked) {
                hasApprovingOrder = true;
            }
            OrderedDataBean orderedDataBean = new OrderedDataBean();
            orderedDataBean.setOperator(detailBean.getOperator());
            orderedDataBean.setLotNum(detailBean.getLotNum());
            orderedDataBean.setSource(detailBean.getSource());
            orderedDataBean.setLotTime(detailBean.getLotTime());
            orderedDataBean.setApproved(isChecked);
            // Each item is stamped with its batch's lot number, lot time and approval state, which
            // the adapter rows can then read.
            for (OrderedItemBean itemBean : detailBean.getItem()) {
                itemBean.setLotNum(detailBean.getLotNum());
                itemBean.setLotTime(detailBean.getLotTime());
                itemBean.setApproved(isChecked);
            }
            orderedSelections.add(orderedDataBean);
            orderedSelections.addAll(detailBean.getItem());
        }
        // orderedSelections is cleared and refilled in place, so a notify on the existing adapter
        // is enough.
        if (orderedGoodsAdapter == null) {
            orderedGoodsAdapter = new OrderedGoodsAdapter(orderedSelections, this);
            getBinding().rvOrderedGoods.setAdapter(orderedGoodsAdapter);
        } else {
            orderedGoodsAdapter.notifyDataSetChanged();
        }
    }


    private void resetGoodsOrderList(MultiItemEntity bean, Sku skuBean, int quantity, boolean isPackage) {
        long gsId;
        String specificationName;
        boolean isGoodsDiscount;
        boolean isSku;
        UploadBean uploadBean;

        if (isPackage) {//是套餐
            MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) bean;
            // For an existing package row, the quantity grows only if inventory allows (-1 means
            // unlimited), and the amount is recomputed from the real amount. For example, with 2
            // in the cart and an inventory of 2, adding 1 is refused.
            if (selectedPackage.contains(packageInfoBean.getId(), "package")) {//更改
                int position = orderInfoBeanList.indexOf(selectedPackage.get(packageInfoBean.getId(), "package"));
                uploadBean = orderInfoBeanList.get(position);
                if (packageInfoBean.getInventoryCount() != -1) {//有限制
                    if (uploadBean.getQuantity() + quantity > packageInfoBean.getInventoryCount()) {
                        Toaster.show(getString(R.string.app_reason_beyond_inventory));
                        return;
                    }
                }
                uploadBean.setQuantity(uploadBean.getQuantity() + quantity);
                uploadBean.setAmount(packageInfoBean.getRealAmount() * uploadBean.getQuantity());
            } else {//新增
                uploadBean = new UploadBean();
                uploadBean.setPackageId(packageInfoBean.getId());
                uploadBean.setQuantity(quantity);
                uploadBean.setGoodsName(packageInfoBean.getPackageName());//名称一致
                uploadBean.setGsId(0);
                uploadBean.setSpecificationName("package");
                uploadBean.setBasePrice(packageInfoBean.getRealAmount());//基础价格跟实际价格一致
                uploadBean.setUnitName(packageInfoBean.getUnitName());//单位一致
                uploadBean.setRealPrice(packageInfoBean.getRealAmount());//真实价格
                uploadBean.setDiscount(false);
                uploadBean.setInventoryCount(packageInfoBean.getInventoryCount());
                uploadBean.setDiscountRatio(0.0);
                uploadBean.setPackage(true);
                uploadBean.setAmount(packageInfoBean.getRealAmount() * quantity);
                uploadBean.setGoodsImage(packageInfoBean.getPackageImage());
                /*更新元素*/
                selectedPackage.put(packageInfoBean.getId(), "package", uploadBean);
                // New rows go to the top of the cart.
                orderInfoBeanList.add(0, uploadBean);
            }


        } else {
            MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) bean;
            // A discount status of 0 means the goods' discount ratio applies to the unit price.
            isGoodsDiscount = goodsInfoBean.getDiscountStatus() == 0;
            isSku = skuBean != null;
            gsId = 0;
            if (isSku) {
                gsId = skuBean.getGsId();
            }
            /*更新goods*/
            long realAmount;
            if (isSku) {
                specificationName = skuBean.getSpecificationNames();
                realAmount = skuBean.getGsBasePrice();
                if (isGoodsDiscount) {
                    // The compound assignment truncates to long: 250000 times a ratio of 0.85
                    // gives 212500, and 333333 times 0.5 gives 166666.
                    realAmount *= goodsInfoBean.getDiscountRatio();
                }
                gsId = skuBean.getGsId();
            } else {
                specificationName = "goods";
                realAmount = goodsInfoBean.getBasePrice();
                if (isGoodsDiscount) {
                    realAmount *= goodsInfoBean.getDiscountRatio();
                }
            }
            // Rows are matched by goods id plus specification name, so two SKUs of the same goods
            // stay separate rows.
            if (selectedGoods.contains(goodsInfoBean.getGoodsId(), specificationName)) {
                int position = orderInfoBeanList.indexOf(selectedGoods.get(goodsInfoBean.getGoodsId(), specificationName));
                uploadBean = orderInfoBeanList.get(position);
                // The limit is the SKU stock for a SKU and the goods inventory otherwise; -1 means
                // no limit.
                if ((isSku ? skuBean.getStockQuantity() : goodsInfoBean.getInventoryCount()) != -1) {//有限制
                    if (quantity + uploadBean.getQuantity() > (isSku ? skuBean.getStockQuantity() : goodsInfoBean.getInventoryCount())) {//超过限制
                        Toaster.show(getString(R.string.app_reason_beyond_inventory));
                        return;
                    }
                }
                uploadBean.setQuantity(uploadBean.getQuantity() + quantity);
                if (isSku) {
                    uploadBean.setBasePrice(skuBean.getGsBasePrice());
                } else {
                    uploadBean.setBasePrice(goodsInfoBean.getBasePrice());
                }
                // Prices are refreshed from the tapped goods data on every add, and the amount
                // becomes the unit price times the new quantity.
                uploadBean.setDiscountPrice(realAmount);
                uploadBean.setAmount(realAmount * uploadBean.getQuantity());
                uploadBean.setGsId(gsId);
            } else {
                uploadBean = new UploadBean();
                uploadBean.setGoodsId(goodsInfoBean.getGoodsId());//与菜品商品id对应
                uploadBean.setQuantity(quantity);
                uploadBean.setDiscountPrice(realAmount);
                //名称一致
                if (isSku) {
                    uploadBean.setGoodsName(goodsInfoBean.getGoodsName() + "(" + skuBean.getAttrString() + ")");
                    uploadBean.setInventoryCount(skuBean.getStockQuantity());
                } else {
                    uploadBean.setGoodsName(goodsInfoBean.getGoodsName());
                    uploadBean.setInventoryCount(goodsInfoBean.getInventoryCount());
                }
                uploadBean.setGsId(gsId);
                if (isSku) {//单价
                    uploadBean.setBasePrice(skuBean.getGsBasePrice());
                } else {
                    uploadBean.setBasePrice(goodsInfoBean.getBasePrice());
                }
                uploadBean.setUnitName(goodsInfoBean.getUnitName());//单位一致
                uploadBean.setSpecificationName(specificationName);
                uploadBean.setDiscount(isGoodsDiscount);
                uploadBean.setDiscountRatio(goodsInfoBean.getDiscountRatio());
                uploadBean.setPackage(false);
                uploadBean.setAmount(realAmount * quantity);
                if (isSku) {
                    uploadBean.setGoodsImage(skuBean.getImage());
                } else {
                    uploadBean.setGoodsImage(goodsInfoBean.getGoodsImage());
                }
                /*更新元素*/
                selectedGoods.put(goodsInfoBean.getGoodsId(), specificationName, uploadBean);
                orderInfoBeanList.add(0, uploadBean);
            }
        }
        // Recomputes cart totals and sends the cart to the secondary screen.
        setOrderInfoAdapter();

    }

    private void setOrderInfoAdapter() {
        // For example, two rows (2 at base 300000 with amount 480000, and 1 at base 200000 with
        // amount 200000) give a count of 3, a total price of 800000 and a pay price of 680000.
        totalCount = 0;
        totalPrice = 0;
        totalPayPrice = 0;
        for (UploadBean individual : orderInfoBeanList) {//遍历商品
            totalCount += individual.getQuantity();
            totalPrice += individual.getBasePrice() * individual.getQuantity();
            totalPayPrice += individual.getAmount();
        }

        refreshAmount();
        if (tableOrderAdapter == null) {
            tableOrderAdapter = new TableOrderAdapter(orderInfoBeanList, this);
            tableOrderAdapter.setEmptyView(R.layout.view_data_empty);
            getBinding().rvToOrderGoods.setAdapter(tableOrderAdapter);
        } else {
            tableOrderAdapter.notifyDataSetChanged();
        }
        /*传递购物车中的数据*/
        SubDishBean dishBean = new SubDishBean();
        dishBean.setTotalCount(totalCount);
        dishBean.setTotalAmount(totalPrice);
        dishBean.setUploadBeanList(orderInfoBeanList);
        // create tells the secondary screen whether these goods start a new order or add to the
        // existing one.
        dishBean.setCreate(!hasOrder);
        dishBean.setDineIn(true);
        dishBean.setTableName(tableInfoBean.getDeskName());
        dishBean.setTableRemark(tableInfoBean.getRemark());
        dishBean.setTablePersonCount(tableInfoBean.getDinerNumber());
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_DISH, dishBean));
    }

    /*多规格商品选择*/
    private void showStandardDialog(MultiItemEntity bean) {
        // Built once. Each use loads the tapped goods, and a selection adds the chosen SKU and
        // quantity as a goods row.
        if (standardDialog == null) {
            standardDialog = new StandardDialog(this, new StandardDialog.OnUploadMultiGoodsSelectedListener() {
                @Override
                public void selected(MultiItemEntity bean, Sku skuBean, int quantity) {
                    resetGoodsOrderList(bean, skuBean, quantity, false);
                }
            });
        }
        standardDialog.setGoodsInfoBean(bean);
        standardDialog.show();
    }

    @Override
    public void deleteGoodsFromList(UploadBean goodsInfoBean) {
        for (UploadBean bean : orderInfoBeanList) {
            // A goods id of 0 marks a package row, which is matched by package id; a goods row
            // must match both goods id and specification name.
            if (bean.getGoodsId() == 0) {//套餐
                if (bean.getPackageId() == goodsInfoBean.getPackageId()) {//同一商品
                    orderInfoBeanList.remove(bean);
                    selectedPackage.remove(goodsInfoBean.getPackageId(), goodsInfoBean.getSpecificationName());
                    // Leaving the loop right after remove means the for-each never steps over the
                    // list it just changed, which would raise ConcurrentModificationException.
                    break;
                }
            } else {
                if (bean.getGoodsId() == goodsInfoBean.getGoodsId()
                        && TextUtils.equals(bean.getSpecificationName(), goodsInfoBean.getSpecificationName())) {//同一商品同一规格
                    orderInfoBeanList.remove(bean);
                    selectedGoods.remove(goodsInfoBean.getGoodsId(), goodsInfoBean.getSpecificationName());
                    break;
                }
            }
        }

        setOrderInfoAdapter();
    }

    @Override
    public void finish() {
        // Stops a pending order load so its reply does not update a closing screen, and
        // unregisters this activity from EventBus.
        if ((disposableGetOrder != null) && (!disposableGetOrder.isDisposed())) {
            disposableGetOrder.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    public void changeGoodsCount(UploadBean goodsInfoBean, int count) {

//            同一商品更改数量
        for (UploadBean individual : orderInfoBeanList) {
            // Package rows recompute from the real price, and goods rows from the discounted unit
            // price; for example, a count of 3 at 212500 gives 637500.
            if (individual.getGoodsId() == 0) {//套餐选择
                if (individual.getPackageId() == goodsInfoBean.getPackageId()) {//同一商品
                    individual.setQuantity(count);
                    individual.setAmount(individual.getRealPrice() * count);
                }
            } else {//单一商品与多规格并存  单一商品 Sku为Null
//                商品相同
                if (individual.getGoodsId() == goodsInfoBean.getGoodsId()) {
                    //多规格也要相同
                    if (TextUtils.equals(individual.getSpecificationName(), goodsInfoBean.getSpecificationName())) {
                        individual.setQuantity(count);
                        individual.setAmount(individual.getDiscountPrice() * count);
                    }
                }
            }

        }
        setOrderInfoAdapter();

    }

    @Override
    public void beyondGoodsInventory(UploadBean goodsInfoBean) {
        Toaster.show(getString(R.string.app_reason_beyond_inventory));
    }


    /*******************************事件******************************/


    /**
     * 重新传递数据，在其他界面改变的UI的地方也能进行刷新
     */
    @Subscribe
    public void getData(RefreshShowCapitalBean bean) {
        // Lets other screens ask for the checkout figures to be sent to the secondary screen
        // again.
        sendCapitalDataToPresentation();
    }

    /**
     * 接收推送过来的指令
     */
    @Override
    public void onReceiveCMD(CMDBean bean) {
        super.onReceiveCMD(bean);
        // Handles only order commands whose JSON msg has an orderId equal to currentOrderId;
        // anything else, including a msg that parses to null, is ignored.
        if (TextUtils.equals(bean.getType(), "order")) {
            JSONObject msg = JSONObject.parseObject(bean.getMsg());
            if (msg == null) {
                return;
            }
            if (!msg.containsKey("orderId")) {
                return;
            }
            if (msg.getLongValue("orderId") != currentOrderId) {
                return;
            }
            if (TextUtils.equals(bean.getCmd(), "addDish") || TextUtils.equals(bean.getCmd(), "approveSuccess") || TextUtils.equals(bean.getCmd(), "approveAdd") || TextUtils.equals(bean.getCmd(), "approveFailed")) {
                // Blocks the calling thread for one second before reloading the order and posting
                // an inventory refresh.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getOrderInfoById();
                EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
            } else if (TextUtils.equals(bean.getCmd(), "orderCancel") || TextUtils.equals(bean.getCmd(), "orderRefund")) {
                // When this order is cancelled or refunded elsewhere, the screen shows a toast and
                // closes.
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.table.R.string.table_order_canceled));
                finish();
            }
        }

    }

    //更新数据
    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for a full goods refresh; getData(EventGoodsUpdateBean) stops the
        // spinner when an update event arrives.
        EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL));
    }

    /**
     * 弹窗框
     */
    private void showLoggingDialog() {
        // Runs on the UI thread whichever thread calls it. One loading dialog is created lazily
        // and reused.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loggingDialog == null) {
                    loggingDialog = new LoggingDialog(TableOrderActivity.this);
                }
                loggingDialog.setText(StringUtils.getString(R.string.app_paying));
                loggingDialog.show();
            }
        });
    }


    private void dismissLoggingMessage(boolean launch, long duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ((loggingDialog != null) && (loggingDialog.isShowing())) {
                    // When launch is true, the dismiss is delayed by duration, the elapsed time
                    // passed in by the payment callback; when false, the dialog closes at once.
                    if (launch) {
                        loggingDialog.delayDismiss(duration);
                    } else {
                        loggingDialog.dismiss();
                    }

                }

            }
        });
    }

    private void createOrder() {
        // Submits the cart as a new order for this desk, using the cart's totalPrice and
        // totalPayPrice along with the table remark.
        CommonHttpUtil.orderSubmit(tableInfoBean.getDeskName(), tableInfoBean.getDeskId(),
                deviceType, 0, 1, totalPrice, 0L, 0L,
                totalPayPrice, tableInfoBean.getRemark(), orderInfoBeanList)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<SimpleOrderListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<SimpleOrderListBean> baseEntity) throws Exception {
                        Toaster.show(getString(R.string.app_order_success));
                        SimpleOrderListBean orderBeanList = baseEntity.getData();
                        PrintManager.getInstance().printBillRelated(998, orderBeanList.getId(),
                                -1);
                        EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
                        // The new id goes into the table bean and currentOrderId before
                        // refreshData runs, so that call sees an order and loads it.
                        tableInfoBean.setOrderId(orderBeanList.getId());
                        tableInfoBean.setOrderSn(orderBeanList.getOrderSn());
                        // The cart and both indexes are cleared together, so later adds cannot
                        // find stale rows.
                        orderInfoBeanList.clear();//成功下单后，进行数据的清空
                        selectedGoods.clear();
                        selectedPackage.clear();
                        currentOrderId = orderBeanList.getId();
                        setOrderInfoAdapter();
                        hasOrder = true;
                        refreshData();
                        SubDishResultBean dishResultBean = new SubDishResultBean();
                        dishResultBean.setType(1);
                        dishResultBean.setTableName(tableInfoBean.getDeskName());
                        dishResultBean.setCreate(true);
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH_RESULT, dishResultBean));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);

                    }
                });
    }

    /*
     * 加菜，下单*/
    private void addGoods() {
        CommonHttpUtil.addGoods(tableInfoBean.getDeskName(), currentOrderId, deviceType,
                1, totalPrice, 0.0, 0L,
                totalPayPrice, orderInfoBeanList)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        String str = baseEntity.getData();
                        Toaster.show(getString(R.string.app_order_add_success));
                        // The reply string is parsed as an integer and passed as the third print
                        // argument; a non-numeric reply throws from Integer.valueOf inside
                        // onSuccess.
                        PrintManager.getInstance().printBillRelated(998, currentOrderId,
                                Integer.valueOf(str));
                        EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
                        // The cart is reset, then refreshData reloads the order with the new
                        // batch.
                        orderInfoBeanList.clear();
                        selectedGoods.clear();
                        selectedPackage.clear();

                        setOrderInfoAdapter();
                        refreshData();
                        SubDishResultBean dishResultBean = new SubDishResultBean();
                        dishResultBean.setType(1);
                        dishResultBean.setTableName(tableInfoBean.getDeskName());
                        dishResultBean.setCreate(false);
                        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_DISH_RESULT, dishResultBean));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);

                    }
                });

    }

    /**
     * 杀单操作
     */
    private void cancelOrder(String remark) {
        // isRefund is true when there are no payments, and the order is then cancelled at once
        // with 0. Otherwise the paid amounts are summed (300000 and 200000 give 500000, for
        // example), and the manager password is required first.
        boolean isRefund = payedListBeans.size() == 0;
        long refundAmount = 0;
        if (!isRefund) {
            for (PayedListBean payedListBean : payedListBeans) {
                refundAmount += payedListBean.getTotalAmount();
            }
        }
        // An effectively final copy, so the anonymous listener can capture it.
        long finalRefundAmount = refundAmount;
        if (isRefund) {//没有支付记录时直接取消
            cancelOrder(isRefund, remark, refundAmount);
        } else {
            PasswordDialogManager.newInstance().showDialog(this, new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    cancelOrder(isRefund, remark, finalRefundAmount);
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

    private void cancelOrder(boolean isRefund, String remark, long refundAmount) {
        // Sends type 6 when nothing was paid, and type 7 with the refund amount otherwise.
        CommonHttpUtil.cancelOrder(currentOrderId, remark, isRefund ? 6 : 7, refundAmount)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        PrintManager.getInstance().printBillRelated(995, currentOrderId, -1);
                        if (dialogRefund != null) {
                            dialogRefund.dismiss();
                        }
                        // Local member-pay and discount records for the order are removed before
                        // the screen closes.
                        ExtraInfoDBUtil.removeMemberPayListByOrderId(currentOrderId);
                        ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(currentOrderId);
                        PasswordDialogManager.newInstance().dismissDialog();
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });

    }

    /*关闭未下单的桌位*/
    private void cancelOpenDesk() {
        TableHttpUtil.cancelOpenDesk(tableInfoBean.getDeskId())
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseEntity<Boolean> baseEntity) throws Exception {
                        // The server answers with a Boolean: only true closes the screen, and
                        // false shows a failure toast.
                        if (baseEntity.getData()) {//关闭成功
                            finish();
                        } else {
                            Toaster.show(getString(R.string.app_cancel_dpen_desk_failed));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /*隐藏副屏内容并移除指令回调*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PresentationManagerSingleton.getInstance().
                updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));

        CMDManager.getInstance().removeCallback(this);

    }

    /*改变人数*/
    private void changeTablePersonCount(Map<String, String> hashMap) {
        TableHttpUtil.changeDeskInfo(tableInfoBean.getDeskId(), currentOrderId, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<BaseEntity<String>>() {
                    // A plain Observer with empty onError and onComplete, so on failure nothing
                    // changes and the dialog stays open.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // changedNumber holds the value from the dialog callback. The bean,
                        // secondary screen and header follow, and reloading the order recomputes
                        // per-diner fees from the bill.
                        tableInfoBean.setDinerNumber(changedNumber);
                        SubDishBean dishBean = new SubDishBean();
                        dishBean.setTablePersonCount(changedNumber);
                        PresentationManagerSingleton.getInstance().updateContent(
                                new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_PERSON, dishBean));
                        dialogChangeTableNumber.dismiss();
                        refreshData();
                        getOrderInfoById();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*催菜*/
    private void rushMeal() {
        // Urges the kitchen on the current order; the only feedback on success is a toast.
        CommonHttpUtil.rushMeal(currentOrderId).observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())//请求在子线程
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        Toaster.show(getString(R.string.app_rush_success));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

}
