/*
 * Uploads study time and reports online playback progress. recordStudyTime turns a JSON string
 * with data and shichang fields into a one-element LearnTime array; when the date is today it adds
 * studyDuration, which is refreshed from the same JSON only while the stored PlayTime preference
 * is non-empty, then posts the array with user credentials. reportPlayOnline sends duration,
 * position and lesson id with IsOnline set to 1. The fields studyDuration, currentDate and
 * learnTimeArray persist between calls, so one instance carries state from one recordStudyTime
 * call to the next.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.view.NetworkStateView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyTimeRequest implements NetworkStateView.StudyTimeApi {

    /**
     * Starts at 0 and is only overwritten when PlayTime is stored, so otherwise it keeps its value
     * from an earlier call.
     */
    private int studyDuration;
    private String currentDate;
    private JSONArray learnTimeArray;
    private Gson gson = new Gson();

    @Override
    public void recordStudyTime(Context context, String studyTime, ResponseHandler<ZYAddressDelete> handler) {
        // Today's date as yyyy-MM-dd in the default time zone, compared below with the data field.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The stored value is only tested for emptiness; "" is the default when nothing is stored.
        String studyTimeLength = (String) SpUtils.getParam(context, "PlayTime", "");
        if (!studyTimeLength.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(studyTime);
                String shichang = jsonObject.getString("shichang");
                // Integer.parseInt throws NumberFormatException, which this catch does not handle,
                // if shichang is not a whole number.
                studyDuration = Integer.parseInt(shichang);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(studyTime);
            String date = jsonObject.getString("data");
            String shichang = jsonObject.getString("shichang");
            // The date counts as today when it is contained in currentDate, so a full match or any
            // part of it qualifies.
            if (currentDate.contains(date)) {
                //同一天内
                int totalDuration = Integer.parseInt(shichang) + studyDuration;
                learnTimeArray = new JSONArray();
                JSONObject temp = new JSONObject();
                temp.put("ShiJian", date);
                temp.put("ShiChang", totalDuration);
                learnTimeArray.put(temp);
            } else {
                //非同一天内
                learnTimeArray = new JSONArray();
                JSONObject temp = new JSONObject();
                temp.put("ShiJian", date);
                // On another day the raw shichang string is sent without adding studyDuration,
                // e.g. "30" stays "30".
                temp.put("ShiChang", shichang);
                learnTimeArray.put(temp);
            }

        } catch (JSONException e) {
            // If studyTime is not valid JSON or lacks data or shichang, the error is only printed
            // and learnTimeArray keeps whatever it held before this call.
            e.printStackTrace();
        }
        final JsonParams params = new JsonParams();

        // LearnTime is added through putArray before the scalar keys.
        params.putArray("LearnTime", learnTimeArray);
        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);
        String hashParams = params.hashParams(params);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.addStudyTime("JianLiApi.KeCheng.KeChengShiChengJiLuAdd", "2", timeStamp, hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }

    @Override
    public void reportPlayOnline(String courseId, int duration,int position, int lessonId, ResponseHandler<EmptyBean> handler) {
        JsonParams jsonParams = new JsonParams();

        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("UserTableId", UserPrefs.getUserTableId());
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("CurrDuration",duration);
        jsonParams.put("CurrPosition",position);
        jsonParams.put("LessonId",lessonId);
        jsonParams.put("IsOnline",1);
        // This TimeStamp and timeStamp below are two separate System.currentTimeMillis() reads and
        // can differ by a millisecond or more.
        jsonParams.put("TimeStamp",String.valueOf(System.currentTimeMillis()));
        jsonParams.put("AppId", 2101);

        String timeStamp = String.valueOf(System.currentTimeMillis());

        // encodeParams is used here, as in CourseRequest's list calls that also carry TimeStamp
        // inside the parameters, while recordStudyTime uses hashParams.
        String hashParams = jsonParams.encodeParams(jsonParams);

        ApiService2 service = ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class);
        service.playOnline("Common.Users.PlayOnline", "1", timeStamp, hashParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver(handler));
    }
}
