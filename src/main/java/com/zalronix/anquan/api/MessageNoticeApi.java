/*
 * Four message and notice requests, all sending the stored user group id and auth key and all
 * encoded with hashParams. getNoticeListPaged and getNoticeList reach the same service method and
 * method name. The paged one takes type, page index and page size from the caller, while
 * getNoticeList fixes page 1 and size 10 and adds All. getInsertMessage posts a table id and gets
 * an EmptyBean back. Each call creates an ApiService2 from a new Retrofit and delivers its result
 * on the main thread through RequestObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.network.ApiClient;
import com.zalronix.anquan.network.JsonParams;
import com.zalronix.anquan.network.RequestObserver;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.MessageNoticeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageNoticeApi implements MessageNoticeContract.Presenter {
    @Override
    public void getMessageList(final ResponseHandler<ZYMessageList> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        // WeiZhi is fixed at the string "10", so this call always asks for that one position.
        jsonParams.put("WeiZhi","10");
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        // Shares the getMessages service method and the ZYMessageList result type with
        // MessageInboxApi, but passes a different method name string.
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).getMessages("JianLiApi.Product.GetZiXunData",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYMessageList>(handler));
    }

    /**
     * The caller drives paging. For example, type 3, pageIndex 2 and pageSize 20 send XiaoXiTypeId
     * 3, PageIndex 2 and PageSize 20, with Objects fixed at "0" and no All field.
     */
    @Override
    public void getNoticeListPaged(int type, int pageIndex, int pageSize, final ResponseHandler<MessageNewListBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("Objects", "0");
        jsonParams.put("PageIndex", pageIndex);
        jsonParams.put("XiaoXiTypeId",type);
        jsonParams.put("PageSize",pageSize);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).getAppNoticeList("JianLiApi.ProductV2.GetAppNoticeList",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<MessageNewListBean>(handler));
    }

    @Override
    public void getInsertMessage(String tableId, final ResponseHandler<EmptyBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("TableId",tableId);
        // No AppId is put here, unlike the other three methods, so the payload holds only the
        // group id, auth key and table id.
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).getInsertMessage("JianLiApi.ProductV2.GetInsertMessAge",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(handler));
    }

    /**
     * The objects argument is sent as XiaoXiTypeId, not as Objects; the Objects key stays fixed at
     * "0" as in the paged call.
     */
    @Override
    public void getNoticeList(int objects, final ResponseHandler<MessageNewListBean> handler) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.put("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.put("Objects", "0");
        // Page 1, size 10 and All set to "1" are fixed, so repeated calls with the same objects
        // value send identical payloads apart from the time argument.
        jsonParams.put("PageIndex", 1);
        jsonParams.put("XiaoXiTypeId",objects);
        jsonParams.put("All","1");
        jsonParams.put("PageSize",10);
        jsonParams.put("AppId", 2101);
        String json = jsonParams.hashParams(jsonParams);
        ApiClient.createRetrofit("https://api.example/app/api/").create(ApiService2.class).getAppNoticeList("JianLiApi.ProductV2.GetAppNoticeList",
                "2", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<MessageNewListBean>(handler));
    }
}
