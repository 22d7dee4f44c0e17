/*
 * Binds the app to WebSocketService and turns incoming socket text frames into commands. The
 * service URL is the configured base websocket URL with the device serial appended. When the
 * binding connects, a status listener is installed on the service that logs socket events, keeps
 * the static isConnected flag and sends each text frame to dispatchJsonMessage. That method parses
 * the frame as a CMDBean, and on a POS device an order/approveAdd command also shows a floating
 * approval entry before the command is passed to CMDManager. The service reference and both flags
 * are static, and unbindService acts only after a successful bindService.
 */
package com.selvero.xyxpos.library.websocket.socket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.floatview.FloatApproveUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

/**
 * 一个绑定service的类
 */
public class WebSocketServiceBinder {

    /**
     * Null until onServiceConnected runs, and set back to null only when the connection is lost,
     * so callers must check it before use.
     */
    public static WebSocketService service;
    //连接服务的连接，连接成功拿到service设置监听
    private final static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            XLog.i("DDSServiceNewonServiceConnected: ");
            // The cast relies on the service returning its own WebsocketBinder from onBind.
            service = ((WebSocketService.WebsocketBinder) iBinder).getService();
            // A new listener is installed on every connection, replacing any earlier one on that
            // service.
            service.setWebSocketStatusListener(new WsStatusListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    XLog.i("mWebsocketonOpen: ");
                    // Opening the socket sets the flag. Closing or failure clears it.
                    isConnected = true;
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    XLog.i("mWebsocketonMessage: " + text);
                    // Only text frames reach the command dispatcher; binary frames below are just
                    // logged.
                    dispatchJsonMessage(text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    XLog.i("mWebsocketonMessage: bytes");
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    XLog.i("mWebsocketonClosing: ");
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    XLog.i("mWebsocketonClosed: ");
                    isConnected = false;
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    XLog.i("mWebsocketonFailure: ");
                    isConnected = false;
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service is lost unexpectedly, not on unbindService, so
            // after a normal unbind the old reference stays set.
            service = null;
        }
    };
    private static boolean isConnected;
    /**
     * True while the bindService call has succeeded and unbindService has not been called yet.
     */
    private static boolean isBound;

    /**
     * 绑定WebSocketService 绑定上之后可以直接用service调方法了
     */
    public static void bindService() {
        // For example, a serial of ABC produces a URL of BASE_WEBSOCKET_URL followed by ABC.
        final Intent serviceIntent = WebSocketService.createIntent(BaseApplication.baseApplication,
                ConfigUtil.BASE_WEBSOCKET_URL + LibAppUtils.getSn());
        // BIND_AUTO_CREATE starts the service if it is not running, and a false result (service
        // not found) leaves isBound false so unbindService does nothing.
        isBound = BaseApplication.baseApplication.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        isConnected = isBound;
    }


    public static void unbindService() {

        // Unbinding is skipped only when no successful bind is outstanding.
        if (isBound){
            // The flag is cleared first so a second call does not unbind again, since
            // unbindService throws for a connection that is not registered.
            isBound = false;
            BaseApplication.baseApplication.unbindService(connection);
            if (service==null) return;
            // After the binding is released, the service kept from the last connection is asked to
            // prepare for shutdown.
            service.prepareShutDown();
        }
    }

    /**
     * 分发接收的消息
     */
    private static void dispatchJsonMessage(final String textData) {
        try {
                    // Malformed text throws JSONException, which is caught below and only logged,
                    // so that frame is dropped.
                    CMDBean bean = JSON.parseObject(textData, CMDBean.class);
                    // 新增审批消息时弹出悬浮窗
                    if (BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.POS &&
                            (TextUtils.equals(bean.getType(), "order") && TextUtils.equals(bean.getCmd(), "approveAdd"))) {
                        // The msg field holds its own JSON string, and a bad one throws here,
                        // which also skips dispatchCMD for this frame.
                        JSONObject parse = JSONObject.parseObject(bean.getMsg());
                        if (parse != null) {
                            ApproveBean value = new ApproveBean();
                            value.setOrderId(parse.getLong("orderId"));
                            value.setLotNum(parse.getInteger("lotNum"));
                            value.setDeskId(parse.getLong("deskId"));
                            // The value is emitted on the io scheduler and delivered on the main
                            // thread, where the floating view is updated, and errors are ignored.
                            Observable.just(value).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ApproveBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ApproveBean bean) {
                                    FloatApproveUtil.instance().addApprove(bean, true);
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
                    // Runs for every parsed command, approveAdd included, once any popup has been
                    // scheduled.
                    CMDManager.getInstance().dispatchCMD(bean);
        } catch (JSONException e) {
            Log.i("mCmdBean", "dispatchJsonMessage: e = " + e.getMessage());
        }
    }

}
