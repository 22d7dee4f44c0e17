package com.selvero.xyxpos.library.retrofit.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseHttpUtil {

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread.
     */
    public static <T> ObservableTransformer<T, T> setThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
