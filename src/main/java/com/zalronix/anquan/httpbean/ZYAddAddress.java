/*
 * Response that adds nothing beyond the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYAddAddress extends ZYBaseHttpBean {
}
