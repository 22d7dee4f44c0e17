/*
 * Wraps a Paho MQTT client that connects this device to the broker named by ConfigUtil. It
 * subscribes to a per-device V1 topic and a shop-wide V2 topic, and publishes data to a fixed
 * server topic. The client is built once in the singleton's constructor. connect() then applies
 * credentials and TLS, connects, attaches the message callback and subscribes, all on an io
 * thread. Incoming V1 messages are filtered by batch number and handed to CMDManager, while V2
 * messages only trigger a category refresh event. The connection flag changes through
 * updateMqttStatus, which notifies the single status listener only when the value changes.
 */
package com.selvero.xyxpos.library.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bus.ActionBus;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventCategoryRefresh;
import com.selvero.xyxpos.library.push.CMDBeanBatchNoManager;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.config.ConfigUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

public class MyMqttHelper {

    /**
     * Called on whichever thread changed the status: the io thread during connect or disconnect,
     * the Paho thread on connection loss, or the main thread after a failed publish.
     */
    public interface MqttStatusListener {
        void onMqttStatusChanged(boolean isConnected);
    }

    private static final String TAG = "MQTTPush";
    /**
     * Every publish made through publishMessage or publishStatusMessage goes to this one topic.
     */
    private static final String PUSH_TOPIC = "/CATERING/SERVER/DEVICE/STATUS";
    private MqttClient client;
    private MqttConnectOptions options;
    /**
     * Written only by updateMqttStatus. isMqttConnected() also requires the client itself to
     * report a live connection.
     */
    private boolean isMqttConnected = false;
    private static MyMqttHelper instance;
    private MqttStatusListener mqttStatusListener;

    // MQTT主题订阅策略
    private static final String SUBTOPIC = "/V1/CATERING/PAD/{agentId}/{shopId}/{deviceSN}";
    /**
     * The placeholders are filled from BaseApplication's agent and shop ids and the device SN. For
     * example, agentId 3, shopId 12 and SN "ABC" give "/V1/CATERING/PAD/3/12/ABC" and
     * "/V2/CATERING/PAD/3/12".
     */
    private static final String SUB_TOPIC_V2= "/V2/CATERING/PAD/{agentId}/{shopId}";

    /**
     * 设置MQTT连接状态监听器
     * @param mqttStatusListener 监听器实例
     */
    public void setMqttStatusListener(MqttStatusListener mqttStatusListener) {
        // Only one listener is held, and setting a new one replaces the previous listener.
        this.mqttStatusListener = mqttStatusListener;
    }
    
    /**
     * 移除MQTT连接状态监听器
     */
    public void removeMqttStatusListener() {
        this.mqttStatusListener = null;
    }

    /**
     * The constructor runs once, so the broker URL and client id are fixed by the values
     * ConfigUtil and the SN hold at the first call.
     */
    public static MyMqttHelper getInstance() {
        if (instance == null) {
            synchronized (MyMqttHelper.class) {
                if (instance == null) {
                    instance = new MyMqttHelper();
                }
            }
        }
        return instance;
    }

