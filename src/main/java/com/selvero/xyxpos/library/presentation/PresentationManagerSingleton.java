/*
 * Holds at most one CashierPresentation for the process and is the entry point the app uses to
 * create, update, hide and dismiss it. Creation first opens the system overlay-permission screen
 * when that permission is missing. It then finds a secondary display, either by listing displays
 * or through the MediaRouter's selected live-audio route, and shows the background view. The other
 * calls act only when a presentation exists, and content updates only while it is showing. The
 * owner class stored in the presentation decides which presentation the create and destroy paths
 * dismiss.
 */
package com.selvero.xyxpos.library.presentation;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.provider.Settings;
import android.view.Display;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;

public class PresentationManagerSingleton {

    /**
     * volatile, together with the double-checked locking in getInstance, makes another thread see
     * a fully built instance.
     */
    private static volatile PresentationManagerSingleton instance;
    /**
     * The single shared presentation. It is replaced on each init and set to null by release and
     * by the owner-based dismissals.
     */
    private CashierPresentation cashierPresentation; // 声明成员变量

    private PresentationManagerSingleton() {
        // 私有构造函数
    }

    public static PresentationManagerSingleton getInstance() {
        if (instance == null) {
            synchronized (PresentationManagerSingleton.class) {
                if (instance == null) {
                    instance = new PresentationManagerSingleton();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 Presentation
     */
    public void initPresentationInLowerVersion(Context context, Class<?> owner) {

        // 检查是否有悬浮窗权限
        if (!Settings.canDrawOverlays(BaseApplication.baseApplication)) {
            // A missing permission only launches the settings screen; the method goes on to create
            // the presentation in the same call.
            try {
                Intent intent = new Intent();
                BaseApplication.hideNav(false);
                intent.setAction(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.baseApplication.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Locking on the singleton keeps two owner-based init calls from interleaving dismissal
        // and creation.
        synchronized (this) {
            // 找出当前所有的Presentation中，不属于当前Activity的显示内容，将其dismiss并置空
            dismissBeforeCreate(owner);
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();

            // Display 0 is skipped and the loop breaks after the first other display. For displays
            // with ids [0, 2], the presentation goes on display 2; with display 0 alone, nothing
            // is created.
            for (Display display : displays) {
                if (display.getDisplayId() == Display.DEFAULT_DISPLAY) continue;
                // A presentation can still be here if it has the same owner or is not showing,
                // since dismissBeforeCreate acts only on showing ones. It is dismissed before the
                // replacement is created.
                if (cashierPresentation != null) {
                    // 前面置空已经空过了
                    cashierPresentation.dismiss();
                    cashierPresentation = null;
                }
                cashierPresentation = new CashierPresentation(context, display, owner);
                cashierPresentation.show();
                cashierPresentation.showOnlyBackground();
                break;
            }
        }
    }

    /**
     * 初始化 Presentation
     */
    public void initPresentation(Context context) {
        if (!Settings.canDrawOverlays(BaseApplication.baseApplication)) {
            try {
                Intent intent = new Intent();
                BaseApplication.hideNav(false);
                intent.setAction(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.baseApplication.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MediaRouter mediaRouter = (MediaRouter) BaseApplication.baseApplication.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // With no selected route, or a route without a presentation display, the method returns
        // and leaves any existing presentation as it is.
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
        if (route == null) {
            return;
        }
        Display presentationDisplay = route.getPresentationDisplay();
        if (presentationDisplay == null) {
            return;
        }
        if (cashierPresentation != null) {
            cashierPresentation.dismiss();
        }
        // Built without an owner, so getCurrentOwner is null. dismissAfterDestroy from any owner,
        // and dismissBeforeCreate from any caller, will dismiss it.
        cashierPresentation = new CashierPresentation(BaseApplication.baseApplication, presentationDisplay);
        cashierPresentation.show();
        cashierPresentation.showOnlyBackground();
    }


    /**
     * 刷新界面
     */
    public void updateContent(SubScreenBus subScreenBus) {
        if (cashierPresentation != null) {
            // A hidden or not-yet-shown presentation drops the message instead of applying it
            // later.
            if (cashierPresentation.isShowing()) {
                cashierPresentation.onSubScreenBusReceived(subScreenBus);
            }
        }
    }

    /**
     * 切换默认背景
     */
    public void changeDefaultBackground() {
        if (cashierPresentation != null) {
            if (cashierPresentation.isShowing()) {
                cashierPresentation.showDefaultBackground();
            }
        }
    }

    /**
     * 销毁属于指定Activity（或无所有者）的Presentation
     */
    public void dismissAfterDestroy(Class<?> owner) {
        if (cashierPresentation != null) {
            // A null owner matches every caller. With owner A, dismissAfterDestroy(B) keeps the
            // presentation and dismissAfterDestroy(A) dismisses it.
            if (cashierPresentation.getCurrentOwner() == null || cashierPresentation.getCurrentOwner().equals(owner)) {
                cashierPresentation.dismiss();
                cashierPresentation = null;
            }
        }
    }

    /**
     * 销毁不属于当前Activity的Presentation
     */
    public void dismissBeforeCreate(Class<?> curOwner) {
        if (cashierPresentation != null) {
            if (cashierPresentation.isShowing()) {
                Class<?> owner;
                // This is the opposite rule to dismissAfterDestroy: the presentation is dismissed
                // when it has no owner or a different one, and kept when it belongs to curOwner.
                if ((owner = cashierPresentation.getCurrentOwner()) == null || !owner.equals(curOwner)) {
                    cashierPresentation.dismiss();
                    cashierPresentation = null;
                }
            }
        }
    }

    public void hide() {
        if (cashierPresentation != null) {
            if (cashierPresentation.isShowing()) {
                // The reference is kept, so show() can display the same presentation again.
                cashierPresentation.hide();
            }
        }
    }

    public void dismiss() {
        if (cashierPresentation != null) {
            if (cashierPresentation.isShowing()) {
                // Unlike release, this keeps the reference, so later calls still reach the
                // dismissed presentation.
                cashierPresentation.dismiss();
            }
        }
    }

    public void show() {
        if (cashierPresentation != null) {
            if (!cashierPresentation.isShowing()) {
                cashierPresentation.show();
            }
        }
    }

    public void release() {
        if (cashierPresentation != null) {
            // Dismisses whether or not the presentation is showing, then drops the reference so
            // the next init creates a new one.
            cashierPresentation.dismiss();
            cashierPresentation = null;
        }
    }
}
