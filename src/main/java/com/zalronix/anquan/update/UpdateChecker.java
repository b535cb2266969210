/*
 * Asks the version endpoint whether a newer build exists and, if so, passes its download URL,
 * update type, notes and version name to UpdateHelper's dialog. The request body is the running
 * version name plus an app id, encoded by JsonParams. The call runs on an io thread and its
 * callbacks arrive on the main thread. isAuto decides whether the user hears about the other
 * outcomes: for a manual check, an up-to-date answer and request errors each show a toast.
 */
package com.zalronix.anquan.update;

import android.app.Activity;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.httpbean.AppVersionBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.UpdateHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 检查更新：把当前版本发给服务器，有新版本时弹出更新对话框
 */
public class UpdateChecker {
    private Activity activity;
    private boolean isAuto;// 自动检查时，已是最新版本不提示

    public UpdateChecker(Activity activity, boolean isAuto) {
        this.activity = activity;
        this.isAuto = isAuto;
    }

    public void check() {
        JsonParams params = new JsonParams();
        params.put("VersionName", UpdateHelper.getVersionName(activity));
        params.put("AppId", 2101);
        String json = params.encodeParams(params);
        // Each request sends the current time in milliseconds as a string alongside the method
        // name and body.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService.class)
                .getAppVersion("Common.APP.GetVersion", "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<AppVersionBean>(new ResponseHandler<AppVersionBean>() {
                    @Override
                    public void onNext(AppVersionBean bean) {
                        AppVersionBean.DataBean data = bean.getData();
                        // An update is shown only when the result is "true", data is present and
                        // IsUpdate is "1"; any other answer, including a failed result, is treated
                        // as already up to date.
                        if ("true".equals(bean.getResult()) && data != null && "1".equals(data.getIsUpdate())) {
                            UpdateHelper.showUpdateDialog(activity, data.getDownUrl(), data.getUpdateType(), data.getUpdateInfo(), data.getVersionName());
                        } else if (!isAuto) {
                            ToastUtils.show("已是最新版本");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (!isAuto) {
                            ToastUtils.show(errorMsg);
                        }
                    }

                    @Override
                    public Object getTag() {
                        return activity;
                    }
                }));
    }
}
