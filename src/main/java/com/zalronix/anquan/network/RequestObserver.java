package com.zalronix.anquan.network;

import a.a.ai;

import android.accounts.NetworkErrorException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RequestObserver<T> implements ai<T> {

    private ResponseHandler<T> handler;

    public RequestObserver(ResponseHandler<T> response) {
        this.handler = response;
    }

    @Override
    public void s_() {
    }

    @Override
    public void a(a.a.c.c_2 disposable) {
        // The disposable is registered under the handler's tag. For CallbackResponseHandler, that
        // tag is the callback.
        WeakDisposableRegistry.getInstance().add(handler.getTag(), disposable);
    }

    @Override
    public void a_(T obj) {
        handler.onNext(obj);
    }

    @Override
    public void a(Throwable e) {
      if (e instanceof d.j) {
            int code = ((d.j) e).a();
            if (code == 500 || code == 404) {
                handler.onError("服务器出错");
            }
        } else if (e instanceof ConnectException) {
            handler.onError("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            handler.onError("网络连接超时!!");
        } else if (e instanceof NetworkErrorException) {
            // NetworkErrorException and UnknownHostException share the disconnected message.
            // Anything unmatched gets the generic message.
            handler.onError("网络断开,请打开网络!");
        } else if (e instanceof UnknownHostException) {
            handler.onError("网络断开,请打开网络!");
        } else {
            handler.onError("与服务器失去联系，正在加紧修复！");
        }
    }
}
