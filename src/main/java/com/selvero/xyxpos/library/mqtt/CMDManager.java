/*
 * Fans incoming command beans out to registered callbacks on the Android main thread. On POS
 * devices it also turns order approval messages for the current shop into entries in the approval
 * float window. Listeners register with addCallback. Commands enter through processCMD, either
 * dispatchCMD overload or notifyPushStatus, and language changes enter through
 * notifyLanguageChange. The callback list is copy-on-write, so a dispatch loop iterates a snapshot
 * while other threads add or remove callbacks.
 */
package com.selvero.xyxpos.library.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.floatview.FloatApproveUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CMD指令管理器
 * 统一管理从MqttHelper接收到的CMD指令
 * 使用观察者模式,方便扩展和管理
 */
public class CMDManager {
    private static final String TAG = "CMDManager";
    
    // 单例实例
    private static volatile CMDManager instance;
    
    // 存储所有的回调接口
    private final List<CMDCallback> callbacks = new CopyOnWriteArrayList<>();
    
    // Context引用
    private Context context;
    
    /**
     * CMD指令回调接口
     */
    public interface CMDCallback {
        /**
         * 接收到CMD指令时回调
         * @param cmdBean CMD指令实体
         */
        void onReceiveCMD(CMDBean cmdBean);

        /**
         * 语言切换回调（可选实现）
         * @param language 语言类型
         */
        default void onLanguageChange(int language) {}
    }
    
    /**
     * 私有构造函数，防止外部实例化
     */
    private CMDManager() {}
    
    /**
     * 获取单例实例
     * @return CMDManager实例
     */
    public static CMDManager getInstance() {
        // Double-checked locking: the unlocked check is the fast path once the instance exists,
        // and the second check inside the lock stops two racing first callers from each creating
        // an instance. The field is declared volatile, so other threads see the instance only
        // after it is fully built.
        if (instance == null) {
            synchronized (CMDManager.class) {
                if (instance == null) {
                    instance = new CMDManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 初始化CMDManager
     * @param context Context引用
     */
    public void init(Context context) {
        // 保存Context引用
        this.context = context.getApplicationContext();
        
    }
    
    /**
     * 添加CMD指令回调
     * 使用CopyOnWriteArrayList存储callback，确保线程安全
     * @param callback 回调接口
     */
    public void addCallback(CMDCallback callback) {
        // The contains check, which uses equals, keeps a callback from being registered twice, so
        // each dispatch reaches it once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
    
    /**
     * 移除CMD指令回调
     * @param callback 回调接口
     */
    public void removeCallback(CMDCallback callback) {
        // Removing a callback that was never registered leaves the list unchanged.
        callbacks.remove(callback);
    }
    
    /**
     * 处理CMD消息
     * @param cmdBean CMD消息实体
     */
    public void processCMD(CMDBean cmdBean) {
        // 分发消息给所有回调接口
        dispatchCMD(cmdBean);
    }

    public void notifyPushStatus(boolean isConnected) {
        Log.d(TAG, "Push status changed: " + (isConnected ? "connected" : "disconnected"));
        // The bean is built in (msg, type, cmd) order, the same order the convenience dispatchCMD
        // uses. For example, isConnected false gives msg "false", type "PUSH_STATUS" and cmd
        // "DISCONNECTED".
        dispatchCMD(new CMDBean(""+isConnected,"PUSH_STATUS", isConnected? "CONNECTED" : "DISCONNECTED"));
    }
    
    /**
     * 分发消息给所有回调接口
     * @param cmdBean CMD指令实体
     */
    public void dispatchCMD(CMDBean cmdBean) {
        // A null bean is logged and dropped, and no callback is called.
        if (cmdBean == null) {
            Log.w(TAG, "dispatchCMD: cmdBean is null");
            return;
        }
        // The approval step runs only on POS devices. Other device types go straight to the
        // callback dispatch below.
        if(BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.POS){

            // A matching order/approveAdd message adds a float entry in addition to the normal
            // callback dispatch, not instead of it.
            if(TextUtils.equals(cmdBean.getType(), "order") && TextUtils.equals(cmdBean.getCmd(), "approveAdd")){
                // 设备类型为2，并且消息为order/approveAdd时，添加到审批浮窗
                JSONObject jsonObject = JSONObject.parseObject(cmdBean.getMsg());
                // When the message parses to null, the approval step is skipped and execution
                // still falls through to the callback dispatch.
                if (jsonObject != null) {
                    // These two early returns leave the whole method, so callbacks are skipped as
                    // well. For example, a message with shopId 12 on a device whose shop is 15
                    // reaches no callback, and neither does a message without a shopId.
                    if (!jsonObject.containsKey("shopId")) {
                        return;
                    }
                    if (jsonObject.getLong("shopId") != BaseApplication.baseApplication.getShopId()) {
                        return;
                    }

                    // Only orderId, lotNum and deskId are copied from the message into the
                    // approval entry.
                    ApproveBean bean = new ApproveBean();
                    bean.setOrderId(jsonObject.getLong("orderId"));
                    bean.setLotNum(jsonObject.getInteger("lotNum"));
                    bean.setDeskId(jsonObject.getLong("deskId"));
                    // The bean is observed on the main thread, so addApprove runs there even when
                    // dispatchCMD is called from the MQTT client's thread. Errors in this chain
                    // are ignored.
                    Observable.just(bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ApproveBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApproveBean approveBean) {
                            FloatApproveUtil.instance().addApprove(approveBean,true);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }


            }
        }
        // Callbacks are posted to the main thread, so they run after this method returns,
        // whichever thread called it.
        Observable.just(cmdBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CMDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CMDBean cmdBean) {
                        // 遍历所有回调接口，传递消息
                        for (CMDCallback callback : callbacks) {
                            // Each callback is wrapped in its own try, so one that throws is
                            // logged and the callbacks after it still receive the command.
                            try {
                                callback.onReceiveCMD(cmdBean);
                            } catch (Exception e) {
                                Log.e(TAG, "Dispatch CMD failed: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "Failed to dispatch CMD on main thread: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    
    /**
     * 便捷方法：创建并分发CMD指令
     * @param type 消息类型
     * @param command 命令
     * @param msg 消息内容
     */
    public void dispatchCMD(String type, String command, String msg) {
        // The arguments are reordered into the bean's (msg, type, cmd) constructor order.
        CMDBean cmdBean = new CMDBean(msg, type, command);
        dispatchCMD(cmdBean);
    }

    /**
     * 通知所有订阅者语言切换事件
     * @param language 语言类型
     */
    public void notifyLanguageChange(int language) {
        // Delivered on the main thread like commands. Callbacks that do not override
        // onLanguageChange get its empty default.
        Observable.just(language)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

                    @Override
                    public void onNext(Integer lang) {
                        for (CMDCallback callback : callbacks) {
                            // A failure in one callback is logged and does not stop the callbacks
                            // after it.
                            try {
                                callback.onLanguageChange(lang);
                            } catch (Exception e) {
                                Log.e(TAG, "Notify language change failed: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "Failed to notify language change on main thread: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
