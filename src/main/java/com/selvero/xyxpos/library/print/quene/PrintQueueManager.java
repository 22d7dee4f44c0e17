/*
 * Runs print jobs one at a time through one app-wide queue. addPrintRequest pushes each
 * PrintParams and its optional PrintCallback into a serialized ReplaySubject, and the single
 * subscription made in the constructor takes them in arrival order with concatMap, starting a job
 * only when the previous one has finished or given up. Each job runs on BaseApplication's
 * executor. The printer is looked up, reconnected and set to the saved language, then the params
 * subclass picks the printing helper. A timeout and retry loop drive PrinterRetryView on the main
 * thread, and a job that still fails goes to its callback and is dropped so the queue continues.
 */
package com.selvero.xyxpos.library.print.quene;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.print.CustomerPrintUtil;
import com.selvero.xyxpos.library.print.HandoverPrintUtil;
import com.selvero.xyxpos.library.print.KDSPrintUtil;
import com.selvero.xyxpos.library.print.KitchenPrintUtil;
import com.selvero.xyxpos.library.print.LabelPrintUtil;
import com.selvero.xyxpos.library.print.MemberActionPrintUtil;
import com.selvero.xyxpos.library.print.OrderPrintUtil;
import com.selvero.xyxpos.library.print.PosSalesSlip;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.RefundPrintUtil;
import com.selvero.xyxpos.library.print.TableActionPrintUtil;
import com.selvero.xyxpos.library.print.TestPrintUtil;
import com.selvero.xyxpos.library.print.callback.PrintCallback;
import com.selvero.xyxpos.library.print.param.BillPrintParams;
import com.selvero.xyxpos.library.print.param.GoodsPrintParams;
import com.selvero.xyxpos.library.print.param.HandoverPrinterParams;
import com.selvero.xyxpos.library.print.param.KDSInfoArrayPrinterParams;
import com.selvero.xyxpos.library.print.param.KDSInfoPrinterParams;
import com.selvero.xyxpos.library.print.param.KitchenPrintParams;
import com.selvero.xyxpos.library.print.param.LabelPrintParams;
import com.selvero.xyxpos.library.print.param.LanguageChangePrinterParams;
import com.selvero.xyxpos.library.print.param.MemberPayPrinterParams;
import com.selvero.xyxpos.library.print.param.MemberRechargePrinterParams;
import com.selvero.xyxpos.library.print.param.PrintParams;
import com.selvero.xyxpos.library.print.param.TableActionChangeParams;
import com.selvero.xyxpos.library.print.param.TestPrintParams;
import com.selvero.xyxpos.library.print.param.TextArrayPrintParams;
import com.selvero.xyxpos.library.print.param.TextPrintParams;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.floatview.PrinterRetryView;
import com.selvero.xyxpos.printer.receipt.MyPrinterManager;
import com.fenravel.smartpos.sdk.SmartPosException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description：打印单例对象，全局生效，可以将任务加入这个队列内执行
 */
public class PrintQueueManager {
    private final String TAG = "PrintQueueManager";
    // 打印任务计数器
    private final AtomicInteger pendingTaskCount = new AtomicInteger(0);
    // 打印超时时间（毫秒）
    private static final int PRINT_TIMEOUT = 25000;
    // 最大重试次数
    private static final int MAX_RETRIES = 3;


    // 使用ReplaySubject作为打印任务队列
    private final Subject<PrintRequest> printQueue;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance; the constructor starts the queue subscription, so creating the instance is
     * what starts processing.
     */
    private volatile static PrintQueueManager instance = null;

