package com.zalronix.anquan.api;

import a.a.m.b_2;
import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.httpbean.AgreementBean;

/**
 * This class implements no view interface; callers pass a CallbackResponseHandler directly.
 */
public class AgreementRequest {

    public void fetchAgreementStatus(CallbackResponseHandler<AgreementBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);

        // Uses encode() rather than hashParams(), and both agreement calls pass "1" as the second
        // argument.
        String hashParams = params.encode();

        ApiService service = ApiClient.createRetrofit("https://api.example/app/api/").a(ApiService.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Both methods call getAgreement. Only the method-name string ("GetIsAgreeApp" or
        // "AgreementApp") selects status or text.
        service.getAgreement("Common.Users.GetIsAgreeApp", "1", timeStamp,  hashParams)
                .a(a.a.a.b.a_2.a())
                .c(b_2.d())
                .f(new RequestObserver(handler));
    }

    /**
     * Same params as fetchAgreementStatus; only the API method name differs.
     */
    public void fetchAgreementText(CallbackResponseHandler<AgreementBean> handler) {
        final JsonParams params = new JsonParams();

        params.put("UserGroupId", UserPrefs.getUserGroupId());
        params.put("UserAuthKey", UserPrefs.getAuthKey());
        params.put("AppId", 2101);

        String hashParams = params.encode();

        ApiService service = ApiClient.createRetrofit("https://api.example/app/api/").a(ApiService.class);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        service.getAgreement("Common.Users.AgreementApp", "1", timeStamp,  hashParams)
                .a(a.a.a.b.a_2.a())
                .c(b_2.d())
                .f(new RequestObserver(handler));
    }
}
