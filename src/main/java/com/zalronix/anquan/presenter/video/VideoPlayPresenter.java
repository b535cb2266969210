/*
 * Sends video playback reports and course evaluations to the server for a VideoView and relays the
 * replies to it. Playback state (position, duration, lesson id and an online flag) is held in
 * fields set by the constructor and the two setters, and onRequestError posts that snapshot
 * together with an address. Two evaluation methods upload scores, text and image parts as a
 * multipart request. onNoData fetches play line data and submitPlayInfo posts a play log. Every
 * request builds a new Retrofit service, runs on the IO scheduler and delivers its result on the
 * Android main thread.
 */
package com.zalronix.anquan.presenter.video;

import android.text.TextUtils;

import okhttp3.RequestBody;

import com.zalronix.anquan.e.video.VideoCallbacks2.VideoRequester;
import com.zalronix.anquan.e.video.VideoCallbacks2.VideoView;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.video.ZYShiZiEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYUploadCurrDuration;
import com.zalronix.anquan.httpbean.video.ZYVideoEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYVideoPlayLineBean;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.MultipartParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;
import java.util.Map;

public class VideoPlayPresenter implements VideoRequester {
    /**
     * Playback fields are sent only by onRequestError, which reports whatever the setters last
     * stored, so update them before calling it.
     */
    private int currDuration;
    private int currPosition;
    private int lessonId;
    /**
     * Starts as "0" and is replaced only by setPlayState or setPlayProgress; the constructor does
     * not set it.
     */
    private String isOnline = "0";
    VideoView view;

    public VideoPlayPresenter(int currDuration, int currPosition, int lessonId,
                              VideoView view) {
        this.view = view;
        this.currDuration = currDuration;
        this.currPosition = currPosition;
        this.lessonId = lessonId;
    }

    /**
     * Updates position, duration and online flag but keeps the lessonId given earlier; use
     * setPlayProgress when the lesson changes too.
     */
    public void setPlayState(int currPosition, String isOnline, int currDuration) {
        this.currPosition = currPosition;
        this.currDuration = currDuration;
        this.isOnline = isOnline;
    }

    public void setPlayProgress(int currPosition, String isOnline, int currDuration, int lessonId) {
        this.currPosition = currPosition;
        this.currDuration = currDuration;
        this.isOnline = isOnline;
        this.lessonId = lessonId;
    }

