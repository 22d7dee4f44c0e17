/*
 * Drives the customer-facing secondary screen: it takes SubScreenBus messages, picks one content
 * view per message type and hands it to a ContentViewManager, which swaps views inside the
 * binding's container. Each sub-view is created on first use and then reused, so later messages of
 * the same kind update the same object. The result and order-result screens start a two-second
 * timer whose Disposable is kept in a field. While either stored timer is not disposed,
 * TYPE_SUB_EMPTY messages are ignored, and every other handled message cancels both timers first.
 * onCreate must have run before any show method, since it builds the container and the manager.
 */
package com.selvero.xyxpos.library.presentation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.selvero.xyxpos.library.base.BasePresentation;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.databinding.PresentationCashierBinding;
import com.selvero.xyxpos.library.presentation.bean.MemberType;
import com.selvero.xyxpos.library.presentation.bean.RefreshShowCapitalBean;
import com.selvero.xyxpos.library.presentation.bean.ResultType;
import com.selvero.xyxpos.library.presentation.bean.SubCommitBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.presentation.view.DishResultView;
import com.selvero.xyxpos.library.presentation.view.DishSubView;
import com.selvero.xyxpos.library.presentation.view.EmptySubView;
import com.selvero.xyxpos.library.presentation.view.MemberCreateSubView;
import com.selvero.xyxpos.library.presentation.view.MemberPaySubView;
import com.selvero.xyxpos.library.presentation.view.OrderCommitView;
import com.selvero.xyxpos.library.presentation.view.QRPaySubView;
import com.selvero.xyxpos.library.presentation.view.ResultSubView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 顾客显示屏（副屏）
 * 具体实现
 */


public class CashierPresentation extends BasePresentation<PresentationCashierBinding> {

    /**
     * Set in onCreate and null until then; onSubScreenBusReceived checks it so that early messages
     * are dropped.
     */
    private ViewGroup container;

    private DishSubView dishSubView;
    /**
     * Holds the last PayCodeBean received with a TYPE_SUB_PAY message.
     */
    private PayCodeBean payCodeBean;
    private QRPaySubView qrPaySubView;
    /**
     * Subscription of the two-second timer started by showResult. Until it is disposed,
     * empty-screen messages are ignored.
     */
    private Disposable timerDisposable;
    /**
     * Subscription of showDishResultView's timer, kept apart from timerDisposable so both can be
     * checked and cancelled.
     */
    private Disposable dishDishTimerDisposable;
    private MemberPaySubView memberPaySubView;
    private MemberCreateSubView memberCreateSubView;
    private ResultSubView resultSubView;
    private DishResultView dishResultView;
    private EmptySubView emptySubView;
    private OrderCommitView orderCommitView;
    /**
     * Created in onCreate. Every show method goes through it, so calling one before onCreate
     * throws a NullPointerException.
     */
    private ContentViewManager contentViewManager;

    // 添加一个字段来存储当前显示的Window的所有者类
    private Class<?> currentOwner;

    /**
     * Returns the class given to the three-argument constructor, or null for the other
     * constructors. PresentationManagerSingleton compares it to decide which presentation to
     * dismiss.
     */
    public Class<?> getCurrentOwner() {
        return currentOwner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's showSome view is the single parent that ContentViewManager adds sub-views
        // to and removes them from.
        container = getBinding().showSome;
        contentViewManager = new ContentViewManager(container);
    }

    public CashierPresentation(FragmentActivity activity, Display display) {
        super(activity, display);
    }

    public CashierPresentation(Context context, Display display) {
        super(context, display);
    }

    /**
     * Records the owning class, so that only that owner's destroy path, or a create from a
     * different owner, dismisses this presentation.
     */
    public CashierPresentation(Context context, Display display, Class<?> owner) {
        super(context, display);
        this.currentOwner = owner;
    }

