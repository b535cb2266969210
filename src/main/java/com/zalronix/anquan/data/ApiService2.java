/*
 * Declares the Retrofit endpoints through which the app talks to one server script; Retrofit
 * builds the implementation at runtime, and each method becomes one HTTP request against the same
 * relative path. Because the path and verb are shared, the server can tell calls apart only by the
 * values sent, while the Java method chosen decides just which bean type the reply is converted
 * into. The GET methods put three or four query values on the URL in parameter order; the four
 * POST methods send a multipart body built from the caller's map. The interface keeps no state and
 * needs no call order; each call returns an Observable whose request goes out when it is
 * subscribed to.
 */
package com.zalronix.anquan.data;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.httpbean.MaiDianEmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.httpbean.MyModeRankBean;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.httpbean.video.ZYBaseHttpObjectBean;
import com.zalronix.anquan.httpbean.video.ZYCourseLearnt;
import com.zalronix.anquan.httpbean.video.ZYCoursePlayDomainBeen;
import com.zalronix.anquan.httpbean.video.ZYShiZiEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYShouCan;
import com.zalronix.anquan.httpbean.video.ZYUploadCurrDuration;
import com.zalronix.anquan.httpbean.video.ZYVideoEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYVideoPlayLineBean;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.util.Map;

/**
 * The second service, used by most screens. Like ApiService, every call goes to "APIService.aspx/"
 * and the method value picks what the server does. The three-string calls send no timestamp; the
 * map calls are multipart posts whose parts carry everything, method included.
 */
public interface ApiService2 {

