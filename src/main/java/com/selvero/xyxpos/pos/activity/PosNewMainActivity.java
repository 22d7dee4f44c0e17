/*
 * Drives the point-of-sale home screen. On create it reads the offline flag and store config from
 * the application, builds a grid of nine menu cards that open feature screens or a dialog, and
 * fills the shop and employee header. When online it loads pending order approvals into a dialog,
 * and coordinates that dialog with the initial-cash dialog so the cash dialog stays in front. It
 * reacts to EventBus events (language, approval refresh, battery, network) and to CMDManager order
 * commands that trigger bill printing. Callbacks registered in onCreate and the first-resume timer
 * are released in onDestroy.
 */
package com.selvero.xyxpos.pos.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.NavAdapterViewHolder;
import com.selvero.xyxpos.library.base.BaseActivity;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.ApproveRefreshBean;
import com.selvero.xyxpos.library.bean.BatteryChangeBean;
import com.selvero.xyxpos.library.bean.NetWorkRefreshBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.bean.maincard.CardTypeMenu;
import com.selvero.xyxpos.library.bean.maincard.MainCardBean;
import com.selvero.xyxpos.library.dialog.DialogChangeInitCash;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.language.OnChangeLanguageEvent;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.push.PushStatusManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.transformerslayout.TransformersLayout;
import com.selvero.xyxpos.library.transformerslayout.TransformersOptions;
import com.selvero.xyxpos.library.transformerslayout.holder.Holder;
import com.selvero.xyxpos.library.transformerslayout.holder.TransformersHolderCreator;
import com.selvero.xyxpos.library.transformerslayout.listener.OnTransformersItemClickListener;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.view.floatview.FloatApproveUtil;
import com.selvero.xyxpos.pos.databinding.ActivityNewPosMainBinding;
import com.selvero.xyxpos.pos.dialog.ApproveListDialog;
import com.selvero.xyxpos.pos.dialog.DialogPhoneUrl;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

