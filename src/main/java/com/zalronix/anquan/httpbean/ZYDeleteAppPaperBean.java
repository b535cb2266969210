/*
 * Response with no fields beyond the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYDeleteAppPaperBean extends ZYBaseHttpBean {
}
