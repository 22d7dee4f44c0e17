/*
 * Holds one keep-alive request, built once when the class loads, with the type kAlive, the device
 * serial and the shop id, plus free internal storage on AD devices. newPongRequest returns that
 * same object on each call, so the storage and shop values are fixed when the class loads, and a
 * change made by one caller is seen by all later ones.
 */
package com.selvero.xyxpos.library.websocket.socket;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.websocket.request.WsKAliveRequest;

/**
 * Pong小心跳报文
 */
public class WsObjectPool {

    /****************************************同一份参数application只创建一次 保持心跳**************************************/
    private static WsKAliveRequest PONG_INSTANCE;

    static {
        // A static initializer already runs once per class load, so this null check and lock only
        // repeat that guarantee.
        if (PONG_INSTANCE == null) {
            synchronized (WsObjectPool.class) {
                if (PONG_INSTANCE == null) {
                    PONG_INSTANCE = new WsKAliveRequest("kAlive", LibAppUtils.getSn());
                    if (BaseApplication.baseApplication.getDeviceType() == HttpMethodParams.Device.Value.Type.AD) {
                        //上报可用存储空间
                        PONG_INSTANCE.setAvailableMemory(LibAppUtils.getAvailableInternalStorageSpace());
                    }
                    PONG_INSTANCE.setShopId(BaseApplication.baseApplication.getShopId());
                }
            }
        }
    }

    public static WsKAliveRequest newPongRequest() {
        return PONG_INSTANCE;
    }

}
