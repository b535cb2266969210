/*
 * Account entry requests: password login, third-party login, SMS code sending and registration.
 * Each method builds a JsonParams from its arguments and encodes it, using hashParams for
 * third-party login and encodeParams for the other three. It then creates an ApiService2 from a
 * new Retrofit and subscribes a RequestObserver that hands the typed result to the caller's
 * handler on the main thread. None of them reads stored user credentials. register also gathers
 * app version and device build fields into a map, sends that map as text in the Modal field, and
 * posts to the same service method and method name as login.
 */
package com.zalronix.anquan.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.RetrofitFactory;
import com.zalronix.anquan.view.SendCodeContract;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginApi implements SendCodeContract.Presenter {
    @Override
    public void login(Context context, String account, String password, String modal, String loginTypeId, final ResponseHandler<ZYLoginBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserName", account);
        jsonParams.put("Password", password);
        jsonParams.put("Modal", modal);
        jsonParams.put("LoginTypeId", loginTypeId);
        jsonParams.put("AppId", 2101);
        // TimeStamp goes into the payload and is also passed to the service as a separate
        // argument. The two come from separate currentTimeMillis reads, so they can differ by a
        // few milliseconds.
        jsonParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String json = jsonParams.encodeParams(jsonParams);
        // Built through RetrofitFactory, while register reaches the same login method name through
        // ApiClient.
        RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class).login("Android.WangXiaoV2.Login",
                "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYLoginBean>(handler));
    }
    /**
     * Sends the open type and open id of an outside account; the reply type is ZYSFLogin, not the
     * ZYLoginBean that login and register return.
     */
    @Override
    public void loginByThirdParty(String type, String openId, String modal, String loginTypeId, final ResponseHandler<ZYSFLogin> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("OpenType", type);
        jsonParams.put("OpenId", openId);
        jsonParams.put("Modal", modal);
        jsonParams.put("LoginTypeId", loginTypeId);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        RetrofitFactory.createRetrofit("https://api.example/app/api/").create(ApiService2.class).loginThirdParty("JingJiShiApi.ShiProductV2.DiSanFang",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYSFLogin>(handler));
    }

    @Override
    public void sendSmsCode(int type, String account, final ResponseHandler<ZYZhaoHuiPassword> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("Mobile", account);
        // type is put as an int, while the mobile number goes in as a string.
        jsonParams.put("Type", type);
        String json = jsonParams.encodeParams(jsonParams);
        // sendSms takes only the method name, "1" and the payload, with no time argument, unlike
        // the other calls in this class.
        RetrofitFactory.createRetrofit("http://api.example/app/api/").create(ApiService2.class).sendSms("Android.Users.SendSMS",
                "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYZhaoHuiPassword>(handler));
    }

    @Override
    public void register(Context context, String account, String code, String deviceId, String deviceName, String likeClass, int channel, final ResponseHandler<ZYLoginBean> handler) {
        // App and device details, sent as the Modal field
        Map<String, String> mapData = new HashMap<String, String>();
        // If getPackageInfo throws, the stack trace is printed and packInfo stays null. In that
        // case versionName, versionCode, MODEL, SDK_INT and PRODUCT are all left out of the map.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packInfo != null) {
            mapData.put("versionName", packInfo.versionName);
            // Concatenating with the empty string turns the int versionCode and SDK_INT values
            // into the String values the map requires.
            mapData.put("versionCode", "" + packInfo.versionCode);
            mapData.put("MODEL", "" + Build.MODEL);
            mapData.put("SDK_INT", "" + Build.VERSION.SDK_INT);
            mapData.put("PRODUCT", "" + Build.PRODUCT);
        }
        // Reflection walks every declared field of Build and keeps only MANUFACTURER and
        // FINGERPRINT by name. field.get(null) reads them as static fields. An exception on any
        // field is caught, and that entry is simply missing, so registration still proceeds.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String name = field.getName();
                if (name.equals("MANUFACTURER") || name.equals("FINGERPRINT")) mapData.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("Mobile", account);
        jsonParams.put("Code", code);
        jsonParams.put("QuDaoBao", channel);
        jsonParams.put("LikeClass", likeClass);
        jsonParams.put("DeviceId", deviceId);
        jsonParams.put("DeviceName", deviceName);
        // mapData.toString() gives HashMap's text form, such as {MODEL=X, SDK_INT=30}, with no
        // fixed entry order, and that text is what Modal carries.
        jsonParams.put("Modal", mapData.toString());
        jsonParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        jsonParams.put("AppId", 2101);
        String json = jsonParams.encodeParams(jsonParams);
        // Same service method and method name as login. What differs is the payload, which carries
        // Mobile, Code, QuDaoBao, LikeClass and device fields in place of UserName and Password.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).login("Android.WangXiaoV2.Login",
                "1", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYLoginBean>(handler));
    }
}
