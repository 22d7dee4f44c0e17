/*
 * Keeps a single shared queue of approval requests keyed by order id and lot number, and drives
 * the one ApprovePop that displays them. addApprove queues a request and shows the popup if it is
 * not already visible. showNext removes a handled lot and then either loads the next one into the
 * visible popup or dismisses it. resetCount reports the queue size to the count listener and can
 * also fire the dismiss listener. The popup is reused while the topmost activity stays the same
 * and is rebuilt when that activity changes.
 */
package com.selvero.xyxpos.library.view.floatview;

import android.app.Activity;

import cn.hutool.core.map.multi.RowKeyTable;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.MediaPlayerUtil;

import java.util.List;

import xpopup.XPopup;
import xpopup.core.BasePopupView;
import xpopup.enums.PopupAnimation;

/**
 * 浮窗审核工具类
 */
public class FloatApproveUtil {

    /**
     * The activity the current popup was built on. It is compared with the application's last
     * activity to decide whether the popup can be reused.
     */
    private Activity lastActivity;
    private BasePopupView mBasePopup;
    private ApprovePop approvePop;
    private ApproveBean currentApproveBean;
    private OnDismissListener onDismissListener;
    private OnCountListener onCountListener;
    /**
     * Row key is the order id, column key is the lot number, and the value is the ApproveBean.
     */
    private RowKeyTable approveBeanMap = new RowKeyTable();

    private FloatApproveUtil() {

    }

    private static FloatApproveUtil instance;

    /**
     * Created lazily on the first call.
     */
    public static FloatApproveUtil instance() {
        if (instance == null) {
            instance = new FloatApproveUtil();
        }
        return instance;
    }

    /**
     * Has no effect before any popup exists. A popup built later reads the pay model from the
     * store configuration in its constructor.
     */
    public void changePayModel(int payModel){
        if (approvePop == null){
            return;
        }
        approvePop.setPayModel(payModel);
    }

    private boolean isPopShowing() {
        return mBasePopup != null && mBasePopup.isShown();
    }

    public void init(OnCountListener onCountListener) {
        this.onCountListener = onCountListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void addApprove(ApproveBean bean, boolean playVoice) {
        // A request already queued under the same order id and lot keeps its first bean.
        if (!approveBeanMap.contains(bean.getOrderId(), bean.getLotNum())) {
            approveBeanMap.put(bean.getOrderId(), bean.getLotNum(), bean);
        }
        LibAppUtils.fireScreen(BaseApplication.baseApplication.getLastActivity());
        // While the popup is visible, a new request only waits in the queue. It is displayed later
        // through showNext.
        if (!isPopShowing()) {
            currentApproveBean = bean;
            show();
        }
        if (playVoice) {
            MediaPlayerUtil.addresource(R.raw.voice_default, false, null);
        }
    }

    /**
     * Replaces the whole queue. The popup, the count listener and the dismiss listener are not
     * touched here.
     */
    public void resetAllApproveList(List<ApproveBean> beanList) {
        approveBeanMap.clear();
        for (ApproveBean bean : beanList) {
            if (!approveBeanMap.contains(bean.getOrderId(), bean.getLotNum())) {
                approveBeanMap.put(bean.getOrderId(), bean.getLotNum(), bean);
            }
        }
    }

    private void show() {
        // Reuse is possible only when the popup was built on the activity that is currently on
        // top. Otherwise the else branch rebuilds the popup and its XPopup wrapper on the new
        // activity.
        if (lastActivity != null && lastActivity == BaseApplication.baseApplication.getLastActivity()) {
            if (approvePop == null) {
                approvePop = new ApprovePop(lastActivity, currentApproveBean);
            } else {
                // If the popup is already visible, this triggers a refetch for the new bean.
                approvePop.setApproveBean(currentApproveBean);
            }
            if (mBasePopup == null) {
                mBasePopup = new XPopup.Builder(lastActivity)
                        .offsetY(0)
                        .offsetX(5)
                        .hasShadowBg(true)
                        .shadowBgColor(R.color._xpopup_list_dark_divider)
                        .hasBlurBg(false)
                        .popupAnimation(PopupAnimation.TranslateFromLeft)
                        .asCustom(approvePop);
            }
            mBasePopup.show();
        } else {
            lastActivity = BaseApplication.baseApplication.getLastActivity();
            approvePop = new ApprovePop(lastActivity, currentApproveBean);
            mBasePopup = new XPopup.Builder(lastActivity)
                    .offsetY(0)
                    .offsetX(5)
                    .hasShadowBg(true)
                    .shadowBgColor(R.color._xpopup_list_dark_divider)
                    .hasBlurBg(false)
                    .popupAnimation(PopupAnimation.TranslateFromLeft)
                    .asCustom(approvePop);
            mBasePopup.show();
        }

    }

    public void resetCount(boolean dismiss) {
        if (onCountListener != null) {
            // The count reported is the number of queued order-and-lot pairs.
            onCountListener.reSetCount(approveBeanMap.size());
        }
        if (dismiss && onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void dismiss() {
        if (isPopShowing()) {
            mBasePopup.dismiss();
        }
        resetCount(true);
    }

    public void showNext(long orderId, int lotNum) {
        if (approveBeanMap.isEmpty() || approveBeanMap.size() == 0) {
            dismiss();
        }
        // Lots not in the queue are ignored. This happens, for example, when a command arrives for
        // a lot that was already removed locally.
        if (approveBeanMap.contains(orderId, lotNum)) {
            approveBeanMap.remove(orderId, lotNum);
            if (!approveBeanMap.values().iterator().hasNext()) {
                dismiss();
            } else {
                //寻找下一个
                if (isPopShowing()) {
                    // The next lot shown is the first one in the table's value iteration order. If
                    // the popup is not visible, currentApproveBean stays unchanged.
                    currentApproveBean = (ApproveBean) approveBeanMap.values().iterator().next();
                    approvePop.setApproveBean(currentApproveBean);
                    // Updates the count without firing the dismiss listener, because the popup
                    // stays open.
                    resetCount(false);
                }
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCountListener {
        void reSetCount(int count);
    }

}
