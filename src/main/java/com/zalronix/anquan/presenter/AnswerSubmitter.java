/*
 * Sends the answer of one sub-question of a case question and tells the view only when the server
 * accepts it. submitAnswer builds a JSON body from the stored user group and auth key, the given
 * ids and a fixed AppId. It passes that body to submitSingleAnswer together with the method name,
 * version "2" and the current time in milliseconds. The request runs on a new thread and the reply
 * comes back on the Android main thread.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.SingleSubmitContract;

/**
 * 错题重做时案例题的小题逐题提交：answers是整道大题的“sbjId:sbjType:答案;”串，记在记录rid上
 */
public class AnswerSubmitter {

    /**
     * Receives onSubmitted, and is also the tag that the response handler returns from getTag.
     */
    private SingleSubmitContract.SingleSubmitCallback view;

    public AnswerSubmitter(SingleSubmitContract.SingleSubmitCallback view) {
        this.view = view;
    }

    /**
     * Each argument is copied into the body exactly as given; nothing here checks for null or
     * empty values.
     */
    public void submitAnswer(String answers, String sbjType, String rid, String sbjId, String subSbjId) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("Answers", answers);
        params.put("SbjType", sbjType);
        params.put("Rid", rid);
        params.put("SbjId", sbjId);
        params.put("SubSbjId", subSbjId);
        params.put("AppId", 2101);
        String json = params.encode();
        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // reply back to the main thread so onNext can touch the view.
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .submitSingleAnswer("JianLiApi.TiKuV2.SubmitSingleAnswer", "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYSingleSubmit>(new ResponseHandler<ZYSingleSubmit>() {
                    @Override
                    public void onNext(ZYSingleSubmit data) {
                        // 只有成功才回调；失败时小题保持可再次提交
                        if (data != null && !"false".equals(data.getResult())) {
                            view.onSubmitted(data);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }
}
