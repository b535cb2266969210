/*
 * Adapts an RxJava Observer to a ResponseHandler: each item goes to the handler's onNext, and each
 * failure is mapped to a fixed message by its exception type. Every subscription is registered
 * under the handler's tag, so it can be cancelled through WeakDisposableRegistry.
 */
package com.zalronix.anquan.network;

import io.reactivex.Observer;

import android.accounts.NetworkErrorException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RequestObserver<T> implements Observer<T> {

    private ResponseHandler<T> handler;

    public RequestObserver(ResponseHandler<T> response) {
        this.handler = response;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        WeakDisposableRegistry.getInstance().add(handler.getTag(), disposable);
    }

    @Override
    public void onNext(T obj) {
        handler.onNext(obj);
    }

    @Override
    public void onError(Throwable e) {
      if (e instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) e).code();
            // Only 500 and 404 get this message; any other HTTP status shares the fallback text
            // used for unknown errors.
            if (code == 500 || code == 404) {
                handler.onError("服务器出错");
            } else {
                handler.onError("与服务器失去联系，正在加紧修复！");
            }
        } else if (e instanceof ConnectException) {
            handler.onError("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            handler.onError("网络连接超时!!");
        } else if (e instanceof NetworkErrorException) {
            handler.onError("网络断开,请打开网络!");
        } else if (e instanceof UnknownHostException) {
            handler.onError("网络断开,请打开网络!");
        } else {
            handler.onError("与服务器失去联系，正在加紧修复！");
        }
    }
}
