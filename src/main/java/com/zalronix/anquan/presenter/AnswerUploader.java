/*
 * Sends exam answers and question error reports for the ResultCallback held in the inherited
 * request field. uploadAnswers packs the credentials, times, flags and the answer array into a
 * JSON request and sends it as multipart parts. reportError sends a smaller JSON body as plain
 * call arguments. Both hand the reply to a CallbackResponseHandler that wraps the same callback,
 * and both do nothing when that callback is null.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.MultipartParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResultCallback;

import org.json.JSONArray;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 提交试卷答案（多段表单，服务器算分并返回记录Rid）和试题纠错
 */
public class AnswerUploader extends BasePresenter {

    /**
     * Stores the callback in the inherited field; passing null turns both methods into no-ops.
     */
    public AnswerUploader(ResultCallback request) {
        this.request = request;
    }

    /**
     * saveFlag为1时保存为未完成的记录，0时交卷；doneCount是做到的题号，继续做题时从这里开始
     */
    public void uploadAnswers(int paperId, long startTime, long endTime, JSONArray answers, int spendTime,
                              int saveFlag, int examMode, int doneCount) {
        if (request != null) {
            // Loading is shown before the body is built, so the view is busy for the whole build
            // and send.
            request.showLoading();
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId());
            params.put("UserAuthKey", UserPrefs.getAuthKey());
            params.put("PaperId", paperId);
            params.put("StartTime", startTime);
            params.put("EndTime", endTime);
            // spendTime is sent as given, separately from the two time stamps, so it need not
            // equal endTime minus startTime.
            params.put("SpendTime", spendTime);
            params.put("IsBaoCun", saveFlag);
            params.put("ZuoTiMoShi", examMode);
            params.put("YiZuoTiMuShu", doneCount);
            params.put("AppId", 2101);
            // Answers goes in as a JSON array through putArray, not as a string.
            params.putArray("Answers", answers);
            // Unlike the other calls here, the body is built with encodeParams and travels as the
            // req part of a multipart form.
            String req = params.encodeParams(params);
            // The four parts name the method, version "2", a millisecond timestamp and the encoded
            // request, in that order.
            Map<String, RequestBody> map = MultipartParams.getInstance()
                    .addPart("method", "JianLiApi.TiKuV2.UploadExamAnswers")
                    .addPart("v", "2")
                    .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                    .addPart("req", req)
                    .getParts();
            ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                    .uploadExamAnswers(map)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribeWith(new RequestObserver<ZYUploadExamAnswersBean>(new CallbackResponseHandler<ZYUploadExamAnswersBean>(request)));
        }
    }

    /**
     * 试题纠错：上报试卷和题目，成功时返回空结果
     */
    public void reportError(int paperId, String sbjId) {
        // Unlike uploadAnswers, an error report shows no loading.
        if (request != null) {
            JsonParams params = new JsonParams();
            params.put("UserGroupId", UserPrefs.getUserGroupId());
            params.put("UserAuthKey", UserPrefs.getAuthKey());
            params.put("PaperId", paperId);
            params.put("SbjId", sbjId);
            params.put("AppId", 2101);
            String json = params.encode();
            ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                    .getEmptyResponse("JianLiApi.TiKuV2.ShiTiJiuCuo", "2", String.valueOf(System.currentTimeMillis()), json)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribeWith(new RequestObserver<EmptyBean>(new CallbackResponseHandler<EmptyBean>(request)));
        }
    }
}
