/*
 * A side popup that presents one order lot waiting for approval and lets staff approve or reject
 * it. When it is shown, or when a new bean arrives while it is visible, it fetches the order. It
 * keeps only the detail entry whose lot number matches the current bean, then fills the item list
 * and the count and amount totals. Confirm or reject posts an audit request. On success, the popup
 * hands the order and lot to FloatApproveUtil.showNext, which picks the next pending lot or closes
 * it. "order" commands received through CMDManager advance the queue the same way, so a lot
 * handled elsewhere also leaves this popup. The deskId saved by the order fetch is what the table
 * lookup uses after approval.
 */
package com.selvero.xyxpos.library.view.floatview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.OrderedAdapter;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import xpopup.core.PositionPopupView;
import xpopup.enums.DragOrientation;

public class ApprovePop extends PositionPopupView implements View.OnClickListener, CMDManager.CMDCallback {

    private TextView tvReject;
    private OrderedAdapter orderedAdapter;
    private List<OrderedItemBean> orderedItemBeans = new ArrayList<>();
    private TextView tvConfirm, tvTableOrderedAmount, tvTableOrderedCount, tvTableName;
    private RecyclerView rvOrderedGoods;
    private Disposable disposeSearch, disposeOrderInfo;
    private ApproveBean currentApproveBean;
    /**
     * Sum of item quantities in the displayed lot. It is recomputed from zero on every order
     * fetch.
     */
    private int totalOrderedCount;
    private int orderType;
    /**
     * Sum of discountPrice × quantity in the lot. It is stored in units of 1/10000 of the currency
     * and divided by 10000 only when displayed.
     */
    private long totalOrderedPayPrice;
    private static final int CREATE_LOT = 1;

    public ApprovePop(Context context, ApproveBean approveBean) {
        super(context);
        this.currentApproveBean = approveBean;
        // Read once from the store configuration at construction, and can be overridden later
        // through setPayModel. A value of 1 makes approval open the table's order screen; any
        // other value prints instead.
        orderType = BaseApplication.baseApplication.getStoreConfigBean().getStoreAndEmployeeBean().getPayModel();
    }

    public void setPayModel(int orderType){
        this.orderType = orderType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvConfirm = findViewById(R.id.tv_confirm);
        tvReject = findViewById(R.id.tv_approve_pop_reject);
        rvOrderedGoods = findViewById(R.id.rv_ordered_goods);
        tvTableOrderedAmount = findViewById(R.id.tv_table_ordered_amount);
        tvTableOrderedCount = findViewById(R.id.tv_table_ordered_count);
        tvTableName = findViewById(R.id.tv_table_name);
        tvConfirm.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        rvOrderedGoods.setLayoutManager(new LinearLayoutManager(BaseApplication.baseApplication.getLastActivity(), RecyclerView.VERTICAL, false));
        // Registered here and removed in onDestroy, so commands reach the popup for as long as it
        // exists.
        CMDManager.getInstance().addCallback(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_approve_pop;
    }

    @Override
    protected DragOrientation getDragOrientation() {
        return DragOrientation.DragToLeft;
    }

    /**
     * The fetch runs only while the popup is visible. A hidden popup picks up the new bean in
     * doAfterShow.
     */
    public void setApproveBean(ApproveBean approveBean) {
        this.currentApproveBean = approveBean;
        if (isShown()) {
            getOrderInfoById();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored, so a single tap cannot send two audit requests.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_confirm || view.getId() == R.id.tv_approve_pop_reject) {
                final boolean isReject = view.getId() == R.id.tv_approve_pop_reject;
                // The third argument is 2 for reject and 1 for confirm. The fourth is 1 when the
                // lot number is 1 and 2 for any later lot.
                CommonHttpUtil.auditApprove(currentApproveBean.getOrderId(), currentApproveBean.getLotNum(),
                        view.getId() == R.id.tv_approve_pop_reject ? 2 : 1,
                        currentApproveBean.getLotNum() == 1 ? 1 : 2, "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                JSONObject result = JSONObject.parseObject(baseEntity.getData());
                                // The order id and lot number used next come from the server's
                                // "msg" object, not from currentApproveBean. If "msg" is absent,
                                // nothing further happens.
                                JSONObject msg = result.getJSONObject("msg");
                                if (msg != null) {
                                    long orderId = msg.getLongValue("orderId");
                                    int lotNum = msg.getInteger("lotNum");
                                    if (!isReject) {
                                        Toaster.show(StringUtils.getString(R.string.app_approve_success));
                                        // Approval either opens the table's ordering screen (pay
                                        // model 1) or prints the lot's bill. The bill type code
                                        // passed to the printer is 998 for the first lot and 999
                                        // for later lots.
                                        if (orderType == 1) {
                                            //审核通过后跳转到该桌台的点餐界面
                                            getTable(currentApproveBean.getDeskId());
                                        } else {
                                            //审核完毕开始打印单据
                                            PrintManager.getInstance().printBillRelated(lotNum == 1 ? 998 : 999, orderId, lotNum);
                                        }
                                        // Both branches remove the handled lot from the shared
                                        // queue. Afterwards the popup either shows the next
                                        // pending lot or closes.
                                        FloatApproveUtil.instance().showNext(orderId, lotNum);
                                    } else {
                                        FloatApproveUtil.instance().showNext(orderId, lotNum);
                                    }

                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                                super.onFailure(t, isNetWorkError);
                            }
                        });
        }
    }

