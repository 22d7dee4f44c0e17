/*
 * Shows the current employee's shift handover summary and submits it. On view creation it fills
 * the header and seeds the income list with a cash row built from the stored initial cash. It then
 * fetches the last handover record, and each fetch rebuilds the receives list that IncomeAdapter
 * displays and the report serializes. The cash row is kept at index 0, where both the amount
 * dialog and the report read it. Handing over goes through a confirmation dialog and posts the
 * report; on success it prints a slip, stops background services and returns to login.
 */
package com.selvero.xyxpos.handover.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selvero.xyxpos.handover.adapter.IncomeAdapter;
import com.selvero.xyxpos.handover.databinding.FragmentHandoverNewBinding;
import com.selvero.xyxpos.handover.dialog.DialogCalculator;
import com.selvero.xyxpos.handover.dialog.DialogChangeAmount;
import com.selvero.xyxpos.handover.http.HandoverHttpUtil;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.push.PushServiceBinder;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.websocket.socket.WebSocketServiceBinder;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.service.GoodsUpdateService;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HandoverFragment extends BaseFragment<FragmentHandoverNewBinding> implements View.OnClickListener {

    private static final String TAG = "HandoverFragment";
    /**
     * The same list instance is given to IncomeAdapter and is only cleared and refilled, never
     * reassigned, so later refreshes redraw through notifyDataSetChanged. Index 0 always holds the
     * cash row.
     */
    private List<ReceiveBean> receives = new ArrayList<>();

    /**
     * This stays null until the first successful fetch, and onClick refuses to start a handover
     * until then because handover() reads it throughout.
     */
    private HandoverInfoBean currentHandoverInfo;
    private IncomeAdapter incomeAdapter;
    /**
     * Only set when the server returns a cash receive. Otherwise it keeps its previous value (0 at
     * start).
     */
    private long cashBoxAmount;
    private DialogCalculator dialogCalculator;

    /**
     * The argument bundle is empty; the fragment takes all of its data from the application object
     * and SpUtil.
     */
    public static HandoverFragment newInstance() {
        Bundle args = new Bundle();
        HandoverFragment fragment = new HandoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These three views route to onClick, where a fast-click guard filters repeated taps.
        getBinding().tvCashBox.setOnClickListener(this);
        getBinding().tvRefreshDate.setOnClickListener(this);
        getBinding().tvHandover.setOnClickListener(this);
        getBinding().rvHandoverIncome.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));

        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // Without a store config or employee, the header falls back to the default avatar resource
        // and a fixed name, and getHandOverData later sends no request.
        if (storeConfigBean == null || storeConfigBean.getEmployeeInfoBean() == null) {
            GlideImageLoader.loadResImage(getBinding().ivHead, R.drawable.ic_emp_male);
            getBinding().tvCashierName.setText("JACK");
        } else {
            GlideImageLoader.loadImage(getBinding().ivHead, storeConfigBean.getEmployeeInfoBean().getAvatar(),
                    R.drawable.ic_emp_male, null);
            getBinding().tvCashierName.setText(storeConfigBean.getEmployeeInfoBean().getEmployeeName());
        }
        int deviceType = BaseApplication.baseApplication.getDeviceType();
        // Only a WAITER device shows the waiter label; POS and every other device type show the
        // cashier label.
        if (deviceType == HttpMethodParams.Device.Value.Type.WAITER) {
            getBinding().tvRole.setText(getString(R.string.app_waiter));

        } else if (deviceType == HttpMethodParams.Device.Value.Type.POS) {
            getBinding().tvRole.setText(getString(R.string.app_cashier));
        } else {
            getBinding().tvRole.setText(getString(R.string.app_cashier));
        }
        // The cash row is seeded before the request, so the list and receives.get(0) are usable
        // while the network reply is pending or if it fails.
        initCashData();
        getHandOverData(false);
    }

    private void initCashData() {
        receives.clear();
        // Before the first fetch, the list holds just this cash row, filled from the stored
        // initial cash.
        ReceiveBean receiveBean = resetCashReceive();
        receives.add(receiveBean);
        initIncomeAdapter();
    }

    /**
     * Returns a new cash row on each call, with zero received and zero change, and with both the
     * cash box and the initial amount taken from the stored init cash. Because it is new each
     * time, edits made through the amount dialog on an earlier row are discarded on refresh.
     */
    public ReceiveBean resetCashReceive() {
        ReceiveBean receiveBean = new ReceiveBean();
        receiveBean.setReceiveType("org_pay_cash");
        receiveBean.setReceiveAmount(0L);
        receiveBean.setReceiveName(getString(R.string.app_pay_cash));
        receiveBean.setChangeAmount(0L);
        receiveBean.setCashBoxAmount(SpUtil.getInstance().getInitCash());
        receiveBean.setInitAmount(SpUtil.getInstance().getInitCash());
        return receiveBean;
    }

    /**
     * 获取交接信息
     */
    private void getHandOverData(boolean needNotice) {
        // The end time is stamped when the request starts, so it updates even if the request later
        // fails.
        getBinding().tvHandoverEndTime.setText(TimeUtils.getNowTimeString());
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // With no config or employee, no request is made and all views keep their previous values.
        if (storeConfigBean != null) {
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                EmployeeInfoBean employeeInfoBean = storeConfigBean.getEmployeeInfoBean();
                HandoverHttpUtil.getHandoverInfo(employeeInfoBean.getEmployeeId(), employeeInfoBean.getUserName())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<HandoverInfoBean>() {
                            @Override
                            protected void onSuccess(BaseEntity<HandoverInfoBean> baseEntity) throws Exception {
                                // needNotice is true only from the refresh button, so the
                                // automatic loads on creation and on reveal stay silent.
                                if (needNotice) {
                                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.handover.R.string.ho_refresh_data_success));
                                }
                                // The field must be set before refreshHandInfoData runs, because
                                // that method reads it on every line.
                                currentHandoverInfo = baseEntity.getData();
                                refreshHandInfoData();
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                // Failures are handled by BaseObserver's default behaviour; the
                                // previous record and list stay as they were.
                                super.onFailure(e, isNetWorkError);
                            }
                        });
            }
        }

    }

    private void refreshHandInfoData() {
        String loginTime = SpUtil.getInstance().getLoginTime();
        // The server's initial amount replaces the stored one, so the reset cash row and the cash
        // box total below both use it.
        long initCash = 0;
        if (!TextUtils.isEmpty(currentHandoverInfo.getInitialAmount())) {
            // initialAmount arrives as a string. An empty value gives 0, and a non-numeric value
            // throws NumberFormatException here.
            initCash = Long.valueOf(currentHandoverInfo.getInitialAmount());
        }
        SpUtil.getInstance().setInitCash(initCash);
        String employeeRecordTime = SpUtil.getInstance().getEmployeeRecordTime();

        // If there is no separate record time, or it equals the login time, the login row is
        // hidden. Otherwise the shift started before this login, so the login time is shown apart
        // from the start time. For example, with a record time of 08:00 and a login time of 12:00,
        // the start shows 08:00 and the login row shows 12:00.
        if (TextUtils.isEmpty(employeeRecordTime) || TextUtils.equals(loginTime, employeeRecordTime)) {
            getBinding().tvHandoverLoginTime.setVisibility(View.GONE);
            getBinding().tvLoginTimeTitle.setVisibility(View.GONE);
            getBinding().tvMultiLogin.setVisibility(View.GONE);
        } else {
            getBinding().tvHandoverLoginTime.setVisibility(View.VISIBLE);
            getBinding().tvLoginTimeTitle.setVisibility(View.VISIBLE);
            getBinding().tvHandoverLoginTime.setText(loginTime);
            getBinding().tvMultiLogin.setVisibility(View.VISIBLE);
        }
        getBinding().tvHandoverStartTime.setText(
                TextUtils.isEmpty(employeeRecordTime) ? loginTime : employeeRecordTime);

        // The duration is counted from the same time shown as the start: the record time when
        // present, otherwise the login time.
        getBinding().tvHandoverDurationTime.setText(TimeUtils.getToNowDuration(
                TextUtils.isEmpty(employeeRecordTime) ? loginTime : employeeRecordTime));
        getBinding().tvHandoverOrderCount.setText(String.valueOf(currentHandoverInfo.getOrderCount()));
        getBinding().tvHandoverRefundCount.setText(String.valueOf(currentHandoverInfo.getRefundOrderCount()));
        getBinding().tvHandoverRevokeCount.setText(String.valueOf(currentHandoverInfo.getRefundGoodsCount()));

        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        // Server amounts are divided by ten thousand before formatting; for example, 125000 is
        // passed to the formatter as 12.5.
        getBinding().tvOrderAmount.setText(
                StringUtils.getAmountWithCurrency(currencyUnit, currentHandoverInfo.getSettleAmount() / 1_0000.0));
        getBinding().tvRefundAmount.setText(
                StringUtils.getAmountWithCurrency(currencyUnit, currentHandoverInfo.getRefundPayAmount() / 1_0000.0));
        getBinding().tvRealIncome.setText(
                StringUtils.getAmountWithCurrency(currencyUnit, currentHandoverInfo.getActualAmount() / 1_0000.0));
        // The sale amount view shows the coupon amount from the record.
        getBinding().tvSaleAmount.setText(
                StringUtils.getAmountWithCurrency(currencyUnit, currentHandoverInfo.getCouponAmount() / 1_0000.0));
        getBinding().tvOrderTotalCount.setText(getString(com.selvero.xyxpos.handover.R.string.ho_copies_num, currentHandoverInfo.getCompleteCount()));
        getBinding().tvOrderRefundCount.setText(getString(com.selvero.xyxpos.handover.R.string.ho_copies_num, currentHandoverInfo.getRefundPayCount()));
        // The list is rebuilt from scratch, starting from a new cash row that uses the init cash
        // just stored.
        receives.clear();
        ReceiveBean cashReceive = resetCashReceive();
        if (currentHandoverInfo.getReceives() != null && currentHandoverInfo.getReceives().size() > 0) {
            for (ReceiveBean receive : currentHandoverInfo.getReceives()) {
                if (TextUtils.equals(receive.getReceiveType(), "org_pay_cash")) {
                    // The cash box is cash received plus initial cash minus change given. For
                    // example, 500000 + 100000 − 20000 = 580000. If the server sends several cash
                    // entries, the last one wins; if it sends none, the cash row keeps its reset
                    // values.
                    cashBoxAmount = receive.getReceiveAmount() + initCash - currentHandoverInfo.getChangeAmount();
                    cashReceive.setCashBoxAmount(cashBoxAmount);
                    cashReceive.setReceiveAmount(receive.getReceiveAmount());
                    cashReceive.setChangeAmount(currentHandoverInfo.getChangeAmount());
                    cashReceive.setInitAmount(initCash);
                } else {
                    // Non-cash rows with both amounts at zero are dropped. The others keep the
                    // server's order after the cash row.
                    if (receive.getReceiveAmount() == 0 && receive.getChangeAmount() == 0) {
                        continue;
                    }
                    receives.add(receive);
                }
            }
        }
        // The cash row is inserted at the front after the loop, so index 0 is cash even when the
        // server sends no receives.
        receives.add(0, cashReceive);
        initIncomeAdapter();
    }

    private void initIncomeAdapter() {
        // The first call creates the adapter and its empty view; later calls only notify, which
        // works because receives is the same list the adapter was given.
        if (incomeAdapter == null) {
            incomeAdapter = new IncomeAdapter(receives, this);
            getBinding().rvHandoverIncome.setAdapter(incomeAdapter);
            incomeAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            incomeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that LibAppUtils.isFastClick counts as too quick are dropped, so a double tap
        // cannot open two dialogs or send two reports.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == com.selvero.xyxpos.handover.R.id.tv_cash_box) {
            // This opens the cash drawer through the printer utility, with no server call.
            PrintUtil.getInstance().openCashDrawer();
        } else if (id == com.selvero.xyxpos.handover.R.id.tv_handover) {
            if (currentHandoverInfo == null) {
                return;
            }
            showJudge();
        } else if (id == com.selvero.xyxpos.handover.R.id.tv_refresh_date) {
            getHandOverData(true);
        } else if (id == com.selvero.xyxpos.handover.R.id.tv_modify) {
            changeInitAmount();
        }
    }

    private DialogChangeAmount dialogChangeAmount;

    private void changeInitAmount() {
        // The dialog is built once. Its callback reads receives.get(0) each time it runs, so an
        // edit always reaches the current cash row even after a refresh.
        if (dialogChangeAmount == null) {
            dialogChangeAmount = new DialogChangeAmount(_mActivity, new DialogChangeAmount.onAmountChange() {
                @Override
                public void changeAmount(long amount) {
                    // An unchanged amount skips the redraw. A new amount replaces only the cash
                    // box value, which handover() later sends as handoverAmount.
                    if (amount == receives.get(0).getCashBoxAmount()) {
                        return;
                    }
                    receives.get(0).setCashBoxAmount(amount);
                    initIncomeAdapter();
                }
            });
        }
        ReceiveBean receiveBean = receives.get(0);
        // The row is bound again on every show, because each refresh replaces the cash row object
        // at index 0.
        dialogChangeAmount.setReceiveBean(receiveBean);
        dialogChangeAmount.show();
    }

    private void handover() {
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        if (storeConfigBean != null) {
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                EmployeeInfoBean employeeInfoBean = storeConfigBean.getEmployeeInfoBean();
                // The end time is captured once, so the report and the printed slip carry the same
                // value.
                String handoverEndTime = TimeUtils.getNowTimeString();
                // The role defaults to cashier and stays so when the position type is empty.
                int role = HttpMethodParams.Handover.Value.PositionType.POSITION_CASHIER;
                String positionType = employeeInfoBean.getPositionType();
                if (!TextUtils.isEmpty(positionType)) {

                    // A comma means the employee holds several positions, so the device decides:
                    // WAITER gives waiter, POS gives cashier, and any other device keeps the
                    // cashier default.
                    if (positionType.contains(",")) {
                        int deviceType = BaseApplication.baseApplication.getDeviceType();

                        if (deviceType == HttpMethodParams.Device.Value.Type.WAITER) {
                            role = HttpMethodParams.Handover.Value.PositionType.POSITION_WAITER;
                        } else if (deviceType == HttpMethodParams.Device.Value.Type.POS) {
                            role = HttpMethodParams.Handover.Value.PositionType.POSITION_CASHIER;
                        }
                    } else {
                        // A single position is parsed as the role number; a non-numeric value
                        // throws NumberFormatException before any request is sent.
                        role = Integer.valueOf(positionType);
                    }
                }
                // The arguments are positional against a long signature. cancelNum gets the refund
                // pay count, and processNum, freeItemNum and totalAmount are sent as 0.
                // employeeName gets the user name, and handoverAmount is the cash row's cash box
                // amount, as corrected by the user.
                HandoverHttpUtil.report(employeeInfoBean.getEmployeeId(), role, employeeInfoBean.getUserName(),
                        employeeInfoBean.getJobNumber(),
                        currentHandoverInfo.getStartTime(),
                        handoverEndTime,
                        currentHandoverInfo.getOrderCount(),
                        currentHandoverInfo.getRefundPayCount(), 0
                        , currentHandoverInfo.getRefundGoodsCount(), 0,
                        0,
                        currentHandoverInfo.getPayAmount(),
                        currentHandoverInfo.getRefundPayAmount(),
                        currentHandoverInfo.getActualAmount(),
                        currentHandoverInfo.getChangeAmount(),
                        currentHandoverInfo.getDiscountAmount(),
                        currentHandoverInfo.getCouponAmount(), currentHandoverInfo.getInitialAmount(),
                        receives.get(0).getCashBoxAmount(),
                        currentHandoverInfo.getReceiveCount(),
                        currentHandoverInfo.getRefundOrderCount(), "", (JSONArray) JSON.toJSON(receives))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        // The stored init cash is cleared only after the server accepts the
                        // report, so the next shift's cash row starts from 0 until a fetch
                        // supplies a new amount.
                        SpUtil.getInstance().setInitCash(0L);
                        // The slip is printed from the same record, end time and receives list
                        // that were just reported, including any cash box correction.
                        PrintManager.getInstance().printHandover(currentHandoverInfo, handoverEndTime, receives);
                        //下班
                        PushServiceBinder.unBind();
                        WebSocketServiceBinder.unbindService();
                        BaseApplication.baseApplication.finishAll(_mActivity);
                        _mActivity.stopService(new Intent(_mActivity, GoodsUpdateService.class));
                        ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(),
                                RouterConfig.getLoginActivityUri(), null));
                        _mActivity.finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure, nothing is cleared or printed and the screen stays open, so
                        // the user can try the handover again.
                        super.onFailure(e, isNetWorkError);
                    }
                });
            }
        }

    }

    private DialogJudgeCommon dialogJudgeCommon;

    private void showJudge() {
        if (dialogJudgeCommon == null) {
            dialogJudgeCommon = new DialogJudgeCommon(_mActivity, new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean isSure) {
                    // handover() runs only when the user confirms; a cancel just closes the
                    // dialog.
                    if (isSure) {
                        handover();
                    }
                }
            });
            // The title and message are set once, when the dialog is first created, and reused on
            // later shows.
            dialogJudgeCommon.setMessageTitle(getString(R.string.app_notice), getString(R.string.app_judge_hanover));
        }
        dialogJudgeCommon.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the record is fetched silently and the
        // list is rebuilt.
        if (!hidden) {
            getHandOverData(false);
        }
    }
}
