/*
 * Turns incoming order commands and speech events into spoken announcements through the shared
 * SpeechManager. It registers with CMDManager and SpeakManager in onCreate and unregisters in
 * onDestroy. CMDManager delivers order, APPROVE and desk-transfer commands, which speakCMD routes
 * by type and code into localized string resources. SpeakManager delivers SpeechEvent objects,
 * which handleSpeechEvent splits into timeout or payment announcements. The two fields hold the
 * last timeout announcement so that repeats can be held back.
 */
package com.selvero.xyxpos.library.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseService;
import com.selvero.xyxpos.library.bean.SpeechEvent;
import com.selvero.xyxpos.library.bean.TestBean;
import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.speech.SpeechPayEvent;
import com.selvero.xyxpos.library.bean.speech.SpeechTransType;
import com.selvero.xyxpos.library.bean.speech.TimeOutEvent;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.tts.SpeakManager;
import com.selvero.xyxpos.library.tts.SpeechManager;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeOutUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

public class AruzeSpeechService extends BaseService implements CMDManager.CMDCallback, SpeakManager.SpeechCallback {

    /**
     * Time in milliseconds when lastSpeechEvent was recorded; used by handleSpeechEvent for its
     * 10-second window.
     */
    private long lastSpeechTime;
    /**
     * Last timeout event that was actually spoken; stays null until the first one. Payment events
     * never change it.
     */
    private SpeechEvent lastSpeechEvent;

    /**
     * Registers for both callback sources, then starts the speech engine in the language stored in
     * SpUtil.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        CMDManager.getInstance().addCallback(this);
        SpeakManager.getInstance().addCallback(this);
        SpeechManager.getInstance().initialize(SpUtil.getInstance().getLanguageType());
    }

    /**
     * Releases the speech engine before unregistering, then lets the base class finish.
     */
    @Override
    public void onDestroy() {
        SpeechManager.getInstance().release();
        CMDManager.getInstance().removeCallback(this);
        SpeakManager.getInstance().removeCallback(this);
        super.onDestroy();
    }

    /**
     * Every command from CMDManager goes straight to speakCMD.
     */
    @Override
    public void onReceiveCMD(CMDBean cmdBean) {
        speakCMD(cmdBean);
    }

    /**
     * Passes the new language type to the speech engine so that later announcements use it.
     */
    @Override
    public void onLanguageChange(int languageType) {
        SpeechManager.getInstance().updateLanguage(languageType);
    }

    /**
     * Returns an empty string when the command has no message. Otherwise it parses the message as
     * JSON and returns its deskName field, which is null when the field is absent.
     */
    private String getTableByCmd(CMDBean cmd) {
        String strMsg = cmd.getMsg();
        if (TextUtils.isEmpty(strMsg)) {
            return "";
        }
        JSONObject object = JSONObject.parseObject(strMsg);
        String deskName = object.getString("deskName");
        return deskName;
    }

