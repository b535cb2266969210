/*
 * Adds no fields; callers read only the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYAddFeedBack extends ZYBaseHttpBean {
}