    /**
     * 展示默认界面，只有一个背景
     */
    public void showOnlyBackground() {
        if (emptySubView == null) {
            emptySubView = new EmptySubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(emptySubView);
        // initData runs on every call, even when the empty view was already current and
        // showContent returned without doing anything.
        emptySubView.initData();
    }

    /**
     * 接收副炳屏数据
     *
     * @param message
     */
    public void onSubScreenBusReceived(SubScreenBus message) {
        //避免在onCreate()前调用
        if (container == null) {
            // Messages that arrive before onCreate are logged and lost, not queued.
            Log.e("SecondaryDisplay", "容器未初始化");
            return;
        }
        // Dispatch is by message.type. arg1 and arg2 are cast to the type each branch expects, so
        // a mismatched payload throws ClassCastException. Here arg2 is unboxed from Long, so a
        // null arg2 throws NullPointerException.
        if (message.type == SubScreenBus.TYPE_SUB_MEMBER_PAY) {
            disposeTimer();
            //提取码到副屏用刷新QR+剩余金额
            showMemberData((MemberBean) message.arg1, (Long) message.arg2);
        } else if (message.type == SubScreenBus.TYPE_SUB_PAY) {
            //扫码到副屏
            disposeTimer();
            payCodeBean = (PayCodeBean) message.arg1;
            showPayData((PayCodeBean) message.arg1);
        } else if (message.type == SubScreenBus.TYPE_SUB_EMPTY) {
            //中间成功环节不做显示刷新前界面
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                // A result screen whose timer is not yet disposed is not replaced by the
                // background. When the timer fires, its own callback chooses the next screen.
                return;
            }
            if (dishDishTimerDisposable != null && !dishDishTimerDisposable.isDisposed()) {
                return;
            }
            //全部为刷新时直接展示默认背景
            showOnlyBackground();
        } else if (message.type == SubScreenBus.TYPE_SUB_AD) {
            //不做处理
        } else if (message.type == SubScreenBus.TYPE_SUB_DISH) {
            disposeTimer();
            //扫码时进入明细界面
            showDishView((SubDishBean) message.arg1, message.actionType);
        } else if (message.type == SubScreenBus.TYPE_SUB_COMMIT) {
            disposeTimer();
            //操作下单副屏展示
            showOrderCommitView((SubCommitBean) message.arg1);
        } else if (message.type == SubScreenBus.TYPE_SUB_RESULT) {
            disposeTimer();
            //展示结果
            showResult((SubResultBean) message.arg1);
        } else if (message.type == SubScreenBus.TYPE_SUB_DISH_RESULT) {
            disposeTimer();
            //下单结果
            showDishResultView((SubDishResultBean) message.arg1);
        } else if (message.type == SubScreenBus.TYPE_SUB_MEMBER_CREATE) {
            disposeTimer();
            // arg2 selects the screen. MemberType.ALL shows an existing member from a MemberBean
            // in arg1; any other type shows the create screen, with a String in arg1 and the type
            // passed through.
            MemberType memberInfoType = (MemberType) message.arg2;
            //展示会员信息
            if (memberInfoType == MemberType.ALL) {
                showMemberChangeView((MemberBean) message.arg1);
            } else {
                //展示添加会员
                showMemberCreateView((String) message.arg1, memberInfoType);
            }
        }
    }

