package com.zalronix.anquan.data;

import a.a.ab;

import c.ad;
import c.af;

import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AgreementBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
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
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.httpbean.ZYWeiWanChengBean;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.httpbean.ZuJuanKeMuBean;

import d.c.l;
import d.c.o;
import d.c.r;
import d.c.s;
import d.c.t;

import java.util.Map;

/**
 * Every call except downloadByPath targets the same relative path "APIService.aspx/". Every call
 * except downloadByPath and uploadExamAnswers takes the same four strings in this order: method,
 * v, timestamp and req. Because path and argument shape are identical, the method value passed in
 * decides what is requested, not the Java method name or the bean type. downloadByPath names its
 * argument "path" to match the {path} placeholder, so renaming one of them alone breaks the match.
 */
public interface ApiService {


    @d.c.f(a = "APIService.aspx/")
    ab<PlaySubjectBean> getPlaySubject(
            @t(a = "method") String method,
            @t(a = "v") String v,
            @t(a = "timestamp") String timestamp,
            @t(a = "req") String req
    );

    /**
     * Unlike the other calls, this one takes no separate method, v, timestamp or req arguments.
     * Everything it sends comes from the map, so the caller must put every needed entry into it.
     */
    @l
    @o(a = "APIService.aspx/")
    ab<ZYUploadExamAnswersBean> uploadExamAnswers(@r Map<String, ad> map);

    //	 APP文件下载
    @d.c.f(a = "{path}")
    d.c_2<af> downloadByPath(@s(a = "path") String path);

    @d.c.f(a = "APIService.aspx/")
    ab<ZYSubjectLanMuBean> getSubjectLanMu(@t(a = "method") String method,
                                           @t(a = "v") String v,
                                           @t(a = "timestamp") String timestamp,
                                           @t(a = "req") String req);


    /**
     * Same four-string request as the calls around it; only the response bean differs.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ClassifyFilterBean> getClassifyFilter(@t(a = "method") String method,
                                             @t(a = "v") String v,
                                             @t(a = "timestamp") String timestamp,
                                             @t(a = "req") String req);

    // 获取组卷科目
    @d.c.f(a = "APIService.aspx/")
    ab<ZuJuanKeMuBean> getZuJuanKeMu(@t(a = "method") String method,
                                     @t(a = "v") String v,
                                     @t(a = "timestamp") String timestamp,
                                     @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<PaperListBean> getPaperList(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    /**
     * getEmptyResponse has the same request shape and the same EmptyBean result, so the two differ
     * only in the method value each caller passes.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<EmptyBean> getEmptyResult(@t(a = "method") String method,
                                 @t(a = "v") String v,
                                 @t(a = "timestamp") String timestamp,
                                 @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<ZYDryCompeBeanExanListBean> getDryCompeExamList(@t(a = "method") String method,
                                                       @t(a = "v") String v,
                                                       @t(a = "timestamp") String timestamp,
                                                       @t(a = "req") String req);

    //	 获取章节试卷列表
    @d.c.f(a = "APIService.aspx/")
    ab<ZYZhangJieExamListBean> getZhangJieExamList(@t(a = "method") String method,
                                                   @t(a = "v") String v,
                                                   @t(a = "timestamp") String timestamp,
                                                   @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<ZYShouYeListBean> getShouYeList(@t(a = "method") String method,
                                       @t(a = "v") String v,
                                       @t(a = "timestamp") String timestamp,
                                       @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<StudyItemBean2> getStudyItem(@t(a = "method") String method,
                                    @t(a = "v") String v,
                                    @t(a = "timestamp") String timestamp,
                                    @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<BackTimeBean> getBackTime(@t(a = "method") String method,
                                 @t(a = "v") String v,
                                 @t(a = "timestamp") String timestamp,
                                 @t(a = "req") String req);

    /**
     * @ 描述：获取考点模考主卷
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYKaoDianPaperBean> getKaoDianPaper(@t(a = "method") String method,
                                           @t(a = "v") String v,
                                           @t(a = "timestamp") String timestamp,
                                           @t(a = "req") String req);

    /**
     * @ 描述：获取试卷详细
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYPaperQuestionListBean> getPaperQuestionList(@t(a = "method") String method,
                                                     @t(a = "v") String v,
                                                     @t(a = "timestamp") String timestamp,
                                                     @t(a = "req") String req);

    /**
     * @ 描述：试题收藏
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYShiTiShouCangBean> getShiTiShouCang(@t(a = "method") String method,
                                             @t(a = "v") String v,
                                             @t(a = "timestamp") String timestamp,
                                             @t(a = "req") String req);


    /**
     * @ 描述：删除收藏试题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYDeleteShiTiShouCangBean> deleteShiTiShouCang(@t(a = "method") String method,
                                                      @t(a = "v") String v,
                                                      @t(a = "timestamp") String timestamp,
                                                      @t(a = "req") String req);


    /**
     * @ 描述：获取未完成接口
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYWeiWanChengBean> getWeiWanCheng(@t(a = "method") String method,
                                         @t(a = "v") String v,
                                         @t(a = "timestamp") String timestamp,
                                         @t(a = "req") String req);

    /**
     * Same request shape and return bean as getEmptyResult.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<EmptyBean> getEmptyResponse(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<ZYDeleteAppPaperBean> deleteAppPaper(@t(a = "method") String method,
                                            @t(a = "v") String v,
                                            @t(a = "timestamp") String timestamp,
                                            @t(a = "req") String req);
    @d.c.f(a = "APIService.aspx/")
    ab<ErrorOrCollectBean> getErrorOrCollect(@t(a = "method") String method,
                                             @t(a = "v") String v,
                                             @t(a = "timestamp") String timestamp,
                                             @t(a = "req") String req);
    @d.c.f(a = "APIService.aspx/")
    ab<AgreementBean> getAgreement(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<ADBean> getAd(@t(a = "method") String method,
                     @t(a = "v") String v,
                     @t(a = "timestamp") String timestamp,
                     @t(a = "req") String req);
    @d.c.f(a = "APIService.aspx/")
    ab<AlertGuangGaoBean> getAlertAd(@t(a = "method") String method,
                                     @t(a = "v") String v,
                                     @t(a = "timestamp") String timestamp,
                                     @t(a = "req") String req);

    /**
     * This call also uses the shared relative path, so it is resolved against whatever base is
     * already configured when it runs.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<BaseUrlBean> getBaseUrl(@t(a = "method") String method,
                               @t(a = "v") String v,
                               @t(a = "timestamp") String timestamp,
                               @t(a = "req") String req);

}