    /**
     * Chooses the phrase first by command type and then by command code. Unknown types or codes
     * produce no speech. After that, deskTransfer is checked separately for any type.
     */
    public void speakCMD(CMDBean cmd) {
        String cmdCode = cmd.getCmd();
        String cmdType = cmd.getType();
        if (TextUtils.equals(cmdType, "order")) {
            // Read once and reused by every order branch that limits speech by device type.
            int deviceType = BaseApplication.baseApplication.getDeviceType();
            if (TextUtils.equals(cmdCode, "rushOrder")) {
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                    // 催单
                    // 您有编号加台1催单请及时处理
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_urge_order,
                            getTableByCmd(cmd)));
                }
            } else if (TextUtils.equals(cmdCode, "orderRemark")) {
                // 您有编号加台5备注更改请及时处理
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_change_remark, getTableByCmd(cmd)));
            } else if (TextUtils.equals(cmdCode, "orderCreate")) {
                // Unlike orderRemark above, which speaks on every device type, new orders are
                // announced only on KDS and delivery devices.
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                    //您有一个编号加台1的新订单请及时处理
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_new_order, getTableByCmd(cmd)));
                }
            } else if (TextUtils.equals(cmdCode, "addDish")) {
                // Added dishes use the add-order phrase, on the same device types.
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                    // 您有一个编号加台1的加单请及时处理
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_add_order, getTableByCmd(cmd)));
                }
            } else if (TextUtils.equals(cmdCode, "orderCancel")) {
                // Cancelled orders use the refund-order phrase.
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                    // 您有一个编号加台A的订单退款请及时处理
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_refund_order, getTableByCmd(cmd)));
                }
            } else if (TextUtils.equals(cmdCode, "refundDish")) {
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY) {
                    // shopInfo{"dishName":新奥尔良","deskName":"加台A","quantity":2}
                    JSONObject object = JSONObject.parseObject(cmd.getMsg());
                    // The message is parsed here for the dish and quantity, and getTableByCmd
                    // parses it again for the desk name. The three values fill the phrase's three
                    // placeholders in that order.
                    String dishName = object.getString("dishName");
                    int quantity = object.getInteger("quantity");
                    // 您有一个编号加台A的菜品新奥尔良，退2份，请及时处理
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_refund_dish, getTableByCmd(cmd), dishName, quantity));
                }
            } else if (TextUtils.equals(cmdCode, "approveSuccess")) {
                // Besides KDS and delivery devices, a POS also announces approvals when the
                // store's auto-accept flag is 0.
                if (deviceType == HttpMethodParams.Device.Value.Type.KDS || deviceType == HttpMethodParams.Device.Value.Type.DELIVERY || (deviceType == HttpMethodParams.Device.Value.Type.POS && BaseApplication.baseApplication.getStoreConfigBean().getStoreAndEmployeeBean().getIsAutoAcceptOrder() == 0) ) {
                    // shopInfo = {"orderType":1,"deskName":"外卖12","lotNum":1}
                    JSONObject object = JSONObject.parseObject(cmd.getMsg());
                    // lotNum 1 selects the new-order phrase; any other value, for example 2,
                    // selects the add-order phrase.
                    int lotNum = object.getInteger("lotNum");
                    String deskName = object.getString("deskName");
                    // Approvals with orderType 2 are not announced at all.
                    if(object.getInteger("orderType") == 2){
                        return;
                    }
                    if (lotNum == 1) {
                        SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_new_order, deskName));
                    } else {
                        SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_add_order, deskName));
                    }
                }
            } else if (TextUtils.equals(cmdCode, "takeawaySuccess")) {
                // Takeaway results are announced on every device type.
                JSONObject object = JSONObject.parseObject(cmd.getMsg());
                int lotNum = object.getInteger("lotNum");
                //orderType - 订单类型 - 1到店自提，2堂食点餐
                if(object.getInteger("orderType") == 1){
                    // Per the orderType note above, in-store pickup orders (1) are not announced.
                    return;
                }
                // Here deskName is read as an integer and formatted as a ticket code, zero-padded
                // to at least four digits: 7 becomes "#C0007" and 12345 becomes "#C12345".
                String deskName = String.format("#C%04d", object.getInteger("deskName"));
                if (lotNum == 1) {
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_new_order, deskName));
                } else {
                    SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_add_order, deskName));
                }
            }
        } else if (TextUtils.equals(cmdType, "pay")) {
            if (TextUtils.equals(cmdCode, "wxPayCreate")) {
                // 您有一个微信新订单请在微信平台待确认位置处理支付
            } else if (TextUtils.equals(cmdCode, "wxPaySuccess")) {
                // 您有一个微信支付成功
            } else if (TextUtils.equals(cmdCode, "aliPaySuccess")) {
                // 您有一个支付宝支付成功
            } else if (TextUtils.equals(cmdCode, "wxPayError")) {
                // 您有一个微信支付失败，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "aliPayError")) {
                // 您有一个支付宝支付失败，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "wxRefundSuccess")) {
                // 您有一个微信退款成功，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "aliRefundSuccess")) {
                // 您有一个支付宝退款成功，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "wxRefundError")) {
                // 您有一个微信退款失败，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "aliPayRefundError")) {
                // 您有一个支付宝退款失败，请注意核实，如需疑问请联系客服
            } else if (TextUtils.equals(cmdCode, "wxPayCancel")) {
                // 您有一个微信支付已取消
            } else if (TextUtils.equals(cmdCode, "aliPayCancel")) {
                // 您有一个支付宝支付已取消
            }
        } else if (TextUtils.equals(cmdType, "APPROVE")) {
            // Approval prompts use fixed phrases with no desk name and are spoken on every device
            // type.
            if (TextUtils.equals(cmdCode, "orderCreate")) {
                // 您有新的点餐订单,需要核对支付状态,待客户收款成功订单状态可更改为已下单
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.approve_new_order));
            } else if (TextUtils.equals(cmdCode, "addDish")) {
                // 您有新的加单订单,需要核对支付状态,待客户收款成功订单状态可更改为已下单
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.approve_add_order));
            }
        }


        // Outside the type branches, so a deskTransfer code is announced whatever the command
        // type. Both the old and the new desk names come from the message.
        if (TextUtils.equals(cmdCode, "deskTransfer")) {
            // 您有一个编号加台A转台加台B，请及时处理
            JSONObject object = JSONObject.parseObject(cmd.getMsg());
            String deskName = object.getString("deskName");
            String newDeskName = object.getString("newDeskName");
            SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_change_table, deskName, newDeskName));
        }
    }

    /**
     * SpeechEvents go to handleSpeechEvent. A TestBean has its text spoken as is. Any other object
     * is ignored.
     */
    @Override
    public void onReceiveSpeechEvent(Object o) {
        if (o instanceof SpeechEvent) {
            handleSpeechEvent((SpeechEvent) o);
        } else if (o instanceof TestBean) {
            TestBean testBean = (TestBean) o;
            SpeechManager.getInstance().speakText(testBean.test);
        }
    }

    /**
     * Only timeout events are filtered. The same event for the same order as the last spoken one
     * is dropped at any time. The same event for another order is dropped if it comes within 10 s
     * of the last spoken one. Example: TIME_OUT for order A at 0 s is spoken; TIME_OUT for B at 4
     * s is dropped; TIME_OUT for B at 12 s is spoken and becomes the new reference. Dropped events
     * never move the reference time.
     */
    private void handleSpeechEvent(SpeechEvent event) {
        boolean isTimeout = isTimeoutEventType(event.getType());
        Object command = event.getEvent();
        if (isTimeout) {
            if (lastSpeechEvent == null) {
                lastSpeechEvent = event;
                lastSpeechTime = System.currentTimeMillis();
            } else {
                // Event and order id are compared with ==.
                if (lastSpeechEvent.getEvent() == command && lastSpeechEvent.getOrderId() == event.getOrderId()) {
                    return;
                }
                if (lastSpeechEvent.getEvent() == command) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastSpeechTime < 10 * 1000) {
                        return;
                    }
                }
                // Only events that pass both checks replace the reference event and time.
                lastSpeechEvent = event;
                lastSpeechTime = System.currentTimeMillis();
            }
        }
        // Both branches put the desk name into the phrase.
        String deskName = event.getDeskName();
        if (isTimeout) {
            // Timeout events are expected to carry a TimeOutEvent, and every other type is
            // expected to carry a SpeechPayEvent (see the cast in the else branch).
            TimeOutEvent timeout = (TimeOutEvent) command;
            if (timeout == TimeOutEvent.ABOUT_TO_TIME_OUT) {
                // 你有餘桌X即將超時，請盡快處理。
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_order_will_beyond, deskName));
            } else if (timeout == TimeOutEvent.TIME_OUT) {
                // 你有餘桌X已超時，請盡快處理。
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_order_beyond, deskName));
            } else if (timeout == TimeOutEvent.TYPE_TIME_OUT_MILD) {
                // Mild and moderate timeouts share one phrase. Its second placeholder is the
                // threshold text read from TimeOutUtils for that level.
                String smallTime = TimeOutUtils.getLastMildTime(getBaseContext());
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_order_beyond_time, deskName, smallTime));
            } else if (timeout == TimeOutEvent.TYPE_TIME_OUT_MODERATE) {
                String midTime = TimeOutUtils.getLastModerateTime(getBaseContext());
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_order_beyond_time, deskName, midTime));
            } else if (timeout == TimeOutEvent.TYPE_TIME_OUT_SERIOUS) {
                // A serious timeout uses a phrase that takes only the desk name.
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_kds_order_beyond_lot, deskName));
            }
        } else {
            // A payment event of any other value speaks nothing.
            SpeechPayEvent payEvent = (SpeechPayEvent) command;
            if (payEvent == SpeechPayEvent.PAY_SUCCESS) {
                // Success phrases take pay type, amount and desk.
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_pay_success,
                        event.getPayType(), event.getPayAmount(), deskName));
            } else if (payEvent == SpeechPayEvent.PAY_FAILED) {
                // Failure and cancel phrases leave out the amount.
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_pay_failed,
                        event.getPayType(), deskName));
            } else if (payEvent == SpeechPayEvent.PAY_CANCEL) {
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_pay_cancel,
                        event.getPayType(), deskName));
            } else if (payEvent == SpeechPayEvent.REFUND_SUCCESS) {
                // Both refund phrases include the amount.
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_refund_success,
                        event.getPayType(), event.getPayAmount(), deskName));
            } else if (payEvent == SpeechPayEvent.REFUND_FAILED) {
                SpeechManager.getInstance().speakText(StringUtils.getString(R.string.speech_refund_failed,
                        event.getPayType(), event.getPayAmount(), deskName));
            }
        }
    }

    /**
     * Only TYPE_TIME_OUT counts as a timeout; every other type goes down the payment branch.
     */
    private boolean isTimeoutEventType(SpeechTransType type) {
        return type == SpeechTransType.TYPE_TIME_OUT;
    }
}
