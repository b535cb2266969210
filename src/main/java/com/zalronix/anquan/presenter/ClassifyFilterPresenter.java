/*
 * Fetches subject lists for three screens, keeping two views in separate fields. Each constructor
 * fills only one of them. requestClassifyList and requestSubjects use the BaseActivity view and
 * report through CallbackResponseHandler. loadData uses the SignView and handles the reply itself.
 * All three send the body built by params, differ in Type and method name, run on the IO scheduler
 * and reply on the main thread.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.ZuJuanKeMuBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.sign.SignContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 考试科目：科目选择页和智能组卷页的结果进 onSuccess2，题库页的结果进 showResult。
 */
public class ClassifyFilterPresenter {
    /**
     * Set only by the BaseActivity constructor and null otherwise, so requestClassifyList and
     * requestSubjects need that constructor.
     */
    private ResultCallback view;
    /**
     * Set only by the SignView constructor; loadData needs it.
     */
    private SignContract.SignView signView;

    public ClassifyFilterPresenter(BaseActivity view) {
        this.view = view;
    }

    public ClassifyFilterPresenter(SignContract.SignView view) {
        this.signView = view;
    }

    /**
     * 科目列表，给科目选择页
     */
    public void requestClassifyList(int type) {
        view.showLoading();
        ApiClient.getApiService().getClassifyFilter("JianLiApi.TiKuV2.GetSubjectList", "2", String.valueOf(System.currentTimeMillis()), params(type))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ClassifyFilterBean>(new CallbackResponseHandler<ClassifyFilterBean>(view)));
    }

    /**
     * 科目列表，给题库页的科目标签
     */
    public void loadData(int type) {
        signView.showLoading();
        ApiClient.getApiService().getClassifyFilter("JianLiApi.TiKuV2.GetSubjectList", "2", String.valueOf(System.currentTimeMillis()), params(type))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ClassifyFilterBean>(new ResponseHandler<ClassifyFilterBean>() {
                    @Override
                    public void onNext(ClassifyFilterBean value) {
                        signView.hideLoading();
                        // A "false" result shows the server message; any other value, including a
                        // missing result, goes to showResult.
                        if ("false".equals(value.getResult())) {
                            signView.showMessage(value.getErrMsg());
                        } else {
                            signView.showResult(value);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        signView.hideLoading();
                        signView.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return signView;
                    }
                }));
    }

    /**
     * 可以智能组卷的科目
     */
    public void requestSubjects() {
        view.showLoading();
        // Uses the older TiKu method name and always sends Type 0.
        ApiClient.getApiService().getZuJuanKeMu("JianLiApi.TiKu.GetZuJuanKeMu", "2", String.valueOf(System.currentTimeMillis()), params(0))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZuJuanKeMuBean>(new CallbackResponseHandler<ZuJuanKeMuBean>(view)));
    }

    /**
     * ExamId is fixed at "201" and AppId at 2101, so only type varies; for example,
     * requestSubjects calls params(0).
     */
    private String params(int type) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("ExamId", "201");
        params.put("Type", type);
        params.put("AppId", 2101);
        return params.encode();
    }
}