    /**
     * Cancels both auto-return timers, so a pending callback cannot overwrite the screen a newer
     * message has just shown.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (dishDishTimerDisposable != null && !dishDishTimerDisposable.isDisposed()) {
            dishDishTimerDisposable.dispose();
        }
    }


    /**
     * 显示扫码时副屏状态
     *
     * @param dishBean
     * @param actionType
     */
    public void showDishView(SubDishBean dishBean, int actionType) {
        //类型2、3、4只在明细已显示时才更新数据
        if (actionType == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_PERSON || actionType == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_REMARK || actionType == SubScreenBus.ACTION_TYPE_CHANGE_TABLE_NAME) {
            // For the three table-change actions, an update is applied only when the dish view
            // exists and is current. Otherwise it is dropped rather than switching the screen.
            if (dishSubView == null || contentViewManager.getCurrentContent() != dishSubView) {
                return;
            }
        }
        if (dishSubView == null) {
            dishSubView = new DishSubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(dishSubView);
        // Runs on every call, including when the dish view was already current and showContent did
        // nothing.
        dishSubView.showDishInfo(dishBean, actionType);
    }

    /**
     * 展示默认背景
     */
    public void showDefaultBackground() {
        if (emptySubView == null) {
            // Before showOnlyBackground has run once there is no empty view, so nothing changes.
            return;
        }
        emptySubView.setBackground();
    }

    /**
     * 显示支付结果
     *
     * @param subResultBean
     */
    public void showResult(SubResultBean subResultBean) {
        if (resultSubView == null) {
            resultSubView = new ResultSubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(resultSubView);
        resultSubView.showResultSuccess(subResultBean);
        // After 2000 ms the callback runs on the main thread. A CHECK_OUT_SUCCESS,
        // MEMBER_CHANGE_SUCCESS or MEMBER_CREATE_SUCCESS result returns to the background. Any
        // other result type leaves this view and posts a RefreshShowCapitalBean on the default
        // EventBus. For example, a checkout success stays visible for two seconds, then the empty
        // view appears.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable lets disposeTimer cancel this timer and makes
                        // TYPE_SUB_EMPTY wait while it is not disposed.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (subResultBean.getResultType() == ResultType.CHECK_OUT_SUCCESS
                                || subResultBean.getResultType() == ResultType.MEMBER_CHANGE_SUCCESS
                                || subResultBean.getResultType() == ResultType.MEMBER_CREATE_SUCCESS) {
                            showOnlyBackground();
                        } else {
                            EventBus.getDefault().post(new RefreshShowCapitalBean());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示下单结果
     *
     * @param bean
     */
    private void showDishResultView(SubDishResultBean bean) {
        if (dishResultView == null) {
            dishResultView = new DishResultView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(dishResultView);
        dishResultView.showDishResult(bean);
        // The order result always returns to the background after two seconds, whatever the bean
        // contains.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in a separate field so disposeTimer and the TYPE_SUB_EMPTY check
                        // cover this timer too.
                        dishDishTimerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        showOnlyBackground();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示下单金额
     *
     * @param bean
     */
    private void showOrderCommitView(SubCommitBean bean) {
        if (orderCommitView == null) {
            orderCommitView = new OrderCommitView(getContext(), contentViewManager.getContainer());
        }
        // No timer here; the order-commit view stays until the next message replaces it.
        contentViewManager.showContent(orderCommitView);
        orderCommitView.showCapitalData(bean);

    }


    /**
     * 展示添加会员卡
     *
     * @param emptyQrCode
     */
    private void showMemberCreateView(String emptyQrCode, MemberType memberInfoType) {
        if (memberCreateSubView == null) {
            memberCreateSubView = new MemberCreateSubView(getContext(), contentViewManager.getContainer());
        }
        // The create screen and the member-info screen share one MemberCreateSubView. Switching
        // between them leaves it current, so showContent does nothing and only the data call
        // changes what is shown.
        contentViewManager.showContent(memberCreateSubView);
        memberCreateSubView.showMemberDetail(emptyQrCode, memberInfoType);
    }


    /**
     * 展示会员信息
     *
     * @param memberBean
     */
    private void showMemberChangeView(MemberBean memberBean) {
        if (memberCreateSubView == null) {
            memberCreateSubView = new MemberCreateSubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(memberCreateSubView);
        memberCreateSubView.showMemberInfo(memberBean);
    }

    /**
     * 切换会员，显示QR
     *
     * @param currentMemberBean
     * @param currentCapital
     */
    private void showMemberData(MemberBean currentMemberBean, long currentCapital) {
        if (memberPaySubView == null) {
            memberPaySubView = new MemberPaySubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(memberPaySubView);
        // currentCapital is the unboxed arg2 of the TYPE_SUB_MEMBER_PAY message.
        memberPaySubView.showMember(currentMemberBean, currentCapital);
    }


    /**
     * 切刷新扫码支付二维码
     *
     * @param description
     */
    private void showPayData(PayCodeBean description) {
        if (qrPaySubView == null) {
            qrPaySubView = new QRPaySubView(getContext(), contentViewManager.getContainer());
        }
        contentViewManager.showContent(qrPaySubView);
        // showQr runs on each call, so a repeated TYPE_SUB_PAY refreshes the code on the view that
        // is already shown.
        qrPaySubView.showQr(description);
    }
}