    @Override
    public void onRequestError(String address) {
        // The fields are read while the request is built, so later setter calls do not change a
        // report already sent.
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("CurrDuration", currDuration);
        params.put("CurrPosition", currPosition);
        params.put("LessonId", lessonId);
        params.put("IsOnline", isOnline);
        params.put("Address", address);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);

        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .uploadPlayOnline("Common.Users.PlayOnline", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYUploadCurrDuration>() {
                    @Override
                    public void onNext(ZYUploadCurrDuration data) {
                        // Error code "100" goes to onDurationError first. Otherwise any non-empty
                        // message is shown as a plain message, and only a reply with no message
                        // reaches showUploadDuration. For example, code "0" with message "ok" goes
                        // to showMessage, not showUploadDuration.
                        if (data.geterrCode() != null && data.geterrCode().equals("100")) {
                            view.onDurationError(data.geterrMsg());
                        } else if (data.geterrMsg() != null && !TextUtils.isEmpty(data.geterrMsg())) {
                            view.showMessage(data.geterrMsg());
                        } else
                            view.showUploadDuration(data);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    @Override
    public void submitShiZiEvaluate(List<String> key, List<Map<String, String>> maps, int coursewareId, int classId, int score, int courseScore, int courseSpeed, int workScore, String evaluateContent) {
        JsonParams params = new JsonParams();
        params.put("CoursewareId", coursewareId);
        params.put("ClassId", classId);
        params.put("AppId", 2101);
        params.put("Learning", score);
        params.put("Difficulty", courseScore);
        params.put("Easy", courseSpeed);
        params.put("Detailed", workScore);
        params.put("Content", evaluateContent);
        // ImgCount tells the server how many image parts follow; it is the size of maps, with one
        // part per entry.
        params.put("ImgCount", maps.size());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("UserAuthKey", AppSettings.getUserAuthkey());

        String req = params.encodeParams(params);
        // The multipart body carries the method name, the version and the encoded JSON as parts
        // named method, v and req, so the service call itself takes only the part map.
        MultipartParams parts = MultipartParams.getInstance()
                .addPart("method", "Android.WangXiao.JiaoShiKeJianPingJia")
                .addPart("v", "1")
                .addPart("req", req);

        // key and maps are read by the same index, so key must hold at least maps.size() entries
        // or key.get throws. Each image part is named by key.get(i) and holds that map's ImageData
        // value. With two images the body has five parts: method, v, req and the two images.
        for (int i = 0; i < maps.size(); i++) {
            parts.addPart(key.get(i), maps.get(i).get("ImageData"));
        }

        Map<String, RequestBody> map = parts.getParts();
        String baseUrl = "https://apiwebsite.example/app/api/";
        ApiClient.createRetrofit(baseUrl).create(ApiService2.class)
                .uploadShiZiEvaluate(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYShiZiEvaluateBean>() {
                    @Override
                    public void onNext(ZYShiZiEvaluateBean data) {
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            view.onDurationError(data.getErrMsg());
                        } else if (!TextUtils.isEmpty(data.getErrMsg()) && !"0".equals(data.getErrCode())) {
                            view.showMessage(data.getErrMsg());
                        } else
                            view.showShiZiEvaluate(data);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    @Override
    public void submitVideoEvaluate(List<String> key, List<Map<String, String>> maps, int id, int classId, int score, int courseScore, int courseSpeed, String evaluateContent) {
        // Same request shape as submitShiZiEvaluate, but with the KeJianPingJia method name and
        // three ratings sent as Smooth, Handout and Volume instead of four.
        JsonParams params = new JsonParams();
        params.put("CoursewareId", id);
        params.put("ClassId", classId);
        params.put("AppId", 2101);
        params.put("Smooth", score);
        params.put("Handout", courseScore);
        params.put("Volume", courseSpeed);
        params.put("Content", evaluateContent);
        params.put("ImgCount", maps.size());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("UserAuthKey", AppSettings.getUserAuthkey());

        String req = params.encodeParams(params);
        MultipartParams parts = MultipartParams.getInstance()
                .addPart("method", "Android.WangXiao.KeJianPingJia")
                .addPart("v", "1")
                .addPart("req", req);

        for (int i = 0; i < maps.size(); i++) {
            parts.addPart(key.get(i), maps.get(i).get("ImageData"));
        }

        Map<String, RequestBody> map = parts.getParts();
        String baseUrl = "https://apiwebsite.example/app/api/";
        ApiClient.createRetrofit(baseUrl).create(ApiService2.class)
                .uploadVideoEvaluate(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYVideoEvaluateBean>() {
                    @Override
                    public void onNext(ZYVideoEvaluateBean data) {
                        // Same three-way decision as in submitShiZiEvaluate, ending in
                        // showVideoEvaluate.
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            view.onDurationError(data.getErrMsg());
                        } else if (!TextUtils.isEmpty(data.getErrMsg()) && !"0".equals(data.getErrCode())) {
                            view.showMessage(data.getErrMsg());
                        } else
                            view.showVideoEvaluate(data);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                }));
    }

    @Override
    public void onNoData() {
        // Requests the play line list with only the user identifiers, timestamp and app id; no
        // playback state is sent.
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);

        String json = params.encodeParams(params);
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .getPlayLine("Common.APP.XianLuQieHuan", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYVideoPlayLineBean>() {
                    @Override
                    public void onNext(ZYVideoPlayLineBean data) {
                        // A null reply or one without data is dropped, and errors are ignored too,
                        // so the view only hears about a usable line list.
                        if (data != null && data.getData() != null)
                            view.showPlayLine(data);
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void submitPlayInfo(String lessonId, String brand, String userIp, String playUrl, String messLog) {
        // All five arguments are sent as given; lessonId here is a string parameter, separate from
        // the int field that onRequestError reports.
        JsonParams params = new JsonParams();
        params.put("UserAuthKey", AppSettings.getUserAuthkey());
        params.put("UserTableId", AppSettings.getUserTableId());
        params.put("UserGroupId", AppSettings.getUserGroupId());
        params.put("LessonId", lessonId);
        params.put("Brand", brand);
        params.put("UserIP", userIp);
        params.put("PlayUrl", playUrl);
        params.put("MessLog", messLog);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 2101);

        String json = params.encodeParams(params);
        // The play log goes through the getPlayLine service call with the ServerlogPlay method
        // name and a ZYVideoPlayLineBean handler; both handler methods are empty, so the reply and
        // any error are discarded.
        ApiClient.createRetrofit("https://apiwebsite.example/app/api/").create(ApiService2.class)
                .getPlayLine("Common.APP.ServerlogPlay", "1", json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(new ResponseHandler<ZYVideoPlayLineBean>() {
                    @Override
                    public void onNext(ZYVideoPlayLineBean data) {
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

}