    private void getTable(long deskId) {
        // Cancels any lookup still in flight, so only the most recent lookup can open the order
        // screen.
        if (disposeSearch != null && !disposeSearch.isDisposed()) {
            disposeSearch.dispose();
        }
        CommonHttpUtil.getTableInfoById(deskId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<TableInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposeSearch = d;
            }

            @Override
            protected void onSuccess(BaseEntity<List<TableInfoBean>> tableInfoBeanList) throws Exception {
                // Takes the first table in the response.
                TableInfoBean tableInfoBean = tableInfoBeanList.getData().get(0);
                //跳转点餐界面
                Uri uri_user = RouterConfig.getTableOrderActivityUri();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tableInfo", tableInfoBean);
                //先清掉这个订单的折扣信息
                ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(tableInfoBean.getOrderId());
                ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), uri_user, bundle));
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                super.onFailure(t, isNetWorkError);
            }
        });
    }


    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        Log.i("mPop", "doAfterShow: getOrderInfoById");
        // Loads the lot every time the popup finishes appearing, including when a reused popup is
        // shown again.
        getOrderInfoById();
    }

    /**
     * The adapter is created once and bound to the orderedItemBeans field. Later calls refill that
     * same list and notify the adapter, so the list instance must not be replaced. A null input
     * shows an empty list.
     */
    private void initOrderedAdapter(List<OrderedItemBean> goodsBeanList) {
        orderedItemBeans.clear();
        orderedItemBeans.addAll(goodsBeanList == null ? new ArrayList<>() : goodsBeanList);
        if (orderedAdapter == null) {
            orderedAdapter = new OrderedAdapter(orderedItemBeans);
            rvOrderedGoods.setAdapter(orderedAdapter);
        } else {
            orderedAdapter.notifyDataSetChanged();
        }
    }

    private void refreshAmount() {
        String currency = BaseApplication.baseApplication.getCurrencyUnit();
        // tvTableOrderedAmount receives the item count and tvTableOrderedCount receives the money
        // value. For example, a total of 125000 is shown as 12.5 with the currency unit.
        tvTableOrderedAmount.setText(String.valueOf(totalOrderedCount));
        tvTableOrderedCount.setText(StringUtils.getAmountWithCurrency(currency, ((double) totalOrderedPayPrice / 10000)));
    }

    private void getOrderInfoById() {
        // Disposes an earlier fetch still in flight, so a slow response for a previous bean cannot
        // overwrite the current one.
        if (disposeOrderInfo != null && !disposeOrderInfo.isDisposed()) {
            disposeOrderInfo.dispose();
        }
        CommonHttpUtil.getOrderInfoById(currentApproveBean.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BillOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposeOrderInfo = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<BillOrderBean> baseEntity) throws Exception {
                        BillOrderBean orderBean = baseEntity.getData();
                        // Stores the desk id on the shared bean so that getTable can use it after
                        // approval.
                        currentApproveBean.setDeskId(orderBean.getDeskId());
                        List<OrderDetailBean> orderDetailBeans = orderBean.getDetail();
                        // Dine-in orders are labelled with the desk name. Other order types are
                        // labelled with their take-number string.
                        tvTableName.setText(orderBean.getOrderType() == HttpMethodParams.Order.Value.OrderType.DINE_IN ? orderBean.getDeskName() : orderBean.getTakeNoStr());
                        // Totals are reset before summing, so a refetch does not add to the
                        // previous lot's figures.
                        totalOrderedCount = 0;
                        totalOrderedPayPrice = 0;
                        for (OrderDetailBean orderDetailBean : orderDetailBeans) {
                            // Only the detail entry for the lot under approval is shown. If no
                            // entry matches, the list and totals keep whatever was shown before.
                            if (orderDetailBean.getLotNum() != currentApproveBean.getLotNum()) {
                                continue;
                            }
                            // This local variable shadows the field. initOrderedAdapter copies
                            // from it into the field.
                            List<OrderedItemBean> orderedItemBeans = orderDetailBean.getItem();
                            orderedItemBeans = orderedItemBeans == null || orderedItemBeans.isEmpty() ? new ArrayList<>() : orderedItemBeans;
                            initOrderedAdapter(orderedItemBeans);
                            for (OrderedItemBean orderedItemBean : orderedItemBeans) {
                                totalOrderedCount += orderedItemBean.getQuantity();
                                // For example, 2 items at a discountPrice of 35000 add 70000,
                                // which is displayed as 7.0.
                                totalOrderedPayPrice += orderedItemBean.getDiscountPrice() * orderedItemBean.getQuantity();
                            }
                            refreshAmount();
                            // Stops at the first matching lot.
                            break;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        super.onFailure(t, isNetWorkError);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The table lookup that approving starts goes on: its answer opens the table's order screen.
        if (disposeOrderInfo != null && !disposeOrderInfo.isDisposed()) {
            disposeOrderInfo.dispose();
        }
        // Reports the remaining queue size and fires the dismiss listener. This runs whether the
        // popup was closed by the user or by the queue.
        FloatApproveUtil.instance().resetCount(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CMDManager.getInstance().removeCallback(this);
    }

    @Override
    public void onReceiveCMD(CMDBean cmdBean) {
        // Only "order" commands with approveSuccess or approveFailed are handled. Their orderId
        // and lotNum are removed from the queue exactly as a local audit would remove them.
        // Messages that do not parse to JSON are ignored.
        if (TextUtils.equals(cmdBean.getType(), "order")) {
            if (TextUtils.equals(cmdBean.getCmd(), "approveSuccess")
                    || TextUtils.equals(cmdBean.getCmd(), "approveFailed")) {
                JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
                if (jsonObject != null) {
                    Long orderId = jsonObject.getLong("orderId");
                    Integer lotNum = jsonObject.getInteger("lotNum");
                    FloatApproveUtil.instance().showNext(orderId, lotNum);
                }
            }
        }
    }
}
