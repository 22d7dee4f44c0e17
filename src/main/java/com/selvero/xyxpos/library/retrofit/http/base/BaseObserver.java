package com.selvero.xyxpos.library.retrofit.http.base;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.throwsables.RequestFaildException;
import com.selvero.xyxpos.library.toast.Toaster;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one back-office reply. A reply whose code is SUCCESS_CODE goes to onSuccess; any
 * other code reaches onFailure as a RequestFaildException carrying that code and the server's msg.
 * Transport errors reach onFailure too, with isNetWorkError true when the server could not be
 * reached. An exception thrown by onSuccess is passed to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    private static final int SUCCESS_CODE = 200;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity != null && entity.getCode() == SUCCESS_CODE) {
            try {
                onSuccess(entity);
            } catch (Exception e) {
                XLog.e("BaseObserver onSuccess failed", e);
                fail(e, false);
            }
        } else {
            int code = entity == null ? -1 : entity.getCode();
            String msg = entity == null ? null : entity.getMsg();
            fail(new RequestFaildException(code, msg), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(e, isNetworkError(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntity<T> t) throws Exception;

    /**
     * Shows what went wrong: the server's message, or a network or request error.
     */
    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
        String message;
        if (e instanceof RequestFaildException && !TextUtils.isEmpty(e.getMessage())) {
            message = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            message = BaseApplication.baseApplication.getString(R.string.app_net_time_out);
        } else if (isNetWorkError) {
            message = BaseApplication.baseApplication.getString(R.string.net_connect_failed);
        } else {
            message = BaseApplication.baseApplication.getString(R.string.app_request_error);
        }
        Toaster.show(message);
    }

    private void fail(Throwable e, boolean isNetWorkError) {
        XLog.w("BaseObserver request failed: " + e);
        try {
            onFailure(e, isNetWorkError);
        } catch (Exception ex) {
            XLog.e("BaseObserver onFailure failed", ex);
        }
    }

    private static boolean isNetworkError(Throwable e) {
        return e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketException || e instanceof InterruptedIOException;
    }
}
