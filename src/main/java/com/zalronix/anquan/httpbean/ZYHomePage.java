/*
 * Response with nothing beyond the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYHomePage extends ZYBaseHttpBean {
}
