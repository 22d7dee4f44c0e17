/*
 * Holds one command message made of a type, a cmd and a free-text msg. The constants give the
 * values those two fields take: TYPE_* names the area a command concerns, and ACTION_* names what
 * happened there. A receiver reads getType and getCmd to decide how to handle the message. Any
 * field not given to the chosen constructor stays null until its setter is called.
 */
package com.selvero.xyxpos.library.bean.bus;

public class CMDBean {

    /**
     * Values for the type field. They are compile-time String constants, so they are inlined into
     * code that uses them, and any caller must be recompiled after a value changes.
     */
    public static final String TYPE_GOODS = "goods";
    public static final String TYPE_PAY = "pay";
    public static final String TYPE_ORDER = "order";
    public static final String TYPE_COOK = "cook";
    public static final String TYPE_DESK = "desk";
    public static final String TYPE_DESK_TRANSFER = "deskTransfer";
    public static final String TYPE_SPEECH = "speech";
    public static final String TYPE_KDS = "kds";

    /**
     * Values for the cmd field. They cover refreshes, dish and order changes, and desk closing.
     * Each payment channel has its own create, success, error and cancel values, and there are
     * refund results. Related constants further down add advertising, speech, approval, takeaway
     * and dish-output actions.
     */
    public static final String ACTION_REFRESH = "refreshAlive";
    public static final String ACTION_GOODS_REFRESH = "goodsRefresh";
    public static final String ACTION_ADD_DISH = "addDish";
    public static final String ACTION_REFUND_DISH = "refundDish";
    public static final String ACTION_RUSH = "rushOrder";
    public static final String ACTION_REMARK = "orderRemark";
    public static final String ACTION_ORDER_CREATE = "orderCreate";
    public static final String ACTION_ORDER_CANCEL = "orderCancel";
    public static final String ACTION_ORDER_REFUND = "orderRefund";
    public static final String ACTION_WX_PAY_CREATE = "wxPayCreate";
    public static final String ACTION_WX_PAY_SUCCESS = "wxPaySuccess";
    public static final String ACTION_WX_PAY_ERROR = "wxPayError";
    public static final String ACTION_WX_PAY_CANCEL = "wxPayCancel";
    public static final String ACTION_ALIPAY_PAY_CREATE = "aliPayCreate";
    public static final String ACTION_ALIPAY_PAY_SUCCESS = "aliPaySuccess";
    public static final String ACTION_ALIPAY_PAY_ERROR = "aliPayError";
    public static final String ACTION_ALIPAY_PAY_CANCEL = "aliPayCancel";
    public static final String ACTION_GEM_PAY_CANCEL = "gemPayCancel";
    public static final String ACTION_GEM_PAY_ERROR = "gemPayError";
    public static final String ACTION_GEM_PAY_SUCCESS = "gemPaySuccess";
    public static final String ACTION_CLOSE_DESK = "deskClose";
    public static final String ACTION_ORDER_REFUSE = "orderRefuse";
    public static final String ACTION_ORDER_APPROVE = "orderApprove";
    public static final String ACTION_ALIPAY_PAY_REFUND_ERROR = "aliPayRefundError";
    public static final String ACTION_WX_PAY_REFUND_ERROR = "wxRefundError";
    public static final String ACTION_CASHLE_QRIS_PAY_SUCCESS = "cashleQRISPaySuccess";
    public static final String ACTION_CASHLE_QRIS_PAY_ERROR = "cashleQRISPayError";
    public static final String ACTION_CASHL_ECDCP_PAY_SUCCESS = "cashleCDCPPaySuccess";
    public static final String ACTION_CASHL_ECDCP_PAY_ERROR = "cashleCDCPPayError";
    public static final String ACTION_PART_REFUND = "partRefund";//部分退

    /**
     * The type for advertising-image commands, followed by its actions. Unlike the lowercase type
     * values above, this value is upper case, so an exact string comparison must use the same
     * case.
     */
    public static final String TYPE_AD = "AD";
    public static final String ACTION_AD_IMAGE_UPLOAD = "adImageUpload";
    public static final String ACTION_AD_IMAGE_UPDATE = "adImageUpdate";
    public static final String ACTION_AD_IMAGE_DEL = "adImageDel";
    public static final String ACTION_AD_SORT="adImageSort";
    public static final String ACTION_AD_DELETE = "adDel";

    public static final String ACTION_SPEECH_TIMEOUT = "speechTimeout";

    /**
     * The approval type is also upper case, unlike the first group of type values. The approve
     * actions below go with it.
     */
    public static final String TYPE_APPROVE = "APPROVE";
    public static final String ACTION_APPROVE_ADD = "approveAdd";
    public static final String ACTION_APPROVE_SUCCESS = "approveSuccess";
    public static final String ACTION_APPROVE_FAILED = "approveFailed";

    public static final String ACTION_TAKE_AWAY_SUCCESS = "takeawaySuccess";

    public static final String ACTION_ALIPAY_REFUND_SUCCESS = "aliRefundSuccess";
    public static final String ACTION_WX_REFUND_SUCCESS = "wxRefundSuccess";

    public static final String ACTION_OUT_DISH_DONE = "outDishDone";
    public static final String ACTION_OUT_DISH_CANCEL = "outDishCancel";
    /**
     * target has no constructor parameter or setter here, so toString prints null for it unless it
     * is set by other means.
     */
    private String target;
    private String msg;
    private String type;
    private String cmd;

    public CMDBean() {
    }

    /**
     * Sets only cmd; msg and type remain null.
     */
    public CMDBean(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Fills the three fields that have accessors, taking msg first, then type, then cmd.
     */
    public CMDBean(String msg, String type, String cmd) {
        this.msg = msg;
        this.type = type;
        this.cmd = cmd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints all four fields in quoted form. An unset field appears as 'null'.
        return "CMDBean{" +
                "msg='" + msg + '\'' +
                ", type='" + type + '\'' +
                ", cmd='" + cmd + '\'' +
                ", target='" + target + '\'' +
                '}';
    }


}
