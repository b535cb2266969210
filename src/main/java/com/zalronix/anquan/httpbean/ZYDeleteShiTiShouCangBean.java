/*
 * Adds nothing; success or failure comes only from the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYDeleteShiTiShouCangBean extends ZYBaseHttpBean {
}
