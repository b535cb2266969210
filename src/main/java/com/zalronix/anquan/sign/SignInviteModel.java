/*
 * Sends each sign-in, gold and invite request to the remote API and reports the reply through the
 * caller's ResponseHandler. Each request except the tracking upload packs the stored user group id
 * and auth key, plus the fixed AppId, into a JsonParams and encodes it. It then builds a fresh
 * ApiService2 from ApiClient and passes an API method name, version "2", the current time in
 * milliseconds and the encoded payload. Network work runs on a new thread and replies are observed
 * on the Android main thread, so handlers can touch views. The tracking upload instead drains the
 * EventReporter queue into a multipart request.
 */
package com.zalronix.anquan.sign;

import android.content.Context;
import android.os.Build;

import okhttp3.RequestBody;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.httpbean.MaiDianEmptyBean;
import com.zalronix.anquan.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.MultipartParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Keeps no state between calls; every method reads its credentials from UserPrefs at call time, so
 * a changed login is picked up by the next request.
 */
public class SignInviteModel implements SignContract.SignDataSource {

    @Override
    public void loadInviteCode(ResponseHandler<ZYInviteCodeBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        // The timestamp is taken at call time, in milliseconds. subscribeOn moves the request onto
        // a new thread, and observeOn delivers its outcome to RequestObserver on the main thread.
        service.selectInviteCode("Common.PullNew.SelectInviteCode", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void useInviteCode(String inviteCode, ResponseHandler<ZYUseInviteCodeBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        // The invite code is placed in the payload unchanged, with no trimming or empty check
        // here.
        params.put("InviteCode", inviteCode);
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        service.useInviteCode("Common.PullNew.UsedInvite", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void loadInviteDetail(ResponseHandler<ZYInviteDetail> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        // Same identity-only payload as loadInviteCode; only the API method name passed to the
        // service differs.
        service.getPullNewDetails("Common.PullNew.PullNewDetails", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void loadAwardDetail(ResponseHandler<ZYAwardDetail> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        service.getAwardDetails("Common.PullNew.GetAwardDetails", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void signIn(ResponseHandler<ZYUseSignIn> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        // Uses the same payload as the read requests; only the API method name and the reply type
        // set this request apart.
        service.userSignIn("Common.PullNew.UserSignIn", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void loadSignDetail(ResponseHandler<ZYSignDetail> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        service.getSignInDetails("Common.PullNew.SignInDetails", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void loadSignInTimeList(int year, int month, ResponseHandler<ZYSignMainInfo> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        // Year and month are added as plain integers next to the usual identity fields.
        params.put("Year", year);
        params.put("Month", month);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        service.getSignInTimeList("Common.PullNew.SignInTimeList", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void loadGoldNum(ResponseHandler<ZYGoldNumBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String data = params.encode();
        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        service.getGoldSum("Common.PullNew.GetGoldSum", "2", String.valueOf(System.currentTimeMillis()), data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void uploadTrackingLog(Context context, ResponseHandler<MaiDianEmptyBean> handler) {
        JsonParams params = new JsonParams();
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("AppBrand", Build.MODEL);
        // The version value is a fixed string and is not read from the installed package.
        params.put("VNum", "1.0.0");
        params.put("AppId", 2101);
        // IP and device id come from DeviceInfo through the given context, which is why only this
        // method takes one.
        params.put("IP", DeviceInfo.getIpAddress(context));
        params.put("DeviceId", DeviceInfo.getDeviceId(context));
        List<AnalyticsEvent> events = EventReporter.getEvents();
        JSONArray array = new JSONArray();
        // A null or empty queue still leaves an empty DataList array in the payload, so the upload
        // is sent even when there are no events.
        if (events != null && events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                AnalyticsEvent event = events.get(i);
                JsonParams item = new JsonParams();
                item.put("ButtonId", event.getButtonId());
                item.put("AppCreateTime", event.getCreateTime());
                item.put("TimeSec", event.getTimeSec());
                // A funnel entry is added only when subjectType is non-zero. It is a one-element
                // FunnelValueList holding the subject type mapped through DeviceInfo.toFunnelValue
                // and turned into a string, with FunnelType 1.
                if (event.subjectType != 0) {
                    JSONArray funnel = new JSONArray();
                    JsonParams params1 = new JsonParams();
                    params1.put("FunnelName", "O_nav_subject_type");
                    params1.put("FunnelValue", DeviceInfo.toFunnelValue(event.subjectType) + "");
                    params1.put("FunnelType", 1);
                    // Nested JsonParams are turned into JSON objects through the outer params
                    // before they go into a JSON array; the same happens for each event item
                    // below.
                    funnel.put(params.toJsonObjectOf(params1));
                    item.putArray("FunnelValueList", funnel);
                }
                array.put(params.toJsonObjectOf(item));
            }
        }
        params.putArray("DataList", array);
        // Pending events are cleared once they have been copied into the request.
        EventReporter.clearEvents();
        // The payload is produced by hashParams rather than encode as in the other requests, and
        // it travels in the req part instead of as a direct argument.
        String data = params.hashParams(params);
        // The parts carry the same fields the other calls pass as arguments: method name, version
        // "2", a millisecond timestamp and the payload, here wrapped as RequestBody values.
        Map<String, RequestBody> map = MultipartParams.getInstance()
                .addPart("method", "Common.MaiDianJiLu.MaiDianJiLuLog")
                .addPart("v", "2")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("req", data)
                .getParts();

        ApiService2 service = ApiClient.createRetrofit("https://api.example/api/").create(ApiService2.class);
        // Same threading as the other requests: the request runs on a new thread and its outcome
        // is observed on the main thread.
        service.postParts(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(handler));
    }
}
