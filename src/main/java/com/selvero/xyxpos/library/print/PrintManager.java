/*
 * Keeps one process-wide hub that forwards print requests to whatever listeners are registered,
 * without doing any printing itself. Callers register a PrintRequestCallback, and each print
 * method then passes its arguments to every registered callback in turn. The callback list is
 * shared by all callers and may change while a request is being passed on. A failure in one
 * callback is logged and does not stop the others from receiving the same request.
 */
package com.selvero.xyxpos.library.print;

import android.content.Context;
import android.util.Log;

import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.bean.TableChangeBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrintManager {

    private static final String TAG = "PrintManager";
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile PrintManager instance;
    
    /**
     * CopyOnWriteArrayList lets each dispatch loop walk a snapshot, so a callback added or removed
     * during a dispatch causes no ConcurrentModificationException. It only takes effect for later
     * requests.
     */
    private final List<PrintRequestCallback> callbacks = new CopyOnWriteArrayList<>();
    private Context context;

    private PrintManager() {}

    /**
     * The first null check avoids locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PrintManager getInstance() {
        if (instance == null) {
            synchronized (PrintManager.class) {
                if (instance == null) {
                    instance = new PrintManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity is not held for
     * the singleton's lifetime. A null argument throws NullPointerException here.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * contains uses equals, so registering the same callback twice is ignored and it receives each
     * request once.
     */
    public void addPrintRequestCallback(PrintRequestCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Removing a callback that was never added changes nothing.
     */
    public void removePrintRequestCallback(PrintRequestCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Calls callbacks in registration order. With none registered the request is simply dropped.
     * An exception from one callback is logged with only its message, and the loop moves on to the
     * next. Every print method below follows this same pattern.
     */
    public void printBillRelated(int mainType, long mainId, int subType) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onBillPrintRequest(mainType, mainId, subType);
            } catch (Exception e) {
                Log.e(TAG, "Print bill failed: " + e.getMessage());
            }
        }
    }

    public void printHandover(HandoverInfoBean handoverInfoBean, String userName, List<ReceiveBean> payWayEntityList) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onHandoverPrintRequest(handoverInfoBean, userName, payWayEntityList);
            } catch (Exception e) {
                Log.e(TAG, "Print handover failed: " + e.getMessage());
            }
        }
    }

    public void printDishCancel(String title, String operator, int diningNum) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onDishCancelPrintRequest(title, operator, diningNum);
            } catch (Exception e) {
                Log.e(TAG, "Print dish cancel failed: " + e.getMessage());
            }
        }
    }

    public void printKdsSingleGoods(PrintSimpleBean printBean) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onKdsSingleGoodsPrintRequest(printBean);
            } catch (Exception e) {
                Log.e(TAG, "Print KDS single goods failed: " + e.getMessage());
            }
        }
    }

    public void printKdsGoodsList(List<PrintSimpleBean> printList) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onKdsGoodsListPrintRequest(printList);
            } catch (Exception e) {
                Log.e(TAG, "Print KDS goods list failed: " + e.getMessage());
            }
        }
    }

    public void printMemberRecharge(MemberBean model, long rechargeCash, long payCash) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onMemberRechargePrintRequest(model, rechargeCash, payCash);
            } catch (Exception e) {
                Log.e(TAG, "Print member recharge failed: " + e.getMessage());
            }
        }
    }

    public void printMemberPay(long remainCash, long payCash) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                callback.onMemberPayPrintRequest(remainCash, payCash);
            } catch (Exception e) {
                Log.e(TAG, "Print member pay failed: " + e.getMessage());
            }
        }
    }

    /**
     * Chooses one hook per callback. For example, isKds true calls only
     * onKdsTableTransferPrintRequest, and false calls only onTableTransferPrintRequest.
     */
    public void printTableTransfer(TableChangeBean model, boolean isKds) {
        for (PrintRequestCallback callback : callbacks) {
            try {
                if (isKds) {
                    callback.onKdsTableTransferPrintRequest(model);
                } else {
                    callback.onTableTransferPrintRequest(model);
                }
            } catch (Exception e) {
                Log.e(TAG, "Print table transfer failed: " + e.getMessage());
            }
        }
    }

    /**
     * Implementers receive every request type and run on the thread that called the PrintManager
     * method. Exceptions they throw are caught and logged there.
     */
    public interface PrintRequestCallback {
        void onBillPrintRequest(int mainType, long id, int subType);
        void onHandoverPrintRequest(HandoverInfoBean handoverInfoBean, String userName, List<ReceiveBean> payWayEntityList);
        void onDishCancelPrintRequest(String title, String operator, int diningNum);
        void onKdsSingleGoodsPrintRequest(PrintSimpleBean printBean);
        void onKdsGoodsListPrintRequest(List<PrintSimpleBean> printList);
        void onMemberRechargePrintRequest(MemberBean model, long rechargeCash, long payCash);
        void onMemberPayPrintRequest(long remainCash, long payCash);
        void onTableTransferPrintRequest(TableChangeBean model);
        void onKdsTableTransferPrintRequest(TableChangeBean model);
    }
}