import helper.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PosNewMainActivity extends BaseActivity<ActivityNewPosMainBinding> implements View.OnClickListener, CMDManager.CMDCallback {
    private PushStatusManager pushStatusManager;
    private boolean currentPush;
    private NetworkHelper networkHelper;
    private StoreConfigBean storeConfigBean;
    /**
     * Filled once by initCard and handed to the card layout; its order is the display order the
     * click handler indexes into.
     */
    private List<MainCardBean> mainCardBeanList = new ArrayList<>();
    private TransformersLayout<MainCardBean> tlMainCard;
    private DialogPhoneUrl phoneUrlDialog;
    private ApproveListDialog approveListDialog;
    private DialogChangeInitCash dialogChangeInitCash;
    /**
     * Static, so it is shared by every instance and overwritten from the application flag on each
     * onCreate; it gates approval loading here and in onNetworkStatusChange.
     */
    private static boolean isOffLine;
    /**
     * Stays true until the first-resume timer fires, so the initial-cash dialog opens
     * automatically only once per activity instance.
     */
    private boolean isFirst = true;
    /**
     * Holds the pending 300 ms timer from onResume so it can be cancelled on a repeat resume or on
     * destroy.
     */
    private Disposable initCashDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and the approval load, because both the mode label and whether
        // approvals are fetched depend on it.
        isOffLine = BaseApplication.baseApplication.isOffLineMode;
        storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        BaseApplication.baseApplication.initBatteryReceiver();
        ExtraInfoUtil.getInstance().getTableRegionDataFromDB();
        initView();
        // Offline mode skips approvals entirely, so the notice icon keeps its layout default.
        if (!isOffLine) {
            initApproveList();
        }
        getBinding().tvModeType.setText(StringUtils.getString(isOffLine ? R.string.app_offline_mode : R.string.app_online_mode));
        getBinding().viewModeType.setBackgroundColor(getResources().getColor(isOffLine ? R.color.color_ff5c00 : R.color.green_49C69D));
        getBinding().tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shop name asks every goods subscriber to reload all goods.
                EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL));
            }
        });
        pushStatusManager = PushStatusManager.getInstance();
        // Only the push client state drives the icon; the push service and web socket flags are
        // ignored here.
        pushStatusManager.addPushStatusCallback(this, new PushStatusManager.PushStatusCallback() {
            @Override
            public void onPushStatusChanged(boolean mPushClientConnectState, boolean mPushServiceConnectState, boolean mWebSocketConnectState) {
                getBinding().ivPushStatus.setImageResource(mPushClientConnectState ? R.drawable.ic_report_able : R.drawable.ic_report_disable);
            }
        });
        if (pushStatusManager == null) return;
        // Sets the icon from the current state so it is correct before any status change is
        // reported.
        getBinding().ivPushStatus.setImageResource(pushStatusManager.isPushConnected() ? R.drawable.ic_report_able : R.drawable.ic_report_disable);
        // Registers for MQTT commands handled in onReceiveCMD; the callback is removed in
        // onDestroy.
        CMDManager.getInstance().addCallback(this);
    }

    /**
     * 重设初始金额
     */
    private void reSetInitCash() {
        // The dialog is built once and reused; its dismiss listener brings back an approval list
        // that was hidden while cash was being edited.
        if (dialogChangeInitCash == null) {
            dialogChangeInitCash = new DialogChangeInitCash(this, new DialogChangeInitCash.OnCashChanged() {
                @Override
                public void successChange() {
                    Toaster.show(getString(R.string.app_modify_success));
                }
            });
            dialogChangeInitCash.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (null != approveListDialog && !approveListDialog.isShowing()) {
                        approveListDialog.show();
                    }
                }
            });
        }
        // Shown first and then the approval list is hidden, so the cash dialog is the one left on
        // screen.
        dialogChangeInitCash.show();
        //初始金额弹框显示时先隐藏审批列表
        if (null != approveListDialog && approveListDialog.isShowing()) {
            approveListDialog.hide();
        }
    }

    /**
     * 获取需要同意的直接下单
     */
    private void getApproveList(boolean isFirst) {
        // Requests the approval list on the io scheduler and handles the result on the main
        // thread; the isFirst parameter hides the field of the same name.
        CommonHttpUtil.getOrderApproveList(3, 0).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ApproveBean>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ApproveBean>> baseEntity) throws Exception {
                // A non-empty result marks the notice icon full, replaces the floating approval
                // list and opens the dialog with the rows.
                if (baseEntity.getRows() != null && baseEntity.getRows().size() > 0) {
                    getBinding().ivNotice.setImageResource(R.drawable.ic_notice_full);
                    FloatApproveUtil.instance().resetAllApproveList(baseEntity.getRows());
                    showApproveDialog(baseEntity.getRows());
                } else {
                    getBinding().ivNotice.setImageResource(R.drawable.ic_notice_empty);
                    // Silent checks (startup and network recovery pass true) only update the icon;
                    // user-driven calls also close an open dialog and show the empty-list toast.
                    if (isFirst) return;
                    if (null != approveListDialog && approveListDialog.isShowing()) {
                        approveListDialog.dismiss();
                    }
                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.pos.R.string.app_empty_approve_list));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Failures only go to the base observer, so the icon and dialog keep their
                // previous state.
                super.onFailure(e, isNetWorkError);

            }
        });
    }

    /**
     * 显示弹出框
     */
    private void showApproveDialog(List<ApproveBean> approveList) {
        // Created lazily and reused; each call replaces its list with the latest rows.
        if (approveListDialog == null) {
            approveListDialog = new ApproveListDialog(this);
        }
        approveListDialog.setApproveBeanList(approveList);
        approveListDialog.show();
        //初始金额弹框显示中时先隐藏
        if (null != dialogChangeInitCash && dialogChangeInitCash.isShowing()) {
            // If the cash dialog is up, the list is shown and at once hidden; the cash dialog's
            // dismiss listener shows it again afterwards.
            approveListDialog.hide();
        }
    }


    /**
     * 首页功能列表
     */
    private void initCard() {
        // Order of insertion is the on-screen order, and the click handler maps a tapped position
        // back to a card through this list.
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.TABLE, StringUtils.getString(R.string.page_table_order), R.mipmap.ic_home_table));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.OUT_BAND, StringUtils.getString(R.string.page_menu_order), R.mipmap.ic_home_quick_order));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.ORDER, StringUtils.getString(R.string.page_orde), R.mipmap.ic_home_order_list));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.GOODS, StringUtils.getString(R.string.page_goods), R.mipmap.ic_home_goods));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.MEMBER, StringUtils.getString(com.selvero.xyxpos.member.R.string.member), R.mipmap.ic_home_member));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.HANDOVER, StringUtils.getString(R.string.page_handover), R.mipmap.ic_home_handover));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.STORE_MANAGER, StringUtils.getString(com.selvero.xyxpos.setting.R.string.app_store_config), R.mipmap.ic_home_store_manager));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.PRINTER_MANAGER, StringUtils.getString(com.selvero.xyxpos.setting.R.string.setting_printer_management), R.mipmap.ic_home_printer_manager));
        mainCardBeanList.add(new MainCardBean(CardTypeMenu.SETTING, StringUtils.getString(R.string.page_setting), R.mipmap.ic_home_setting));
    }

    private void initTransformersLayout() {
        tlMainCard = getBinding().tlMainCard;
        // Layout options for the card grid and its paged scroll bar, sized from dimension
        // resources.
        TransformersOptions transformersOptions = new TransformersOptions.Builder()
                .lines(2)
                .spanCount(5)
                .pagingMode(true)
                .scrollBarWidth((int) getResources().getDimension(R.dimen.dp_100))
                .scrollBarHeight((int) getResources().getDimension(R.dimen.dp_6))
                .scrollBarRadius((int) getResources().getDimension(R.dimen.dp_3))
                .scrollBarTopMargin((int) getResources().getDimension(R.dimen.dp_72))
                .scrollBarThumbFixedMode(true)
                .scrollBarThumbWidth((int) getResources().getDimension(R.dimen.dp_60))
                .scrollBarTrackColor(getResources().getColor(com.selvero.xyxpos.pos.R.color.white))
                .scrollBarThumbColor(getResources().getColor(R.color.color_ff5c00))
                .build();

        tlMainCard.apply(transformersOptions)
                .addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Resolves the tapped position against the layout's own data list, then
                        // routes by the card type.
                        MainCardBean bean = tlMainCard.getDataList().get(position);
                        goSecondMenu(bean.getCardType());
                    }
                })
                .load(mainCardBeanList, new TransformersHolderCreator<MainCardBean>() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_main_card;
                    }

                    @Override
                    public Holder<MainCardBean> createHolder(View view) {
                        return new NavAdapterViewHolder(view);
                    }
                });
    }

    private void goSecondMenu(CardTypeMenu cardTypeMenu) {
        Bundle bundle = new Bundle();
        Uri uri = null;
        // Each branch picks a router URI; a type that matches no branch leaves uri null and it is
        // still passed to JumpCenter.jump.
        if (cardTypeMenu == CardTypeMenu.PRINTER_MANAGER) {
            uri = RouterConfig.getPrinterActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.SETTING) {
            // The settings screen is told it was opened from the home screen rather than from
            // login.
            bundle.putBoolean("isFromLogin", false);
            uri = RouterConfig.getSettingActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.TABLE) {
            uri = RouterConfig.getTableActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.GOODS) {
            uri = RouterConfig.getGoodsActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.HANDOVER) {
            uri = RouterConfig.getHandoverActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.ORDER) {
            uri = RouterConfig.getOrderActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.OUT_BAND) {
            uri = RouterConfig.getMenuActivityUri();
        } else if (cardTypeMenu == CardTypeMenu.STORE_MANAGER) {
            // The store-manager card opens a dialog instead of navigating, so it returns before
            // the jump.
            showPhoneUrl();
            return;
        } else if (cardTypeMenu == CardTypeMenu.MEMBER) {
            uri = RouterConfig.getMemberActivityUri();
        }
        // The jump result is handed to ValidateJumpResult for checking.
        ValidateJumpResult.validateJumpResult(JumpCenter.jump(this, uri, bundle));
    }

    private void showPhoneUrl() {
        // Created lazily and reused on later taps.
        if (phoneUrlDialog == null) {
            phoneUrlDialog = new DialogPhoneUrl(this);
        }
        phoneUrlDialog.show();
    }

    private void initView() {
        // The card list must be filled before initTransformersLayout loads it, or the grid would
        // start empty.
        initCard();
        initTransformersLayout();
        // Without store config only default images are shown and the name views keep their layout
        // text.
        if (storeConfigBean == null) {
            GlideImageLoader.loadResImage(getBinding().ivEmployeeHeader, R.drawable.ic_default_head);
            GlideImageLoader.loadResImage(getBinding().ivShopHeader, R.drawable.ic_default_shop_image);
        } else {
            // With config, remote avatar and logo are loaded with the default images as
            // placeholders, and the names are filled in.
            GlideImageLoader.loadImage(getBinding().ivEmployeeHeader, storeConfigBean.getEmployeeInfoBean().getAvatar(), R.drawable.ic_default_head, null);
            GlideImageLoader.loadImage(getBinding().ivShopHeader, storeConfigBean.getStoreAndEmployeeBean().getLogoImage(), R.drawable.ic_default_shop_image, null);
            getBinding().tvShopName.setText(storeConfigBean.getStoreAndEmployeeBean().getShopName());
            getBinding().tvEmployeeName.setText(storeConfigBean.getEmployeeInfoBean().getEmployeeName());
        }
        // Binds network status display to the icon id; its lifecycle is forwarded from onResume,
        // onPause and onDestroy.
        networkHelper = new NetworkHelper(this, com.selvero.xyxpos.pos.R.id.iv_net_work_status, false);
        // Only these two views route to onClick, and onClick acts only on the notice icon.
        getBinding().ivShopHeader.setOnClickListener(this);
        getBinding().ivNotice.setOnClickListener(this);
    }

    private void initApproveList() {
        // Without store and employee info neither the counter listener nor the first load is set
        // up.
        if (storeConfigBean == null || storeConfigBean.getStoreAndEmployeeBean() == null) {
            return;
        }
        // The floating approval counter keeps the notice icon in sync: a count of 0 shows the
        // empty icon, any other count the full one.
        FloatApproveUtil.instance().init(new FloatApproveUtil.OnCountListener() {
            @Override
            public void reSetCount(int count) {
                Log.i("mPop", "reSetCount: " + count);
                getBinding().ivNotice.setImageResource(count == 0 ? R.drawable.ic_notice_empty : R.drawable.ic_notice_full);
            }
        });
        // Passes true so an empty list at startup only updates the icon, with no toast.
        getApproveList(true);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped by the fast-click guard.
        if (LibAppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == com.selvero.xyxpos.pos.R.id.iv_notice) {
            // Passes false so an empty result closes the dialog and tells the user there is
            // nothing to approve.
            getApproveList(false);
        }
    }

    @Override
    public void onReceiveCMD(CMDBean bean) {
        super.onReceiveCMD(bean);
        if (bean == null) {
            return;
        }
        // Only order commands of kind addDish or approveSuccess are handled; all others are
        // ignored.
        if (TextUtils.equals(bean.getType(), "order") &&
                (TextUtils.equals(bean.getCmd(), "addDish") || TextUtils.equals(bean.getCmd(), "approveSuccess"))) {
            // The message is parsed from its string form; a null parse result or one without
            // source stops here.
            JSONObject jsonObject = JSONObject.parseObject(bean.getMsg().toString());
            if (jsonObject == null) {
                return;
            }
            if (!jsonObject.containsKey("source")) {
                return;
            }
            String mSource = jsonObject.getString("source");
            // Printing happens only for orders coming from the waiter or scan sources.
            if (TextUtils.isEmpty(mSource) || !(TextUtils.equals("waiter", mSource) || TextUtils.equals("scan", mSource))) {
                return;
            }
            Long orderId = jsonObject.getLong("orderId");
            // lotNum decides the print call; without it nothing is printed.
            Integer type = jsonObject.getInteger("lotNum");
            if (type == null) {
                return;
            }
            boolean isTable = type == 1;
            // A lotNum of 1 prints with code 998 and -1; any other, for example 3, prints with
            // code 999 and passes 3 through.
            PrintManager.getInstance().printBillRelated(isTable ? 998 : 999, orderId, isTable ? -1 : type);
        }
    }

    @Subscribe
    public void onEventLanguageChange(OnChangeLanguageEvent event) {
        // Switches language through the base activity using the event's numeric language value.
        super.switchLanguage(event.languageType.getValue());
    }

    @Subscribe
    public void onApproveStatusChange(ApproveRefreshBean approveRefreshBean) {
        // Passes false so a refresh that finds no approvals closes the dialog and shows the toast.
        getApproveList(false);
    }

    @Subscribe
    public void onBatteryStatusChange(BatteryChangeBean event) {
        boolean batteryExist = event.isBatteryExist();
        // With no battery the indicator is hidden and level and charging state are not updated.
        getBinding().ivEnergyStatus.setVisibility(batteryExist ? View.VISIBLE : View.GONE);
        if (!batteryExist) {
            return;
        }
        int lastLevel = event.getLastLevel();
        boolean isBatteryCharging = event.isBatteryCharging();
        //设置需要显示的电量值
        getBinding().ivEnergyStatus.setProgress(lastLevel);
        //设置充电闪电动画-是否显示充电状态
        getBinding().ivEnergyStatus.setBattery(isBatteryCharging);
    }

    @Subscribe
    public void onNetworkStatusChange(NetWorkRefreshBean netWorkRefreshBean) {
        // Offline mode never fetches approvals, and a lost connection triggers nothing.
        if (isOffLine) return;
        if (!netWorkRefreshBean.hasNetWork) return;
        // Passes true so reconnecting with no approvals only refreshes the icon.
        getApproveList(true);
    }

    @Override
    public void onLanguageChange(int currentLanguage) {
        // Same language switch as the EventBus handler, reached through a separate callback.
        switchLanguage(currentLanguage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes network status tracking, paired with onPause.
        networkHelper.onResume();
        // Each resume shows the customer display and resets it to empty content.
        PresentationManagerSingleton.getInstance().show();
        PresentationManagerSingleton.getInstance().updateContent(new SubScreenBus(SubScreenBus.TYPE_SUB_EMPTY));
        //首次进入页面时 显示更改初始化金额
        if (isFirst) {
            // Cancels a timer still pending from an earlier resume so two cash dialogs cannot be
            // scheduled.
            if (initCashDisposable != null) {
                initCashDisposable.dispose();
            }
            // After 300 ms on the main thread the flag is cleared and the cash dialog opens; since
            // the flag clears only when the timer fires, a resume before that restarts the delay.
            initCashDisposable = Observable.timer(300, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            isFirst = false;
                            reSetInitCash();
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses network status tracking started in onResume.
        networkHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        networkHelper.onDestroy();
        // Cancels a pending first-resume timer so the cash dialog is not opened after destruction.
        if (initCashDisposable != null) {
            initCashDisposable.dispose();
        }
        // Unregisters the command callback added in onCreate so no more commands reach this
        // instance.
        CMDManager.getInstance().removeCallback(this);
        if (pushStatusManager == null) return;
        pushStatusManager.removePushStatusCallback(this);
    }
}
