/*
 * Polls a device node at a fixed interval on a background scheduler and posts a ProximityEvent on
 * the default EventBus whenever the node reads as a positive integer. One shared instance holds
 * the current subscription, so startPoll replaces a running poll and stopPoll or release ends it.
 * Each tick opens the node afresh, reads at most eight bytes and parses them as a decimal number.
 * Read or parse failures are only logged, and polling continues.
 */
package com.selvero.xyxpos.library.utils.humansensor;

import android.util.Log;

import com.selvero.xyxpos.library.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 人体感应， 轮询
 */
public class HumanDetector {
    private static final String DETECT_IO_NODE = "/dev/detect_io";
    private static final String TAG = "HumanDetector";

    /**
     * Marked volatile so the double-checked lazy creation in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile HumanDetector instance;

    private HumanDetector() {
    }

    /**
     * Handle of the running interval subscription; it is set in onSubscribe, replaced on each
     * startPoll and disposed by stopPoll.
     */
    private Disposable mDisposable;

    public static HumanDetector getInstance() {
        if (instance == null) {
            synchronized (HumanDetector.class) {
                if (instance == null) {
                    instance = new HumanDetector();
                }
            }
        }
        return instance;
    }

    /**
     * @param pollTime 轮询间隔，毫秒
     */
    public void init(int pollTime) {
        startPoll(pollTime);
    }

    public void startPoll(int poll) {
        // When the node check fails, nothing new is scheduled and any earlier poll keeps running,
        // since stopPoll is not reached.
        if (!FileUtil.isFileExist(DETECT_IO_NODE)) {
            return;
        }

        // The previous subscription is disposed before onSubscribe overwrites mDisposable;
        // otherwise it would keep ticking with no handle left to stop it.
        stopPoll();

        // The first tick comes after one full interval, so poll=500 reads the node at 500 ms, 1000
        // ms and so on. observeOn runs each read on an IO thread.
        Observable.interval(poll, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(Long value) {
                                try {
                                    int v = pollIo();
                                    Log.i("HumanDetector", "run: value =  " + v);
                                    // An event is posted on every tick while the value stays
                                    // positive, not only when it changes from zero.
                                    if (v > 0) {
                                        EventBus.getDefault().post(new ProximityEvent());
                                    }

                                } catch (IOException | NumberFormatException e) {
                                    // This calls the observer's own onError, which only logs; the
                                    // subscription is not ended, so the next tick reads again.
                                    onError(new Exception(e));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("HumanDetector", "run: e = " + e.getMessage());
                            }

                            @Override public void onComplete() {

                            }
                        });
    }

    /** 停止轮询 */
    public void stopPoll() {

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private int pollIo() throws IOException, NumberFormatException {
        byte[] bytes = new byte[8];
        FileInputStream fin = new FileInputStream(DETECT_IO_NODE);
        int value = 0;
        try {
            // A zero or negative count leaves value at 0, which onNext treats as no presence.
            int count = fin.read(bytes, 0, 8);
            if (count > 0) {
                // Unread bytes stay zero, and trim strips them along with any newline, so a read
                // of 1 followed by a newline becomes "1" and parses to 1.
                value = Integer.parseInt(new String(bytes).trim());
            }
        } finally {
            // Closed in finally so a parse failure still releases the file.
            fin.close();
        }
        return value;
    }


    /**
     * 释放资源
     * */
    public void release(){
        stopPoll();
    }
}
