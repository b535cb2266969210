package com.zalronix.anquan.data;

/**
 * 网页地址，拼在AppSettings.getBaseOtherUrl()之后
 */
public class AppConstants2 {
    // 隐私政策
    public static final String POLICY_URL_PATH = "/app/privacy.html";
    // 用户服务协议
    public static final String SERVICE_URL_PATH = "/app/service.html";
}
