/*
 * Shows a paged, pull-to-refresh list of orders that can be filtered by status, pay type and order
 * type spinners, or by a debounced search keyword. Taps on a row open checkout or order detail, or
 * reprint the bill. Every filter change, search, refresh and resume resets pageNum to 1, clears
 * the shared orderListBeanList and calls getOrderList. getOrderList cancels any pending request
 * and, when online, appends the fetched page to that same list, which backs the adapter.
 * setOrderAdapter builds the adapter on the first successful page and hooks load-more to fetch the
 * next page. In offline mode the spinners and pull-to-refresh are not wired and no request is
 * made.
 */
package com.selvero.xyxpos.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.base.CustomLoadMoreView;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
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
import com.selvero.xyxpos.order.bean.StatusBean;
import com.selvero.xyxpos.order.databinding.FragmentOrderBinding;
import com.selvero.xyxpos.order.http.OrderHttpUtil;
import com.selvero.xyxpos.order.ui.OrderDetailActivity;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list for the adapter: it is cleared on every reset and extended by each successful
     * page, so both changes reach the adapter through this one instance.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    /**
     * The current filter fields stay null until a spinner reports a selection; getOrderList then
     * falls back to -1 or "ALL".
     */
    private StatusBean currentStatusBean;
    private OrderTypeBean currentOrderType;
    private PayTypeListBean currentPayType;
    /**
     * One-based page index: load-more raises it, any reset sets it to 1, and a failed request
     * above page 1 lowers it again.
     */
    private int pageNum = 1;
    /**
     * Subscription of the latest list request, kept so the next call can dispose it and a stale
     * page cannot be appended after a reset.
     */
    private Disposable disposableOrderList;
    /**
     * Read in onCreateView, so it is set before onViewCreated decides whether to wire refresh and
     * spinners.
     */
    private boolean isOffline;
    private List<OrderTypeBean> orderTypeBeanList;
    private ArrayAdapter<OrderTypeBean> orderTypeBeanArrayAdapter;
    private ArrayAdapter<PayTypeListBean> payTypeBeanArrayAdapter;
    private boolean isOrderSourceSpinnerInitialized = false;
    private boolean isOrderPayTypeSpinnerInitialized = false;
    private boolean isOrderTypeSpinnerInitialized = false;
    /**
     * Same order as the pay-type spinner's items, with the synthetic "ALL" entry at index 0, so a
     * spinner position indexes straight into it.
     */
    private List<PayTypeListBean> payTypeBeanList;
    private List<StatusBean> statusBeans;
    private ArrayAdapter<StatusBean> sourceBeanArrayAdapter;

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment  = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Captured before super.onCreateView, because onViewCreated runs afterwards and depends on
        // it.
        isOffline = BaseApplication.baseApplication.isOffLineMode;
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvOrder.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // A null listener leaves pull-to-refresh without a callback in offline mode.
        getBinding().swipOrder.setOnRefreshListener(isOffline ? null : this);
        getBinding().swipOrder.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        if (!isOffline) {
            setOrderPayTypeSpinner();
            setOrderStatusSpinner();
            setOrderTypeSpinner();
        }
        // Initial load. onResume also reloads after this; its getOrderList disposes this request
        // if it is still pending.
        getOrderList();
        getBinding().etSearchOrder
                .setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
                    @Override
                    public void onTextChangedAfterDelay(CharSequence s) {
                        // A new keyword restarts paging. The spinners are hidden while a keyword
                        // is present because getOrderList ignores all three filters then.
                        pageNum = 1;
                        orderListBeanList.clear();
                        getOrderList();
                        if (TextUtils.isEmpty(s.toString())) {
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
     * Rebuilds statusBeans before filling the adapter. The listener indexes statusBeans by spinner
     * position, so the list and the adapter must hold the same order.
     */
    private void setOrderStatusSpinner() {
        getStatusList();
        if (sourceBeanArrayAdapter == null) {
            sourceBeanArrayAdapter = new ArrayAdapter<StatusBean>(_mActivity, R.layout.sp_text_style);
            sourceBeanArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        sourceBeanArrayAdapter.clear();
        sourceBeanArrayAdapter.addAll(statusBeans);
        getBinding().spOrderSource.setAdapter(sourceBeanArrayAdapter);
        getBinding().spOrderSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StatusBean selectedItem = statusBeans.get(position);
                // Reselecting the same statusType is ignored. The first callback, typically fired
                // for the spinner's initial selection, finds currentStatusBean null, so it records
                // the item and reloads.
                if (currentStatusBean != null &&
                        currentStatusBean.statusType == selectedItem.statusType ) {
                    return;
                }
                pageNum = 1;
                currentStatusBean = selectedItem;
                orderListBeanList.clear();
                getOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides the pay-type spinner when there is no store config or its pay type list is null or
     * empty; the other filters still work.
     */
    private void setOrderPayTypeSpinner() {
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean == null) {
            getBinding().spOrderPayType.setVisibility(View.GONE);
            return;
        }
        if (storeConfigBean.getPayTypeListBeanList() == null || storeConfigBean.getPayTypeListBeanList().size() == 0) {
            getBinding().spOrderPayType.setVisibility(View.GONE);
            return;
        }
        if (payTypeBeanList == null) payTypeBeanList = new ArrayList<>();
        payTypeBeanList.clear();
        payTypeBeanList.addAll(storeConfigBean.getPayTypeListBeanList());
        // Prepends the "all" entry, so store types [A, B] become [ALL, A, B], and position 2 maps
        // to B.
        payTypeBeanList.add(0, new PayTypeListBean("ALL", StringUtils.getString(R.string.total)));
        getBinding().spOrderPayType.setVisibility(View.VISIBLE);
        if (payTypeBeanArrayAdapter == null) {
            payTypeBeanArrayAdapter = new ArrayAdapter<PayTypeListBean>(_mActivity, R.layout.sp_text_style);
            payTypeBeanArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        payTypeBeanArrayAdapter.clear();
        payTypeBeanArrayAdapter.addAll(payTypeBeanList);
        getBinding().spOrderPayType.setAdapter(payTypeBeanArrayAdapter);
        // Index 0 is selected before the listener is attached.
        getBinding().spOrderPayType.setSelection(0, true);
        getBinding().spOrderPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PayTypeListBean selectedItem = payTypeBeanList.get(position);
                // Pay types are matched by their conf type string, so picking the entry already in
                // effect does not refetch.
                if (currentPayType != null &&
                        TextUtils.equals(selectedItem.getPayConfType(), currentPayType.getPayConfType()) ) {
                    return;
                }
                pageNum = 1;
                currentPayType = selectedItem;
                orderListBeanList.clear();
                getOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Works like the status spinner, but over orderTypeBeanList, and selects index 0 before
     * attaching the listener.
     */
    private void setOrderTypeSpinner() {
        getTypeList();
        if (orderTypeBeanArrayAdapter == null) {
            orderTypeBeanArrayAdapter = new ArrayAdapter<OrderTypeBean>(_mActivity, R.layout.sp_text_style);
            orderTypeBeanArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        }
        orderTypeBeanArrayAdapter.clear();
        orderTypeBeanArrayAdapter.addAll(orderTypeBeanList);
        getBinding().spOrderByType.setAdapter(orderTypeBeanArrayAdapter);
        getBinding().spOrderByType.setSelection(0, true);
        getBinding().spOrderByType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OrderTypeBean selectedItem = orderTypeBeanList.get(position);
                // Order types are compared by sourceId; an unchanged sourceId skips the reload.
                if (currentOrderType != null &&
                        selectedItem.sourceId == currentOrderType.sourceId) {
                    return;
                }
                pageNum = 1;
                currentOrderType = selectedItem;
                orderListBeanList.clear();
                getOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Builds a fresh list on each call. Each entry pairs the code sent as orderStatus with a label
     * read from the last activity's resources. -1 heads the list, the same value getOrderList
     * sends when no status is chosen.
     */
    private void getStatusList() {
        statusBeans = new ArrayList<>();
        statusBeans.add(new StatusBean(-1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.total)));
        statusBeans.add(new StatusBean(3, BaseApplication.baseApplication.getLastActivity().getResources().getString(com.selvero.xyxpos.order.R.string.order_status_complete)));
        statusBeans.add(new StatusBean(2, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_mamber_will_pay)));
        statusBeans.add(new StatusBean(1, BaseApplication.baseApplication.getLastActivity().getResources().getString(com.selvero.xyxpos.order.R.string.order_status_send)));
        statusBeans.add(new StatusBean(6, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_cancel_order)));
        statusBeans.add(new StatusBean(7, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_cancel_whole)));
    }

    /**
     * Fixed order-type choices. Each sourceId is sent as sourceType, and -1 matches the unfiltered
     * default.
     */
    private void getTypeList() {
        orderTypeBeanList = new ArrayList<>();
        orderTypeBeanList.add(new OrderTypeBean(-1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.total)));
        orderTypeBeanList.add(new OrderTypeBean(1, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_dinein)));
        orderTypeBeanList.add(new OrderTypeBean(2, BaseApplication.baseApplication.getLastActivity().getResources().getString(R.string.app_outband)));
    }

    /**
     * Builds the query from the current filters or the keyword and fetches page pageNum. Callers
     * must clear orderListBeanList and reset pageNum beforehand when starting over, because
     * results are only appended.
     */
    private void getOrderList() {
        Log.i("mGetOrder", "getOrderList: ");
        // Cancels the previous request so its rows cannot land in a list that was just cleared for
        // new filters.
        if (disposableOrderList != null && !disposableOrderList.isDisposed()) {
            disposableOrderList.dispose();
        }
        int orderStatus = -1, sourceType = -1;
        // "ALL" is sent when searching or when no pay type has been chosen yet
        String payType = "ALL";
        // With a keyword, the filters are skipped, so the request carries orderStatus -1, payType
        // "ALL", sourceType -1 and the keyword.
        boolean noKeyword = TextUtils.isEmpty(getBinding().etSearchOrder.getText());
        if (noKeyword) {
            orderStatus = currentStatusBean != null ? currentStatusBean.statusType : -1;
            if (currentPayType != null) {
                payType = currentPayType.getPayConfType();
                // Choosing the "ALL" spinner entry sends an empty payType, whereas having no
                // choice yet (or searching) sends "ALL". So the two cases reach the server
                // differently.
                if (TextUtils.equals(payType, "ALL")) payType = "";
            }
            sourceType = (currentOrderType != null) ? currentOrderType.sourceId : -1;
        }
        // Offline, nothing is requested, and the list keeps whatever state the caller left it in.
        if (!isOffline) {
            OrderHttpUtil.getInfoList(pageNum, orderStatus, payType, sourceType,
                    !TextUtils.isEmpty(getBinding().etSearchOrder.getText()) ? getBinding().etSearchOrder.getText().toString() : "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<List<OrderListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored here so the next getOrderList call can cancel this request.
                            disposableOrderList = d;
                        }

                        @Override
                        protected void onSuccess(BaseEntity<List<OrderListBean>> entity) throws Exception {
                            // The row count of this page alone is passed on to decide whether more
                            // pages exist.
                            orderListBeanList.addAll(entity.getRows());
                            setOrderAdapter(entity.getRows().size());
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // After the base observer's handling, stops the refresh spinner and
                            // undoes the page bump. For example, load-more raises pageNum to 3,
                            // the request fails and pageNum returns to 2, so the next load-more
                            // asks for page 3 again.
                            super.onFailure(e, isNetWorkError);
                            if (getBinding().swipOrder.isRefreshing()) {
                                getBinding().swipOrder.setRefreshing(false);
                            }
                            if (pageNum > 1) pageNum--;
                            if (orderListAdapter != null) {
                                // Marks load-more as failed so the footer lets the user retry.
                                orderListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    });
        }
    }

    /**
     * Ends the refresh animation, creates the adapter on the first successful page or refreshes it
     * later, then sets the load-more state from the page size.
     */
    private void setOrderAdapter(int size) {
        if (getBinding().swipOrder.isRefreshing()) {
            getBinding().swipOrder.setRefreshing(false);
        }
        if (orderListAdapter == null) {
            // Created once over orderListBeanList; later resets reuse this adapter, and the list
            // contents change underneath it.
            orderListAdapter = new OrderListAdapter(orderListBeanList, this);
            getBinding().rvOrder.setAdapter(orderListAdapter);
            orderListAdapter.setEmptyView(R.layout.view_data_empty);
            orderListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
            orderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            orderListAdapter.getLoadMoreModule().setAutoLoadMore(true);
            // Load-more is not triggered when the first page does not fill the screen, and it
            // starts when one item remains before the end.
            orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            orderListAdapter.getLoadMoreModule().setPreLoadNumber(1);
            orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Advances the page before fetching; onFailure steps it back if the request
                    // fails.
                    pageNum++;
                    getOrderList();
                }
            });
        } else {
            // Later pages and reset lists reach the screen through this full refresh.
            orderListAdapter.notifyDataSetChanged();
        }
        // A page with fewer rows than BaseConfig.PAGE_SIZE, including an empty one, is taken as
        // the last page and stops load-more.
        if(size < BaseConfig.PAGE_SIZE) {
            orderListAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            orderListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Handles clicks on list row views whose tag holds the row's OrderListBean.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.selvero.xyxpos.order.R.id.tv_order_list_operation) {
            OrderListBean orderListBean = (OrderListBean) v.getTag();
            int orderStatus = orderListBean.getOrderStatus();
            // Orders still paying or only submitted go back to the menu order screen to continue
            // checkout. Only the id and order number are passed, with needCancel false.
            if (orderStatus == HttpMethodParams.Order.Value.Status.PAYING || orderStatus == HttpMethodParams.Order.Value.Status.SUBMITTED) {
                SimpleOrderListBean simpleOrderListBean = new SimpleOrderListBean();
                simpleOrderListBean.setId(orderListBean.getId());
                simpleOrderListBean.setOrderSn(orderListBean.getOrderSn());
                Bundle bundle = new Bundle();
                bundle.putSerializable("checkout", simpleOrderListBean);
                bundle.putBoolean("needCancel", false);
                // Any stored bill discount detail for this order is removed before reopening
                // checkout.
                ExtraInfoDBUtil.removeBillDiscountDetailByOrderId(simpleOrderListBean.getId());
                ValidateJumpResult.validateJumpResult(JumpCenter.jumpWithResult(BaseApplication.baseApplication.getLastActivity(), RouterConfig.getMenuOrderActivityUri(), bundle, 0));
            } else {
                // All other statuses open the detail screen with the full list bean.
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                intent.putExtra("orderSimpleInfo", orderListBean);
                _mActivity.startActivity(intent);
            }
        } else if (id == com.selvero.xyxpos.order.R.id.tv_order_reprint) {
            OrderListBean orderListBean = (OrderListBean) v.getTag();
            // Reprints the order's bill through the shared print manager, passing the order id.
            PrintManager.getInstance().printBillRelated(2, orderListBean.getId(), -1);
        }

    }

    /**
     * Pull-to-refresh restarts from page 1 with the current filters or keyword.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        orderListBeanList.clear();
        getOrderList();
    }

    /**
     * Reloads from page 1 on every resume, so changes made on the checkout or detail screens show
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        orderListBeanList.clear();
        getOrderList();
    }
}