    /**
     * connect() later refreshes only the credentials and TLS on the options. The server address
     * and client id chosen here stay for the life of the singleton.
     */
    private MyMqttHelper() {
        try {
            String mqttUrl = ConfigUtil.getMqttUrl();
            if (mqttUrl.startsWith("mqtts://")) {
                mqttUrl = mqttUrl.replace("mqtts://", "ssl://");
            }

            // The device SN is the client id, and persistence is in memory only.
            client = new MqttClient(mqttUrl, LibAppUtils.getSn(), new MemoryPersistence());

            options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, so
            // subscribeTopic has to run after every connect.
            options.setCleanSession(true);
            // Paho reads both values as seconds: a 10 s connect timeout and a 60 s keep-alive.
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);

            Log.d(TAG, "MyMqttHelper: init " + client.getClientId());
            Log.d(TAG, "MQTT客户端初始化完成，将在connect时进行详细配置");
        } catch (MqttException e) {
            e.printStackTrace();
            Log.e(TAG, "MyMqttHelper: init excption = "+e.getMessage());
        }
    }

    /**
     * 更新MQTT连接配置 - 根据ConfigUtil动态设置
     */
    private void updateConnectionConfig() {
        String mqttUrl = ConfigUtil.getMqttUrl();
        
        // 设置用户名和密码
        options.setUserName(ConfigUtil.getMqttUserName());
        options.setPassword(ConfigUtil.getMqttUserPwd().toCharArray());
        
        // 根据URL协议进行SSL/TLS配置
        if (mqttUrl.startsWith("mqtts://") || mqttUrl.startsWith("ssl://")) {
            configureSSLSettings();
        }
    }

    /**
     * MQTT连接方法 - 使用RxJava在IO线程中执行
     */
    public void connect() {
        // The whole connect sequence runs on an io thread and the method returns immediately. Each
        // call schedules its own attempt.
        Observable.just("").subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            if (client == null) {
                                Log.e(TAG, "MQTT客户端未初始化，无法连接");
                                updateMqttStatus(false);
                                return;
                            }
                            
                            // A live connection is closed first, so each call starts a fresh
                            // session. A failed disconnect is only logged, and the connect is
                            // still attempted.
                            if (client.isConnected()) {
                                Log.w(TAG, "MQTT客户端已连接，先断开再重连");
                                try {
                                    client.disconnect();
                                } catch (Exception disconnectEx) {
                                    Log.w(TAG, "断开旧连接时出错: " + disconnectEx.getMessage());
                                }
                            }
                            
                            // 动态更新连接配置
                            updateConnectionConfig();
                            
                            // 记录连接信息
                            String mqttUrl = ConfigUtil.getMqttUrl();
                            Log.i(TAG, "开始连接MQTT服务器: " + mqttUrl);
                            
                            // A blocking connect. Any MqttException or other exception falls into
                            // the catches below, which mark the status as disconnected.
                            client.connect(options);
                            Log.d(TAG, "MQTT连接成功");
                            // The status is set to true before subscribing because subscribeTopic
                            // returns early unless isMqttConnected() is true. The listener is
                            // therefore told "connected" before the subscriptions exist.
                            updateMqttStatus(true);
                            // The message callback is attached before subscribing. Paho
                            // invokes its methods on its own thread.
                            client.setCallback(createMqttCallback());
                            // subscribeTopic catches its own MqttException, so a failed
                            // subscription leaves the status connected.
                            subscribeTopic();
                        } catch (MqttException e) {
                            e.printStackTrace();
                            Log.e(TAG, "MQTT连接失败: " + e.getMessage());
                            updateMqttStatus(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "MQTT连接异常: " + e.getMessage());
                            updateMqttStatus(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Handles throwables that escape the accept block and marks the status as
                    // disconnected.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "RxJava连接流程异常: " + throwable.getMessage());
                        updateMqttStatus(false);
                    }
                });
    }


    /**
     * 配置SSL/TLS设置
     */
    private void configureSSLSettings() {
        try {
            // Null key and trust managers make the context use the platform's default trust store.
            // If the algorithm or init fails, the error is only logged, no factory is set here,
            // and connect proceeds.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());

            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            options.setSocketFactory(sslSocketFactory);
            Log.i(TAG, "SSL/TLS配置已应用，支持安全连接");
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Log.e(TAG, "配置SSL/TLS时出错: " + e.getMessage(), e);
        }
    }

    /**
     * 创建MQTT回调
     */
    private MqttCallback createMqttCallback() {
        // A new callback object is created on every connect and replaces the one held by the
        // client.
        return new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                // Only the status change and listener notification happen here. This callback
                // starts no reconnect.
                Log.e(TAG, "MQTT连接丢失: " + cause.getMessage(), cause);
                updateMqttStatus(false);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // The payload bytes are decoded with the platform default charset.
                String payload = new String(message.getPayload());
                Log.d(TAG, "messageArrived: "+payload);
                // Topics are rebuilt from the current ids for every message. If the agent or shop
                // id changes after subscribing, messages on the old topics no longer match and are
                // dropped.
                String formattedSubTopic = SUBTOPIC.replace("{agentId}", String.valueOf(BaseApplication.baseApplication.getAgentId()))
                        .replace("{shopId}", String.valueOf(BaseApplication.baseApplication.getShopId()))
                        .replace("{deviceSN}", LibAppUtils.getSn());
                String formattedSubTopicV2 = SUB_TOPIC_V2.replace("{agentId}", String.valueOf(BaseApplication.baseApplication.getAgentId()))
                        .replace("{shopId}", String.valueOf(BaseApplication.baseApplication.getShopId()));
                
                // 检查Topic是否匹配
                if (!TextUtils.equals(topic, formattedSubTopic) && !TextUtils.equals(topic, formattedSubTopicV2)) {
                    // MQTT订阅Topic不匹配，不处理
                    return;
                }

                // V2 messages never reach CMDManager. They are only de-duplicated and may post a
                // category refresh.
                if (TextUtils.equals(topic, formattedSubTopicV2)) {
                    // 如果是V2版本的Topic，解析为ActionBus
                    ActionBus actionBus;
                    try {
                        // A parse exception or a null result logs the payload and drops the
                        // message.
                        actionBus = JSON.parseObject(payload,ActionBus.class);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to parse message to ActionBus: " + payload, e);
                        return;
                    }
                    if (actionBus == null) {
                        Log.w(TAG, "Received message cannot be parsed to ActionBus: " + payload);
                        return;
                    }
                    // The processed check comes before the mark, so a later V2 message with the
                    // same batchNo takes the skip branch.
                    if(CMDBeanBatchNoManager.isBatchNoProcessed(actionBus.getBatchNo())){
                        Log.d(TAG, "Message with batchNo " + actionBus.getBatchNo() + " already processed, skipping.");
                        return; // 如果已经处理过，跳过
                    }
                    CMDBeanBatchNoManager.markBatchNoAsProcessed(actionBus.getBatchNo()); // 标记为已处理

                    // Only the "MdCategory" target causes an action. Any other target is marked
                    // processed and then ignored.
                    if (TextUtils.equals(actionBus.getTarget(), "MdCategory")) {
                        // 如果是分类消息，发送分类刷新事件
                        EventBus.getDefault().post(new EventCategoryRefresh());
                    }
                    return; // 处理完V2消息后直接返回
                }

                // 处理V1版本的消息
                try {
                    // 解析MQTT消息并分发CMD指令
                    CMDBean cmdBean = JSON.parseObject(payload, CMDBean.class);
                    // A V1 message goes on only if it parses, yields a non-empty batch number from
                    // its msg, and that batch number has not been handled before.
                    if (cmdBean != null) {
                        // A message with no batch number is dropped without being marked, so it
                        // never reaches CMDManager.
                        String batchNo = CMDBeanBatchNoManager.getBatchNo(cmdBean.getMsg());
                        if(TextUtils.isEmpty(batchNo)){
                            return; // batchNo为空，跳过处理
                        }
                        if(CMDBeanBatchNoManager.isBatchNoProcessed(batchNo)){
                            // 如果batchNo已经处理过，跳过
                            Log.d("mPush", "Message with batchNo " + cmdBean.getMsg() + " already processed, skipping.");
                            return;
                        }
                        CMDBeanBatchNoManager.markBatchNoAsProcessed(batchNo); // 标记为已处理

                        // 使用CMDManager统一处理CMD消息
                        Log.i("mPush", "dispatchCMD: " + cmdBean.getMsg());
                        // Dispatch starts on the Paho thread, and CMDManager moves the callbacks
                        // to the main thread.
                        CMDManager.getInstance().dispatchCMD(cmdBean);
                    } else {
                        // JSON解析结果为null，可能是格式不正确
                        Log.w(TAG, "Received message cannot be parsed to PushBean: " + payload);
                    }
                } catch (Exception e) {
                    // JSON解析异常，记录错误并继续运行
                    Log.e(TAG, "Failed to parse message to PushBean: " + payload, e);
                }
            }
            
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // Runs after a publish completes. A null token or null response logs the generic
                // line instead.
                try {
                    if (token != null && token.getResponse() != null) {
                        Log.i(TAG, "deliveryComplete: " + token.getResponse().toString());
                    } else {
                        Log.i(TAG, "deliveryComplete: Message delivered successfully (no response info)");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error processing deliveryComplete: " + e.getMessage(), e);
                }
            }
        };
    }

    /**
     * 更新MQTT连接状态并通知监听器
     * @param isConnected 连接状态
     */
    private void updateMqttStatus(boolean isConnected) {
        // Comparing with the old value means repeated reports of the same state notify no one. For
        // example, false then false makes no call, and false then true makes one call, on the
        // caller's thread.
        boolean oldStatus = this.isMqttConnected;
        this.isMqttConnected = isConnected;

            // 只有状态发生变化时才通知监听器
            if (oldStatus != isConnected) {
                Log.i(TAG, "MQTT连接状态变化: " + oldStatus + " -> " + isConnected);
                if (mqttStatusListener != null) {
                    mqttStatusListener.onMqttStatusChanged(isConnected);
                }
            }
    }

    /**
     * 在主线程中执行Runnable
     * @param runnable 要执行的Runnable
     */
    private void runOnMainThread(Runnable runnable) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(runnable);
    }

    /**
     * 断开MQTT连接（在子线程中执行）
     */
    public void disconnect() {
        // Disconnects on an io thread. If the client is null or not connected, the stream
        // completes without emitting, and the status is left unchanged.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            try {
                if (client != null && client.isConnected()) {
                    client.disconnect();
                    updateMqttStatus(false);
                    Log.d(TAG, "MQTT disconnected");
                    emitter.onNext(true);
                }
                emitter.onComplete();
            } catch (MqttException e) {
                e.printStackTrace();
                Log.e(TAG, "MQTT断开连接失败: " + e.getMessage());
                // The failure is logged here, and the observer's onError does nothing more with
                // it.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    
                    @Override
                    public void onNext(Boolean result) {
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // 已经在异常捕获时记录日志
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the string as-is to the fixed server topic.
     */
    public void publishMessage( String data){
        publishData(PUSH_TOPIC,data);
    }

    public void publishStatusMessage(Map<String,Object> map){

        // The map is serialized with fastjson before it is published.
        publishData(PUSH_TOPIC,new JSONObject(map).toJSONString());
    }

    public void publishData(String topic, String payload) {
        // The publish runs on an io thread, and its true or false result is handled on the main
        // thread.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Publishing needs both the flag and the client's own live connection, through
                    // isMqttConnected().
                    if (client != null && isMqttConnected()) {
                        // The payload is encoded with the default charset and sent at QoS 0, so
                        // delivery is at most once.
                        MqttMessage message = new MqttMessage(payload.getBytes());
                        message.setQos(0);
                        client.publish(topic, message);
                        Log.d(TAG, "Web message published successfully to topic: " + topic+ LibAppUtils.getSn());
                        return true;
                    } else {
                        Log.w(TAG, "MQTT client is not connected");
                        return false;
                    }
                } catch (MqttException e) {
                    Log.e(TAG, "Failed to publish web message: " + e.getMessage(), e);
                    // The rethrown exception reaches the error consumer below, which only logs it.
                    // No reconnect is started for a thrown publish error.
                    throw e;
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // A publish while not connected is dropped, not queued, and triggers a
                        // reconnect, which closes any live connection first on the same io task.
                        if (!result) {
                            // A false result can come from a stale flag. For example, the flag is
                            // true while client.isConnected() is false: updateMqttStatus(false)
                            // then notifies the listener once before the reconnect.
                            Log.w(TAG, "Failed to publish web message, client not connected");
                            // Attempt to reconnect if publish fails due to connection issues
                            updateMqttStatus(false); // Mark as disconnected to trigger reconnect logic
                            // connect() schedules its work on an io thread and returns at once,
                            // and the payload that failed is not sent again.
                            connect();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "Error publishing web message: " + throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * Called at the end of connect, after the status is set to connected. It subscribes to both
     * topics in one call using the ids current at that moment.
     */
    public void subscribeTopic() {
        try {
            // 检查客户端状态
            if (!isMqttConnected()) {
                Log.w(TAG, "Cannot subscribe topic, MQTT client is not connected");
                return;
            }
            // 订阅SN为子主题的 获取推送通知
            String formattedSubTopic = SUBTOPIC.replace("{agentId}", String.valueOf(BaseApplication.baseApplication.getAgentId()))
                    .replace("{shopId}", String.valueOf(BaseApplication.baseApplication.getShopId()))
                    .replace("{deviceSN}", LibAppUtils.getSn());
            String formattedSubTopicV2 = SUB_TOPIC_V2.replace("{agentId}", String.valueOf(BaseApplication.baseApplication.getAgentId()))
                    .replace("{shopId}", String.valueOf(BaseApplication.baseApplication.getShopId()));
            Log.i(TAG, "subscribeTopic: "+formattedSubTopic);
            Log.i(TAG, "subscribeTopic2: "+formattedSubTopicV2);
            // The subscriptions use the ids read here. If the ids change later, messageArrived
            // matches against the new ids until the next connect subscribes again.
            client.subscribe(new String[]{formattedSubTopic, formattedSubTopicV2});

        } catch (MqttException e) {
            // A subscription error is only printed, and the connection status is not changed.
            e.printStackTrace();
        }
    }

    /**
     * 检查MQTT是否已连接
     * @return true表示已连接，false表示未连接
     */
    public boolean isMqttConnected() {
        // 检查连接状态时，添加更严格的检查
        if (!isMqttConnected || client == null || !client.isConnected()) {
            return false;
        }

        return true;
    }
}
