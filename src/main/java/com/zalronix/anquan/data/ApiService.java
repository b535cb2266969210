/*
 * Retrofit interface for the app's calls to its service. All but two are GETs to the same relative
 * path, APIService.aspx/, and they differ only by the four query values method, v, timestamp and
 * req. The method string the caller passes is what picks the server operation, and the declared
 * generic type only tells the converter which bean to parse the reply into. One call posts
 * multipart form parts to that path, and one downloads a raw body by path. Calls that return
 * Observable send nothing until they are subscribed.
 */
package com.zalronix.anquan.data;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AgreementBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.httpbean.AppVersionBean;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.BaseUrlBean;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.httpbean.PaperListBean;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.httpbean.ZYWeiWanChengBean;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.httpbean.ZuJuanKeMuBean;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

/**
 * Implemented at runtime by Retrofit, and each relative path resolves against the base URL of the
 * Retrofit instance that created the implementation.
 */
public interface ApiService {


    /**
     * Query values are URL-encoded and appended in parameter order. A null argument drops that
     * parameter from the URL entirely rather than sending it empty.
     */
    @GET("APIService.aspx/")
    Observable<PlaySubjectBean> getPlaySubject(
            @Query("method") String method,
            @Query("v") String v,
            @Query("timestamp") String timestamp,
            @Query("req") String req
    );

    /**
     * Each map entry becomes one form part named by its key, with the RequestBody supplying both
     * content and media type. No query string is added, so anything the server needs, including
     * the operation name, has to travel inside the map.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(@PartMap Map<String, RequestBody> map);

    //	 APP文件下载
    @GET("{path}")
    retrofit2.Call<ResponseBody> downloadByPath(@Path(value = "path", encoded = true) String path);

    /**
     * Uses the same request shape as every other APIService.aspx/ GET, and the reply must fit
     * ZYSubjectLanMuBean for the converter to fill it.
     */
    @GET("APIService.aspx/")
    Observable<ZYSubjectLanMuBean> getSubjectLanMu(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);


    /**
     * The timestamp is passed as a plain string, so its format is whatever the caller builds.
     * Retrofit only encodes it.
     */
    @GET("APIService.aspx/")
    Observable<ClassifyFilterBean> getClassifyFilter(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    // 获取组卷科目
    @GET("APIService.aspx/")
    Observable<ZuJuanKeMuBean> getZuJuanKeMu(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("timestamp") String timestamp,
                                     @Query("req") String req);

    /**
     * Each subscription issues a fresh HTTP request, so subscribing twice to the same returned
     * Observable calls the server twice.
     */
    @GET("APIService.aspx/")
    Observable<PaperListBean> getPaperList(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * getEmptyResponse below sends the same kind of request and parses into the same EmptyBean, so
     * the two differ only by name.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> getEmptyResult(@Query("method") String method,
                                 @Query("v") String v,
                                 @Query("timestamp") String timestamp,
                                 @Query("req") String req);

    /**
     * As with the other GETs, a failed request or a body the converter cannot parse arrives
     * through the observer's onError rather than as a bean.
     */
    @GET("APIService.aspx/")
    Observable<ZYDryCompeBeanExanListBean> getDryCompeExamList(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    //	 获取章节试卷列表
    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getZhangJieExamList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * req carries the operation's arguments as one string, so any structure inside it is assembled
     * and encoded by the caller before this call.
     */
    @GET("APIService.aspx/")
    Observable<ZYShouYeListBean> getShouYeList(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * v is sent alongside method on every call, and leaving it null removes it from the URL rather
     * than sending an empty value.
     */
    @GET("APIService.aspx/")
    Observable<StudyItemBean2> getStudyItem(@Query("method") String method,
                                    @Query("v") String v,
                                    @Query("timestamp") String timestamp,
                                    @Query("req") String req);

    /**
     * The four parameters are all strings, so numeric values such as a timestamp must be converted
     * by the caller before the call.
     */
    @GET("APIService.aspx/")
    Observable<BackTimeBean> getBackTime(@Query("method") String method,
                                 @Query("v") String v,
                                 @Query("timestamp") String timestamp,
                                 @Query("req") String req);

    /**
     * @ 描述：获取考点模考主卷
     */
    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getKaoDianPaper(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * @ 描述：获取试卷详细
     */
    @GET("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestionList(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * @ 描述：试题收藏
     */
    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> getShiTiShouCang(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);


    /**
     * @ 描述：删除收藏试题
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteShiTiShouCangBean> deleteShiTiShouCang(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("req") String req);


    /**
     * @ 描述：获取未完成接口
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiWanChengBean> getWeiWanCheng(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * Has the same path, parameters and return type as getEmptyResult, so either one can carry any
     * method value whose reply fits EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> getEmptyResponse(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * Although the name says delete, this is a plain GET like its neighbours, and the server
     * action is chosen only by the method value.
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);
    /**
     * The reply is mapped into ErrorOrCollectBean by whichever converter the Retrofit instance was
     * built with.
     */
    @GET("APIService.aspx/")
    Observable<ErrorOrCollectBean> getErrorOrCollect(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);
    /**
     * The path keeps its trailing slash, so the query string is appended after APIService.aspx/ on
     * the configured base URL.
     */
    @GET("APIService.aspx/")
    Observable<AgreementBean> getAgreement(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * Returning Observable lets callers pick threads with subscribeOn and observeOn, since this
     * declaration fixes none.
     */
    @GET("APIService.aspx/")
    Observable<ADBean> getAd(@Query("method") String method,
                     @Query("v") String v,
                     @Query("timestamp") String timestamp,
                     @Query("req") String req);
    /**
     * Like every call here except the multipart upload and the download, the request has no body
     * and carries everything in the URL.
     */
    @GET("APIService.aspx/")
    Observable<AppVersionBean> getAppVersion(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);
    /**
     * The reply parses into AlertGuangGaoBean, which is separate from the ADBean that getAd
     * returns.
     */
    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getAlertAd(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("timestamp") String timestamp,
                                     @Query("req") String req);

    /**
     * Fetched through the same relative path as the rest, so it needs a Retrofit instance whose
     * base URL is already set.
     */
    @GET("APIService.aspx/")
    Observable<BaseUrlBean> getBaseUrl(@Query("method") String method,
                               @Query("v") String v,
                               @Query("timestamp") String timestamp,
                               @Query("req") String req);

    /**
     * @ 描述：案例题小题单独提交答案
     */
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitSingleAnswer(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);
}
