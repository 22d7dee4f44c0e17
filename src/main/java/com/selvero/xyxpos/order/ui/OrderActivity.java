/*
 * Shows a shop's orders as a paged, pull-to-refresh list with status, pay-type and order-type
 * filters and a debounced order-number search. Each filter change, search, refresh or resume
 * resets pageNum to 1, clears orderListBeanList and calls getOrderList. getOrderList reads the
 * current filter state, cancels any earlier request and asks OrderHttpUtil.getInfoList for one
 * page. Results are appended to the shared list, and setOrderAdapter then decides whether more
 * pages may load. In offline mode the filters are never built and no request is sent.
 */
package com.selvero.xyxpos.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.base.CustomLoadMoreView;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.library.view.WrapContentLinearLayoutManager;
import com.selvero.xyxpos.order.adapter.OrderListAdapter;
import com.selvero.xyxpos.order.bean.OrderListBean;
import com.selvero.xyxpos.order.bean.OrderTypeBean;
import com.selvero.xyxpos.order.bean.SourceBean;
import com.selvero.xyxpos.order.bean.StatusBean;
import com.selvero.xyxpos.order.databinding.ActivityOrderBinding;
import com.selvero.xyxpos.order.http.OrderHttpUtil;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title and the row buttons and as the swipe-refresh listener.
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private OrderListAdapter orderListAdapter;
    private List<SourceBean> sourceBeanList;
    private List<OrderTypeBean> orderTypeBeanList;
    private boolean isOffline;
    /**
     * This single list is shared with orderListAdapter. It is cleared on every reset and each
     * successful page is appended to it, so the adapter only needs notifyDataSetChanged to show
     * changes.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    /**
     * Handle of the in-flight list request, stored in onSubscribe. getOrderList and onDestroy
     * dispose it so a late response cannot append to a list that has been reset.
     */
    private Disposable disposableOrderList;
    /**
     * Page to fetch next, counted from 1. onLoadMore raises it before the request and onFailure
     * lowers it again.
     */
    private int pageNum = 1;
    /**
     * Stays false until the order-type spinner's first selection callback. That first callback is
     * skipped so that setting up the spinner alone does not reload the list.
     */
    private boolean isOrderTypeSpinnerInitialized = false;
    private ArrayAdapter<OrderTypeBean> orderTypeBeanArrayAdapter;
    private OrderTypeBean currentOrderType;
    private boolean isOrderSourceSpinnerInitialized;

    private List<StatusBean> statusBeans;
    private StatusBean currentStatusBean;
    private ArrayAdapter<StatusBean> statusArrayAdapter;


    private PayTypeListBean currentPayType;
    private boolean isOrderPayTypeSpinnerInitialized;
    private ArrayAdapter<PayTypeListBean> payTypeBeanArrayAdapter;
    private List<PayTypeListBean> payTypeBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once. It decides here whether pull-to-refresh and the filter spinners exist, and
        // later whether getOrderList sends anything.
        isOffline = BaseApplication.baseApplication.isOffLineMode;
        getBinding().tvOrderModuleTitle.setOnClickListener(this);
        getBinding().rvOrder.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // When offline no listener is set, so onRefresh is never called.
        getBinding().swipOrder.setOnRefreshListener(isOffline ? null : this);
        getBinding().swipOrder.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        if (!isOffline) {
            setOrderPayTypeSpinner();
            setOrderStatusSpinner();
            setOrderTypeSpinner();
        }

        getBinding().etSearchOrder.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence text) {
                // A new search starts again from page 1 with an empty list. The filter spinners
                // are hidden while text is present because getOrderList then ignores them and the
                // request carries only the order number.
                pageNum = 1;
                orderListBeanList.clear();
                getOrderList();
                if (TextUtils.isEmpty(text.toString())) {
                    getBinding().spOrderSource.setVisibility(View.VISIBLE);
                    getBinding().spOrderPayType.setVisibility(View.VISIBLE);
                    getBinding().spOrderByType.setVisibility(View.VISIBLE);
                } else {
                    getBinding().spOrderByType.setVisibility(View.GONE);
                    getBinding().spOrderSource.setVisibility(View.GONE);
                    getBinding().spOrderPayType.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the status filter, which is bound to the spOrderSource view, and reloads from page 1
     * when the chosen statusType differs from the current one. Unlike the other two spinners it
     * has no first-call flag, so while currentStatusBean is null even selecting position 0 (-1,
     * all) sets it and reloads.
     */
    private void setOrderStatusSpinner() {
        getStatusList();
        if (statusArrayAdapter == null) {
            statusArrayAdapter = new ArrayAdapter<>(OrderActivity.this, R.layout.sp_text_style);
            statusArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        statusArrayAdapter.addAll(statusBeans);
        getBinding().spOrderSource.setAdapter(statusArrayAdapter);
        getBinding().spOrderSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Adapter positions match statusBeans indexes because the adapter was filled from
                // that list in the same order.
                StatusBean statusBean = statusBeans.get(position);
                if (currentStatusBean != null
                        && currentStatusBean.statusType == statusBean.statusType) {
                    return;
                }
                pageNum = 1;
                currentStatusBean = statusBean;
                orderListBeanList.clear();
                getOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the status entries in display order. -1 stands for all statuses and is left out of
     * the request; 3, 2, 1, 6 and 7 are sent as orderStatus.
     */
    private void getStatusList() {
        statusBeans = new ArrayList<>();
        statusBeans.add(new StatusBean(-1, BaseApplication.baseApplication.getLastActivity()
                .getResources().getString(R.string.total)));
        statusBeans.add(new StatusBean(3,
                BaseApplication.baseApplication.getLastActivity().getResources()
                        .getString(com.selvero.xyxpos.order.R.string.order_status_complete)));
        statusBeans.add(new StatusBean(2, BaseApplication.baseApplication.getLastActivity()
                .getResources().getString(R.string.app_mamber_will_pay)));
        statusBeans.add(new StatusBean(1,
                BaseApplication.baseApplication.getLastActivity().getResources()
                        .getString(com.selvero.xyxpos.order.R.string.order_status_send)));
        statusBeans.add(new StatusBean(6, BaseApplication.baseApplication.getLastActivity()
                .getResources().getString(R.string.app_cancel_order)));
        statusBeans.add(new StatusBean(7, BaseApplication.baseApplication.getLastActivity()
                .getResources().getString(R.string.app_cancel_whole)));
    }

    /**
     * Builds the pay-type filter from the store config. With no config or no pay types the spinner
     * is hidden, currentPayType stays null and getOrderList keeps the all value.
     */
    private void setOrderPayTypeSpinner() {
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean == null) {
            getBinding().spOrderPayType.setVisibility(View.GONE);
            return;
        }

        List<PayTypeListBean> payTypeConfigBeanList = storeConfigBean.getPayTypeListBeanList();
        if (payTypeConfigBeanList == null || payTypeConfigBeanList.size() == 0) {
            getBinding().spOrderPayType.setVisibility(View.GONE);
            return;
        }

        if (payTypeBeanList == null) {
            payTypeBeanList = new ArrayList<>();
        }
        payTypeBeanList.addAll(storeConfigBean.getPayTypeListBeanList());
        // The all entry goes in at index 0 after the copy, so position 0 is all and positions 1
        // onward follow the config list in order. Its ALL value is never sent as payType.
        payTypeBeanList.add(0, new PayTypeListBean("ALL", StringUtils.getString(R.string.total)));
        getBinding().spOrderPayType.setVisibility(View.VISIBLE);
        if (payTypeBeanArrayAdapter == null) {
            payTypeBeanArrayAdapter = new ArrayAdapter<>(OrderActivity.this, R.layout.sp_text_style);
            payTypeBeanArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        payTypeBeanArrayAdapter.addAll(payTypeBeanList);
        getBinding().spOrderPayType.setAdapter(payTypeBeanArrayAdapter);
        // Position 0 is selected before the listener is attached. The listener's first call only
        // sets isOrderPayTypeSpinnerInitialized and does not load.
        getBinding().spOrderPayType.setSelection(0, true);
        getBinding().spOrderPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isOrderPayTypeSpinnerInitialized) {
                    PayTypeListBean payType = payTypeBeanList.get(position);
                    // Picking an entry with the same payConfType as the current one does nothing;
                    // any other pick resets the list and reloads page 1.
                    if (currentPayType != null
                            && TextUtils.equals(payType.getPayConfType(), currentPayType.getPayConfType())) {
                        return;
                    }
                    pageNum = 1;
                    currentPayType = payType;
                    orderListBeanList.clear();
                    getOrderList();
                } else {
                    isOrderPayTypeSpinnerInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern as the pay-type filter: index 0 (all) is preselected, the first callback only
     * sets isOrderTypeSpinnerInitialized, and later picks with a different sourceId reset and
     * reload.
     */
    private void setOrderTypeSpinner() {
        getTypeList();
        if (orderTypeBeanArrayAdapter == null) {
            orderTypeBeanArrayAdapter = new ArrayAdapter<>(OrderActivity.this, R.layout.sp_text_style);
            orderTypeBeanArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        orderTypeBeanArrayAdapter.addAll(orderTypeBeanList);
        getBinding().spOrderByType.setAdapter(orderTypeBeanArrayAdapter);
        getBinding().spOrderByType.setSelection(0, true);
        getBinding().spOrderByType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isOrderTypeSpinnerInitialized) {
                    OrderTypeBean orderTypeBean = orderTypeBeanList.get(position);
                    if (currentOrderType != null
                            && orderTypeBean.sourceId == currentOrderType.sourceId) {
                        return;
                    }
                    pageNum = 1;
                    currentOrderType = orderTypeBean;
                    orderListBeanList.clear();
                    getOrderList();
                } else {
                    isOrderTypeSpinnerInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getSourceList() {
        sourceBeanList = new ArrayList<>();
        sourceBeanList.add(new SourceBean(-1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.total)));
        sourceBeanList.add(new SourceBean(1, BaseApplication.baseApplication.getLastActivity().getResources().getString(com.selvero.xyxpos.order.R.string.order_channel_waiter)));
        sourceBeanList.add(new SourceBean(2, BaseApplication.baseApplication.getLastActivity().getResources().getString(com.selvero.xyxpos.order.R.string.order_channel_cashier)));
        sourceBeanList.add(new SourceBean(3, BaseApplication.baseApplication.getLastActivity().getResources().getString(com.selvero.xyxpos.order.R.string.order_channel_scan)));
    }

    /**
     * -1 means all order types and is not sent; 1 and 2 are passed to getInfoList as orderType.
     */
    private void getTypeList() {
        orderTypeBeanList = new ArrayList<>();
        orderTypeBeanList.add(new OrderTypeBean(-1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.total)));
        orderTypeBeanList.add(new OrderTypeBean(1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_dinein)));
        orderTypeBeanList.add(new OrderTypeBean(2, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_outband)));
    }

    /**
     * Requests page pageNum with the current filters and appends the rows to orderListBeanList. It
     * never clears the list, so callers reset pageNum and clear the list first when they want a
     * fresh load.
     */
    private void getOrderList() {
        Log.i("mGetOrder", "getOrderList: step1");
        // Cancels an earlier request that is still running, so after a quick filter change only
        // the newest response reaches the cleared list.
        if (null != disposableOrderList && !disposableOrderList.isDisposed()) {
            disposableOrderList.dispose();
        }
        int orderStatus = -1;//默认全部
        int orderSource = -1;
        String payType = "ALL";
        // While search text is present the filters keep their defaults (-1, -1, ALL). getInfoList
        // also drops them whenever orderSn is non-empty.
        if (TextUtils.isEmpty(getBinding().etSearchOrder.getText())) {
            if (currentStatusBean != null) {
                orderStatus = currentStatusBean.statusType;
            }

            if (currentPayType != null) {
                payType = currentPayType.getPayConfType();
                // Maps the all entry to an empty string. getInfoList skips both empty and ALL, so
                // neither one sends payType.
                if (TextUtils.equals(payType, "ALL")) {
                    payType = "";
                }
            }

            if (currentOrderType != null) {
                orderSource = currentOrderType.sourceId;
            }
        }

        // Offline, the filter values are worked out but no request is made, and the list keeps
        // whatever the caller left in it.
        if (isOffline) {
            return;
        }
        String orderSn = "";
        if (!TextUtils.isEmpty(getBinding().etSearchOrder.getText())) {
            orderSn = getBinding().etSearchOrder.getText().toString();
        }
        // Example: page 2, status 3, pay type all, order type 1 and no search text give
        // getInfoList(2, 3, "", 1, ""). That sends shopId, pageSize, pageNum 2, orderStatus 3 and
        // orderType 1.
        OrderHttpUtil.getInfoList(pageNum, orderStatus, payType, orderSource, orderSn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<OrderListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableOrderList = d;
                    }


                    @Override
                    protected void onSuccess(BaseEntity<List<OrderListBean>> baseEntity) throws Exception {

                        int total = 0;
                        // For a null or empty page, total stays 0, which makes setOrderAdapter end
                        // load-more. Otherwise it takes the total the server reports.
                        if (baseEntity.getRows() != null && baseEntity.getRows().size() > 0) {
                            total = baseEntity.getTotal();
                            orderListBeanList.addAll(baseEntity.getRows());
                        }
                        setOrderAdapter(total);

                    }


                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Stops the refresh indicator, undoes the page step made by onLoadMore and
                        // marks load-more as failed. For example, a failed page 3 sets pageNum
                        // back to 2, so the next load-more asks for page 3 again; page 1 is never
                        // lowered.
                        super.onFailure(t, isNetWorkError);
                        if (getBinding().swipOrder.isRefreshing()) {
                            getBinding().swipOrder.setRefreshing(false);
                        }
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        if (orderListAdapter != null) {
                            orderListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Creates the adapter on the first successful response, wrapping orderListBeanList itself, and
     * on later responses only notifies it. It then ends or completes load-more by comparing the
     * total with BaseConfig.PAGE_SIZE, and also stops the refresh indicator.
     */
    private void setOrderAdapter(int totleCount) {
        if (getBinding().swipOrder.isRefreshing()) {
            getBinding().swipOrder.setRefreshing(false);
        }
        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter(orderListBeanList, this);
            getBinding().rvOrder.setAdapter(orderListAdapter);
            orderListAdapter.setEmptyView(R.layout.view_data_empty);
            orderListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
            orderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            orderListAdapter.getLoadMoreModule().setAutoLoadMore(true);
            // Load-more does not fire while the rows do not fill the screen.
            orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            orderListAdapter.getLoadMoreModule().setPreLoadNumber(1);
            orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Moves to the next page before fetching; onFailure moves back if the request
                    // fails.
                    pageNum = pageNum + 1;
                    getOrderList();
                }
            });
        } else {
            orderListAdapter.notifyDataSetChanged();
        }

        // Example: an empty page gives a total of 0, so loadMoreEnd stops further paging. A total
        // of at least PAGE_SIZE lets the next load-more request the following page.
        if (totleCount < BaseConfig.PAGE_SIZE) {
            orderListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            orderListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    @Override
    public void onClick(View v) {
        // Row buttons carry their OrderListBean as the view tag, and the casts below rely on it.
        int id = v.getId();
        if (id == com.selvero.xyxpos.order.R.id.tv_order_module_title) {
            onBackPressedSupport();
        } else if (id == com.selvero.xyxpos.order.R.id.tv_order_list_operation) {
            OrderListBean orderListBean = (OrderListBean) v.getTag();
            int orderStatus = orderListBean.getOrderStatus();
            // Orders still PAYING or SUBMITTED go to checkout through the router with only the
            // order id and number, after their stored discount is removed. Any other status opens
            // OrderDetailActivity with the whole row bean.
            if (orderStatus == HttpMethodParams.Order.Value.Status.PAYING || orderStatus == HttpMethodParams.Order.Value.Status.SUBMITTED) {
                //进行下单操作
                SimpleOrderListBean simpleOrderListBean = new SimpleOrderListBean();
                simpleOrderListBean.setId(orderListBean.getId());
                simpleOrderListBean.setOrderSn(orderListBean.getOrderSn());
                Bundle bundle = new Bundle();
                bundle.putSerializable("checkout", simpleOrderListBean);
                bundle.putBoolean("needCancel", false);
                //清除折扣信息
                ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(simpleOrderListBean.getId());
                // The checkout reads the discount from the cache, so it is cleared there too.
                ExtraInfoUtil.getInstance().removeBillDiscountDetailByOrderId(simpleOrderListBean.getId());
                //这里打开账单页面
                ValidateJumpResult.validateJumpResult(JumpCenter.jumpWithResult(BaseApplication.baseApplication.getLastActivity(),
                        RouterConfig.getMenuOrderActivityUri(), bundle, 0));
            } else {
                //下单查看
                Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderSimpleInfo", orderListBean);
                startActivity(intent);
            }
        } else if (id == com.selvero.xyxpos.order.R.id.tv_order_reprint) {
            OrderListBean billBean = (OrderListBean) v.getTag();
            // Reprints the bill for this order id through PrintManager.
            PrintManager.getInstance().printBillRelated(2, billBean.getId(), -1);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1. The indicator is turned off in setOrderAdapter or
        // onFailure.
        pageNum = 1;
        orderListBeanList.clear();
        getOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one after onCreate, so coming back
        // from checkout or the detail screen shows fresh data.
        pageNum = 1;
        orderListBeanList.clear();
        getOrderList();
    }

    @Override
    public void onDestroy() {
        // Disposes a pending list request before teardown, so no response is delivered to this
        // activity afterwards.
        if (null != disposableOrderList && !disposableOrderList.isDisposed()) {
            disposableOrderList.dispose();
        }
        super.onDestroy();
    }


}
