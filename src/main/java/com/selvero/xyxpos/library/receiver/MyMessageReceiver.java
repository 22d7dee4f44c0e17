package com.selvero.xyxpos.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.push.CMDBeanBatchNoManager;

/**
 * Receives the push channel's broadcasts. A received message (extra "content", a CMDBean in
 * JSON) is handled like one from MQTT: a batch already handled is skipped, the rest go to
 * CMDManager. The other push actions are only logged.
 */
public class MyMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_MESSAGE_RECEIVED = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    private static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        XLog.i("MyMessageReceiver " + action);
        if (!ACTION_MESSAGE_RECEIVED.equals(action)) {
            return;
        }
        String content = intent.getStringExtra(EXTRA_CONTENT);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            CMDBean cmdBean = JSON.parseObject(content, CMDBean.class);
            if (cmdBean == null) {
                return;
            }
            String batchNo = CMDBeanBatchNoManager.getBatchNo(cmdBean.getMsg());
            if (TextUtils.isEmpty(batchNo) || CMDBeanBatchNoManager.isBatchNoProcessed(batchNo)) {
                return;
            }
            CMDBeanBatchNoManager.markBatchNoAsProcessed(batchNo);
            CMDManager.getInstance().dispatchCMD(cmdBean);
        } catch (RuntimeException e) {
            XLog.w("MyMessageReceiver cannot read message: " + content);
        }
    }
}
