package com.gensee.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.InitParam;

/**
 * Stand-in for the Gensee live SDK's RtComp (not served on Maven Central), which asks Gensee's
 * site for the join parameter of a room. No site is asked: a room with a domain and a number is
 * answered (on the main thread) with a parameter naming it; without them onErr gets
 * ERR_PARAM.
 */
public class RtComp {
    public static final int ERR_PARAM = -100;

    public interface Callback {
        void onInited(String rtParam);

        void onErr(int errCode);
    }

    private final Callback callback;
    private InitParam initParam;

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    public void initWithGensee(final InitParam param) {
        initParam = param;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getNumber())) {
                    callback.onErr(ERR_PARAM);
                } else {
                    callback.onInited(new Uri.Builder().scheme(param.getServiceType().getValue()).authority(param.getDomain())
                            .appendPath(param.getNumber()).appendQueryParameter("nickname", param.getNickName()).toString());
                }
            }
        });
    }

    public InitParam getInitParam() {
        return initParam;
    }
}