    /**
     * Holds the queue's one subscription, added in onSubscribe of the observer in initPrintQueue.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private PrintQueueManager() {
        // toSerialized lets addPrintRequest call onNext from any thread without overlapping
        // emissions. The replay buffer keeps the last 100 requests, which matters only for a
        // subscriber added later; the subscription made by initPrintQueue exists before any
        // request can be added, so it receives every request once.
        printQueue = ReplaySubject.<PrintRequest>createWithSize(100).toSerialized();
        // Must run after printQueue is assigned, since it subscribes to it.
        initPrintQueue();
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from building two queues.
     */
    public static PrintQueueManager getInstance() {
        if (instance == null) {
            synchronized (PrintQueueManager.class) {
                if (instance == null) {
                    instance = new PrintQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the processing chain once. For each request it runs the job, fails it with
     * TimeoutException if no result arrives within PRINT_TIMEOUT, retries through retryWhen, hides
     * or ends the retry view, and finally swallows any error so concatMap moves on to the next
     * request.
     */
    private void initPrintQueue() {
        printQueue
                .concatMap(new Function<PrintRequest, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(PrintRequest request) throws Exception {
                        // The 25000 ms timeout counts from subscription to the single true the job
                        // emits after its last copy, so it must cover every copy and the
                        // one-second pause after each: with getRepeatCount() of 5, five seconds go
                        // to pauses alone. A timeout disposes the run, and its loop then stops at
                        // its next isDisposed check.
                        return createPrintTaskObservable(request.params, request.callback)
                                .timeout(PRINT_TIMEOUT, TimeUnit.MILLISECONDS, Observable.error(new TimeoutException()))
                                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

                                    // One counter per request, because concatMap creates a new
                                    // retryWhen function for each request; for each error it is
                                    // changed on the main thread before the io-thread step reads
                                    // it.
                                    private int retryCount = 0;

                                    @Override
                                    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                                        // Each error from the job arrives here. Trace with
                                        // MAX_RETRIES 3: the first error sets retryCount to 1,
                                        // shows the view and retries after 500 ms; the second sets
                                        // 2 and retries; the third sets 3 and shows the view, and
                                        // the io step now passes the error on, so a request runs
                                        // at most three times in total.
                                        return errors
                                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                                    @Override
                                                    public ObservableSource<?> apply(Throwable e) throws Exception {
                                                        // 在主线程中显示重试对话框
                                                        return Observable.just(e)
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .doOnNext(new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(Throwable throwable) throws Exception {
                                                                        Log.i(TAG, "print error accept: " + throwable.getMessage());
                                                                        // The count grows only up to MAX_RETRIES, so the
                                                                        // view gets at most three detail lines per request.
                                                                        if (retryCount < MAX_RETRIES) {
                                                                            retryCount++;
                                                                            showRetryDialog(retryCount);
                                                                        }
                                                                    }
                                                                })
                                                                .observeOn(Schedulers.io())
                                                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                                                    @Override
                                                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                                                        // 超过最大重试次数，返回错误
                                                                        if (retryCount < MAX_RETRIES) {
                                                                            // Emitting after 500 ms makes retryWhen resubscribe
                                                                            // the job, which starts again from its first copy.
                                                                            return Observable.timer(500, TimeUnit.MILLISECONDS);

                                                                        } else {
                                                                            // Passing the error on ends retryWhen with it, which
                                                                            // sends it to the doOnError below and then to
                                                                            // onErrorResumeNext.
                                                                            return Observable.error(e);
                                                                        }
                                                                    }
                                                                })
                                                                ;
                                                    }

                                                });
                                    }
                                })
                                .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean success) throws Exception {
                                        // Only a successful run reaches here, so a retry view
                                        // opened by earlier failed attempts of this request is
                                        // closed; the view is touched only on the main thread.
                                        if (success) {
                                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideRetryDialog();
                                                }
                                            });

                                        }
                                    }
                                })
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Reached only once the retries are used up; retryEnd is
                                        // applied only while the view is still showing.
                                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (PrinterRetryView.instance().isShow()) {
                                                    PrinterRetryView.instance().retryEnd();
                                                }
                                            }
                                        });

                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
                                    // Turning the error into an empty result completes this
                                    // request quietly; letting it through would terminate
                                    // concatMap and the queue subscription, and no later request
                                    // would print.
                                    @Override
                                    public ObservableSource<Boolean> apply(Throwable throwable) throws Exception {
                                        // 错误后继续处理下一个任务
                                        return Observable.empty();
                                    }
                                });
                    }

                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Results are handled in the per-job chain, so nothing is needed here.
                    @Override
                    public void onNext(Boolean o) {

                    }

                    // Reached only by errors that escape the per-job onErrorResumeNext; after it
                    // the subscription has ended and requests added later are not processed.
                    @Override
                    public void onError(Throwable e) {
                        XLog.e("PrintQueueManager全局打印队列错误: ", e);
                        Toaster.show(StringUtils.getString(com.selvero.xyxpos.printer.R.string.print_printing_failed));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps one request as a cold Observable, so every subscription, each retry included, runs the
     * printing again. It emits a single true after all copies or an error, reports to the callback
     * on the main thread, and lowers pendingTaskCount when a run terminates.
     */
    private Observable<Boolean> createPrintTaskObservable(PrintParams printParams, PrintCallback callback) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    // Prints getRepeatCount() copies; a count of zero or less prints nothing and
                    // still reports success.
                    for (int i = 0; i < printParams.getRepeatCount(); i++) {
                        // Leaves the loop when this run has been disposed, for example by the
                        // timeout, or its thread is interrupted; an interrupted run that is not
                        // disposed still emits true below.
                        if (emitter.isDisposed() || Thread.currentThread().isInterrupted()) {
                            break;
                        }
                        // 根据参数类型分发打印
                        printAccordingToType(printParams);

                        try {
                            // Waits one second after every copy, the last one included, before the
                            // next copy or the result.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                            // Restores the interrupt flag cleared by the exception and fails the
                            // run, which the retry logic treats like any other error.
                            Thread.currentThread().interrupt();
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                            }
                            return;
                        }
                    }
                    // Success is reported only after every copy has been sent; the check skips
                    // emitting to a run that has been disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // Any exception from a print helper, the printer lookup or the
                    // unsupported-type branch fails this run and goes on to retryWhen.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.from(BaseApplication.executorService))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        // Runs on the main thread because of the observeOn above; a null callback
                        // is skipped.
                        if (callback != null) {
                            callback.onPrintSuccess();
                        }

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs on the main thread with the error of the failed run; a null
                        // callback is skipped.
                        if (callback != null) {
                            callback.onPrintFailure(throwable);
                        }
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        pendingTaskCount.decrementAndGet();
                    }
                });
    }

    /**
     * Counts requests added through addPrintRequest minus runs that have terminated; it is not the
     * size of the replay buffer.
     */
    public int size() {
        return pendingTaskCount.get();
    }


    /**
     * Opens PrinterRetryView if it is not open and adds a detail line for the given retry number;
     * called on the main thread from retryWhen.
     */
    private void showRetryDialog(int retryCount) {
        if (!PrinterRetryView.instance().isShow()) {
            PrinterRetryView.instance().show();
        }
        PrinterRetryView.instance().addPrinterDetail(retryCount);
    }

    /**
     * Called on the main thread after a job succeeds.
     */
    private void hideRetryDialog() {
        if (PrinterRetryView.instance().isShow()) {
            PrinterRetryView.instance().dismiss();
        }
    }


    /**
     * Chooses the helper by the runtime class of the params, and the first matching instanceof
     * wins. Any other type throws IllegalArgumentException, which goes through the same three
     * attempts as a printing error.
     */
    private void printAccordingToType(PrintParams printParams) throws Exception {
        if (printParams instanceof TestPrintParams) {
            printTest((TestPrintParams) printParams);
        } else if (printParams instanceof TextPrintParams) {
            printText((TextPrintParams) printParams);
        } else if (printParams instanceof TextArrayPrintParams) {
            printTextArray((TextArrayPrintParams) printParams);
        } else if (printParams instanceof BillPrintParams) {
            printBill((BillPrintParams) printParams);
        } else if (printParams instanceof KitchenPrintParams) {
            printKitchen((KitchenPrintParams) printParams);
        } else if (printParams instanceof GoodsPrintParams) {
            printGoods((GoodsPrintParams) printParams);
        } else if (printParams instanceof KDSInfoPrinterParams) {
            printKDSInfo((KDSInfoPrinterParams) printParams);
        } else if (printParams instanceof KDSInfoArrayPrinterParams) {
            printKDSList((KDSInfoArrayPrinterParams) printParams);
        } else if (printParams instanceof HandoverPrinterParams) {
            printHandover((HandoverPrinterParams) printParams);
        } else if (printParams instanceof LanguageChangePrinterParams) {
            changeLanguage((LanguageChangePrinterParams) printParams);
        } else if (printParams instanceof MemberRechargePrinterParams) {
            printMemberRecharge((MemberRechargePrinterParams) printParams);
        } else if (printParams instanceof MemberPayPrinterParams) {
            printMemberPay((MemberPayPrinterParams) printParams);
        } else if (printParams instanceof TableActionChangeParams) {
            printTableChange((TableActionChangeParams) printParams);
        } else if (printParams instanceof LabelPrintParams) {
            printLabel((LabelPrintParams) printParams);
        } else {
            throw new IllegalArgumentException("不支持的打印类型: " + printParams.getTaskType());
        }

    }


    /**
     * Looks up the printer for an id, reconnects its manager when there is one and applies the
     * language type saved in SpUtil before each job. An unknown id returns null, and every caller
     * then returns without printing, so the job still ends in success.
     */
    private PosSalesSlip getPosSalesSlipById(int printId) throws SmartPosException {
        PosSalesSlip posSalesSlip = PrintUtil.getInstance().getPosSalesSlipById(printId);
        if (posSalesSlip == null) {
            return null;
        }
        MyPrinterManager printerManager = posSalesSlip.getPrinterManager();
        if (printerManager != null) {
            printerManager.reConnect();
        }
        PrintUtil.getInstance().changeLan(printerManager, SpUtil.getInstance().getLanguageType());
        return posSalesSlip;
    }

    private void printTest(TestPrintParams testPrintParams) throws Exception {
        int printId = testPrintParams.getPrinterId();
        PosSalesSlip posSalesSlip = getPosSalesSlipById(printId);
        XLog.i("PrintQueueManagerprintTest: " + posSalesSlip);

        // Besides an unknown printer, a slip without a printer manager is also skipped.
        if (posSalesSlip != null && posSalesSlip.getPrinterManager() != null) {
            TestPrintUtil.printTest(posSalesSlip, testPrintParams.getPaperFont(), testPrintParams.getPrintWidth());
        }
    }

    private void printBill(BillPrintParams billPrintParams) throws Exception {

        PosSalesSlip posSalesSlip = getPosSalesSlipById(billPrintParams.getPrinterId());
        XLog.i("PrintQueueManagerprintTest: " + posSalesSlip);
        if (posSalesSlip == null) {
            return;
        }
        int printType = billPrintParams.getPrintType();
        BillOrderBean billOrderBean = billPrintParams.getBillOrderBean();
        int lotNum = billPrintParams.getLotNum();
        int paperFont = billPrintParams.getPaperFont();
        // printType 1 goes to CustomerPrintUtil with lotNum, 2 to OrderPrintUtil.printOrderInfo, 3
        // to RefundPrintUtil and 4 to printPerCheckInfo; any other value prints nothing and still
        // counts as success.
        if (printType == 2) {
            OrderPrintUtil.printOrderInfo(posSalesSlip, billOrderBean, paperFont);
        } else if (printType == 1) {
            CustomerPrintUtil.printOrderInfo(posSalesSlip, billOrderBean, lotNum, paperFont);
        } else if (printType == 3) {
            RefundPrintUtil.printRefundOrderInfo(posSalesSlip, billOrderBean, paperFont);
        } else if (printType == 4) {
            OrderPrintUtil.printPerCheckInfo(posSalesSlip, billOrderBean, paperFont);
        }
    }

    private void printLabel(LabelPrintParams labelPrintParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(labelPrintParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        LabelPrintUtil.printLabel(posSalesSlip, labelPrintParams.getLabelGoodsBean(), labelPrintParams.getPaperFont());
    }

    /**
     * Type 7 prints kitchen order slips only when at least one item qualifies, type 8 prints the
     * kitchen refund slip, and other types print nothing.
     */
    private void printKitchen(KitchenPrintParams kitchenPrintParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(kitchenPrintParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        int printType = kitchenPrintParams.getPrintType();
        BillOrderBean billOrderBean = kitchenPrintParams.getBillOrderBean();
        int paperFont = kitchenPrintParams.getPaperFont();
        int lotNum = kitchenPrintParams.getLotNum();
        if (printType == 7) {
            //如果有分单策略，判断每档是否都没有可以打印的厨房单,
            //有一个厨房单就打印全部菜加时间的单据
            //无可打印厨房单就全部都不打
            List<Long> stallList = KDSStallUtil.getInstance().getCheckedStallList();
            // An empty checked-stall list means no stall filter, so every item counts.
            boolean bHaveItem = stallList.size() > 0;
            int nSize = 0;
            // A null or empty detail list prints nothing.
            if (billOrderBean.getDetail() != null && billOrderBean.getDetail().size() > 0) {

                for (OrderDetailBean detailBean : billOrderBean.getDetail()) {
                    // A single detail that is not approved stops the whole kitchen print, even if
                    // items of earlier details were already counted.
                    if (detailBean.getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                        return;
                    }
                    //不为-1说明点菜的时候有分档
                    if (lotNum != -1 && detailBean.getLotNum() != lotNum) {
                        // With lotNum -1 every detail counts; otherwise only details of that lot
                        // do, so lotNum 2 skips a detail of lot 1.
                        continue;
                    }
                    for (OrderedItemBean orderedItemBean : detailBean.getItem()) {
                        // Worked case: checked stalls [5] and one approved detail of the chosen
                        // lot with items in stalls 5 and 6 give nSize 1, so the slips print; with
                        // no checked stalls both items count and nSize is 2.
                        if (bHaveItem && !stallList.contains(orderedItemBean.getStallId())) {
                            continue;
                        }
                        nSize++;
                    }
                }
                // nSize is only tested against zero; it decides whether to print, not how much.
                if (nSize != 0) {
                    KitchenPrintUtil.printKitchenOrderInfo(posSalesSlip, billOrderBean, lotNum, paperFont);
                    // A policy type other than 0 adds the slips from printKitchenEachOrderInfo
                    // after the combined one.
                    if (kitchenPrintParams.getPolicyType() != 0) {
                        KitchenPrintUtil.printKitchenEachOrderInfo(posSalesSlip, billOrderBean, lotNum, paperFont);
                    }
                    return;
                }
            }
        } else if (printType == 8) {
            KitchenPrintUtil.printKitchenRefundInfo(posSalesSlip, billOrderBean, paperFont);
        }
    }

    /**
     * Like the single-slip methods below, an unknown printer id is skipped silently and the helper
     * receives the slip plus the fields it needs from the params.
     */
    private void printGoods(GoodsPrintParams goodsPrintParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(goodsPrintParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        KitchenPrintUtil.printRefundDishInfo(posSalesSlip, goodsPrintParams.getTableName(), goodsPrintParams.getDinnerName(), goodsPrintParams.getDinnerCount(), goodsPrintParams.getPaperFont());
    }

    private void printKDSInfo(KDSInfoPrinterParams kdsInfoPrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(kdsInfoPrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        KDSPrintUtil.printSlip(posSalesSlip, kdsInfoPrinterParams.getPrintSimpleBean(), kdsInfoPrinterParams.getPaperFont());
    }

    private void printKDSList(KDSInfoArrayPrinterParams kdsInfoArrayPrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(kdsInfoArrayPrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        KDSPrintUtil.printKDSList(posSalesSlip, kdsInfoArrayPrinterParams.getPrintSimpleBeans(), kdsInfoArrayPrinterParams.getPaperFont());
    }

    private void printHandover(HandoverPrinterParams handoverPrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(handoverPrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        HandoverPrintUtil.printOrderInfo(posSalesSlip, handoverPrinterParams.getHandoverInfoBean(), handoverPrinterParams.getHandoverTime(), handoverPrinterParams.getReceives(), handoverPrinterParams.getPaperFont());
    }

    private void changeLanguage(LanguageChangePrinterParams languageChangePrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(languageChangePrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        // The command list goes to the printer after getPosSalesSlipById has already applied the
        // language saved in SpUtil.
        LanguagePrintUtil.changeLanguage(posSalesSlip, languageChangePrinterParams.getData());
    }

    private void printMemberRecharge(MemberRechargePrinterParams memberRechargePrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(memberRechargePrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        MemberActionPrintUtil.printRecharge(posSalesSlip, memberRechargePrinterParams.getMemberRechargeBean(), memberRechargePrinterParams.getRechargeAmount(), memberRechargePrinterParams.getGiftAmount(), memberRechargePrinterParams.getPaperFont());
    }

    private void printMemberPay(MemberPayPrinterParams memberPayPrinterParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(memberPayPrinterParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        MemberActionPrintUtil.printPay(posSalesSlip, memberPayPrinterParams.getMemberPayBean(), memberPayPrinterParams.getPayAmount(), memberPayPrinterParams.getPaperFont());
    }

    private void printTableChange(TableActionChangeParams tableActionChangeParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(tableActionChangeParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        TableActionPrintUtil.printTableChangedPrintUtil(posSalesSlip, tableActionChangeParams.getTableChangeBean(), tableActionChangeParams.getPaperFont());
    }

    private void printText(TextPrintParams textPrintParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(textPrintParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        // getContent() is printed as a single line; printTextArray below hands getLines() to
        // printMultiLine instead.
        PrintUtil.getInstance().printSingleLine(posSalesSlip, textPrintParams.getContent());
    }

    private void printTextArray(TextArrayPrintParams textArrayPrintParams) throws Exception {
        PosSalesSlip posSalesSlip = getPosSalesSlipById(textArrayPrintParams.getPrinterId());
        if (posSalesSlip == null) {
            return;
        }
        PrintUtil.getInstance().printMultiLine(posSalesSlip, textArrayPrintParams.getLines());
    }

    // 内部类用于包装打印请求
    private static class PrintRequest {
        /**
         * Params and callback travel together through the queue; callback may be null, but params
         * must not be, since addPrintRequest and the dispatch both read it.
         */
        PrintParams params;
        PrintCallback callback;

        PrintRequest(PrintParams params, PrintCallback callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    // 添加打印任务到队列
    public void addPrintRequest(PrintParams printParams, PrintCallback callback) {
        // A null printParams fails here, before anything is queued.
        XLog.d("PrintQueueManager添加打印请求: " + printParams.getTaskType());
        // Queues the request and returns at once; printing happens later on the executor, one
        // request at a time.
        printQueue.onNext(new PrintRequest(printParams, callback));
        // The counter rises after the push, and a terminated run in createPrintTaskObservable
        // lowers it again.
        pendingTaskCount.incrementAndGet();
        XLog.d("PrintQueueManager当前队列大小: " + size());
    }
}