    /**
     * Retrofit appends the query values in the order the parameters are declared and
     * percent-encodes each one. With method "a", v "1", timestamp "10" and req "{}", the request
     * is APIService.aspx/?method=a&v=1&timestamp=10&req=%7B%7D, resolved against the Retrofit base
     * URL. The reply is converted into EmptyBean, so only fields that EmptyBean maps reach the
     * caller; a network or conversion failure arrives as onError instead.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> adClick(@Query("method") String method,
                                  @Query("v") String v,
                                  @Query("timestamp") String timestamp,
                                  @Query("req") String req);

    /**
     * Adding and editing share this one signature, so whatever tells them apart must travel in
     * method or req; the client adds nothing else to the URL. The reply is parsed as ZYAddAddress.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddAddress> addEditAddress(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> addFeedBack(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * The reply bean comes from the video package, unlike most of its neighbours; a change to
     * ZYShouCan's fields changes what this call can read back.
     */
    @GET("APIService.aspx/")
    Observable<ZYShouCan> addShouCang(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * ZYAddressDelete is the reply type of five methods here: addStudyTime, confirmThePassword,
     * deleteAddress, deleteErrorRecord and setDefaultAddress. Renaming or removing one of its
     * fields changes parsing for all five at once.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addStudyTime(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Shares the ZYAddressDelete reply with four other calls, so code reading the result cannot
     * tell from the type alone which request produced it.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> confirmThePassword(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * Parses into CreateOrderId, while insertOrderNew parses into IsCreateOrderBean. The two order
     * calls therefore expose different fields even though they hit the same path.
     */
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrderInfo(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Same wire shape as every four-value GET. Only the method and req strings the caller passes
     * decide which address is affected.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddress(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Returns ZYAddressDelete like deleteAddress. Callers that share handling between the two rely
     * on that common type.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteErrorRecord(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Like adClick, the result is an EmptyBean, so success is signalled mainly by onNext arriving
     * rather than by data in the reply.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> getAdOrderTrack(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * The address list reply is converted into ZYGetAddressList. A server reply that does not
     * match that bean's shape surfaces as a conversion error through onError.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetAddressList> getAddressList(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * Four payment-related calls parse into four different beans: getAliPayKey into
     * ZYOrderPayAliInfo, getWeiXinPay into ZYOrderPayWxInfo, getWeiXinPayParams into
     * ZYWeiXinPayParms and getAppPay into OrderPayInfoNew. A change to one bean does not affect
     * the others.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayAliInfo> getAliPayKey(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Paired with getMyModeRank. The two use separate beans, AllModeRankBean and MyModeRankBean,
     * so the overall and personal rank replies are parsed independently.
     */
    @GET("APIService.aspx/")
    Observable<AllModeRankBean> getAllModeRank(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getAppNoticeList(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("timestamp") String timestamp,
                                                    @Query("req") String req);

    /**
     * Returns OrderPayInfoNew. As with every method here, nothing is sent until the returned
     * Observable is subscribed, and subscribing twice sends the request twice.
     */
    @GET("APIService.aspx/")
    Observable<OrderPayInfoNew> getAppPay(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAwardDetail> getAwardDetails(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Has only three query parameters, so the URL carries method, v and req in that order. With
     * method "a", v "1" and req "x", the request is ?method=a&v=1&req=x.
     */
    @GET("APIService.aspx/")
    Observable<ZYChooseClass> getChooseClass(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("req") String req);

    /**
     * Identical in shape and reply type to getChooseClass. The two differ only in the strings
     * callers pass, because the Java method name never reaches the server.
     */
    @GET("APIService.aspx/")
    Observable<ZYChooseClass> getChooseClassShiChang(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYGetCity> getCityData(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);

    /**
     * Converted into ZYConsultationHistroy; the spelling must match the bean class exactly, since
     * the import and the type reference resolve to that name.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultationHistroy> getConsultationHistory(@Query("method") String method,
                                                             @Query("v") String v,
                                                             @Query("timestamp") String timestamp,
                                                             @Query("req") String req);

    /**
     * The coupon reply parses into YouHuiQBean. Empty or missing lists in the reply depend on how
     * that bean's fields default, not on anything in this declaration.
     */
    @GET("APIService.aspx/")
    Observable<YouHuiQBean> getCoupons(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYErrorSubject> getErrorSubject(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getExamRecordList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * Paired with getFreeClass; both are four-value GETs with separate beans, ZYFreeAuditionsBean
     * and ZYFreeClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeAuditionsBean> getFreeAuditions(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClass(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYGoldNumBean> getGoldSum(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * The reply is converted into ZYHomePage. Any screen using it gets one Observable per call,
     * with no caching in this interface.
     */
    @GET("APIService.aspx/")
    Observable<ZYHomePage> getHomePage(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Reply is EmptyBean, shared with adClick, getAdOrderTrack, insertReservation, insertYuYue,
     * liveBaoMing, playOnline and receiveFreePackage.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> getInsertMessage(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * The reply type is ZYPhoneCodeBean, whereas sendSms, sendAuthRequest and sendUserIdRequest
     * all parse into ZYZhaoHuiPassword.
     */
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getJiaoYanMa(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYPlayLuBoBean> getKeChengXiangQin(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * A three-value GET whose reply is ZYCourseLearnt from the video package.
     */
    @GET("APIService.aspx/")
    Observable<ZYCourseLearnt> getLessonLearnList(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYLiveClass> getLiveClassData(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Three message-related calls parse into different beans: getMessages into ZYMessageList,
     * getAppNoticeList into MessageNewListBean and getMsgCount into MsgCountBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYMessageList> getMessages(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ModeShareBean> getModeShare(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MsgCountBean> getMsgCount(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * Returns ZYMyLiveClassBean, while getUserZhiBo, a three-value call, returns MyCourseLiveBean
     * from the live package.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyLiveClassBean> getMyLiveClass(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MyModeRankBean> getMyModeRank(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYOrderDetails> getOrderDetails(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Order list and order details use separate beans, MyOrderNewBean and ZYOrderDetails, and
     * getOrderState adds a third, ZYGetOrderState.
     */
    @GET("APIService.aspx/")
    Observable<MyOrderNewBean> getOrderList(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYCollectionDetails> getPaperShouCang(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * Retrofit passes the full generic return type to the converter. Because of that, the payload
     * inside ZYBaseHttpObjectBean is built as ZYCoursePlayDomainBeen rather than left untyped.
     */
    @GET("APIService.aspx/")
    Observable<ZYBaseHttpObjectBean<ZYCoursePlayDomainBeen>> getPlayDomain(@Query("method") String method,
                                                                           @Query("v") String v,
                                                                           @Query("req") String req);

    /**
     * Another three-value GET; the reply is ZYVideoPlayLineBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYVideoPlayLineBean> getPlayLine(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYInviteDetail> getPullNewDetails(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYRecommendation> getReMenTuiJian(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    /**
     * Paired with getZhiBoHuiFang; this one sends a timestamp and parses into ZYRecordingBean,
     * while that one sends three values and parses into ZhiBoHuiFangBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecordingPlayback(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * Returns OrderRefusedBean. Like every GET here, all request data sits in the URL, so req's
     * length is bounded by whatever URL length the server and proxies accept.
     */
    @GET("APIService.aspx/")
    Observable<OrderRefusedBean> getRefundSingle(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYCollection> getSanJiLanMu(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * The reply parses into ZYPayBean, even though the same bean name is not used by any of the
     * payment calls above.
     */
    @GET("APIService.aspx/")
    Observable<ZYPayBean> getShopDetails(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYCurriculumBean> getShouYeTuiJianShop(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("req") String req);

    /**
     * The sign-in calls use three beans: getSignInDetails gives ZYSignDetail, getSignInTimeList
     * gives ZYSignMainInfo and userSignIn gives ZYUseSignIn.
     */
    @GET("APIService.aspx/")
    Observable<ZYSignDetail> getSignInDetails(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYSignMainInfo> getSignInTimeList(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<StudyInfoBean> getStudyInfo(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * User data is read here as ZYGetUserInfo but written back through saveUserInfo, which returns
     * a different bean, ZYSaveUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MyCourseLiveBean> getUserZhiBo(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("req") String req);

    /**
     * Four-value call returning ZYOrderPayWxInfo, distinct from getWeiXinPayParams just below,
     * which sends no timestamp.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayWxInfo> getWeiXinPay(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Three-value GET; the URL is ?method=...&v=...&req=... and the reply is ZYWeiXinPayParms.
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeiXinPayParams(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZhiBoHuiFangBean> getZhiBoHuiFang(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    /**
     * Four calls here parse into four beans: getZiXunData gives ZYFragmentConsultation,
     * getZiXunDetails gives ZYInformationDetails, getZiXunLunBo gives ZYInformationCarousel and
     * getZiXunShouCang gives ZYConsultation.
     */
    @GET("APIService.aspx/")
    Observable<ZYFragmentConsultation> getZiXunData(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("timestamp") String timestamp,
                                                    @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYInformationDetails> getZiXunDetails(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getZiXunLunBo(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("timestamp") String timestamp,
                                                    @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYConsultation> getZiXunShouCang(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYBaseHttpObjectBean> insertDownloadRecord(@Query("method") String method,
                                                          @Query("v") String v,
                                                          @Query("req") String req);

    /**
     * Parses into IsCreateOrderBean, not the CreateOrderId that createOrderInfo returns.
     */
    @GET("APIService.aspx/")
    Observable<IsCreateOrderBean> insertOrderNew(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> insertReservation(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * Same shape and EmptyBean reply as insertReservation; only the caller's method and req
     * strings separate them on the wire.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertYuYue(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> liveBaoMing(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);

    /**
     * Login arguments travel in the query string of a GET, so they appear in the request URL; the
     * reply is converted into ZYLoginBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> login(@Query("method") String method,
                                  @Query("v") String v,
                                  @Query("timestamp") String timestamp,
                                  @Query("req") String req);

    /**
     * Returns ZYSFLogin rather than ZYLoginBean, so code after a third-party login reads a
     * different set of fields than after login.
     */
    @GET("APIService.aspx/")
    Observable<ZYSFLogin> loginThirdParty(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Four-value GET with an EmptyBean reply, while uploadPlayOnline is a three-value GET that
     * parses into ZYUploadCurrDuration.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> playOnline(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("timestamp") String timestamp,
                                     @Query("req") String req);

    /**
     * Despite its name, this issues a GET like the others, because the verb comes only from the
     * annotation. Its reply is parsed as ZYIsTranslate.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsTranslate> post(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * Each map entry becomes one form-data part named by its key, with Content-Transfer-Encoding
     * binary and the RequestBody's own content type. Retrofit rejects a null map, key or value
     * with an exception, delivered as onError. An empty map yields a multipart body with no parts,
     * which OkHttp refuses to build, so at least one entry is required.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<MaiDianEmptyBean> postParts(@PartMap Map<String, RequestBody> map);

    /**
     * EmptyBean reply; the request carries the usual four query values.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> receiveFreePackage(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * requestCourse and requestMyCourse both parse into ZYCourse, while requestCourseList and
     * requestLessonList both parse into ZYMyCourse. Each of the four sends only method, v and req.
     */
    @GET("APIService.aspx/")
    Observable<ZYCourse> requestCourse(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("req") String req);

    /**
     * Shares ZYMyCourse with requestLessonList, so a field change in that bean affects both list
     * calls.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyCourse> requestCourseList(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYMyCourse> requestLessonList(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYCourse> requestMyCourse(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("req") String req);

    /**
     * Invite-code lookup returns ZYInviteCodeBean, while useInviteCode returns
     * ZYUseInviteCodeBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYInviteCodeBean> selectInviteCode(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * sendAuthRequest, sendSms and sendUserIdRequest all convert their replies into
     * ZYZhaoHuiPassword. Only sendUserIdRequest also sends a timestamp.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> sendAuthRequest(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    /**
     * Four-value GET returning ZYRegisterBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> sendRegisterRequest(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * Three-value call: with method "a", v "1" and req "x", the URL is ?method=a&v=1&req=x, with
     * no timestamp key at all.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> sendSms(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> sendUserIdRequest(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("timestamp") String timestamp,
                                                    @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> setDefaultAddress(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Returns ZYAddFeedBack, the same bean as addFeedBack, so its result fields are those of a
     * feedback reply.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> updateUserMobile(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Returns ZYSaveUserInfo, shared with saveUserInfo, even though one changes the password and
     * the other saves profile data.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> updateUserPwd(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Despite the name, this is a GET with three query values, not a multipart upload.
     */
    @GET("APIService.aspx/")
    Observable<ZYUploadCurrDuration> uploadPlayOnline(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("req") String req);

    /**
     * Multipart POST with the same part rules as postParts: keys become part names, and null
     * entries or an empty map fail before anything is sent. The reply is ZYShiZiEvaluateBean.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYShiZiEvaluateBean> uploadShiZiEvaluate(@PartMap Map<String, RequestBody> map);

    /**
     * Same multipart handling as uploadShiZiEvaluate; only the reply bean, ZYVideoEvaluateBean,
     * differs.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYVideoEvaluateBean> uploadVideoEvaluate(@PartMap Map<String, RequestBody> map);

    @GET("APIService.aspx/")
    Observable<ZYUseInviteCodeBean> useInviteCode(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Four-value GET returning ZYUseSignIn.
     */
    @GET("APIService.aspx/")
    Observable<ZYUseSignIn> userSignIn(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Declared after the upload methods but built the same way as the other four-value GETs; its
     * reply is ZYSaveUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> saveUserInfo(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * Retrofit writes each part's header with only name="<key>", and no filename unless the key
     * itself carries one. The image's media type comes from the RequestBody the caller supplies,
     * and the reply is parsed as ZYSaveImageBean.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadHeadImage(@PartMap Map<String, RequestBody> map);
}
